package com.t3.adriver.start;

import com.t3.adriver.common.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app's own Application, started as on a phone in a new process, with the data the app stored
 * in its processes before (see AppHost.swipeAway): the device has a SIM, and as
 * Robolectric runs the tests of a class in one sandbox and keeps the app's process-wide singletons
 * from the test before, they are cleared first (com.t3.common's installed context, the singletons
 * the Application starts, the activity stack and ARouter's start); a start run's new process has
 * a sandbox of its own (see StartRunner).
 */
public class FreshProcessApp extends Application {

    private static final String[] PER_PROCESS = {
            "com.t3.common.ApplicationKt",
            "com.t3.lib.socket.SocketServer",
            "com.t3.lib.common.PayHelper",
            "com.t3.lib.common.TimNewMsgNotifyManager",
            "com.t3.upgrade.T3UpgradeManager",
            "com.t3.lib.utils.update.ApkUpdate",
            "com.t3.lib.utils.AppManager",
    };

    @Override
    public void onCreate() {
        // a process after a restart step finds what the app stored before (AppHost.swipeAway)
        AppHost.restoreStored(this);
        // Only after an earlier start in this JVM (com.t3.common installed) are they all there.
        if (installed()) {
            for (String name : PER_PROCESS) {
                try {
                    Class<?> c = Class.forName(name, false, getClass().getClassLoader());
                    for (Field f : c.getDeclaredFields()) {
                        int m = f.getModifiers();
                        boolean own = f.getType() == c
                                || f.getType() == android.content.Context.class
                                || java.util.Collection.class.isAssignableFrom(f.getType());
                        if (Modifier.isStatic(m) && !Modifier.isFinal(m) && own) {
                            f.setAccessible(true);
                            f.set(null, null);
                        }
                    }
                } catch (ReflectiveOperationException ignored) {
                    // not in this build
                }
            }
            // the socket client (a Kotlin object) as a new process has it: no service bound, the
            // socket closed, its receiver for the service's broadcasts registered
            try {
                Class<?> client = Class.forName("com.t3.socket.T3SocketClient");
                Object[] state = {"socketInit", false, "serviceRunning", false, "socketConnect", false,
                        "closeByUser", true, "socketListener", null, "mSocketClient", null};
                for (int i = 0; i < state.length; i += 2) {
                    Field f = client.getDeclaredField((String) state[i]);
                    f.setAccessible(true);
                    f.set(null, state[i + 1]);
                }
                Field receiver = client.getDeclaredField("daemonSocketReceiver");
                receiver.setAccessible(true);
                android.content.IntentFilter filter = new android.content.IntentFilter();
                for (String a : new String[]{"SERVICE_CREATE", "TASK_REMOVED", "SERVICE_DESTROY"}) {
                    filter.addAction("com.t3.socket." + a);
                }
                registerReceiver((android.content.BroadcastReceiver) receiver.get(null), filter);
            } catch (ReflectiveOperationException ignored) {
                // not in this build
            }
            // ARouter keeps the first Application it was started with: it starts again here
            for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                try {
                    Field f = Class.forName(name).getDeclaredField("hasInit");
                    f.setAccessible(true);
                    f.set(null, false);
                } catch (ReflectiveOperationException ignored) {
                    // not in this build
                }
            }
        }
        // the device's SIM, which Robolectric leaves without an operator name
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager)
                getSystemService(TELEPHONY_SERVICE);
        org.robolectric.Shadows.shadowOf(tm).setSimOperator("46000");
        org.robolectric.Shadows.shadowOf(tm).setSimOperatorName("中国移动");
        org.robolectric.Shadows.shadowOf(tm).setNetworkOperatorName("中国移动");
        long started = System.nanoTime();
        super.onCreate();
        // the clock ran on while the app started
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofNanos(System.nanoTime() - started));
    }

    private static boolean installed() {
        try {
            for (Field f : Class.forName("com.t3.common.ApplicationKt").getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())
                        && f.getType() == android.content.Context.class) {
                    f.setAccessible(true);
                    if (f.get(null) != null) return true;
                }
            }
        } catch (ReflectiveOperationException ignored) {
            // not in this build
        }
        return false;
    }
}
