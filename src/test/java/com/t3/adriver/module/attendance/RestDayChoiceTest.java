/*
 * Shows the real rest-day calendar inside Host, taps its month grid with LeaveRangeTest's helpers
 * and reads the request the page sends; a second test revokes an application through
 * ResetDetailPresenter. Unlike the leave page, days with a gap between them are accepted and sent
 * as their earliest-to-latest range with their count.
 */
package com.t3.adriver.module.attendance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.t3.adriver.R;
import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.ScreenSupport;
import com.t3.adriver.module.attendance.calendar.reset.ResetSetingFragment;
import com.t3.adriver.module.attendance.calendar.reset.ResetSetingPresenter;
import com.t3.adriver.module.attendance.reset.detail.ResetDetailFragment;
import com.t3.adriver.module.attendance.reset.detail.ResetDetailPresenter;
import com.t3.adriver.widget.calendarview.ResetSettingMonthView;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rest days are picked on the calendar, gaps allowed, and an application is revoked by its id. */
@RunWith(RobolectricTestRunner.class)
public class RestDayChoiceTest {

    /**
     * Static so that Host, made by Robolectric, and Detail, whose callback records into it, both
     * reach the current MockApi.
     */
    static MockApi api;

    /** Hosts the rest-day calendar and injects its presenter, as the app's injector does. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> BaseMvpFragment_MembersInjector.injectPresenter((ResetSetingFragment) instance,
                    new ResetSetingPresenter((ResetSetingFragment) instance, api.users));
        }
    }

    /** The application's detail page as its presenter sees it. */
    public static class Detail extends ResetDetailFragment {
        /**
         * A successful revoke reaches the page through showSubmitSuccess, recorded as "revoked".
         */
        @Override public void showSubmitSuccess() { api.calls.add("revoked"); }
    }

    @Before
    public void setUp() throws Exception {
        api = new MockApi();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void daysWithAGapAreSentAsTheirRangeCountAndList() throws Exception {
        api.answer("queryDriverAttendanceCalendar", 200, "success", "{\"dateList\":[]}");
        api.answer("applyRest", 200, "报班成功", "\"\"");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ResetSetingFragment page = ResetSetingFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View calendar = page.getView().findViewById(R.id.calendar_view);
        View month = LeaveRangeTest.monthOf(calendar, ResetSettingMonthView.class);

        // Columns 4 and 1 are tapped out of order with two days between them, yet the request
        // still starts at day(1) and ends at day(4).
        LeaveRangeTest.tap(month, 4);
        LeaveRangeTest.tap(month, 1);
        View submit = page.getView().findViewById(R.id.bt_submit);
        submit.performClick();
        // The button is off as soon as it is clicked and must come back on once the answer is
        // handled, awaited at the end.
        assertFalse("off while the request runs", submit.isEnabled());
        ScreenSupport.await(() -> api.body("applyRest") != null);
        String body = api.body("applyRest");
        // type carries the number of days chosen, here 2.
        assertTrue(body, body.contains("\"startDate\":\"" + LeaveRangeTest.day(1) + "\"")
                && body.contains("\"endDate\":\"" + LeaveRangeTest.day(4) + "\"") && body.contains("\"type\":2"));
        ScreenSupport.await(submit::isEnabled);
    }

    @Test
    public void aRestApplicationIsRevokedByItsId() throws Exception {
        api.answer("cancelRest", 200, "success", "\"\"");
        new ResetDetailPresenter(new Detail(), api.users).cancelApply("rest-7");
        api.awaitCall("revoked");
        // The id passed to cancelApply goes out as uuid.
        assertTrue(api.body("cancelRest").contains("\"uuid\":\"rest-7\""));
    }
}
