package com.t3.adriver.module.web.common;

import static org.junit.Assert.assertEquals;

import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.h5.H5Repository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The H5 page's "agree to the driver protocol" call: the pending agreements are signed on the server. */
@RunWith(RobolectricTestRunner.class)
public class WebPresenterTest {

    private ScreenSupport screen;

    /** The web screen as the presenter sees it. */
    public static class View extends WebActivity {
        ScreenSupport screen;

        @Override
        public void signAgreementSuccess() {
            screen.calls.add("signed");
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
    public void agreeingSignsThePendingAgreement() throws Exception {
        screen.logIn();
        screen.control("agreement", "mobile", ScreenSupport.MOBILE);
        View view = new View();
        view.screen = screen;
        WebPresenter presenter = new WebPresenter(view, new H5Repository(), screen.users, new AMapManager(screen.app), screen.pictures);

        presenter.confirmAgreement();
        screen.awaitCall("signed");

        ScreenSupport.Done<com.t3.lib.data.entity.DiverAgreementEntity> pending = new ScreenSupport.Done<>();
        screen.users.queryNeedSignAgreements("test", pending);
        ScreenSupport.await(() -> pending.done);
        assertEquals(0, pending.data.getDetail().getAgreements().size());
    }
}
