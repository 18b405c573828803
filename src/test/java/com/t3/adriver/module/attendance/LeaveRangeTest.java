/*
 * Shows the real leave calendar page inside Host, taps days in its month grid with synthetic
 * touches and checks what submit does. Days with a gap bring a toast and keep the page open.
 * Consecutive days finish the host with their range and day count as extras. The static helpers
 * are shared with other calendar tests, and day must name the cell that tap touches.
 */
package com.t3.adriver.module.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.t3.adriver.R;
import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.attendance.calendar.leave.LeaveSelectFragment;
import com.t3.adriver.module.attendance.calendar.leave.LeaveSelectPresenter;
import com.t3.adriver.widget.calendarview.LeaveSelectMonthView;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Leave days picked on the calendar go back as one range; days with a gap are refused. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRangeTest {

    /**
     * Static so that Host, which Robolectric creates, can reach the current MockApi.
     */
    static MockApi api;

    /** Hosts the calendar page and injects its presenter, as the app's injector does. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> BaseMvpFragment_MembersInjector.injectPresenter((LeaveSelectFragment) instance,
                    new LeaveSelectPresenter((LeaveSelectFragment) instance, api.users));
        }
    }

    @Before
    public void setUp() throws Exception {
        api = new MockApi();
        // An empty dateList marks no days; ToastUtil is set up so that the refusal toast can be
        // read back through ShadowToast.
        api.answer("queryDriverAttendanceCalendar", 200, "success", "{\"dateList\":[]}");
        ToastUtil.init(api.app);
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    /** Taps the day in the month grid's third row (always this month) and the given column. */
    static void tap(View month, int column) {
        // Aims at a cell's centre in a seven-by-six grid: with monthOf's 700 by 600 layout, column
        // 1 gives x 150 and y 250.
        float x = (column + 0.5f) * month.getWidth() / 7, y = 2.5f * month.getHeight() / 6;
        long t = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The date of that cell, as the page formats it. */
    static String day(int column) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back from the 1st to the Sunday of its week (Calendar numbers Sunday 1), then two
        // weeks and column days on. If the 1st is a Wednesday, the offset is 11 + column, so
        // column 0 is the 12th. The third row starts between the 9th and the 15th and so stays in
        // this month.
        c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK) + 14 + column);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
    }

    /** The page calendar's month grid, drawn by the given month view (the layout's month_view). */
    static View monthOf(View calendar, Class<?> monthView) {
        // Child 1 of the calendar layout is the CalendarView; after the month view is set, its
        // first child is taken as the grid.
        com.haibin.calendarview.CalendarView days = (com.haibin.calendarview.CalendarView) ((ViewGroup) calendar).getChildAt(1);
        days.setMonthView(monthView);
        View month = days.getChildAt(0);
        // An exact 700 by 600 layout gives 100 by 100 cells, which tap's arithmetic relies on.
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        month.layout(0, 0, 700, 600);
        return month;
    }

    @Test
    public void consecutiveDaysGoBackAsTheirRangeAndAGapIsRefused() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LeaveSelectFragment page = LeaveSelectFragment.newInstance("yyyy-MM-dd", true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View month = monthOf(page.getView().findViewById(R.id.leave_calendar), LeaveSelectMonthView.class);
        assertTrue(month.isShown());
        View submit = page.getView().findViewById(R.id.bt_submit);

        // Columns 1 and 3 leave column 2 out, so submit is refused and the page stays open.
        tap(month, 1);
        tap(month, 3);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.leave_days_cant_choose), ShadowToast.getTextOfLatestToast());
        assertFalse(host.isFinishing());

        // Column 2 closes the gap; submit now finishes the host with code 10010, dates day(1) to
        // day(3) and 3 days.
        tap(month, 2);
        submit.performClick();
        assertTrue(host.isFinishing());
        assertEquals(10010, shadowOf(host).getResultCode());
        Intent result = shadowOf(host).getResultIntent();
        assertEquals(day(1) + ".." + day(3) + " " + 3, result.getStringExtra("start_time") + ".."
                + result.getStringExtra("end_time") + " " + result.getIntExtra("attendance_days", 0));
    }
}
