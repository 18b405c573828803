/*
 * Checks that MinePresenter.loadHealthyInfo wraps the health card fetch in the loading indicator:
 * the MineFragment subclass logs each callback to screen.calls, and the test waits for the hide
 * call and then asserts the full sequence.
 */
package com.t3.adriver.module.mine.mian;

import static org.junit.Assert.assertEquals;

import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab's health card comes from the server while the loading spinner shows. */
@RunWith(RobolectricTestRunner.class)
public class MinePresenterTest {

    private ScreenSupport screen;

    /** The mine tab as the presenter sees it. */
    public static class View extends MineFragment {
        ScreenSupport screen;

        @Override
        public void showHealthyInfo(DriverHealthyInfoEntity entity) {
            screen.calls.add("healthy");
        }

        @Override
        public void showLoading() {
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
    public void showsTheHealthCard() throws Exception {
        screen.logIn();
        View view = new View();
        view.screen = screen;

        new MinePresenter(view, screen.users, screen.orders).loadHealthyInfo();
        screen.awaitCall("loaded");

        // Exact list equality also rules out a second load, a missing spinner or the card arriving
        // after the spinner is hidden.
        assertEquals(Arrays.asList("loading", "healthy", "loaded"), screen.calls);
    }
}
