package com.amap.api.col.mp3decoder;

import android.util.Log;

/**
 * Route-sharing log. Each line names the module, class and method it comes from. Only errors are
 * written while logging is off.
 */
public class Logger {
    public static boolean enabled = false;

    public static void debug(String module, String cls, String method, String msg) {
        if (enabled) {
            Log.d(module, format(cls, method, msg));
        }
    }

    public static void info(String module, String cls, String method, String msg) {
        if (enabled) {
            Log.i(module, format(cls, method, msg));
        }
    }

    public static void warn(String module, String cls, String method, String msg) {
        if (enabled) {
            Log.w(module, format(cls, method, msg));
        }
    }

    public static void error(String module, String cls, String method, String msg, Throwable e) {
        Log.e(module, format(cls, method, msg), e);
    }

    /** Turns logging off again, as when the manager that switched it on is gone. */
    public static void release() {
        enabled = false;
    }

    private static String format(String cls, String method, String msg) {
        return "[" + cls + "#" + method + "] " + msg;
    }
}
