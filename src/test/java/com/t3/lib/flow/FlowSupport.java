/*
 * Prepares each test: it starts a local ApiServer on a free port, points the app's hosts and
 * network provider at it, and builds the repositories the tests call. A request goes out through a
 * repository with a Result as its callback. call then runs the Robolectric main looper until
 * onComplete, and ok also requires code 200. control reaches the server's store directly to read
 * values or trigger server-side events, while logIn and connectPushSocket repeat the steps of the
 * login page and the push connection. close has to run after every test to unregister, cancel
 * requests, shut the socket if it was opened and stop the server.
 */
package com.t3.lib.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.t3.common.ApplicationKt;
import com.t3.common.annotation.Subscribe;
import com.t3.common.rxBus.RxBus;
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
import com.t3.lib.socket.SocketData;
import com.t3.lib.utils.SP;
import com.t3.network.NetApi;
import com.t3.network.NetProvider;
import com.t3.network.common.NetError;
import com.t3.network.server.NetCall;
import com.t3.socket.T3SocketClient;
import com.t3.socket.common.DeviceType;
import com.t3.socket.common.MessageType;
import com.t3.socket.common.SocketConnectState;
import com.t3.socket.listener.IT3SocketListener;
import com.t3.socket.model.LoginSocket;
import com.t3.socket.model.T3SocketOptions;
import com.t3.socket.server.T3SocketService;
import com.t3.stubserver.ApiServer;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The API stand-in on a free loopback port, the app's network set up on it as its LOCAL
 * environment does, and the app's own repositories over it.
 */
final class FlowSupport {

    /**
     * Default driver mobile for the tests; any other mobile logs in as a separate driver.
     */
    static final String MOBILE = "13800001234";

    /** One request's callbacks as the repositories hand them on. */
    static final class Result<T> extends NetCallback<T> {
        /**
         * Set only by onComplete, which call and await poll, so a request counts as finished only
         * after onComplete, whether it succeeded or failed. The fields are volatile because
         * callbacks may run on a thread other than the polling one.
         */
        volatile boolean done;
        /**
         * Set by onError and never reset, so a Result serves exactly one request.
         */
        volatile boolean failed;
        volatile int code;
        volatile T data;
        volatile String msg;

        @Override
        public void onSuccess(String tag, int code, T data, String msg) {
            this.code = code;
            this.data = data;
            this.msg = msg;
        }

        @Override
        public void onError(String tag, int code, String msg) {
            failed = true;
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onComplete(String tag) {
            done = true;
        }
    }

    /** Catches what the network layer broadcasts for the session codes (RxBus tag 401). */
    public static final class Unauthorized {
        /**
         * A thread-safe list, since the bus may deliver on a thread other than the test's.
         */
        final List<NetError> errors = new CopyOnWriteArrayList<>();

        @Subscribe(tag = 401)
        public void onUnauthorized(NetError error) {
            errors.add(error);
        }
    }

    final Application app;
    final ApiServer api;
    final SP sp;
    final UserRepository users;
    final OrderRepository orders;
    final PictureRepository pictures = new PictureRepository();
    final Unauthorized unauthorized = new Unauthorized();
    /** The PUSH messages the app's socket client received, as SocketData. */
    final List<SocketData> pushes = new CopyOnWriteArrayList<>();
    /**
     * Set once connectPushSocket has connected, so close only tears down a socket that was
     * started.
     */
    private boolean socketUp;

    FlowSupport() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the static appContext field through reflection, so install always starts from an
        // unset context with this test's Application.
        Field context = ApplicationKt.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
        ApplicationKt.install(app);
        // Port 0 lets the system pick a free port; url and wsUrl then carry the port actually
        // bound.
        api = new ApiServer(0).start();
        // the LOCAL environment's hosts, as AppConfig.initConfig and the start set them
        AppConfig.HOST = api.url();
        AppConfig.H5_HOST = api.url();
        AppConfig.HOST_IMAGE = api.url() + "/";
        AppConfig.WS = api.wsUrl();
        // ApiConfig's base URLs are taken from HOST, so they are set after HOST and before the
        // provider below is built from them.
        ApiConfig.setHostUrl(AppConfig.HOST);
        ApiConfig.setMonitorBaseUrl(AppConfig.HOST);
        // Drops providers left over from an earlier FlowSupport, so the provider created next is
        // the main one, built on this server's URL.
        NetCall.Companion.getProviders().clear();
        NetCall.Companion.setMainProvider(null);
        NetProvider.Companion.create(new NetApi.NetBuilder().build(ApiConfig.getDriverApiBaseUrl()), true);
        sp = new SP(app);
        users = new UserRepository(new UserLocalSource(sp), new UserRemoteSource(app), sp);
        orders = new OrderRepository(users);
        // Registered last here and unregistered first in close, so each test's subscriber collects
        // only the 401 broadcasts made during that test.
        RxBus.INSTANCE.register(unauthorized);
    }

