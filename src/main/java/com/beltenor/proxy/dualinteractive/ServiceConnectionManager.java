package com.beltenor.proxy.dualinteractive;

import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Keeps every ServiceConnection by its service name and brings a lost one back. After
 * onServiceDisconnected the connection is tried again on the "service_reconnect" thread every
 * RETRY_INTERVAL_MS until getServiceConnection succeeds; serviceReConnected then lets the manager
 * register its callbacks with the new service.
 */
public final class ServiceConnectionManager {

    private static final String TAG = "ServiceConnectionManager";

    static final long RETRY_INTERVAL_MS = 500;

    private static ServiceConnectionManager mServiceConnectionManager;

    private final HashMap<String, ServiceConnection> mConnections = new HashMap<String, ServiceConnection>();

    /**
     * Names whose service is down. A name leaves the set only when its connection succeeds.
     */
    private final LinkedHashSet<String> mDisconnected = new LinkedHashSet<String>();

    private Thread mReconnectThread;

    private ServiceConnectionManager() {
    }

    public static synchronized ServiceConnectionManager getServiceConnectionManager() {
        if (mServiceConnectionManager == null) {
            mServiceConnectionManager = new ServiceConnectionManager();
        }
        return mServiceConnectionManager;
    }

    public synchronized void registerConnectionListener(String serviceName, ServiceConnection connection) {
        mConnections.put(serviceName, connection);
    }

    /**
     * Called when a service could not be found or its binder died.
     */
    public synchronized void onServiceDisconnected(String serviceName) {
        if (!mConnections.containsKey(serviceName)) {
            return;
        }
        Log.w(TAG, "onServiceDisconnected " + serviceName);
        mDisconnected.add(serviceName);
        if (mReconnectThread == null) {
            mReconnectThread = new Thread("service_reconnect") {
                @Override
                public void run() {
                    reconnectLoop();
                }
            };
            mReconnectThread.setDaemon(true);
            mReconnectThread.start();
        }
        notifyAll();
    }

    private void reconnectLoop() {
        while (true) {
            String[] names;
            synchronized (this) {
                while (mDisconnected.isEmpty()) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            try {
                Thread.sleep(RETRY_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (this) {
                names = mDisconnected.toArray(new String[0]);
            }
            // The connections are called without the lock held: a failed attempt reports itself
            // through onServiceDisconnected again.
            for (String name : names) {
                ServiceConnection connection;
                synchronized (this) {
                    connection = mConnections.get(name);
                }
                boolean connected = false;
                try {
                    connected = connection.getServiceConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (connected) {
                    synchronized (this) {
                        mDisconnected.remove(name);
                    }
                    Log.d(TAG, "reconnected " + name);
                    try {
                        connection.serviceReConnected();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
