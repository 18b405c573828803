package com.t3.network;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.t3.common.ApplicationKt;
import com.t3.network.common.NetResponse;
import com.t3.network.server.NetCall;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

/** Shared set-up: the app context installed, a local server and a main NetProvider on it. */
public final class NetTestSupport {

    private NetTestSupport() {
    }

    /** Installs this test's Application as the global context (a fresh one for every test). */
    public static Application install() throws Exception {
        Field field = ApplicationKt.class.getDeclaredField("appContext");
        field.setAccessible(true);
        field.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        ApplicationKt.install(app);
        return app;
    }

    /** A main provider whose base URL is the local server. */
    public static NetProvider mainProvider(MockWebServer server, NetApi.NetBuilder builder) {
        NetCall.Companion.getProviders().clear();
        NetCall.Companion.setMainProvider(null);
        return NetProvider.Companion.create(builder.build(server.url("/").toString()), true);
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

    /** Records the callbacks in order, e.g. "start", "success 200 <data> ok", "complete". */
    public static class Recorder<T> implements NetResponse<T> {
        public final List<String> events = new CopyOnWriteArrayList<>();
        public final List<T> data = new CopyOnWriteArrayList<>();

        @Override
        public void onStart(String key) {
            events.add("start");
        }

        @Override
        public void onSuccess(String key, int code, T value, String message) {
            if (value != null) data.add(value);
            events.add("success " + code + " " + message);
        }

        @Override
        public void onError(String key, int code, String message) {
            events.add("error " + code + " " + message);
        }

        @Override
        public void onComplete(String key) {
            events.add("complete");
        }

        public boolean done() {
            return events.contains("complete");
        }
    }
}
