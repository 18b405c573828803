package com.t3.lib.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.t3.lib.view.water.WatermarkHelper;

/**
 * Puts the driver-number watermark into a screen's watermark view.
 */
public class WaterMarkUtil {

    /**
     * Nothing happens without a view or a text; padding is the gap in px between the tiles.
     */
    public static void addWaterMark(Activity activity, ImageView imageView, String text, float padding) {
        if (activity == null || imageView == null || text == null || text.isEmpty()) {
            return;
        }
        WatermarkHelper helper = new WatermarkHelper(text, (int) padding);
        helper.init();
        helper.drawInto(imageView);
    }
}
