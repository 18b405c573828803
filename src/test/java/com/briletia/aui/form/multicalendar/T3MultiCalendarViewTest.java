/*
 * Tests T3MultiCalendarView and its MultiCalendarAdapter. They show a grid of MultiDayTimeEntity
 * cells that starts on Sunday, with blank cells before today. Days can be selected by dragging
 * across them, by tapping, and by inclusive position ranges, and a read-only mode shows chosen
 * times and ignores drags. setUp keeps the rv_calendar RecyclerView; cell() reads laid-out cells
 * from it by adapter position, and drag() sends a full touch sequence to it.
 */
package com.briletia.aui.form.multicalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.briletia.aui.form.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class T3MultiCalendarViewTest {
    private Activity activity;
    private T3MultiCalendarView calendar;
    private RecyclerView grid;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendar = new T3MultiCalendarView(activity);
        activity.setContentView(calendar);
        grid = calendar.findViewById(R.id.rv_calendar);
    }

    @Test
    public void draggingOverDaysSelectsEachOne() {
        // With the third argument false the grid accepts drags; the last test passes true and
        // asserts that drags are ignored.
        calendar.setCalendarData(0, 30, false, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Across the second row, which always holds days (the first may start with blanks).
        drag(cell(7), cell(10));

        List<MultiDayTimeEntity> selected = calendar.getAllSelectData();
        assertEquals(4, selected.size());
        for (int i = 0; i < 4; i++) {
            // The selection holds the same entity objects as getAllData, at positions 7 to 10,
            // checked by identity.
            assertTrue(selected.get(i) == calendar.getAllData().get(7 + i));
        }

        final List<MultiDayTimeEntity> clicked = new ArrayList<>();
        calendar.setCalendarTimeListener(new ICalendarView.OnCalendarTimeListener() {
            @Override
            public void onDayClick(MultiDayTimeEntity entity) {
                clicked.add(entity);
            }

            @Override
            public void onTimeClick(MultiDayTimeEntity entity) {
            }
        });
        // Tapping a selected day clears it and passes that entity to onDayClick.
        cell(8).performClick();
        assertFalse("a tap unselects a selected day", calendar.getAllData().get(8).selected);
        assertTrue(clicked.get(0) == calendar.getAllData().get(8));
    }

    @Test
    public void rangesSelectInclusivelyAndIgnoreBadBounds() {
        MultiCalendarAdapter adapter = new MultiCalendarAdapter(activity);
        List<MultiDayTimeEntity> days = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            days.add(new MultiDayTimeEntity(i + 1, i + 1, -1, 1));
        }
        adapter.setEntities(days);

        // (2, 5) selects positions 2 to 5 inclusive.
        adapter.setRangeSelected(2, 5, true);
        // A reversed range such as (6, 4) changes nothing.
        adapter.setRangeSelected(6, 4, true);
        adapter.setRangeSelected(-1, 7, true);
        // With 8 entities the last index is 7, so an end of 8, like a start of -1, is out of range
        // and the call is ignored. That leaves [2, 3, 4, 5].
        adapter.setRangeSelected(0, 8, true);
        assertEquals("[2, 3, 4, 5]", selected(adapter));

        // Clearing 3 to 4 leaves 2 and 5 selected.
        adapter.setRangeSelected(3, 4, false);
        assertEquals("[2, 5]", selected(adapter));
    }

    @Test
    public void gridStartsOnSundayAndReadOnlyShowsTheChosenTimes() {
        long today = System.currentTimeMillis();
        // The time is in minutes: 545 = 9 × 60 + 5, shown as "09:05". The timestamp falls one day
        // after today.
        MultiDayTimeEntity chosen = new MultiDayTimeEntity(today + MultiCalendarUtils.ONE_DAY_MILLIS, 0, 545, 0);
        calendar.setCalendarData(0, 30, true, Collections.singletonList(chosen));
        final List<MultiDayTimeEntity> timeClicks = new ArrayList<>();
        calendar.setCalendarTimeListener(new ICalendarView.OnCalendarTimeListener() {
            @Override
            public void onDayClick(MultiDayTimeEntity entity) {
            }

            @Override
            public void onTimeClick(MultiDayTimeEntity entity) {
                timeClicks.add(entity);
            }
        });
        calendar.setTimeForAllSelectedDay(545);
        shadowOf(Looper.getMainLooper()).idle();

        Calendar now = Calendar.getInstance();
        // DAY_OF_WEEK is 1 on Sunday, so there are 0 blank cells on a Sunday and 6 on a Saturday
        // before today's cell.
        int blanks = now.get(Calendar.DAY_OF_WEEK) - 1;
        List<MultiDayTimeEntity> all = calendar.getAllData();
        assertEquals(blanks + 30, all.size());
        for (int i = 0; i < blanks; i++) {
            // Blank cells carry a dayTimestamp of 0.
            assertEquals(0L, all.get(i).dayTimestamp);
        }
        assertEquals(now.get(Calendar.DAY_OF_MONTH), all.get(blanks).day);
        assertEquals("only tomorrow was chosen", 1, calendar.getAllSelectData().size());
        assertTrue(all.get(blanks + 1).selected);

        View tomorrow = cell(blanks + 1);
        assertEquals("09:05", ((TextView) tomorrow.findViewById(R.id.tv_time)).getText().toString());
        // Tapping the time area, not the cell itself, calls onTimeClick with tomorrow's entity.
        tomorrow.findViewById(R.id.fl_time).performClick();
        assertTrue(timeClicks.get(0) == all.get(blanks + 1));

        drag(cell(blanks + 2), cell(blanks + 5));
        assertEquals("read-only ignores drags", 1, calendar.getAllSelectData().size());
    }

    private View cell(int position) {
        // findViewByPosition returns null for a position with no laid-out view, so cells are read
        // only after the looper has idled.
        return grid.getLayoutManager().findViewByPosition(position);
    }

    private static String selected(MultiCalendarAdapter adapter) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getEntity(i).selected) {
                positions.add(i);
            }
        }
        return positions.toString();
    }

    /** A finger goes down on one cell and slides to the other, through the grid. */
    private void drag(View from, View to) {
        // Both x values are cell centres. y is taken from the first cell, so the drag runs
        // straight along that row.
        float x0 = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
        float x1 = to.getLeft() + to.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 30; i++) {
            // Thirty steps of (x1 - x0) / 30, 16 ms apart, pass over every cell between the two
            // ends.
            float x = x0 + (x1 - x0) * i / 30;
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, x1, y, 0));
        // Applies any work the grid posted during the drag before the selection is read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
