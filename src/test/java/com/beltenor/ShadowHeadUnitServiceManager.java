package com.beltenor;

import android.os.IBinder;
import android.os.ServiceManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service manager of the head unit under Robolectric: addService publishes a binder under
 * its name and getService finds it while it is alive, as the device's service manager does.
 * Other names fall through to Robolectric's own services.
 */
@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowHeadUnitServiceManager extends ShadowServiceManager {

    private static final Map<String, IBinder> SERVICES = new ConcurrentHashMap<>();

    @Implementation
    protected static void addService(String name, IBinder service) {
        SERVICES.put(name, service);
    }

    @Implementation
    protected static IBinder getService(String name) {
        IBinder binder = SERVICES.get(name);
        if (binder != null) {
            return binder.isBinderAlive() ? binder : null;
        }
        return ShadowServiceManager.getService(name);
    }

    @Implementation
    protected static IBinder checkService(String name) {
        return getService(name);
    }

    @Resetter
    public static void reset() {
        SERVICES.clear();
        ShadowServiceManager.reset();
    }
}
