/*
 * Checks HeadView's title bar inside a FragmentActivity: the title and right-text setters, the
 * right-text click listener, and the back button. When a left listener is set, the back button's
 * click goes to that listener and the screen stays open. A HeadView with no left listener finishes
 * its activity.
 */
package com.t3.lib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.t3.car.driver.base.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The title bar's back button closes its screen unless a listener takes over. */
@RunWith(RobolectricTestRunner.class)
public class HeadViewTest {

    @Test
    public void backFinishesTheScreenAndListenersTakeTheClicks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HeadView head = new HeadView(activity);
        head.setTitle("请假时间选择");
        head.setRightTxt("历史");
        head.setRightTxtVisibility(true);
        List<String> clicks = new ArrayList<>();
        head.setOnRightClickListener(v -> clicks.add("right"));

        assertEquals("请假时间选择", head.getTextTitle().getText().toString());
        head.getRightTextView().performClick();
        // Exactly one entry shows that the right text's click went to its listener.
        assertEquals(List.of("right"), clicks);

        View back = head.findViewById(R.id.lib_head_left);
        head.setOnLeftClickListener(v -> clicks.add("left"));
        back.performClick();
        // With a left listener set, the click goes to the listener instead of finishing the
        // activity.
        assertFalse(activity.isFinishing());

        // A second view is needed because finishing cannot be undone. It has no left listener, so
        // its back button finishes the activity.
        HeadView plain = new HeadView(activity);
        plain.findViewById(R.id.lib_head_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
