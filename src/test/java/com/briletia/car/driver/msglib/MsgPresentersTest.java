/*
 * Tests the message-centre, order-notice and chat-list presenters with small view subclasses that
 * store each callback's argument. setUp is the same as in the conversation test but with driver
 * "drv-1". API answers are registered per path with server.answer before a presenter runs, and
 * server.lastBody and server.count then check what was sent. The chat tests put a passenger
 * message into the TIMManager singleton through imWithMessage and log out again before asserting.
 * Every test waits with await because the presenters answer asynchronously.
 */
package com.briletia.car.driver.msglib;

import static com.t3.lib.data.LibServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briletia.car.driver.msglib.center.MsgCenterFragment;
import com.briletia.car.driver.msglib.center.MsgCenterPresenter;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListFragment;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListPresenter;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListFragment;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListPresenter;
import android.content.Context;

import com.t3.lib.base.app.BaseApp;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.lib.base.app.dagger.DaggerBaseAppComponent;
import com.t3.lib.data.LibServer;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.ConversationEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.MsgCenterEntity;
import com.t3.lib.data.entity.OrderNotifyEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.utils.BaseListControl;
import com.t3.lib.utils.SP;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre's and the order notices' presenters against the API server. */
@RunWith(RobolectricTestRunner.class)
public class MsgPresentersTest {
    private LibServer server;
    private UserRepository users;

    /** BaseApp with the lib's Dagger graph, which TimHelper is built from. */
    static class ComponentApp extends BaseApp {
        final BaseAppComponent component = DaggerBaseAppComponent.create();

        @Override public BaseAppComponent getBaseAppComponent() { return component; }

        void attach(Context base) { attachBaseContext(base); }
    }

