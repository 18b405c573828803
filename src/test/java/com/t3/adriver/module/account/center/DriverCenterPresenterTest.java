/*
 * Checks that DriverCenterPresenter loads the logged-in driver's profile from ApiServer. It shows
 * progress first and dismisses it after the profile arrives. The View subclass records each view
 * call into ScreenSupport.calls, and the test compares that list in order.
 */
package com.t3.adriver.module.account.center;

import static org.junit.Assert.assertEquals;

import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.entity.DriverInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The driver's profile comes from the server, with the progress shown while it loads. */
@RunWith(RobolectricTestRunner.class)
public class DriverCenterPresenterTest {

    private ScreenSupport screen;

    /** The profile screen as the presenter sees it. */
    public static class View extends DriverCenterFragment {
        ScreenSupport screen;
        DriverInfoEntity info;

        @Override
        public void showDriverInfo(DriverInfoEntity driverInfoEntity) {
            info = driverInfoEntity;
            screen.calls.add("profile");
        }

        @Override
        public void showProgress(boolean isCancelable) {
            screen.calls.add("progress");
        }

        @Override
        public void dismissProgress() {
            screen.calls.add("progress dismissed");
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
    public void showsTheDriversProfile() throws Exception {
        screen.logIn();
        View view = new View();
        view.screen = screen;

        // The presenter runs over the logged-in user repository.
        new DriverCenterPresenter(view, screen.users, new AgreementRepository(screen.sp)).loadDriverInfo();
        // Dismissal is the last call, so the whole sequence is recorded by then.
        screen.awaitCall("progress dismissed");

        assertEquals(java.util.Arrays.asList("progress", "profile", "progress dismissed"), screen.calls);
        // The loaded profile is the one logIn created.
        assertEquals(ScreenSupport.MOBILE, view.info.mobile);
    }
}
