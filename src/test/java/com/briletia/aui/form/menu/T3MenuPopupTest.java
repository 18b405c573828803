/*
 * Tests T3MenuPopup shown under a button. Its RecyclerView lays out one row per T3MenuEntity. A
 * row whose entity gives 0 as its drawable hides the icon, the last row has no divider line, and a
 * click on a row passes that row's position to OnItemClickListener.
 */
package com.briletia.aui.form.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briletia.aui.form.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class T3MenuPopupTest {

    @Test
    public void pickingARowReportsItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button anchor = new Button(activity);
        activity.setContentView(anchor);
        // Only the first entry has a drawable; 0 marks a row with no icon.
        T3MenuPopup popup = new T3MenuPopup(activity, new ArrayList<>(Arrays.asList(
                new T3MenuEntity("扫一扫", R.drawable.icon_aui_success),
                new T3MenuEntity("帮助", 0),
                new T3MenuEntity("设置", 0))));
        // A one-element array lets the anonymous listener store the position; -1 stays there if no
        // click arrives.
        final int[] picked = {-1};
        popup.setOnItemClickListener(new T3MenuPopup.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                picked[0] = position;
            }
        });
        popup.showAsDropDown(anchor);
        // Lets the RecyclerView bind and lay out its rows before its children are counted.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = popup.getContentView().findViewById(R.id.rv_menu);
        assertEquals(3, rows.getChildCount());
        View help = rows.getChildAt(1);
        assertEquals("帮助", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("a row without icon hides it", View.GONE, help.findViewById(R.id.iv_icon).getVisibility());
        assertEquals("no line under the last row", View.GONE, rows.getChildAt(2).findViewById(R.id.view_line).getVisibility());

        // The second row is clicked, so position 1 is expected.
        help.performClick();
        assertEquals(1, picked[0]);
    }
}
