// Stand-in for the head unit's cluster service "coagent.cluster" (a device, not a library): it
// forwards the cluster's data frames to the callback set on it.
package com.beltenor.headunit;

import android.os.RemoteException;

import com.beltenor.proxy.cluster.IClusterCallBack;
import com.beltenor.proxy.cluster.IClusterInterface;

public class ClusterService extends IClusterInterface.Stub {

    IClusterCallBack callBack;

    @Override
    public void setClusterCallBack(IClusterCallBack callback) {
        callBack = callback;
    }

    /** The cluster sends a data frame. */
    public void frame(byte[] data) throws RemoteException {
        if (callBack != null) {
            callBack.clusterCallBack(data);
        }
    }
}
