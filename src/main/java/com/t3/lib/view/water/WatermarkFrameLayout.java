/*
 * Draws a WatermarkHelper's rotated, tiled text over a FrameLayout. Both constructors create and
 * initialize the helper, so its paint and text measurements exist before the first draw.
 */
package com.t3.lib.view.water;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WatermarkFrameLayout extends FrameLayout {
    private WatermarkHelper watermarkHelper;

    public WatermarkFrameLayout(Context context) {
        super(context);
        initWatermark();
    }

    public WatermarkFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWatermark();
    }

    private void initWatermark() {
        watermarkHelper = new WatermarkHelper();
        watermarkHelper.init();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the watermark lies on top.
        super.dispatchDraw(canvas);
        watermarkHelper.draw(canvas);
    }
}