    void close() throws Exception {
        // The order matters. Pending requests are cancelled and the socket is shut before the
        // server stops, and the looper is idled so the work the disconnect posted still runs
        // within this test.
        RxBus.INSTANCE.unRegister(unauthorized);
        NetProvider.Companion.cancelAll();
        if (socketUp) {
            T3SocketClient.INSTANCE.disconnect();
            T3SocketClient.INSTANCE.exit();
            shadowOf(Looper.getMainLooper()).idle();
        }
        api.stop();
    }

    /** Sends one request through a repository and waits for its onComplete. */
    <T> Result<T> call(Consumer<NetCallback<T>> request) throws Exception {
        // The Result is itself the callback, so the repository's onSuccess, onError and onComplete
        // write straight into its fields.
        Result<T> result = new Result<>();
        request.accept(result);
        await(() -> result.done);
        return result;
    }

    <T> T ok(Consumer<NetCallback<T>> request) throws Exception {
        Result<T> result = call(request);
        // Fails with the server's message for any code other than 200, including the code from an
        // error callback.
        assertEquals(result.msg, 200, result.code);
        return result.data;
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Ten-second deadline. Each pass runs whatever is queued on the paused Robolectric main
        // looper, so callbacks posted to the main thread get delivered, then sleeps 5 ms to give
        // network threads time.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** The control paths of the stand-in, as a test asks them. */
    JsonObject control(String name, String... keyValues) {
        JsonObject p = new JsonObject();
        // keyValues are read as key and value pairs; an odd count throws when it reaches the
        // missing value.
        for (int i = 0; i < keyValues.length; i += 2) p.addProperty(keyValues[i], keyValues[i + 1]);
        // Calls the server's store in process rather than over HTTP, and returns its answer as a
        // JSON object with a code key and a data key.
        com.t3.stubserver.ApiStore.Answer answer = api.store.control(name, p);
        JsonObject out = new JsonObject();
        out.addProperty("code", answer.code);
        out.add("data", answer.data);
        return out;
    }

    /** Asks for the captcha, types the code it shows and asks for an SMS code, as the login page does. */
    void sendSms(String mobile) throws Exception {
        // random identifies the captcha just issued. The control call reads the text that captcha
        // shows, so the SMS request passes the captcha check.
        String random = ok((NetCallback<BitmapVerifyCodeEntity> cb) -> new ConfigRepository().getBitmapVerifyCode("login", mobile, cb)).random;
        String image = control("captcha", "mobile", mobile).get("data").getAsString();
        ok((NetCallback<IdentifyCodeResult> cb) -> users.reqVerifyCode(mobile, random, image, "login", cb));
    }

    /** Asks for an SMS code, reads it off the stand-in's outbox and logs in with it. */
    DriverEntity logIn(String mobile) throws Exception {
        sendSms(mobile);
        // The SMS code is read from the server's record for this mobile instead of from a phone.
        String code = control("sms", "mobile", mobile).get("data").getAsString();
        DriverEntity driver = ok((NetCallback<DriverEntity> cb) -> users.reqLogin(mobile, code, "login", cb));
        // what LoginPresenter does after a login: the token goes into the common headers
        NetProvider.Companion.getClient().putParam("token", users.getToken());
        return driver;
    }

    /** Connects the app's push socket client to the stand-in as the logged-in driver. */
    void connectPushSocket() throws Exception {
        Context context = ApplicationKt.getContextGlobal();
        // A real service instance is created and its binder registered, so the client's
        // bindService connects to it in process.
        T3SocketService service = Robolectric.buildService(T3SocketService.class).create().get();
        ComponentName name = new ComponentName(context, T3SocketService.class);
        shadowOf((Application) context).setComponentNameAndServiceForBindService(name, service.onBind(null));
        // The service is also listed as running through the ActivityManager shadow.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = name;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        // The logged-in driver's uuid is the client id, and it is the id the server's login check
        // below waits for.
        String clientId = users.getLocalDriverUuid();
        T3SocketClient.INSTANCE.setOnSocketListener(new IT3SocketListener() {
            @Override
            public String getClientId() {
                return clientId;
            }

            @Override
            public LoginSocket fetchAuth() {
                // Authenticates with the current token, so logIn must have run before the socket
                // connects.
                return new LoginSocket("DRIVER", "ANDROID", "15", "robolectric", "1.0.0", "device-1", users.getToken());
            }

            @Override
            public void onMessage(String messageId, String message, MessageType type, String status) {
                // as SocketServer.handlePushMessage reads a push
                if (type == MessageType.PUSH) pushes.add(JSON.parseObject(message, SocketData.class));
            }

            @Override
            public void connectStateChanged(SocketConnectState state) {
            }
        });
        // The socket goes to the push server's own port on loopback, not to AppConfig.WS.
        T3SocketClient.INSTANCE.prepare(DeviceType.DRIVER,
                new T3SocketOptions("ws://127.0.0.1", api.pushServer().getPort(), 1, 3, 1, false, 0, 0));
        // Runs the work that prepare queued on the main looper before connecting.
        shadowOf(Looper.getMainLooper()).idle();
        T3SocketClient.INSTANCE.connect();
        socketUp = true;
        // Returns only after the server records the login, so pushes sent afterwards reach this
        // client.
        await(() -> api.pushServer().isLoggedIn(clientId));
    }
}
