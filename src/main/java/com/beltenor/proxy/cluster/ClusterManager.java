package com.beltenor.proxy.cluster;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;

/**
 * Invokes the cluster service interface.
 */
public class ClusterManager extends ServiceConnection<IClusterInterface> {

    private static ClusterManager mClusterManager;
    final public static String CLUSTER_DATA_BROAD = "com.coagent.action.cluster.data";
    public static String SERVICE_NAME_THEME = "coagent.cluster";

    /**
     * Lazily builds one shared instance; synchronized so two threads calling this at the same time
     * cannot each create their own.
     */
    public static synchronized ClusterManager getInstance() {
        if (mClusterManager == null) {
            mClusterManager = new ClusterManager();
        }
        return mClusterManager;
    }

    @Override
    protected boolean getServiceConnection() {
        IBinder service = connectService();
        if (service != null) {
            mService = IClusterInterface.Stub.asInterface(service);
            return true;
        } else {
            // Clearing the old proxy on a failed connect stops setClusterCallBack from calling a
            // binder that is no longer valid.
            mService = null;
            return false;
        }
    }
    @Override
    protected void serviceReConnected() {
    }
    protected ClusterManager() {
        super(SERVICE_NAME_THEME);
    }

    /**
     * Invocation interface provided by the cluster, set the cluster callback
     * To implement its own, bind the service and then register callback.
     * @param back the callback to register
     */
    public void setClusterCallBack(IClusterCallBack back) {
        // When no service is connected, the callback is not registered and only the log line
        // records the attempt.
        if (mService != null) {
            try {
                mService.setClusterCallBack(back);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        Log.i("jdoe","mService ="+mService+",callBack="+back);
    }
}
