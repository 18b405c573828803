package com.amap.api.col.mp3decoder;

import android.util.Log;

/** Debug output of the service tasks; off unless switched on. */
public class DebugLogger {
    public static boolean enabled = false;
    public static String logFilePath = null;

    public static void log(String msg) {
        if (enabled) {
            Log.d("sctx_debug", msg);
        }
    }
}
