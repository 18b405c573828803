/*
 * Checks that BasePresenter, added as a lifecycle observer, follows its owner. ON_CREATE registers
 * it on RouterBus, ON_STOP cancels requests tagged with it, and ON_DESTROY unregisters it and
 * drops the view. Requests reach a MockWebServer installed as the main network provider, and
 * router posts reach the presenter through responseByRouter.
 */
package com.t3.base.mvp;

import static com.t3.network.NetTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.t3.common.router.RouterBody;
import com.t3.common.router.RouterBus;
import com.t3.network.NetApi;
import com.t3.network.NetProvider;
import com.t3.network.NetTestSupport;
import com.t3.network.NetTestSupport.Recorder;
import com.t3.network.common.ModelNetMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The presenter follows its owner's lifecycle: router bus on create, requests cancelled on stop. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /**
     * Serves only as the router key the presenter listens on.
     */
    interface OrderProvider extends IProvider {
    }

    static class View implements IBaseView<Presenter> {
        @Override
        public void onNetException(int errorNo, String errorMsg) {
        }
    }

    static class Presenter extends BasePresenter<View> {
        final List<Object> routed = new ArrayList<>();

        Presenter(View view) {
            super(view);
        }

        /**
         * Tags the request with the presenter's tag so that stopping the owner can cancel it; the
         * returned id is checked afterwards.
         */
        String load(String path, Recorder<String> response) {
            return NetProvider.Companion.getClient().sendRequest(new ModelNetMap(path, getTag()), response);
        }

        @Override
        public Class<?>[] moduleNameByRouter() {
            return new Class<?>[]{OrderProvider.class};
        }

        @Override
        public void responseByRouter(Class<?> clazz, RouterBody body) {
            routed.add(body.getEventBody());
        }
    }

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        NetTestSupport.install();
        server = new MockWebServer();
        server.start();
        NetTestSupport.mainProvider(server, new NetApi.NetBuilder());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void presenterIsBoundToItsOwnersLifecycle() throws Exception {
        // The 3 s header delay keeps the request pending when ON_STOP arrives.
        server.enqueue(new MockResponse().setBody("{\"code\":200}").setHeadersDelay(3, TimeUnit.SECONDS));
        View view = new View();
        Presenter presenter = new Presenter(view);
        // The owner lambda reads registry[0] lazily, because the registry needs its owner before
        // it exists.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].addObserver(presenter);

        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        assertTrue(RouterBus.INSTANCE.isRegister(presenter));
        RouterBus.INSTANCE.post(OrderProvider.class, new RouterBody("order", "o-1"));
        assertEquals(Arrays.asList((Object) "o-1"), presenter.routed);

        // The registry skips an event that leaves its state unchanged, so it must reach STARTED
        // before ON_STOP is passed on to the presenter.
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_START);
        Recorder<String> pending = new Recorder<String>() { };
        String id = presenter.load("api/slow", pending);
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        await(pending::done);
        // The cancelled request still reports start and complete, with error -1004 in between.
        assertEquals(Arrays.asList("start", "error -1004 请求取消", "complete"), pending.events);
        assertFalse(NetProvider.Companion.getClient().hasRequest(id));
        // Stopping keeps the view, and only ON_DESTROY clears it.
        assertSame(view, presenter.getView());

        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertFalse(RouterBus.INSTANCE.isRegister(presenter));
        assertNull(presenter.getView());
    }
}
