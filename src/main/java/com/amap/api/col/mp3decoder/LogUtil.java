/*
 * Writes a message to the Android log at warning level under the given tag.
 */
package com.amap.api.col.mp3decoder;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String msg) {
        Log.w(tag, msg);
    }
}
