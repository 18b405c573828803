package com.t3.adriver.module.authorize;

import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.authorize.video.VerifiedVideoActivity;
import com.t3.adriver.module.authorize.video.VerifiedVideoPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The code the driver reads out in the identity video. */
@RunWith(RobolectricTestRunner.class)
public class VerifiedVideoPresenterTest {

    private MockApi api;

    public static class Screen extends VerifiedVideoActivity {
        MockApi api;

        @Override public void showCode(String code) { api.calls.add("code:" + code); }
        @Override public void showCodeError(String message) { api.calls.add("error:" + message); }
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
    public void theCodeToReadComesFromTheServerOrItsReasonDoes() throws Exception {
        Screen screen = new Screen();
        screen.api = api;
        api.answer("validateData", 200, "success", "\"4721\"");
        new VerifiedVideoPresenter(screen, api.users).loadAuthCode();
        api.awaitCall("code:4721");

        api.answer("validateData", 400, "busy", "null");
        new VerifiedVideoPresenter(screen, api.users).loadAuthCode();
        api.awaitCall("error:busy");
    }
}
