// Stand-in for the head unit's AUX-in service "coagent.aux" (a device, not a library).
package com.beltenor.headunit;

import com.beltenor.proxy.binder.callback.IAuxCallBackInterface;
import com.beltenor.proxy.binder.service.IAuxInterface;

public class AuxService extends IAuxInterface.Stub {

    final Callbacks<IAuxCallBackInterface> callbacks = new Callbacks<IAuxCallBackInterface>(IAuxCallBackInterface.Stub::asInterface);

    public boolean exist;

    @Override
    public boolean isExist() {
        return exist;
    }

    @Override
    public void registerCallBack(IAuxCallBackInterface callback) {
        callbacks.register(callback);
    }

    @Override
    public void unregisterCallBack(IAuxCallBackInterface callback) {
        callbacks.unregister(callback);
    }

    /** A cable is plugged into or pulled from the AUX socket. */
    public void plug(boolean in) {
        exist = in;
        callbacks.broadcast(c -> c.onStatusNotify(in));
    }
}
