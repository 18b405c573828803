package com.t3.adriver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briletia.car.driver.login.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.t3.adriver.module.deposit.pay.PayDepositActivity;
import com.t3.adriver.module.deposit.payall.PayAllDepositActivity;
import com.t3.adriver.module.deposit.paypart.PayPartDepositActivity;
import com.t3.adriver.module.home.HomeActivity;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.stubserver.ApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app started as Android starts it (its Application, then its launcher) against the stand-in
 * servers, for the three drivers the launcher tells apart, and each screen family opened from
 * there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class StartTest {

    private static ApiServer api;
    private AppHost host;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @BeforeClass
    public static void servers() throws Exception {
        api = new ApiServer(0).start();
        api.setLog(null);
        System.setProperty("t3.env", "local");
        System.setProperty("t3.upgrade.url.LOCAL", api.url());
        System.setProperty("t3.upload.url.LOCAL", api.url());
    }

    @AfterClass
    public static void stop() {
        api.stop();
    }

    @Before
    public void host() {
        host = new AppHost(new PrintStream(log), new File("target/start-test"));
    }

    /** The launcher as a driver goes through it: agree to the terms if asked, then 3 s. */
    private Activity startApp() {
        host.launch(LaunchActivity.class);
        for (int i = 0; i < 80 && host.current() instanceof LaunchActivity; i++) {
            if (host.find("agree") != null) host.tap("agree");
            host.pass(0.1);
        }
        host.report("started");
        try { // DEBUG
            Activity la = host.current();
            for (String f : new String[]{"startupChecked","delayScheduled","upgrading","permissionHelper","isUpDriver"}) {
                java.lang.reflect.Field fl = LaunchActivity.class.getDeclaredField(f); fl.setAccessible(true);
                log.writeBytes(("DBG " + f + "=" + fl.get(la) + "\n").getBytes());
            }
            log.writeBytes(("DBG latestDialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\n").getBytes());
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d != null) log.writeBytes(("DBG showing=" + d.isShowing() + " shown=" + org.robolectric.shadows.ShadowDialog.getShownDialogs() + "\n").getBytes());
        } catch (Exception e) { log.writeBytes(("DBG " + e + "\n").getBytes()); }
        log.writeBytes(("served: " + api.served + "\n").getBytes(StandardCharsets.UTF_8));
        return host.current();
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL(api.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Waits on the app's main looper until the callback has answered. */
    private <T> T await(AtomicReference<T> ref) {
        for (int i = 0; i < 100 && ref.get() == null; i++) host.pass(0.1);
        return ref.get();
    }

    /** A callback that keeps the code the app's repository answers with. */
    private static <T> NetCallback<T> answer(AtomicReference<Integer> code) {
        return new NetCallback<T>() {
            @Override
            public void onSuccess(String tag, int c, T data, String msg) {
                code.set(c);
            }

            @Override
            public void onError(String tag, int c, String msg) {
                code.set(c);
            }
        };
    }

    /** Logs in with an SMS code through the app's own repository, as the login page does. */
    private void logIn(String mobile) throws Exception {
        UserRepository users = host.app().getBaseAppComponent().getUserRepository();
        AtomicReference<Integer> sent = new AtomicReference<>();
        users.reqVerifyCode(mobile, "", "", "start", answer(sent));
        await(sent);
        log.writeBytes(("served: " + api.served + "\n").getBytes(StandardCharsets.UTF_8));
        JsonObject sms = JsonParser.parseString(get("/stub/sms?mobile=" + mobile)).getAsJsonObject();
        assertNotNull(sms + "\n" + log, sms.get("data"));
        String smsCode = sms.get("data").getAsString();
        AtomicReference<Integer> done = new AtomicReference<>();
        users.reqLogin(mobile, smsCode, "start", answer(done));
        assertEquals(Integer.valueOf(200), await(done));
    }

    @Test
    public void newDriverReachesTheLoginPage() {
        { // DEBUG
            AtomicReference<Integer> r = new AtomicReference<>();
            host.app().getBaseAppComponent().getUserRepository().queryNeedSignAgreements("dbg", answer(r));
            log.writeBytes(("DBG agreements answered " + await(r) + "\n").getBytes());
        }
        startApp();
        assertTrue(log.toString(), host.waitFor(LoginActivity.class, 5));
    }

    @Test
    public void loggedInDriverReachesHome() throws Exception {
        logIn("13900000001");
        startApp();
        assertTrue(log.toString(), host.waitFor(HomeActivity.class, 5));
    }

    @Test
    public void driverWithDepositUnpaidReachesTheDepositPage() throws Exception {
        UserRepository users = host.app().getBaseAppComponent().getUserRepository();
        AtomicReference<Integer> done = new AtomicReference<>();
        users.reqLoginPay("13900000002", "pay-platform", "start", answer(done));
        await(done);
        Activity page = startApp();
        for (int i = 0; i < 50 && !(page instanceof PayDepositActivity
                || page instanceof PayAllDepositActivity || page instanceof PayPartDepositActivity); i++) {
            host.pass(0.1);
            page = host.current();
        }
        assertNotNull(log.toString(), page);
        assertTrue(log.toString() + page, page instanceof PayDepositActivity
                || page instanceof PayAllDepositActivity || page instanceof PayPartDepositActivity);
    }

    /**
     * From home, each family's first screen opens by the route the app itself uses, is injected by
     * the app's component and stays up.
     */
    @Test
    public void eachScreenFamilyOpensFromHome() throws Exception {
        logIn("13900000003");
        startApp();
        assertTrue(host.waitFor(HomeActivity.class, 5));
        String[] routes = {"/order/list", "/message/msg_center", "/charging/home", "/app/sign",
                "/app/PayAllDeposit", "/app/rules", "/app/share", "/app/flutter", "/map/to_guide",
                "/web/common", "/app/test"};
        for (String route : routes) {
            ARouter.getInstance().build(route).navigation(host.current());
            host.pass(0.5);
            Activity a = host.current();
            assertTrue(route + "\n" + log, a != null && !(a instanceof HomeActivity) && !a.isFinishing());
            host.back();
            for (int i = 0; i < 10 && !(host.current() instanceof HomeActivity); i++) host.back();
            assertTrue(route + " back\n" + log, host.current() instanceof HomeActivity);
        }
    }
}
