package com.t3.lib.data;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.t3.common.ApplicationKt;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.network.NetApi;
import com.t3.network.NetProvider;
import com.t3.network.server.NetCall;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * A local API server for the repositories' tests: answers each path with the envelope set for it
 * ({"code":200,"msg":"ok","data":...} unless set otherwise) and keeps the requests it got. It
 * installs the app context (com.t3.common, BaseApp, LitePal) and makes the main NetProvider and
 * ApiConfig's bases point at itself.
 */
public final class LibServer {

    /** The app as BaseApp, wrapping the test's Application (onCreate is not run). */
    public static class TestApp extends BaseApp {
        @Override
        public BaseAppComponent getBaseAppComponent() {
            return null;
        }

        void attach(Context base) {
            attachBaseContext(base);
        }
    }

    public final MockWebServer server = new MockWebServer();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    public Application app;

    public LibServer start() throws Exception {
        Field appContext = ApplicationKt.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null);
        app = RuntimeEnvironment.getApplication();
        ApplicationKt.install(app);
        TestApp testApp = new TestApp();
        testApp.attach(app);
        Field baseApp = BaseApp.class.getDeclaredField("mApplication");
        baseApp.setAccessible(true);
        baseApp.set(null, testApp);

        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                String body = answers.get(path.contains("?") ? path.substring(0, path.indexOf('?')) : path);
                if (body == null) {
                    body = "{\"code\":200,\"msg\":\"ok\",\"data\":null}";
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start();
        NetCall.Companion.getProviders().clear();
        NetCall.Companion.setMainProvider(null);
        NetProvider.Companion.create(new NetApi.NetBuilder().build(server.url("/").toString()), true);
        String host = server.url("/").toString();
        ApiConfig.setHostUrl(host.substring(0, host.length() - 1));
        return this;
    }

    /** Stops the server and takes this test's app out of BaseApp and LitePal again. */
    public void shutdown() throws Exception {
        NetProvider.Companion.cancelAll();
        server.shutdown();
        Field baseApp = BaseApp.class.getDeclaredField("mApplication");
        baseApp.setAccessible(true);
        baseApp.set(null, null);
        Field store = Class.forName("org.litepal.crud.Store").getDeclaredField("sInstance");
        store.setAccessible(true);
        store.set(null, null);
    }

    /** Answers path (with its leading slash) with code 200 and data. */
    public void answer(String path, Object data) {
        answerCode(path, 200, "ok", data);
    }

    public void answerCode(String path, int code, String msg, Object data) {
        JSONObject envelope = new JSONObject();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        answers.put(path, JSON.toJSONString(envelope));
    }

    /** The JSON body of the last request to path, or fails. */
    public JSONObject lastBody(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            RecordedRequest request = requests.get(i);
            if (request.getPath().startsWith(path)) {
                return JSON.parseObject(request.getBody().clone().readUtf8());
            }
        }
        fail("no request to " + path + " in " + paths());
        return null;
    }

    public int count(String path) {
        int n = 0;
        for (RecordedRequest request : requests) {
            if (request.getPath().startsWith(path)) n++;
        }
        return n;
    }

    public String paths() {
        StringBuilder sb = new StringBuilder();
        for (RecordedRequest request : requests) sb.append(request.getPath()).append(' ');
        return sb.toString();
    }

    /** Runs the main looper (where callbacks land) until done holds, or fails after 10 s. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
