/*
 * Tests T3SliderView with type 1. minSeekBar is the current bar and pureSeekBar is hidden. That
 * bar accepts a touch only when ACTION_DOWN lands on its thumb, and a drag that starts there and
 * reaches the right edge sets progress to the bar's max.
 */
package com.briletia.aui.form.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.briletia.aui.form.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class T3SliderViewTest {

    @Test
    public void onlyAPressOnTheThumbMovesTheSlider() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        T3SliderView slider = new T3SliderView(activity);
        activity.setContentView(slider);
        slider.setType(1);
        shadowOf(Looper.getMainLooper()).idle();

        T3SeekBar bar = slider.getCurrentSeekBar();
        assertSame(slider.findViewById(R.id.minSeekBar), bar);
        assertEquals(View.GONE, slider.findViewById(R.id.pureSeekBar).getVisibility());

        // The thumb bounds are copied before any touch, so every press and the y value use the
        // thumb's starting place.
        Rect thumb = new Rect(bar.getThumb().getBounds());
        long down = SystemClock.uptimeMillis();
        float y = thumb.centerY();
        assertFalse("a press beside the thumb is refused",
                bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, bar.getWidth() - 5, y, 0)));
        assertEquals(0, bar.getProgress());

        // The press on the thumb's centre is accepted. The moves to half width and then full
        // width, and the release at full width, take progress to max.
        assertTrue(bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, thumb.centerX(), y, 0)));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 16, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 32, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 48, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        assertEquals(bar.getMax(), bar.getProgress());
    }
}
