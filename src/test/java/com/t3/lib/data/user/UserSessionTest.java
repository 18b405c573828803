/*
 * Follows a driver's session through UserRepository against LibServer: getting an SMS code and
 * logging in with it, logging in by password and then by the stored driver token, refreshing an
 * expired token, logging out, and rebuilding the repository to read the saved session. Each test
 * gets a fresh server and repository. The session lives in the app's SP, which is why a second
 * repository from newRepository() sees the first one's login. Callbacks land on the main looper,
 * so every request is awaited with LibServer.await before anything is checked.
 */
package com.t3.lib.data.user;

import static com.t3.lib.data.LibServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.t3.lib.config.IConstants;
import com.t3.lib.config.URLHelper;
import com.t3.lib.data.LibServer;
import com.t3.lib.data.Recorder;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.IdentifyCodeResult;
import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.network.RetrofitRequestTool;
import com.t3.lib.utils.SP;
import com.t3.network.NetProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The driver's session through UserRepository against a local API server. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    private LibServer server;
    private UserRepository repository;

    @Before
    public void setUp() throws Exception {
        server = new LibServer().start();
        // Built after start(), because start() installs the app context that SP and the remote
        // source use.
        repository = newRepository();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A repository as Dagger builds it, on the app's SP: what a restarted app gets. */
    private UserRepository newRepository() {
        SP sp = new SP(server.app);
        return new UserRepository(new UserLocalSource(sp), new UserRemoteSource(server.app), sp);
    }

    /**
     * The login answer's data, carrying the fields the session checks read back; only the token
     * pair changes between tests.
     */
    private static JSONObject driver(String token, String refreshToken) {
        JSONObject driver = new JSONObject();
        driver.put("uuid", "drv-1");
        driver.put("driverNO", "D0001");
        driver.put("mobile", "13800000000");
        driver.put("type", 1);
        driver.put("accessToken", token);
        driver.put("refreshToken", refreshToken);
        return driver;
    }

    /**
     * Shared setup for tests that need a logged-in driver; it leaves tok-1 and ref-1 stored.
     */
    private void loginWithSmsCode() throws Exception {
        server.answer("/" + URLHelper.PATH_LOGIN_BY_CODE, driver("tok-1", "ref-1"));
        Recorder<DriverEntity> login = new Recorder<>();
        repository.reqLogin("13800000000", "1234", "login", login);
        await(login::done);
    }

    @Test
    public void smsCodeLoginStoresSessionBeforeCallerHearsOfIt() throws Exception {
        JSONObject code = new JSONObject();
        // The server's systemId is a string, and getSystemId() returns it unchanged.
        code.put("systemId", "15");
        server.answer("/" + URLHelper.PATH_SEND_SMS, code);
        Recorder<IdentifyCodeResult> sms = new Recorder<>();
        repository.reqVerifyCode("13800000000", "r1", "img", "login", sms);
        await(sms::done);
        // The SMS request carries the mobile number in its JSON body.
        assertEquals("13800000000", server.lastBody("/" + URLHelper.PATH_SEND_SMS).getString("mobile"));
        assertEquals("15", repository.getSystemId());

        server.answer("/" + URLHelper.PATH_LOGIN_BY_CODE, driver("tok-1", "ref-1"));
        Recorder<DriverEntity> login = new Recorder<>();
        // This runs inside onSuccess, so it proves the token is already stored when the caller
        // hears of success.
        login.onSuccessCheck = () -> assertEquals("tok-1", repository.getToken());
        repository.reqLogin("13800000000", "1234", "login", login);
        await(login::done);

        assertEquals("[start, success 200, complete]", login.events.toString());
        // The code the driver typed goes out as identifyCode.
        assertEquals("1234", server.lastBody("/" + URLHelper.PATH_LOGIN_BY_CODE).getString("identifyCode"));
        assertTrue(repository.isLogin());
        assertEquals("D0001", repository.getDriverNo());
        assertEquals(1, repository.getDriverType());
        assertEquals("drv-1", repository.getLocalDriverUuid());
        // The refresh token is read through RetrofitRequestTool from the same SP, not through the
        // repository.
        assertEquals("ref-1", RetrofitRequestTool.getRefreshToken(repository.mSP));
    }

    @Test
    public void passwordLoginKeepsPlatformTokenThenTokenLoginOpensSession() throws Exception {
        JSONObject payDriver = driver("pay-tok", "pay-ref");
        // The answer has no mobile, so the check below shows that the repository fills it in from
        // the number that was typed.
        payDriver.remove("mobile");
        server.answer("/" + URLHelper.PATH_BOND_LOGIN, payDriver);
        Recorder<DriverEntity> payLogin = new Recorder<>();
        repository.reqLoginPay("13900000000", "secret", "login", payLogin);
        await(payLogin::done);

        assertEquals("secret", server.lastBody("/" + URLHelper.PATH_BOND_LOGIN).getString("password"));
        assertEquals("13900000000", payLogin.data.mobile);
        // A password login stores only the driver token: the session token stays empty and the
        // refresh token goes under the margin key.
        assertEquals("pay-tok", repository.getDriverToken());
        assertEquals("", repository.getToken());
        assertEquals("pay-ref", repository.mSP.getString(IConstants.MARGIN_USER_REFRESH_TOKEN));

        server.answer("/" + URLHelper.PATH_FIRST_LOGIN, driver("tok-2", "ref-2"));
        Recorder<DriverEntity> tokenLogin = new Recorder<>();
        // The token login sends the stored driver token and the mobile from the saved user info.
        repository.loginWithoutPsw(repository.getDriverToken(), repository.getUserInfo().mobile, "login", tokenLogin);
        await(tokenLogin::done);

        assertEquals("pay-tok", server.lastBody("/" + URLHelper.PATH_FIRST_LOGIN).getString("driverToken"));
        // Only this second login opens the session, with its own token.
        assertEquals("tok-2", repository.getToken());
        assertTrue(repository.isLogin());
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndSentFromThenOn() throws Exception {
        loginWithSmsCode();
        JSONObject tokens = new JSONObject();
        tokens.put("accessToken", "tok-new");
        tokens.put("refreshToken", "ref-new");
        server.answer("/" + URLHelper.REFRESH_TOKEN, tokens);

        // Called twice; the count below shows that only one refresh request goes out.
        assertTrue(repository.isTokenExpired());
        assertTrue(repository.isTokenExpired());
        // mIsRefreshToken stays true while a refresh is running, so waiting for it to clear means
        // the new tokens are stored.
        await(() -> !repository.mIsRefreshToken);

        assertEquals(1, server.count("/" + URLHelper.REFRESH_TOKEN));
        // The refresh request sends ref-1, the refresh token from the login.
        assertEquals("ref-1", server.lastBody("/" + URLHelper.REFRESH_TOKEN).getString("refreshToken"));
        assertEquals("tok-new", repository.getToken());
        assertEquals("ref-new", RetrofitRequestTool.getRefreshToken(repository.mSP));
        // The new token also reaches the network client's shared params, and later requests carry
        // it from there.
        assertEquals("tok-new", NetProvider.Companion.getClient().getParam("token"));

        Recorder<String> next = new Recorder<>();
        repository.getResourceToken("home", next);
        await(next::done);
        // The last request, made after the refresh, carries tok-new in its token header.
        assertEquals("tok-new", server.requests.get(server.requests.size() - 1).getHeader("token"));
    }

    @Test
    public void logoutEndsSessionButKeepsAccount() throws Exception {
        loginWithSmsCode();
        // The saved account must outlive the logout.
        repository.saveAccount("13800000000");
        Recorder<Object> logout = new Recorder<>();
        // The session is already ended inside onSuccess.
        logout.onSuccessCheck = () -> assertFalse(repository.isLogin());
        // The first argument goes out as deviceUuid in the request body, as checked below.
        repository.logout("drv-1", 114.3, 30.5, "setting", logout);
        await(logout::done);

        assertEquals("[start, success 200, complete]", logout.events.toString());
        assertEquals("drv-1", server.lastBody("/" + URLHelper.PATH_LOGIN_OUT).getString("deviceUuid"));
        // The token is emptied and the driver entity cleared, while the saved account number
        // stays.
        assertEquals("", repository.getToken());
        assertNull(repository.getDriverEntity());
        assertEquals("13800000000", repository.getAccount());
    }

    @Test
    public void sessionSurvivesRestart() throws Exception {
        loginWithSmsCode();

        // A second repository on a new SP over the same app reads the session the first one saved,
        // as after an app restart.
        UserRepository restarted = newRepository();

        assertTrue(restarted.isLogin());
        assertEquals("tok-1", restarted.getToken());
        assertEquals("D0001", restarted.getDriverNo());
        assertEquals("13800000000", restarted.getUserInfo().mobile);
    }
}
