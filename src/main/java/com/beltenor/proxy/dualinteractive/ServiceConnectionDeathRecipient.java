/*
 * Default death recipient used by connectService; it forwards a binder death to the owning
 * connection's serviceBinderDied.
 */
package com.beltenor.proxy.dualinteractive;

import android.os.IBinder;

class ServiceConnectionDeathRecipient implements IBinder.DeathRecipient {

    final ServiceConnection connection;

    ServiceConnectionDeathRecipient(ServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void binderDied() {
        connection.serviceBinderDied();
    }
}
