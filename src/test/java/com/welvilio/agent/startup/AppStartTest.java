/*
 * Tests the launch-time measurement. A cold start runs from initAppState to the first resumed
 * activity. A return after more than 30 s in the background is a warm start, and a return within
 * 30 s is no start at all. A destroyed activity reports a start phase and an end phase. Most tests
 * drive AppStartUpService directly with foreground-state changes and activity events, using sleeps
 * to move Robolectric's clock. They drain the agent's secondary handler thread with idle() before
 * reading getStartResult.
 */
package com.welvilio.agent.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.activity.ActivityListener;
import com.welvilio.agent.activity.ActivityManager2;
import com.welvilio.agent.android.Statistics;
import com.welvilio.agent.android.business.entity.AppStartResultBean;
import com.welvilio.agent.core.TimeUtils2;
import com.welvilio.agent.state.ForegroundState;
import com.welvilio.agent.thread.HandlerThreadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Results are read only after this thread's queue is empty, so every test calls this after
     * feeding events.
     */
    private static void idle() {
        shadowOf(HandlerThreadManager.getInstance().getSecondaryThread().getLooper()).idle();
    }

    @Test
    public void launchTimeRunsFromInitAppStateToTheFirstResumedPage() {
        Application app = RuntimeEnvironment.getApplication();
        Statistics.initAppState(app, app);
        // 400 ms between initAppState and the resumed activity gives loadTimeUs 400000, measured
        // in microseconds.
        SystemClock.sleep(400);
        Robolectric.buildActivity(Activity.class).setup();
        idle();

        AppStartResultBean start = AppStateMonitor.getInstance().getStartResult(false);

        assertTrue(start.coldStart);
        assertEquals(400000L, start.loadTimeUs);
    }

    @Test
    public void returnAfterMoreThan30sInTheBackgroundIsAWarmStart() {
        // This service is used without initAppState, so the agent start time is set by hand to the
        // current uptime.
        TimeUtils2.getInstance().setAgentStartTime(SystemClock.uptimeMillis());
        AppStartUpService service = new AppStartUpService();
        service.onForegroundStateChanged(ForegroundState.BACKGROUND);
        SystemClock.sleep(31000);
        service.onActivityEvent(new ActivityEvent("Main", ActivityEvent.WARM_START_METHOD, 0));
        idle();
        service.onForegroundStateChanged(ForegroundState.FOREGROUND);
        // Only the 800 ms between the warm-start event and the end event is counted, giving 800000
        // µs. The 31 s spent in the background before it is not included.
        SystemClock.sleep(800);
        service.onActivityEvent(new ActivityEvent("Main", ActivityEvent.START_END_METHOD, 1));
        idle();

        AppStartResultBean start = service.getStartResult(false);

        assertTrue(start.warmStart);
        assertFalse(start.coldStart);
        assertEquals(800000L, start.loadTimeUs);
    }

    @Test
    public void returnWithin30sIsNoStartAtAll() {
        AppStartUpService service = new AppStartUpService();
        service.onForegroundStateChanged(ForegroundState.BACKGROUND);
        // 29 s stays under the 30 s limit, so getStartResult gives null rather than a warm start.
        SystemClock.sleep(29000);
        service.onActivityEvent(new ActivityEvent("Main", ActivityEvent.WARM_START_METHOD, 0));
        idle();
        service.onForegroundStateChanged(ForegroundState.FOREGROUND);
        service.onActivityEvent(new ActivityEvent("Main", ActivityEvent.START_END_METHOD, 1));
        idle();

        assertNull(service.getStartResult(false));
    }

    @Test
    public void aDestroyedActivityReportsTheStartAndEndOfItsDestroy() {
        Application app = RuntimeEnvironment.getApplication();
        Statistics.initAppState(app, app);
        final List<String> destroys = new ArrayList<String>();
        ActivityListener listener = new ActivityListener() {
            @Override
            public void onActivityEvent(ActivityEvent event) {
                if (ActivityEvent.DESTROY.equals(event.getMethodName())) {
                    // Phase 0 and phase 1 mark the start and the end of onDestroy, which gives the
                    // expected two entries.
                    destroys.add(event.getClassName() + " " + event.getPhase());
                }
            }
        };
        ActivityManager2.getInstance().register(listener);
        try {
            Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        } finally {
            // The manager is a shared singleton. Unregistering in finally keeps the listener from
            // reaching later tests even if the lifecycle throws.
            ActivityManager2.getInstance().unregister(listener);
        }

        assertEquals("[android.app.Activity 0, android.app.Activity 1]", destroys.toString());
    }
}
