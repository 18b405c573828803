/*
 * Starts the real LaunchActivity under a custom Application and checks that, with every runtime
 * permission granted, the agreement flag stored and a token saved, the splash forwards to
 * HomeActivity and finishes. The App subclass prepares the device and clears a static context
 * before the normal start-up runs. The test pumps the main looper in 100 ms steps until an
 * activity start is recorded, giving the splash delay room to elapse.
 */
package com.t3.adriver.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.t3.adriver.module.ScreenSupport;
import com.t3.adriver.module.home.HomeActivity;
import com.t3.lib.network.RetrofitRequestTool;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The splash screen's route: once the permissions are granted and the agreement was accepted, a
 * stored session goes straight to the home screen after the 3 s splash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchRouteTest.App.class)
public class LaunchRouteTest {

    /** The app as it starts, on a device whose SIM reports an operator. */
    public static class App extends com.t3.adriver.common.Application {
        @Override
        public void onCreate() {
            // The SIM operator name is set before super.onCreate, so start-up code reading it
            // already sees a value.
            shadowOf((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).setSimOperatorName("test");
            // The field is static, so it is set on a null receiver; clearing it lets
            // super.onCreate install this application's context.
            try {
                // the global context of an earlier test in this JVM would stay installed
                java.lang.reflect.Field context = com.t3.common.ApplicationKt.class.getDeclaredField("appContext");
                context.setAccessible(true);
                context.set(null, null);
            } catch (ReflectiveOperationException e) {
                // Without access to the field start-up cannot be prepared, so the test fails at
                // once instead of running with the old context.
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    private ScreenSupport screen;

    @Before
    public void setUp() throws Exception {
        screen = new ScreenSupport();
        // Grants every permission the splash asks for, so it routes on instead of stopping to
        // request them.
        shadowOf(screen.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
        // Stores true under the agreement key so the route does not stop at the agreement step.
        screen.sp.put("LaunchActivity#IS_AGREE_AGREEMENT", true);
    }

    @After
    public void tearDown() throws Exception {
        screen.close();
    }

    @Test
    public void aStoredSessionGoesStraightHome() throws Exception {
        screen.logIn();
        // The token is saved into screen.sp through the request layer, so the splash finds a
        // stored session.
        RetrofitRequestTool.saveToken(screen.sp, screen.users.getToken());

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = null;
        // Up to 100 rounds of 100 ms of looper time, 10 s in all, well past the 3 s splash; the
        // short sleep gives background threads time to post their results before the next check.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
            next = shadowOf(launch).getNextStartedActivity();
        }

        // If no start was recorded within the rounds, next is still null and this line throws a
        // NullPointerException.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
