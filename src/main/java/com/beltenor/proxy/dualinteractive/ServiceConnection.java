/*
 * Base class for a connection to a named system Binder service. The constructor registers with
 * ServiceConnectionManager and then calls the subclass's getServiceConnection. connectService,
 * available to subclasses, fetches the binder from android.os.ServiceManager by reflection and
 * links a death recipient. When the binder dies, serviceBinderDied clears state through
 * serviceDied and reports the name to the manager.
 */
package com.beltenor.proxy.dualinteractive;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class ServiceConnection<T extends IInterface> {

    private static final String TAG = "DualInteractiveManager_ServiceConnection";

    protected T mService = null;

    protected final String mServiceName;

    protected boolean mIsConnected = false;

    private ServiceConnectionManager mConnectionManager = null;

    protected ServiceConnection(String serviceName) {
        mServiceName = serviceName;
        // getServiceConnection runs inside this constructor, before the subclass's field
        // initializers, so overrides must not rely on subclass fields.
        mConnectionManager = ServiceConnectionManager.getServiceConnectionManager();
        mConnectionManager.registerConnectionListener(mServiceName, this);
        getServiceConnection();
    }

    // 当Dualinteractive所依赖Binder服务死亡后，调用此函数
    public final void serviceBinderDied() {
        // The flag is cleared before the hooks run, so isServiceConnected reads false inside
        // serviceDied and inside the manager callback.
        mIsConnected = false;
        serviceDied();
        mConnectionManager.onServiceDisconnected(mServiceName);
    }

    /**
     * A host whose client cannot be had counts as a failed connection: the host's death link is
     * dropped and the loss takes the binder-death path, which retries from a disconnected state.
     * Returns false, the failed attempt's answer to getServiceConnection.
     */
    protected final boolean hostWithoutClient(IBinder host) {
        host.unlinkToDeath(getDeathRecipient(), 0);
        mService = null;
        mIsConnected = false;
        serviceBinderDied();
        return false;
    }

    // 连接服务
    protected final IBinder connectService() {
        IBinder serviceBinder = null;

        try {
            Log.e(TAG, "connectService: " + mServiceName);
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            Method getService = serviceManager.getMethod("getService", String.class);
            // Reflection keeps android.os.ServiceManager out of the compile-time dependencies.
            serviceBinder = (IBinder) getService.invoke(null, mServiceName); // 这里使用的是静态方法，所以obj中可以用null
            if (serviceBinder != null) {
                Log.d(TAG, "ServiceConnection " + mServiceName + " success");
                mIsConnected = true;
                IBinder.DeathRecipient deathRecipient = getDeathRecipient();
                // A subclass that supplies no recipient gets one that routes the death to
                // serviceBinderDied.
                if (deathRecipient == null) {
                    deathRecipient = new ServiceConnectionDeathRecipient(this);
                }
                serviceBinder.linkToDeath(deathRecipient, 0); // serviceBinder死亡监听

            } else {
                mIsConnected = false;
                Log.e(TAG, "ServiceConnection " + mServiceName + " faild");
                // A missing binder is reported to the manager in the same way as a death.
                mConnectionManager.onServiceDisconnected(mServiceName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is settled from the binder alone, so it also ends false when the lookup threw.
        if (serviceBinder != null) {
            mIsConnected = true;
        } else {
            mIsConnected = false;
        }
        return serviceBinder;
    }

    protected boolean isServiceConnected() {
        return mIsConnected;
    }

    /**
     * 如果是有必需要处理DeathRecipient的话，可以重写此方法，返回null的话，
     * 服务死亡会通知ServiceConnectionManager
     */
    protected IBinder.DeathRecipient getDeathRecipient() {
        return null;
    }
    
    protected abstract boolean getServiceConnection();

    protected void serviceDied() {
        mService = null;
    }

    protected abstract void serviceReConnected();
}
