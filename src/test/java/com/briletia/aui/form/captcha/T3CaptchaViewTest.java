/*
 * Tests T3CaptchaView, a slide-to-fit captcha. setCaptchaData loads the puzzle images, and
 * dragging the SeekBar reports where the piece was dropped, as a fraction of the captcha width,
 * through CallBack.onSwipe. showResult then either unlocks the bar for another try or ends with
 * refresh disabled. setUp builds the view in code and registers a callback that counts refreshes
 * and collects swipe fractions.
 */
package com.briletia.aui.form.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.briletia.aui.form.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class T3CaptchaViewTest {
    private T3CaptchaView captcha;
    private final List<Float> swipes = new ArrayList<>();
    /**
     * Counts onRefresh calls; a click on the picture area after reset adds one.
     */
    private int refreshes;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        captcha = new T3CaptchaView(activity);
        // What the layout inflater does once a T3CaptchaView declared in XML has its children.
        captcha.onFinishInflate();
        activity.setContentView(captcha);
        captcha.setCallBack(new T3CaptchaView.CallBack() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onSwipe(float fraction) {
                swipes.add(fraction);
            }
        });
    }

    @Test
    public void swipeReportsTheDropAndShowsTheResult() {
        // A 600 px picture in the 150 px wide captcha: the 120 px piece is drawn 30 px wide.
        captcha.setCaptchaData(0.5f, 0.25f, bitmap(120), bitmap(600), bitmap(120));
        // Runs the work the view posts after setCaptchaData, so the bar is read and dragged only
        // after that work has run.
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar bar = captcha.findViewById(R.id.dragBar);

        // The drag goes to the bar's full width, beyond where the piece can go, so progress stops
        // at the bar's max.
        drag(bar, bar.getWidth());

        // The piece stops at the right edge: 150 - 30 = 120, reported as 120 / 150 of the width.
        assertEquals(120, bar.getMax());
        assertEquals(120, bar.getProgress());
        // 120 / 150 = 0.8, the fraction passed to onSwipe.
        assertEquals(0.8f, swipes.get(0), 0.0001f);
        assertFalse("no second drag before the result", bar.isEnabled());

        captcha.showResult(false, "验证失败");
        TextView error = captcha.findViewById(R.id.error_tip);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("验证失败", error.getText().toString());
        // After a failed result the bar is enabled again, so the user can drag once more.
        assertTrue(bar.isEnabled());
        assertEquals("a failure keeps the piece where it was dropped", 120, bar.getProgress());

        captcha.showResult(true, null);
        assertFalse("a solved captcha cannot be refreshed", captcha.findViewById(R.id.icon_refresh).isEnabled());
    }

    @Test
    public void withoutAPictureTheSliderIsLockedUntilRefreshed() {
        captcha.setCaptchaData(0.5f, 0.25f, bitmap(120), bitmap(600), bitmap(120));
        // reset drops the puzzle: the bar is disabled and its thumb removed, so nothing can be
        // dragged until new data comes.
        captcha.reset();
        SeekBar bar = captcha.findViewById(R.id.dragBar);
        assertFalse(bar.isEnabled());
        assertNull(bar.getThumb());

        // A click on the picture area asks for a new puzzle through onRefresh.
        captcha.findViewById(R.id.swipeCaptchaView).performClick();
        assertEquals(1, refreshes);
    }

    private static Bitmap bitmap(int width) {
        // The height is 8/15 of the width with integer division: 120 gives 64 and 600 gives 320,
        // so the piece and the picture share one aspect ratio.
        return Bitmap.createBitmap(width, width * 8 / 15, Bitmap.Config.ARGB_8888);
    }

    /**
     * Sends a press at x = 1, then five evenly spaced moves 16 ms apart, then a release at toX.
     * For a width of 150 the moves land at 30, 60, 90, 120 and 150.
     */
    private static void drag(View view, float toX) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, toX * i / 5, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
