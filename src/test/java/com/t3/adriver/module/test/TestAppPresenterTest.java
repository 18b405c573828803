package com.t3.adriver.module.test;

import static org.junit.Assert.assertEquals;

import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.amap.AMapManager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The test screen's host switch ends the session on the server before the app restarts on the
 * chosen host.
 */
@RunWith(RobolectricTestRunner.class)
public class TestAppPresenterTest {

    private ScreenSupport screen;

    /** The test screen as the presenter sees it; the restart itself is left out. */
    public static class View extends TestAppActivity {
        ScreenSupport screen;

        @Override
        public void logout() {
            screen.calls.add("restart");
        }

        @Override
        public void showLoading(boolean cancel) {
            screen.calls.add("loading");
        }

        @Override
        public void hideLoading() {
            screen.calls.add("loaded");
        }
    }

    @Before
    public void setUp() throws Exception {
        screen = new ScreenSupport();
    }

    @After
    public void tearDown() throws Exception {
        screen.close();
    }

    @Test
    public void logsOutOnTheServerThenRestarts() throws Exception {
        String driver = screen.logIn().uuid;
        View view = new View();
        view.screen = screen;

        new TestAppPresenter(view, new AMapManager(screen.app), screen.users).logout();
        screen.awaitCall("loaded");

        assertEquals(Arrays.asList("loading", "restart", "loaded"), screen.calls);
        assertEquals(driver, screen.served("login/logout").params.get("deviceUuid").getAsString());
    }
}
