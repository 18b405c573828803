/*
 * Converts dp values to pixels through the shared screen extension and reads the display width in
 * pixels.
 */
package com.t3.lib.utils;

import android.content.Context;

import com.t3.common.utils.ScreenExtKt;

/**
 * dp to px and the screen width.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return ScreenExtKt.dp2px(context, dp);
    }

    /**
     * This gives the same result as dp2px, since it delegates to it.
     */
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
