/*
 * Starts a local ApiServer on a free port and points every host in AppConfig and ApiConfig at it.
 * It then rebuilds the network provider and builds UserRepository and OrderRepository over it, so
 * tests call the app's own request code. ok() runs one request through a Result callback, pumps
 * the main looper until onComplete, and requires code 200. control() calls the server's ApiStore
 * directly to read values such as an SMS code, and logIn chains these into a full SMS login.
 * close() cancels pending calls and stops the server.
 */
package com.briletia.car.driver;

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
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.network.NetCallback;
import com.t3.lib.utils.SP;
import com.t3.network.NetApi;
import com.t3.network.NetProvider;
import com.t3.network.server.NetCall;
import com.t3.stubserver.ApiServer;
import com.t3.stubserver.ApiStore;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

/**
 * The API stand-in on a free loopback port, the app's network pointed at it as its LOCAL
 * environment does, and the app's repositories over it.
 */
public final class DriverTestSupport {

    public static final String MOBILE = "13800005678";

    /** One request's outcome as a repository hands it on. */
    public static final class Result<T> extends NetCallback<T> {
        /**
         * The fields are volatile because await reads them on the test thread, while the callbacks
         * may write them from another thread.
         */
        public volatile boolean done;
        public volatile int code;
        public volatile T data;

        @Override
        public void onSuccess(String tag, int code, T data, String msg) {
            this.code = code;
            this.data = data;
        }

        @Override
        public void onError(String tag, int code, String msg) {
            // onError keeps only the code and leaves data null, so ok() fails on the code check.
            this.code = code;
        }

        @Override
        public void onComplete(String tag) {
            // ok() waits for this flag, not for onSuccess, so the code it checks is the one set
            // before completion.
            done = true;
        }
    }

    public final Application app;
    public final ApiServer api;
    public final SP sp;
    public final UserRepository users;
    public final OrderRepository orders;

    public DriverTestSupport() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the static appContext by reflection, so install starts from no context for each
        // instance.
        Field context = ApplicationKt.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
        ApplicationKt.install(app);
        // Port 0 lets the system pick a free port, and url() and wsUrl() return the address
        // actually bound.
        api = new ApiServer(0).start();
        AppConfig.HOST = api.url();
        AppConfig.H5_HOST = api.url();
        AppConfig.HOST_IMAGE = api.url() + "/";
        AppConfig.WS = api.wsUrl();
        ApiConfig.setHostUrl(AppConfig.HOST);
        ApiConfig.setMonitorBaseUrl(AppConfig.HOST);
        // Clears the registered providers and the main provider, so the create below registers one
        // bound to this server's base URL.
        NetCall.Companion.getProviders().clear();
        NetCall.Companion.setMainProvider(null);
        NetProvider.Companion.create(new NetApi.NetBuilder().build(ApiConfig.getDriverApiBaseUrl()), true);
        sp = new SP(app);
        users = new UserRepository(new UserLocalSource(sp), new UserRemoteSource(app), sp);
        orders = new OrderRepository(users);
    }

    public void close() {
        NetProvider.Companion.cancelAll();
        api.stop();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            // fail throws an AssertionError, which ends the loop after 10 s.
            if (System.currentTimeMillis() > end) fail("timed out");
            // Runs callbacks posted to the main thread; the 5 ms sleep gives background network
            // threads time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    public <T> T ok(Consumer<NetCallback<T>> request) throws Exception {
        Result<T> result = new Result<>();
        request.accept(result);
        await(() -> result.done);
        assertEquals(200, result.code);
        return result.data;
    }

    /** A control path of the stand-in (sms, push, pay, ...). */
    public JsonObject control(String name, String... keyValues) {
        JsonObject p = new JsonObject();
        // Arguments pair up as key, value: ("mobile", m) becomes {"mobile": m}, so an even count
        // is expected.
        for (int i = 0; i < keyValues.length; i += 2) p.addProperty(keyValues[i], keyValues[i + 1]);
        ApiStore.Answer answer = api.store.control(name, p);
        JsonObject out = new JsonObject();
        out.addProperty("code", answer.code);
        out.add("data", answer.data);
        return out;
    }

    /** The last SMS code the stand-in sent to the number. */
    public String smsCode(String mobile) {
        return control("sms", "mobile", mobile).get("data").getAsString();
    }

    /** Logs in by SMS code through the repository and puts the token in the common headers. */
    public DriverEntity logIn(String mobile) throws Exception {
        // The login steps run in order, each needing the value before it: a random value from the
        // bitmap verify code, the image code read from the server, the SMS request, the SMS code,
        // and the login.
        String random = ok((NetCallback<BitmapVerifyCodeEntity> cb) -> new ConfigRepository().getBitmapVerifyCode("login", mobile, cb)).random;
        String image = control("captcha", "mobile", mobile).get("data").getAsString();
        ok((NetCallback<IdentifyCodeResult> cb) -> users.reqVerifyCode(mobile, random, image, "login", cb));
        String code = smsCode(mobile);
        DriverEntity driver = ok((NetCallback<DriverEntity> cb) -> users.reqLogin(mobile, code, "login", cb));
        // Putting the token into the client's common params sends it with later requests.
        NetProvider.Companion.getClient().putParam("token", users.getToken());
        return driver;
    }
}
