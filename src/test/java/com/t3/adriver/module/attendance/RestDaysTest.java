/*
 * Calls ResetSetingPresenter.submitReset directly over a Calendar page that is never shown, and
 * checks the applyRest body it sends.
 */
package com.t3.adriver.module.attendance;

import static org.junit.Assert.assertTrue;

import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.attendance.calendar.reset.ResetSetingFragment;
import com.t3.adriver.module.attendance.calendar.reset.ResetSetingPresenter;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing rest days: the days picked go out as a range, a count and the list. */
@RunWith(RobolectricTestRunner.class)
public class RestDaysTest {

    private MockApi api;

    /**
     * Inner, not static, so both dialogs can record into this test's api; either one records the
     * server's message, so the wait needs only that text.
     */
    public class Calendar extends ResetSetingFragment {
        @Override public void showErrorDialog(String msg) { api.calls.add("answered:" + msg); }
        @Override public void showDialog(String msg) { api.calls.add("answered:" + msg); }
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
    public void threePickedDaysAreSentAsTheirRangeAndCount() throws Exception {
        api.answer("applyRest", 200, "报班成功", "\"\"");
        new ResetSetingPresenter(new Calendar(), api.users)
                .submitReset("2026-12-07", "2026-12-09", 3, Arrays.asList("2026-12-07", "2026-12-08", "2026-12-09"));
        api.awaitCall("answered:报班成功");
        String body = api.body("applyRest");
        // Three days go out as their first and last date, a type of 3 matching the count, and the
        // listed middle day.
        assertTrue(body, body.contains("\"startDate\":\"2026-12-07\"") && body.contains("\"endDate\":\"2026-12-09\"")
                && body.contains("\"type\":3") && body.contains("2026-12-08"));
    }
}
