/*
 * Checks WaterMarkUtil.addWaterMark, which puts a bitmap as wide as the screen into the given
 * ImageView as its drawable when a driver number is given. With an empty number, it leaves the
 * view without a drawable. The first call runs on a fresh view, so a null drawable afterwards
 * shows that nothing was set.
 */
package com.t3.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base activities' watermark: a screen-sized picture in the view, none without a driver number. */
@RunWith(RobolectricTestRunner.class)
public class WaterMarkUtilTest {

    @Test
    public void driverNumberBecomesTheViewsPicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);

        WaterMarkUtil.addWaterMark(activity, view, "", 40f);
        assertNull(view.getDrawable());

        WaterMarkUtil.addWaterMark(activity, view, "D1024", 40f);
        // The cast shows the watermark is set as a BitmapDrawable. Its width is compared with the
        // display's width in pixels.
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        assertNotNull(drawable.getBitmap());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels,
                drawable.getBitmap().getWidth());
    }
}
