/*
 * Stand-in for KLog (com.github.zhaokaiqiang.klog, package com.socks.library), not served by any
 * registry: only the members this project calls. Each call logs through android.util.Log; the
 * tag defaults to the calling class's simple name, and several objects are joined into one line.
 */
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String DEFAULT_MESSAGE = "execute";

    private KLog() {
    }

    public static void d(Object msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object... objects) {
        print(Log.DEBUG, tag, objects);
    }

    public static void i(Object msg) {
        print(Log.INFO, null, msg);
    }

    public static void i(String tag, Object... objects) {
        print(Log.INFO, tag, objects);
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object... objects) {
        print(Log.ERROR, tag, objects);
    }

    private static void print(int priority, String tag, Object... objects) {
        if (tag == null || tag.isEmpty()) {
            tag = callerTag();
        }
        Log.println(priority, tag, message(objects));
    }

    private static String message(Object... objects) {
        if (objects == null) {
            return "null";
        }
        if (objects.length == 0) {
            return DEFAULT_MESSAGE;
        }
        if (objects.length == 1) {
            return String.valueOf(objects[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            sb.append(i == 0 ? "" : ", ").append(objects[i]);
        }
        return sb.toString();
    }

    /** The simple name of the first class on the stack outside KLog. */
    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement e : stack) {
            if (!e.getClassName().equals(KLog.class.getName())) {
                String name = e.getClassName();
                name = name.substring(name.lastIndexOf('.') + 1);
                int inner = name.indexOf('$');
                return inner > 0 ? name.substring(0, inner) : name;
            }
        }
        return "KLog";
    }
}
