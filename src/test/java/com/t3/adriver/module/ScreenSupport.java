/*
 * Sets up what presenter tests run against. The constructor starts ApiServer on a free loopback
 * port and points the app's hosts and network client at it. It then builds the user and order
 * repositories over that client. A test creates one per case and calls close afterwards. logIn
 * requests a captcha, then an SMS code, then logs in, reading each code from the server's
 * controls. await idles the main looper until a condition holds, so presenter callbacks posted
 * there run.
 */
package com.t3.adriver.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.t3.common.ApplicationKt;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.BitmapVerifyCodeEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.IdentifyCodeResult;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.network.NetCallback;
import com.t3.lib.utils.SP;
import com.t3.network.NetApi;
import com.t3.network.NetProvider;
import com.t3.network.server.NetCall;
import com.t3.stubserver.ApiServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;

/**
 * The API stand-in on a free loopback port with the app's network on it (as its LOCAL environment
 * sets it up), the app's repositories over it, and a driver logged in by SMS code: what the
 * screens' presenters run against.
 */
public final class ScreenSupport {

    /**
     * The phone number logIn uses; tests compare loaded profiles against it.
     */
    public static final String MOBILE = "13800005678";

    public final Application app;
    public final ApiServer api;
    public final SP sp;
    public final UserRepository users;
    public final OrderRepository orders;
    public final PictureRepository pictures = new PictureRepository();
    /** What the recording views were told, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public ScreenSupport() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the static appContext by reflection, then installs this test's application.
        Field context = ApplicationKt.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
        ApplicationKt.install(app);
        // Port 0 lets the system pick a free port, which api.url() then reports.
        api = new ApiServer(0).start();
        // The hosts are set before the network provider is created below, so the client is built
        // on this server's base URL.
        AppConfig.HOST = api.url();
        AppConfig.H5_HOST = api.url();
        AppConfig.HOST_IMAGE = api.url() + "/";
        AppConfig.WS = api.wsUrl();
        ApiConfig.setHostUrl(AppConfig.HOST);
        ApiConfig.setMonitorBaseUrl(AppConfig.HOST);
        // Drops providers registered by earlier tests before creating a fresh main one.
        NetCall.Companion.getProviders().clear();
        NetCall.Companion.setMainProvider(null);
        NetProvider.Companion.create(new NetApi.NetBuilder().build(ApiConfig.getDriverApiBaseUrl()), true);
        sp = new SP(app);
        users = new UserRepository(new UserLocalSource(sp), new UserRemoteSource(app), sp);
        // OrderRepository takes users, so users must exist first.
        orders = new OrderRepository(users);
    }

    public void close() throws Exception {
        NetProvider.Companion.cancelAll();
        api.stop();
    }

    /** Logs the driver in with the code the stand-in sent, as the login screen does. */
    public DriverEntity logIn() throws Exception {
        Done<BitmapVerifyCodeEntity> captcha = new Done<>();
        new ConfigRepository().getBitmapVerifyCode("login", MOBILE, captcha);
        await(() -> captcha.done);
        Done<IdentifyCodeResult> sent = new Done<>();
        // Sends the captcha's random id together with the captcha text read from the server, as
        // the screen would.
        users.reqVerifyCode(MOBILE, captcha.data.random, control("captcha", "mobile", MOBILE).get("data").getAsString(), "login", sent);
        await(() -> sent.done);
        String code = control("sms", "mobile", MOBILE).get("data").getAsString();
        Done<DriverEntity> login = new Done<>();
        users.reqLogin(MOBILE, code, "login", login);
        await(() -> login.done);
        // The server's message is the failure text if login is not answered 200.
        assertEquals(login.msg, 200, login.code);
        // Adds the token to the shared client's parameters so later requests in the test are
        // authorized.
        NetProvider.Companion.getClient().putParam("token", users.getToken());
        return login.data;
    }

    /** A control path of the stand-in (sms, agreement, state, ...). */
    public JsonObject control(String name, String... keyValues) {
        JsonObject p = new JsonObject();
        // Arguments are read as key, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) p.addProperty(keyValues[i], keyValues[i + 1]);
        com.t3.stubserver.ApiStore.Answer answer = api.store.control(name, p);
        JsonObject out = new JsonObject();
        out.addProperty("code", answer.code);
        out.add("data", answer.data);
        return out;
    }

    /** The last request the stand-in served on a path ending so. */
    public ApiServer.Served served(String pathEnd) {
        for (int i = api.served.size() - 1; i >= 0; i--) {
            if (api.served.get(i).path.endsWith(pathEnd)) return api.served.get(i);
        }
        // fail throws, so the null return is never reached.
        fail("not served: " + pathEnd + " in " + api.served);
        return null;
    }

    /** Runs the main looper until a view was told the given call, or fails after 10 s. */
    public void awaitCall(String call) throws Exception {
        await(() -> calls.contains(call));
    }

    /**
     * Fails after 10 s of wall time. Each round idles the main looper so callbacks run, and sleeps
     * 5 ms so network threads can progress.
     */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** One request's result. */
    public static final class Done<T> extends NetCallback<T> {
        /**
         * Set only in onComplete, after onSuccess or onError has filled the other fields; await
         * polls this flag. Fields are volatile because the callbacks and the polling test may run
         * on different threads.
         */
        public volatile boolean done;
        public volatile int code;
        public volatile T data;
        public volatile String msg;

        @Override
        public void onSuccess(String tag, int code, T data, String msg) {
            this.code = code;
            this.data = data;
            this.msg = msg;
        }

        @Override
        public void onError(String tag, int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onComplete(String tag) {
            done = true;
        }
    }

}
