package com.t3.lib.utils;

import android.util.Log;

/**
 * android.util.Log by level name. printException writes under the shared tag.
 */
public class Logger {

    /** The tag of printException; set by the class that uses it. */
    public static String tag = "Logger";

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void printException(Throwable e) {
        Log.e(tag, e.getMessage(), e);
    }
}
