/*
 * Tests that each activity reports its load time, measured across onCreate, when it is left, and
 * that a load of 2000 ms or more carries a slow trace. TimedPage sleeps for a chosen time in
 * onCreate. The visit helper sets that time, runs the page to resumed and then paused, and picks
 * the page's entry from ViewService's recent results, failing if none is found.
 */
package com.welvilio.agent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.welvilio.agent.android.Statistics;
import com.welvilio.agent.android.business.entity.ActivityResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageLoadTest {

    /** A page whose onCreate takes as long as the test asks. */
    public static class TimedPage extends Activity {
        /**
         * The field is static because Robolectric constructs the activity itself. The visit helper
         * sets it before building the page.
         */
        static long createMillis;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            SystemClock.sleep(createMillis);
        }
    }

    @Before
    public void startAgent() {
        Application app = RuntimeEnvironment.getApplication();
        Statistics.initAppState(app, app);
        // Reading the recent results once here clears entries left by earlier tests.
        ViewService.getRecentActivityResults();
    }

    private static ActivityResultBean visit(long createMillis) {
        TimedPage.createMillis = createMillis;
        // Pausing is what leaves the page, and only after that is the result looked up.
        Robolectric.buildActivity(TimedPage.class).setup().pause();
        for (ActivityResultBean result : ViewService.getRecentActivityResults()) {
            if (TimedPage.class.getName().equals(result.name)) {
                return result;
            }
        }
        throw new AssertionError("no result for the page");
    }

    @Test
    public void eachPageReportsItsLoadTimeWhenLeft() {
        ActivityResultBean page = visit(350);

        assertEquals(ActivityResultBean.TYPE_ACTIVITY, page.type);
        // 350 ms of sleep in onCreate comes out as 350000, in microseconds.
        assertEquals(350000L, page.loadTime);
        assertNull(page.slowTrace);
    }

    @Test
    public void aLoadOfTwoSecondsOrMoreCarriesATraceOfWhatRan() {
        // 2000 ms gives a trace and 1999 ms does not, so the limit includes 2000 itself.
        assertNotNull(visit(2000).slowTrace);
        assertNull(visit(1999).slowTrace);
    }
}
