package com.t3.adriver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briletia.car.driver.order.route.OrderRouteActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.t3.adriver.module.home.HomeActivity;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.BitmapVerifyCodeEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestUtil;
import com.t3.network.NetProvider;
import com.t3.stubserver.ApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The set-up that tests of the app through the start host share: the API stand-in on a free port
 * as the local environment (with the upgrade and upload gateways), a host per test whose printout
 * goes to {@link #log}, and the app's screens closed after each test.
 */
public abstract class StartHostTest {

    protected static ApiServer api;
    protected AppHost host;
    protected final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final String shots;

    protected StartHostTest(String shots) {
        this.shots = shots;
    }

    @BeforeClass
    public static void servers() throws Exception {
        api = new ApiServer(0).start();
        api.setLog(null);
        System.setProperty("t3.env", "local");
        System.setProperty("t3.upgrade.url.LOCAL", api.url());
        System.setProperty("t3.upload.url.LOCAL", api.url());
        // the host's stand-in steps (push:, stub:, ...) reach this one
        System.setProperty("start.port", String.valueOf(api.port()));
    }

    @AfterClass
    public static void stop() {
        api.stop();
    }

    @Before
    public void host() {
        host = new AppHost(new PrintStream(log), new File(shots));
    }

    @After
    public void closeApp() {
        if (host != null) host.close();
    }

    protected Activity startApp() {
        host.launch(LaunchActivity.class);
        for (int i = 0; i < 80 && host.current() instanceof LaunchActivity; i++) {
            if (host.find("agree") != null) host.tap("agree");
            host.pass(0.1);
        }
        host.report("started");
        log.writeBytes(("served: " + api.served + "\n").getBytes(StandardCharsets.UTF_8));
        return host.current();
    }

    protected static String get(String path) throws Exception {
        try (InputStream in = new URL(api.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The captcha's random, asked through the app as the login page asks, and its code off the stand-in. */
    static String[] captcha(AppHost host, ApiServer api, String mobile) {
        AtomicReference<String> random = new AtomicReference<>();
        new ConfigRepository().getBitmapVerifyCode("start", mobile, new NetCallback<BitmapVerifyCodeEntity>() {
            @Override
            public void onSuccess(String tag, int c, BitmapVerifyCodeEntity data, String msg) {
                random.set(data.random);
            }
        });
        for (int i = 0; i < 100 && random.get() == null; i++) host.pass(0.1);
        JsonObject p = new JsonObject();
        p.addProperty("mobile", mobile);
        return new String[]{random.get(), api.store.control("captcha", p).data.getAsString()};
    }

    /** Waits on the app's main looper until the callback has answered. */
    protected <T> T await(AtomicReference<T> ref) {
        for (int i = 0; i < 100 && ref.get() == null; i++) host.pass(0.1);
        return ref.get();
    }

    /** A callback that keeps the code the app's repository answers with. */
    protected static <T> NetCallback<T> answer(AtomicReference<Integer> code) {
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

    /**
     * Logs in with an SMS code through the app's own repository, as the login page does: with the
     * app's account, or with the payment platform's (which leaves the deposit to pay).
     */
    protected void logIn(String mobile, boolean payPlatform) throws Exception {
        UserRepository users = host.app().getBaseAppComponent().getUserRepository();
        AtomicReference<Integer> sent = new AtomicReference<>();
        String[] captcha = captcha(host, api, mobile);
        users.reqVerifyCode(mobile, captcha[0], captcha[1], "start", answer(sent));
        await(sent);
        log.writeBytes(("served: " + api.served + "\n").getBytes(StandardCharsets.UTF_8));
        JsonObject sms = JsonParser.parseString(get("/stub/sms?mobile=" + mobile)).getAsJsonObject();
        assertNotNull(sms + "\n" + log, sms.get("data"));
        String smsCode = sms.get("data").getAsString();
        AtomicReference<Integer> done = new AtomicReference<>();
        if (payPlatform) {
            users.reqLoginPay(mobile, smsCode, "start", answer(done));
        } else {
            users.reqLogin(mobile, smsCode, "start", answer(done));
        }
        assertEquals(Integer.valueOf(200), await(done));
        NetProvider.Companion.getClient().putParams(RequestUtil.getCommonHead());
    }

    /** An SMS driver logs in and starts the app, which opens home. */
    protected void home(String mobile) throws Exception {
        logIn(mobile, false);
        startApp();
        assertTrue(log.toString(), host.waitFor(HomeActivity.class, 5));
    }

    /** Taps 出车 once home shows it (the button reads 出车 once home has the driver's state). */
    protected void goOnline() {
        tapOnceShown("出车");
    }

    /** Opens home's 申请 tab and lets the pager settle on it: a touch while it moves is taken as a drag. */
    protected void applyTab() {
        tapOnceShown("申请");
        host.pass(1);
    }

    /** Taps KEY once the screen shows it (5 s at most): under load a page comes late. */
    protected void tapOnceShown(String key) {
        for (int i = 0; i < 50 && host.find(key) == null; i++) host.pass(0.1);
        host.tap(key);
    }

    /**
     * The driver on home goes online and is pushed a charter order; its trip opens and two slides
     * take the car to the pick-up point and the passenger on board.
     */
    protected void charterOnBoard(String mobile) throws Exception {
        goOnline();
        host.pass(3);
        get("/stub/push?opCode=2000&typeTrip=8&productLine=10&mobile=" + mobile);
        assertTrue(log.toString(), host.waitFor(OrderRouteActivity.class, 20));
        host.pass(2);
        host.run("slide:slide_view");
        host.pass(2);
        host.run("slide:slide_view");
        host.pass(2);
    }
}
