/*
 * Provides a global on/off switch for logging. log forwards to LogExtKt.log only while enabled,
 * with TAG_PREFIX joined directly to the tag.
 */
package com.t3.speech.utils;

import com.t3.common.utils.LogExtKt;

public class STLogUtils {

    private static final String TAG_PREFIX = "T3ST_LOG";
    /**
     * Starts false, so nothing is logged until setEnabled(true) is called.
     */
    private static boolean enabled = false;

    private STLogUtils() {
    }

    public static void setEnabled(boolean enabled) {
        STLogUtils.enabled = enabled;
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            LogExtKt.log(TAG_PREFIX + tag, msg);
        }
    }
}
