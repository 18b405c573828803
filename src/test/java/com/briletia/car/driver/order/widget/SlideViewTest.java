/*
 * Tests SlideView's confirm gesture on a bar measured and laid out at 500×60 pixels. slide sends
 * down, move and up events at the vertical middle, y = 30. The listener counts confirmations in
 * slides. The tests check the distance needed, that the thumb returns after a confirmation, and
 * that touches off the thumb or on a disabled bar are ignored.
 */
package com.briletia.car.driver.order.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The slide-to-confirm bar: only a slide to the end confirms, once, and a disabled bar does not move. */
@RunWith(RobolectricTestRunner.class)
public class SlideViewTest {

    private SlideView bar;
    private int slides;

    @Before
    public void setUp() {
        bar = new SlideView(RuntimeEnvironment.getApplication());
        bar.setOnSlideListener(() -> slides++);
        // Without measure and layout the view has zero width, and no slide could reach its end.
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 500, 60);
    }

    private void slide(float from, float to) {
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 30, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, 30, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, 30, 0));
    }

    @Test
    public void confirmsOnlyWhenSlidToTheEnd() {
        // 250 is halfway along the 500-pixel bar, which is not enough. 495 is within 5 pixels of
        // the end, which confirms.
        slide(10, 250);
        assertEquals(0, slides);
        slide(10, 495);
        assertEquals(1, slides);
        // the thumb is back at the start for the next step
        slide(10, 495);
        assertEquals(2, slides);
    }

    @Test
    public void ignoresTouchesOffTheThumbAndWhenDisabled() {
        // A press at x = 300 starts away from the thumb, which rests at the left end, so the whole
        // slide is ignored.
        slide(300, 495);
        assertEquals(0, slides);
        bar.setEnabled(false);
        slide(10, 495);
        assertEquals(0, slides);
        bar.setEnabled(true);
        slide(10, 495);
        assertEquals(1, slides);
    }
}