    @Before
    public void setUp() throws Exception {
        server = new LibServer().start();
        ComponentApp app = new ComponentApp();
        app.attach(server.app);
        // A static field, as set(null, ...) requires; installing the app before any presenter is
        // built lets them reach the component.
        Field field = BaseApp.class.getDeclaredField("mApplication");
        field.setAccessible(true);
        field.set(null, app);
        SP sp = new SP(server.app);
        users = new UserRepository(new UserLocalSource(sp), new UserRemoteSource(server.app), sp);
        DriverEntity driver = new DriverEntity();
        driver.uuid = "drv-1";
        users.setDriverEntity(driver);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * orderAnswered is set even if showOrderNotify receives null, so the await finishes on any
     * answer and the uuid assertion then tells an empty result apart.
     */
    static class CenterView extends MsgCenterFragment {
        MsgCenterEntity summary;
        OrderNotifyEntity latestOrder;
        boolean orderAnswered;

        @Override public void showMsgCenter(MsgCenterEntity e) { summary = e; }
        @Override public void showOrderNotify(OrderNotifyEntity e) { latestOrder = e; orderAnswered = true; }
    }

    @Test
    public void messageCentreShowsTheSummaryAndTheLatestOrderNotice() throws Exception {
        // The canned summary has one list entry, which is why the test expects a list size of 1.
        server.answer("/api/driver/v1/message/getLastUnReadMsg",
                JSON.parseObject("{\"list\":[{\"noticeType\":1,\"noticeTitle\":\"新政策\",\"unReadNum\":2}]}"));
        server.answer("/api/driver/v1/message/searchOrderNoticePage",
                JSON.parseObject("{\"list\":[{\"uuid\":\"on-1\",\"noticeTitle\":\"订单已取消\"}],\"hasMore\":false}"));
        CenterView view = new CenterView();
        MsgCenterPresenter presenter = new MsgCenterPresenter(view, users, new ConfigRepository());
        presenter.loadMsgCenter();
        presenter.loadOrderNotify();
        await(() -> view.summary != null && view.orderAnswered);
        assertEquals(1, view.summary.list.size());
        assertEquals("on-1", view.latestOrder.uuid);
        // The order-notice request must carry the driver uuid stored in setUp as userUuid.
        assertEquals("drv-1", server.lastBody("/api/driver/v1/message/searchOrderNoticePage").getString("userUuid"));
    }

    /**
     * dot is a Boolean that stays null until showChatRedPoint runs, so await can tell "not called
     * yet" apart from a hidden dot.
     */
    static class ChatView extends MsgCenterFragment {
        Boolean dot;

        @Override public void showChatRedPoint(boolean isShow) { dot = isShow; }
    }

    /** The IM stand-in with a passenger's message to the driver, and the driver logged in. */
    private static com.tencent.imsdk.TIMManager imWithMessage(String passenger, String driver, String text) {
        com.tencent.imsdk.TIMManager im = com.tencent.imsdk.TIMManager.getInstance();
        im.deliver(passenger, "乘客", driver, text);
        im.login(driver, "sig", new com.tencent.imsdk.TIMCallBack() {
            @Override public void onError(int code, String desc) { }
            @Override public void onSuccess() { }
        });
        return im;
    }

    /** A passenger's message the driver has not read lights the 乘客消息 dot. */
    @Test
    public void unreadPassengerMessageShowsTheChatDot() throws Exception {
        com.tencent.imsdk.TIMManager im = imWithMessage("passenger-31", "drv-chat", "我在门口");
        ChatView view = new ChatView();
        new MsgCenterPresenter(view, users, new ConfigRepository()).loadChatRedPoint();
        await(() -> view.dot != null);
        // Logging out before the assertion leaves the singleton logged out even when the assertion
        // fails.
        im.logout(null);
        assertTrue(view.dot);
    }

    /**
     * Records the last page handed to setData and its isEnd flag; finishRefresh does nothing.
     */
    static class Rows extends BaseListControl {
        List<?> rows;
        boolean end;

        @Override public void setData(List data, boolean isEnd) { rows = data; end = isEnd; }
        @Override public void finishRefresh() { }
    }

    /**
     * showNotifications receives the ids the presenter reports after a delete, which the test uses
     * as its sign that the delete finished.
     */
    static class OrderView extends OrderNotifyListFragment {
        final Rows rows = new Rows();
        List<String> deleted;

        @Override public BaseListControl getListControl() { return rows; }
        @Override public void showNotifications(List<String> ids) { deleted = ids; }
    }

    @Test
    public void orderNoticesLoadMarkReadAndDeleteTheSelection() throws Exception {
        server.answer("/api/driver/v1/message/searchOrderNoticePage",
                JSON.parseObject("{\"list\":[{\"uuid\":\"on-1\"},{\"uuid\":\"on-2\"}],\"hasMore\":false}"));
        OrderView view = new OrderView();
        OrderNotifyListPresenter presenter = new OrderNotifyListPresenter(view, users, new ConfigRepository(), new OrderRepository(users));
        // Loads page 1 with a page size of 20. The await also needs exactly one read-status
        // update, because loading a page marks it read.
        presenter.refreshNotifyList(1, 20);
        // a loaded page is marked read
        await(() -> view.rows.rows != null && server.count("/api/driver/v1/token/system/updateOrderNoticeReadStatus") == 1);
        assertEquals(2, view.rows.rows.size());
        // end is true because the canned page answers hasMore false.
        assertTrue(view.rows.end);

        presenter.deleteNotifications(Arrays.asList("on-1", "on-2"));
        await(() -> view.deleted != null);
        JSONObject sent = server.lastBody("/api/driver/v1/message/deleteOrderNotice");
        // Each selected uuid is followed by a comma, so two ids give "on-1,on-2," with a trailing
        // comma.
        assertEquals("on-1,on-2,", sent.getString("uuidArray"));

        // nothing selected: no request
        presenter.deleteNotifications(Arrays.asList());
        // The count is read right away, and it must still be 1 from the earlier delete; deleted
        // keeps the earlier list.
        assertEquals(1, server.count("/api/driver/v1/message/deleteOrderNotice"));
        assertNotNull(view.deleted);
    }

    /**
     * showNoData is ignored; only the rows handed to the list control are checked.
     */
    static class ChatListView extends ConversationListFragment {
        final Rows rows = new Rows();

        @Override public BaseListControl getListControl() { return rows; }
        @Override public void showNoData(boolean isEmpty) { }
    }

    /** A chat with no message yet does not keep the driver's other chats off the list. */
    @Test
    public void chatListShowsTheChatsBesideAnEmptyOne() throws Exception {
        com.tencent.imsdk.TIMManager im = imWithMessage("passenger-51", "drv-1", "我到了");
        // Opening a conversation with "passenger-52" without sending creates the empty chat that
        // must not keep the others off the list.
        im.getConversation(com.tencent.imsdk.TIMConversationType.C2C, "passenger-52");
        ChatListView view = new ChatListView();
        new ConversationListPresenter(view, users, new ConfigRepository()).registerTimCallback(0, 0);
        await(() -> view.rows.rows != null);
        im.logout(null);
        // Rows are cast to ConversationEntity, and at least one must have "passenger-51" as its
        // peer.
        assertTrue(view.rows.rows.stream().anyMatch(row -> "passenger-51".equals(((ConversationEntity) row).peer)));
    }
}
