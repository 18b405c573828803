package com.t3.adriver.start;

import com.t3.adriver.common.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app's own Application, started as in a new process: Robolectric runs every test in one JVM
 * and keeps the app's process-wide singletons from the test before, so they are cleared first
 * (com.t3.common's installed context and the singletons the Application starts).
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
        for (String name : PER_PROCESS) {
            try {
                Class<?> c = Class.forName(name);
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    boolean own = f.getType() == c || name.endsWith("ApplicationKt")
                            && f.getType() == android.content.Context.class;
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m) && own) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException ignored) {
                // not in this build
            }
        }
        super.onCreate();
    }
}
