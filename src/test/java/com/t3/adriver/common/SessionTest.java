/*
 * Drives the whole app through the inherited host, which launches activities, types and taps views
 * by name, passes app time and waits for an activity. It then checks what the inherited api server
 * recorded in served. Every test starts with toLoginPage, and most continue with logIn.
 * Server-side state is set through api.store.control: captcha and SMS codes, kick-outs, token
 * expiry, deposit state. lastCode reads back the newest answer code for a path.
 */
package com.t3.adriver.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briletia.car.driver.login.LoginActivity;
import com.google.gson.JsonObject;
import com.t3.adriver.module.deposit.entry.DriverWaitEntryActivity;
import com.t3.adriver.module.home.HomeActivity;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.adriver.module.mine.setting.SettingActivity;
import com.t3.adriver.start.AppHost;
import com.t3.adriver.start.FreshProcessApp;
import com.t3.adriver.start.StartHostTest;
import com.t3.adriver.start.StartRunner;
import com.t3.stubserver.ApiServer;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The app as it starts (its Application's client) against the API stand-in: what the start sends,
 * and the session answers (a wrong SMS code, log-out, a kick-out, an expired token) reaching the
 * screens' handlers.
 */
@RunWith(StartRunner.class)
@Config(application = FreshProcessApp.class)
public class SessionTest extends StartHostTest {

    public SessionTest() {
        super("target/session-test");
    }

    private void toLoginPage() {
        host.launch(LaunchActivity.class);
        // Waits at most 80 rounds of 0.1 s while the launch screen is showing, accepting the
        // agreement whenever its button is present.
        for (int i = 0; i < 80 && host.current() instanceof LaunchActivity; i++) {
            if (host.find("agree") != null) host.tap("agree");
            host.pass(0.1);
        }
        // The log goes into the failure message, so a start that never reaches login shows what
        // happened.
        assertTrue(log.toString(), host.waitFor(LoginActivity.class, 5));
    }

    /** Logs in on the log-in page with the SMS code the stand-in sent, and waits for home. */
    private void logIn(String mobile) {
        host.type("login_et_phone", mobile);
        // The first get-code tap brings up the image code, which is read from the server's captcha
        // control. The second tap sends it, and only then is the SMS code available from the sms
        // control.
        host.tap("login_tv_get_code");
        host.pass(1);
        host.type("login_et_image_code", control("captcha", "mobile", mobile).data.getAsString());
        host.tap("login_tv_get_code");
        host.pass(1);
        host.type("login_et_code", control("sms", "mobile", mobile).data.getAsString());
        host.tap("login_btn_login");
        assertTrue(log.toString(), host.waitFor(HomeActivity.class, 5));
        host.pass(1);
        // Dismisses the notice dialog with this button text if one opened on home.
        if (host.find("我知道了") != null) host.tap("我知道了");
    }

    /**
     * Wraps a single key/value pair as the control's parameters.
     */
    private static com.t3.stubserver.ApiStore.Answer control(String name, String key, String value) {
        JsonObject p = new JsonObject();
        p.addProperty(key, value);
        return api.store.control(name, p);
    }

    /** The code the stand-in last answered on a path ending so, or -1. */
    private static int lastCode(String pathEnd) {
        // Scans newest first, so a path requested several times reports its latest answer. -1
        // makes any code assertion fail when the path was never served.
        for (int i = api.served.size() - 1; i >= 0; i--) {
            if (api.served.get(i).path.endsWith(pathEnd)) return api.served.get(i).code;
        }
        return -1;
    }

    @Test
    public void theStartSendsTheBuildsVersionAndTheAgentUploadsToTheStandIn() {
        toLoginPage();
        // the agent uploads when the app leaves the screen
        host.home(1);
        for (int i = 0; i < 50 && !agentUploaded(); i++) host.pass(0.1);
        assertTrue(api.served.toString(), agentUploaded());
        // This loop asserts nothing when no checkVersion request exists. The lastCode check below
        // is what requires one.
        for (ApiServer.Served s : api.served) {
            if (s.path.endsWith("/checkVersion")) assertEquals("2.1.9.1", s.params.get("version").getAsString());
        }
        assertEquals(200, lastCode("/checkVersion"));
    }

    private boolean agentUploaded() {
        for (ApiServer.Served s : api.served) {
            if (s.path.equals("/agent/upload") && s.code == 200) return true;
        }
        return false;
    }

    @Test
    public void aWrongSmsCodeShowsTheServersMessage() {
        toLoginPage();
        host.type("login_et_phone", "13900000031");
        host.type("login_et_code", "000000");
        host.tap("login_btn_login");
        host.pass(1);
        JsonObject sent = new JsonObject();
        sent.addProperty("mobile", "13900000031");
        sent.addProperty("identifyCode", "000000");
        assertEquals(10011, lastCode("/login/login"));
        // The expected toast text comes from the server store handling the same login request
        // directly, so the test does not fix the message.
        String message = api.store.handle("api/driver/v1/login/login", sent, null).msg;
        assertTrue(message + " " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(message));
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void logOutLandsOnLoginAndASecondLoginWorks() {
        toLoginPage();
        logIn("13900000032");
        host.tap("iv_setting");
        assertTrue(host.waitFor(SettingActivity.class, 3));
        host.tap("rl_logout");
        // Gives the confirm dialog time to appear before its button is tapped.
        host.pass(0.5);
        host.tap("确定");
        assertTrue(log.toString(), host.waitFor(LoginActivity.class, 5));
        // Logging in again with the same number shows the session was fully reset by the log-out.
        logIn("13900000032");
    }

    @Test
    public void aKickOutLandsOnLoginAndTheRunGoesOn() {
        toLoginPage();
        logIn("13900000033");
        String driver = host.app().getBaseAppComponent().getUserRepository().getLocalDriverUuid();
        // Waits up to 5 s for the driver to be connected to the push server; otherwise the
        // kick-out could not be delivered.
        for (int i = 0; i < 50 && !api.pushServer().isLoggedIn(driver); i++) host.pass(0.1);
        assertTrue(control("kickout", "mobile", "13900000033").data.getAsJsonObject().get("delivered").getAsBoolean());
        host.pass(1);
        host.tap("iv_setting");
        assertTrue(log.toString(), host.waitFor(LoginActivity.class, 5));
        // Opening settings after the kick-out makes a settings request, whose answer code is
        // checked here.
        assertEquals(4018, lastCode("/setting/info"));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheNextRequestSucceeds() {
        toLoginPage();
        logIn("13900000034");
        control("expireToken", "mobile", "13900000034");
        host.tap("iv_setting");
        host.pass(2);
        // The first settings request is refused with 4012, and a refreshToken call follows and
        // succeeds.
        assertEquals(4012, lastCode("/setting/info"));
        assertEquals(200, lastCode("/refreshToken"));
        host.back();
        host.pass(0.5);
        host.tap("iv_setting");
        host.pass(1);
        // Reopening settings shows that the refreshed token is now accepted.
        assertEquals(200, lastCode("/setting/info"));
    }

    @Test
    public void aPaymentPlatformDriverWhoseDepositIsPaidIsServedAtHome() {
        JsonObject account = new JsonObject();
        account.addProperty("mobile", "13900000035");
        account.addProperty("password", "pay-123");
        // Registers a payment-platform account; its password is then typed as the SMS code.
        api.store.control("payPlatform", account);
        toLoginPage();
        host.type("login_et_phone", "13900000035");
        host.type("login_et_code", "pay-123");
        host.tap("login_btn_login");
        assertTrue(log.toString(), host.waitFor(DriverWaitEntryActivity.class, 5));
        // the deposit is paid in full; the driver logs out and in again: entered, so home
        control("deposit", "mobile", "13900000035");
        host.tap("tv_logout");
        toLoginPage();
        host.type("login_et_phone", "13900000035");
        host.type("login_et_code", "pay-123");
        host.tap("login_btn_login");
        assertTrue(log.toString(), host.waitFor(HomeActivity.class, 5));
        host.pass(1);
        assertEquals(200, lastCode("/loginInfo"));
    }
}
