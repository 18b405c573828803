package com.beltenor.proxy.tbox;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The local side of a telematics-box request result, which INetworkSettingImp wraps into the
 * binder callback that goes to the service.
 */
public interface INetworkSettingCallBack extends IInterface {
    void onCompleted(int code, String message) throws RemoteException;

    void onException(int code, String message) throws RemoteException;
}
