/*
 * Drives LoginPresenter against the API run by DriverTestSupport, through a LoginFragment subclass
 * that turns each callback into a short event string. Tests call presenter methods, and awaitEvent
 * polls until the expected string appears. The captcha text and the SMS code are read back from
 * the server. This lets a full login go captcha, then SMS, then login, with the pay-platform path
 * following system id 15. The last test runs the resend button's CountDownTimer on the main
 * looper's clock.
 */
package com.briletia.car.driver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.CountDownTimer;
import android.os.Looper;
import android.widget.TextView;

import com.briletia.car.driver.DriverTestSupport;
import com.briletia.car.driver.R;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.config.ConfigRepository;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in through LoginPresenter against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /** The login screen, writing down what the presenter tells it. */
    static class RecordingLoginFragment extends LoginFragment {
        /**
         * Written from the presenter's callbacks while the test thread polls it, hence a
         * copy-on-write list.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        /**
         * The random value from the captcha answer; it must be passed back along with the typed
         * captcha text.
         */
        String random;

        @Override
        public void onVerifyCodeLoaded(String rand, String token) {
            random = rand;
            events.add("captcha");
        }

        @Override
        public void onVerifyCodeSent() {
            events.add("smsSent");
        }

        @Override
        public void onLoginSuccess() {
            events.add("loggedIn");
        }

        @Override
        public void setLoading(int status) {
            // On the pay-platform path the presenter calls setLoading, so that call is what marks
            // a password login there.
            events.add("payLogin");
        }

        @Override
        public void onLoginVerified() {
            events.add("tokenLogin");
        }

        @Override
        public void showTip(int resId) {
            // Records the resolved text, so tests compare it with the string resource, not the id.
            events.add("tip " + RuntimeEnvironment.getApplication().getString(resId));
        }

        @Override
        public void showRegisterRequired() {
            events.add("register");
        }

        @Override
        public void showLoading(boolean cancelable) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onRequestFinished() {
        }

        @Override
        public void showToast(String message) {
        }

        @Override
        public void showSignAgreement() {
            events.add("sign");
        }
    }

    private DriverTestSupport server;
    private RecordingLoginFragment view;
    private LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = new DriverTestSupport();
        view = new RecordingLoginFragment();
        presenter = new LoginPresenter(view, server.users, new ConfigRepository(), new AgreementRepository(server.sp));
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * On timeout the error lists the events seen and the requests served, showing where the flow
     * stopped.
     */
    private void awaitEvent(String event) throws Exception {
        try {
            DriverTestSupport.await(() -> view.events.contains(event));
        } catch (AssertionError e) {
            throw new AssertionError(event + " not seen: " + view.events + " " + server.api.served, e);
        }
    }

    @Test
    public void logsInWithTheImageCaptchaAndTheSmsCode() throws Exception {
        presenter.requestImageVerifyCode(DriverTestSupport.MOBILE);
        awaitEvent("captcha");
        // the driver types what the picture shows
        String shown = server.control("captcha", "mobile", DriverTestSupport.MOBILE).get("data").getAsString();
        presenter.requestVerifyCode(DriverTestSupport.MOBILE, shown, view.random);
        awaitEvent("smsSent");

        presenter.login(DriverTestSupport.MOBILE, server.smsCode(DriverTestSupport.MOBILE));
        awaitEvent("loggedIn");

        assertEquals(DriverTestSupport.MOBILE, presenter.getAccount());
        assertEquals(DriverTestSupport.MOBILE, server.users.getUserInfo().mobile);
    }

    @Test
    public void payPlatformDriverLogsInByPasswordThenByToken() throws Exception {
        presenter.requestImageVerifyCode(DriverTestSupport.MOBILE);
        awaitEvent("captcha");
        presenter.requestVerifyCode(DriverTestSupport.MOBILE,
                server.control("captcha", "mobile", DriverTestSupport.MOBILE).get("data").getAsString(), view.random);
        awaitEvent("smsSent");
        // the pay platform's accounts carry system id 15
        server.users.saveSystemId("15");

        presenter.login(DriverTestSupport.MOBILE, server.smsCode(DriverTestSupport.MOBILE));
        awaitEvent("payLogin");
        // served records each request's path and status code.
        assertTrue(server.api.served.stream().anyMatch(s -> s.path.endsWith("bond/bondLogin") && s.code == 200));

        // an entered driver then logs in with the pay platform's token
        presenter.loginWithoutPassword();
        awaitEvent("tokenLogin");
        assertTrue(server.api.served.stream().anyMatch(s -> s.path.endsWith("bond/finishLogin") && s.code == 200));
    }

    @Test
    public void checksThePhoneBeforeAnyRequestAndSendsStrangersToRegister() throws Exception {
        // Empty phone, the seven-digit 1380000 and an empty code each give their tip in call
        // order. No request is sent, so these checks finish within the calls.
        presenter.login("", "123456");
        presenter.login("1380000", "123456");
        presenter.login(DriverTestSupport.MOBILE, "");
        assertEquals("tip " + RuntimeEnvironment.getApplication().getString(R.string.login_empty_phone), view.events.get(0));
        assertEquals("tip " + RuntimeEnvironment.getApplication().getString(R.string.login_error_phone), view.events.get(1));
        assertEquals("tip " + RuntimeEnvironment.getApplication().getString(R.string.login_empty_pwd), view.events.get(2));
        assertTrue(server.api.served.isEmpty());

        // A number the server does not know must end with the view told to register.
        presenter.requestVerifyCode("2380000567", "", "");
        awaitEvent("register");
    }

    @Test
    public void smsButtonCountsDownSixtySecondsThenOffersAnotherCode() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        CountDownTimer timer = presenter.createCountDownTimer(button);
        timer.start();

        // Running the first tick shows 59秒后获取 and disables the button.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("59秒后获取", button.getText().toString());
        assertFalse(button.isEnabled());
        // After 30 seconds the count is still running and the button stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(button.isEnabled());

        // 31 more seconds make 61 in all, past the sixty-second count, so the button is enabled
        // and offers 重新获取.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
