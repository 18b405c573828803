/*
 * Checks TagFlowLayout, fed by a TagAdapter whose tags are fixed 40 x 20 TextViews. Measuring at a
 * given width shows that a tag which would cross the right edge starts a new row. Clicking tags
 * toggles their selection. After each accepted change, the listener gets the set of selected
 * positions. A tap beyond maxSelectCount is ignored, except with one, where the selection moves,
 * and with -1, which means no limit.
 */
package com.t3.lib.view.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** Tags wrap to the next line at the right edge, and taps select them within maxSelectCount. */
@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so this list starts empty in each test. Within one test
     * it collects calls from every layout built.
     */
    private final List<Set<Integer>> selections = new ArrayList<>();

    /**
     * Every tag view is exactly 40 x 20 px, which the positions asserted below are based on.
     */
    private TagFlowLayout layoutWithTags(int maxSelectCount, String... tags) {
        TagFlowLayout layout = new TagFlowLayout(context);
        layout.setMaxSelectCount(maxSelectCount);
        layout.setAdapter(new TagAdapter<String>(Arrays.asList(tags)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(context);
                tv.setText(s);
                tv.setLayoutParams(new ViewGroup.MarginLayoutParams(40, 20));
                return tv;
            }
        });
        // Each accepted change appends the full set of selected positions, not just the tapped
        // one.
        layout.setOnSelectListener(selections::add);
        return layout;
    }

    @Test
    public void tagThatDoesNotFitStartsANewLine() {
        TagFlowLayout layout = layoutWithTags(-1, "a", "b", "c");
        // The width is exactly 100 and the height is left free. "a" spans 0 to 40 and "b" spans 40
        // to 80. "c" would end at 120, past 100, so it moves to a second row at top 20, and the
        // height becomes two rows, 40.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());

        assertEquals(40, layout.getChildAt(1).getLeft());
        assertEquals(0, layout.getChildAt(1).getTop());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(20, layout.getChildAt(2).getTop());
        assertEquals(40, layout.getMeasuredHeight());
    }

    @Test
    public void singleSelectionMovesToTheTappedTag() {
        // With a limit of 1, tapping "c" moves the selection from "a" to "c". selections then
        // holds {0} and {2}.
        TagFlowLayout layout = layoutWithTags(1, "a", "b", "c");
        layout.getChildAt(0).performClick();
        layout.getChildAt(2).performClick();

        assertEquals(Set.of(2), selections.get(1));
        assertFalse(layout.getChildAt(0).isSelected());
        assertTrue(layout.getChildAt(2).isSelected());
        // Tapping the selected tag again clears it, and the listener gets an empty set.
        layout.getChildAt(2).performClick();
        assertEquals(Set.of(), selections.get(2));
    }

    @Test
    public void tapsBeyondTheLimitAreIgnoredAndMinusOneMeansNoLimit() {
        // With a limit of 2, the third tap makes no listener call, so selections holds only the
        // first two changes, and "c" stays unselected.
        TagFlowLayout limited = layoutWithTags(2, "a", "b", "c");
        limited.getChildAt(0).performClick();
        limited.getChildAt(1).performClick();
        limited.getChildAt(2).performClick();
        assertEquals(2, selections.size());
        assertFalse(limited.getChildAt(2).isSelected());

        // This layout appends to the same list, so its last entry is checked instead of the list's
        // size.
        TagFlowLayout unlimited = layoutWithTags(-1, "a", "b", "c");
        for (int i = 0; i < 3; i++) {
            unlimited.getChildAt(i).performClick();
        }
        assertEquals(Set.of(0, 1, 2), selections.get(selections.size() - 1));
    }
}
