/*
 * Connects a HomeFragment subclass to a real HomePresenter built on ScreenSupport's repositories,
 * registers it on the EventBus, and posts ORDER_PUSH events built from the test server's opCode
 * 2000 push. While the work status is off, a push must bring no grab request. After workOn reports
 * online and the work status is set, a push must bring a v2/route/grab request and a
 * showNewGrabOrder call for that order's uuid. setUp puts an activity on the app stack and sets a
 * current order; tearDown resets that static state, the work status and the bus registration.
 */
package com.t3.adriver.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.t3.adriver.module.ScreenSupport;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.WorkOnEntity;
import com.t3.lib.event.OrderEvent;
import com.t3.lib.socket.SocketData;

import android.support.v4.app.FragmentActivity;

import com.t3.lib.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A real-time order pushed by the socket (2000) is grabbed by the home tab while the driver works. */
@RunWith(RobolectricTestRunner.class)
public class HomeOrderPushTest {

    private ScreenSupport screen;
    /**
     * This View is the nested HomeFragment subclass, not android.view.View.
     */
    private View view;

    /** The home tab, its dialogs replaced by a recorder. */
    public static class View extends HomeFragment {
        ScreenSupport screen;
        NewGrabOrderEntity grabbed;

        @Override
        public void showNewGrabOrder(NewGrabOrderEntity entity, SocketData socketData) {
            grabbed = entity;
            screen.calls.add("grabbed " + socketData.orderUuid);
        }

        @Override
        public void showWorkOn(WorkOnEntity entity, boolean bigOrderImmersion, String errorMsg) {
            screen.calls.add("online");
        }

        /**
         * The progress HUD calls are no-ops, so the presenter can call them with no UI present.
         */
        @Override public void showProgressHud(boolean cancelable) { }
        @Override public void hideProgressHud() { }
    }

    @Before
    public void setUp() throws Exception {
        screen = new ScreenSupport();
        screen.logIn();
        view = new View();
        view.screen = screen;
        HomePresenter presenter = new HomePresenter(view, screen.orders, screen.users, new ConfigRepository(),
                new AMapManager(screen.app), screen.pictures, new AgreementRepository(screen.sp));
        BaseMvpFragment_MembersInjector.injectPresenter(view, presenter);
        // Registered so the fragment receives the OrderEvents posted by push.
        EventBus.getDefault().register(view);
        // the home screen on top of the app's activity stack, as its base activity puts it
        AppManager.getInstance().pushActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        HomePresenter.currentOrder = new OrderInfoEntity(); // the order status check found none
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(view);
        BaseApp.setCurrentWorkStatus(false);
        HomePresenter.currentOrder = null;
        AppManager.getInstance().finishAllActivities();
        screen.close();
    }

    /** A new real-time order at the stand-in, its 2000 push read and posted as SocketServer does. */
    private String push() {
        // Asks the test server for an opCode 2000 push to the test driver's mobile number and
        // takes the order uuid from its data.
        String uuid = screen.control("push", "opCode", "2000", "mobile", ScreenSupport.MOBILE)
                .getAsJsonObject("data").get("orderUuid").getAsString();
        // The uuid appears both at top level and inside order. Fastjson parses the text into
        // SocketData, whose orderUuid push returns.
        String message = "{\"opCode\":2000,\"orderUuid\":\"" + uuid + "\",\"order\":{\"orderUuid\":\"" + uuid + "\",\"typeTimeNew\":1}}";
        SocketData data = JSON.parseObject(message, SocketData.class);
        EventBus.getDefault().post(new OrderEvent(OrderEvent.ORDER_PUSH, data));
        return data.orderUuid;
    }

    @Test
    public void aPushedOrderIsGrabbedOnlyWhileAtWork() throws Exception {
        push();
        // An absence cannot be awaited, so the test gives a grab 300 ms to appear. A grab sent
        // later than that would go unnoticed.
        Thread.sleep(300);
        // Served requests are matched by path suffix, so any request ending in v2/route/grab
        // counts.
        assertTrue("not at work: no grab", screen.api.served.stream().noneMatch(s -> s.path.endsWith("v2/route/grab")));

        view.getPresenter().workOn();
        screen.awaitCall("online");
        // The recorder's showWorkOn only tags the call, so the work status it would set is set
        // here.
        BaseApp.setCurrentWorkStatus(true); // as showWorkOn does
        String order = push();
        screen.awaitCall("grabbed " + order);
        // served returns the grab request, whose orderUuid parameter must be the pushed order's
        // uuid.
        assertEquals(order, screen.served("v2/route/grab").params.get("orderUuid").getAsString());
        assertEquals(order, view.grabbed.uuid);
    }
}
