/*
 * Checks that T3ToggleButton flips its selected state on a click, drops clicks while its thumb is
 * still moving, and calls the click listener only for clicks it accepts.
 */
package com.briletia.aui.form.toggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class T3ToggleButtonTest {

    @Test
    public void eachClickFlipsItOnceTheThumbHasMoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        final T3ToggleButton toggle = new T3ToggleButton(activity);
        // A fixed 100 × 60 size gives the thumb room to move.
        screen.addView(toggle, new FrameLayout.LayoutParams(100, 60));
        activity.setContentView(screen);
        final List<Boolean> seen = new ArrayList<>();
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the selected state at click time; the expected [true, false] shows the
                // dropped click never reaches the listener.
                seen.add(v.isSelected());
            }
        });

        toggle.performClick();
        assertTrue(toggle.isSelected());
        toggle.performClick();
        assertTrue("a click while the thumb moves is dropped", toggle.isSelected());

        // Advances the main looper by 300 ms so the thumb's movement ends before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        toggle.performClick();
        assertFalse(toggle.isSelected());
        assertEquals("[true, false]", seen.toString());
    }
}
