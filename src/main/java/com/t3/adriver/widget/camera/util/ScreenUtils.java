package com.t3.adriver.widget.camera.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size helpers for laying out views against the screen.
 */
public class ScreenUtils {

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
