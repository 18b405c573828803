/*
 * Checks which agreement path LaunchPresenter.loadSignAgreements picks, using a LaunchActivity
 * subclass that only appends the chosen route to screen.calls. With no agreement pending the local
 * dialog is expected; after screen.control adds one for the logged-in mobile, the same call must
 * open the web agreement.
 */
package com.t3.adriver.module.launch;

import static org.junit.Assert.assertEquals;

import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.agreement.AgreementRepository;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash screen's agreement step: the H5 agreement when one waits to be signed, else the local dialog. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPresenterTest {

    private ScreenSupport screen;

    /** The launch screen as the presenter sees it, recording which way it is sent. */
    public static class View extends LaunchActivity {
        ScreenSupport screen;

        @Override
        public void openUserAgreement() {
            screen.calls.add("openUserAgreement");
        }

        @Override
        public void showAgreementDialog() {
            screen.calls.add("showAgreementDialog");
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
    public void choosesTheWebAgreementOnlyWhileOneWaitsToBeSigned() throws Exception {
        screen.logIn();
        View view = new View();
        view.screen = screen;
        LaunchPresenter presenter = new LaunchPresenter(view, screen.users, new AgreementRepository(screen.sp));

        presenter.loadSignAgreements();
        screen.awaitCall("showAgreementDialog");

        // Puts an agreement awaiting signature on the server for this driver, so the second load
        // takes the other branch.
        screen.control("agreement", "mobile", ScreenSupport.MOBILE);
        presenter.loadSignAgreements();
        screen.awaitCall("openUserAgreement");
        // Exact order and count: one dialog, then one web page, with no repeats.
        assertEquals(Arrays.asList("showAgreementDialog", "openUserAgreement"), screen.calls);
    }
}
