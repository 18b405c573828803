/*
 * Keeps one process-wide proxy to the CAN-bus Binder service and hands out maintenance figures
 * from it, falling back to a cached copy when the remote call is unavailable, fails or returns
 * nothing.
 */
package com.beltenor.proxy.can;

import android.os.IBinder;
import android.os.RemoteException;

import com.beltenor.proxy.dualinteractive.ServiceConnection;

/**
 * Proxy of the CAN-bus service ("coagent.can"). getMaintainInfo never returns null: while the
 * service is away it answers the last figures it read (all 0 before the first read).
 */
public class CanManager extends ServiceConnection<ICanInterface> {

    public static final String SERVICE_NAME_CAN = "coagent.can";

    private static CanManager mCanManager;

    private MaintainInfo mMaintainInfo;

    private CanManager() {
        super(SERVICE_NAME_CAN);
    }

    /**
     * Lazy singleton; synchronized so two threads arriving at once cannot build two instances.
     */
    public static synchronized CanManager getInstance() {
        if (mCanManager == null) {
            mCanManager = new CanManager();
        }
        return mCanManager;
    }

    @Override
    protected boolean getServiceConnection() {
        IBinder binder = connectService();
        if (binder != null) {
            mService = ICanInterface.Stub.asInterface(binder);
            return true;
        }
        mService = null;
        return false;
    }

    @Override
    protected void serviceReConnected() {
    }

    /**
     * Example: a read of 12345 km is cached; if the service later goes away or throws, later calls
     * still return that 12345 object, and a null reply never overwrites it; callers get the cached
     * instance itself, so changing it changes what later callers see.
     */
    public synchronized MaintainInfo getMaintainInfo() {
        if (mService != null) {
            try {
                MaintainInfo info = mService.getMaintainInfo();
                if (info != null) {
                    mMaintainInfo = info;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (mMaintainInfo == null) {
            mMaintainInfo = new MaintainInfo();
        }
        return mMaintainInfo;
    }
}
