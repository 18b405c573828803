/*
 * Tests that a tap handler running longer than one second on the main thread is reported as a slow
 * interaction, together with its page and the timed method. The tap helper resumes an activity and
 * wraps a sleep in MethodInfo enter and exit calls, as instrumented code would. It then pauses the
 * page and drains the agent's interact handler thread before popping the results.
 */
package com.welvilio.agent.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.welvilio.agent.android.Statistics;
import com.welvilio.agent.android.business.entity.InteractResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.engine.external.MethodInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlowInteractionTest {

    @Before
    public void startAgent() {
        Application app = RuntimeEnvironment.getApplication();
        // Starts the agent and then pops any results left by earlier tests, so each test counts
        // only its own taps.
        Statistics.initAppState(app, app);
        InteractFeature.popInteractResults();
    }

    /** Runs a tap handler of the given length on the main thread of a page, then leaves the page. */
    private static List<InteractResultBean> tap(long handlerMillis) {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        MethodInfo.enterMethod("com.example.OrderButton", "onClick", 2);
        // Robolectric's SystemClock.sleep moves the simulated clock instead of waiting, so the
        // recorded duration of the handler is exactly handlerMillis.
        SystemClock.sleep(handlerMillis);
        MethodInfo.exitMethod("com.example.OrderButton", "onClick", 2);
        page.pause();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // the agent's thread of this test's sandbox (other sandboxes' threads are other classes)
            if ("BR-Interact-HandlerThread".equals(thread.getName()) && thread instanceof HandlerThread) {
                // Idling that looper makes sure the work the agent queued on it has run before the
                // results are popped.
                shadowOf(((HandlerThread) thread).getLooper()).idle();
            }
        }
        return InteractFeature.popInteractResults();
    }

    @Test
    public void aSlowTapIsReportedWithThePageAndTheMethod() {
        List<InteractResultBean> results = tap(1500);

        assertEquals(1, results.size());
        InteractResultBean slow = results.get(0);
        assertEquals(Activity.class.getName(), slow.activity.name);
        boolean found = false;
        for (MethodInfoBean method : slow.methodInfos) {
            // 1500 ms shows up as 1500000, so the start and end times are in microseconds. The
            // name joins the simple class name and the method with a slash.
            found |= "OrderButton/onClick".equals(method.name) && method.endTime - method.startTime == 1500000L;
        }
        assertTrue(found);
    }

    @Test
    public void onlyATapLongerThanOneSecondIsSlow() {
        // 1000 ms is not slow but 1001 ms is, so the limit is strictly greater than one second.
        assertEquals(0, tap(1000).size());
        assertEquals(1, tap(1001).size());
    }
}
