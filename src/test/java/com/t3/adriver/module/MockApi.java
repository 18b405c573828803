package com.t3.adriver.module;

import com.t3.common.ApplicationKt;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.utils.SP;
import com.t3.network.NetApi;
import com.t3.network.NetProvider;
import com.t3.network.server.NetCall;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.t3.lib.base.app.BaseApp;
import com.t3.lib.base.app.dagger.BaseAppComponent;

import java.lang.reflect.Method;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * A MockWebServer on loopback as the API host, answering each path (by its last segment) with the
 * envelope a test sets, and the app's network and user repository on it: for the screens whose
 * answers a test chooses.
 */
public final class MockApi {

    public final MockWebServer server = new MockWebServer();
    public final Application app;
    public final SP sp;
    public final UserRepository users;
    /** Path leaf -> request body, in the order served. */
    public final List<String[]> served = new CopyOnWriteArrayList<>();
    /** What the recording views were told, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    public MockApi() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field context = ApplicationKt.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
        ApplicationKt.install(app);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                int q = path.indexOf('?');
                if (q >= 0) path = path.substring(0, q);
                String leaf = path.substring(path.lastIndexOf('/') + 1);
                served.add(new String[]{leaf, request.getBody().readUtf8()});
                String body = answers.get(leaf);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = "http://127.0.0.1:" + server.getPort();
        AppConfig.HOST = url;
        AppConfig.H5_HOST = url;
        AppConfig.HOST_IMAGE = url + "/";
        ApiConfig.setHostUrl(AppConfig.HOST);
        ApiConfig.setMonitorBaseUrl(AppConfig.HOST);
        NetCall.Companion.getProviders().clear();
        NetCall.Companion.setMainProvider(null);
        NetProvider.Companion.create(new NetApi.NetBuilder().build(ApiConfig.getDriverApiBaseUrl()), true);
        sp = new SP(app);
        users = new UserRepository(new UserLocalSource(sp), new UserRemoteSource(app), sp);
    }

    /** BaseApp as the app's Application is, for the code that reads it (RequestUtil). */
    public static class TestApp extends BaseApp {
        @Override
        public BaseAppComponent getBaseAppComponent() {
            return null;
        }
    }

    /** Makes a BaseApp over the test's application the current one. */
    public static void installBaseApp(Application app) throws Exception {
        TestApp base = new TestApp();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(base, app);
        Field current = BaseApp.class.getDeclaredField("mApplication");
        current.setAccessible(true);
        current.set(null, base);
    }

    /** Answers requests to the path ending in leaf with {code, msg, data}. */
    public void answer(String leaf, int code, String msg, String dataJson) {
        answers.put(leaf, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + dataJson + "}");
    }

    /** The body of the last request to the path ending in leaf, or null. */
    public String body(String leaf) {
        for (int i = served.size() - 1; i >= 0; i--) {
            if (served.get(i)[0].equals(leaf)) return served.get(i)[1];
        }
        return null;
    }

    public void awaitCall(String call) throws Exception {
        ScreenSupport.await(() -> calls.contains(call));
    }

    public void close() throws Exception {
        NetProvider.Companion.cancelAll();
        server.shutdown();
    }
}
