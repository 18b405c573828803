/*
 * Drives ConversationPresenter from the driver's side through ChatView, which only records what
 * the presenter shows. setUp starts a LibServer, installs a BaseApp that carries a Dagger
 * component, and stores driver "drv-7" in the UserRepository. Each test logs in to the TIMManager
 * singleton, starts a C2C conversation on the presenter and waits for the view fields to fill. The
 * first test loads a passenger's earlier message as history and then sends a reply. The second
 * test checks that only the chosen peer's incoming message reaches the view.
 * unregisterMessageListener ends each test, and tearDown shuts the server down.
 */
package com.briletia.car.driver.msglib;

import static com.t3.lib.data.LibServer.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.briletia.car.driver.msglib.conversation.ConversationFragment;
import com.briletia.car.driver.msglib.conversation.ConversationPresenter;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.lib.base.app.dagger.DaggerBaseAppComponent;
import com.t3.lib.data.LibServer;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.ConversationEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.utils.SP;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chat with a passenger over the IM host: history, then a quick reply sent. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    private LibServer server;
    private UserRepository users;

    /**
     * Gives BaseApp a freshly created BaseAppComponent; attach exists because attachBaseContext is
     * protected, and it lets this app wrap the server's application context.
     */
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
        // set(null, ...) only succeeds on a static field, so from here on any code that reads
        // BaseApp's mApplication gets this app and its component.
        Field field = BaseApp.class.getDeclaredField("mApplication");
        field.setAccessible(true);
        field.set(null, app);
        SP sp = new SP(server.app);
        users = new UserRepository(new UserLocalSource(sp), new UserRemoteSource(server.app), sp);
        DriverEntity driver = new DriverEntity();
        // The uuid must match the id the tests log in with and the peer the passenger writes to,
        // or history and filtering would look at a different conversation.
        driver.uuid = "drv-7";
        users.setDriverEntity(driver);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Login results are ignored; the tests rely on the later await calls instead.
     */
    private static final TIMCallBack QUIET = new TIMCallBack() {
        @Override public void onError(int code, String desc) { }
        @Override public void onSuccess() { }
    };

    /**
     * Each override stores what it receives. sent is a separate flag so await can wait for the
     * showNewMessage call, while shown keeps the message passed to showMessageUpdate.
     */
    static class ChatView extends ConversationFragment {
        List<TIMMessage> history;
        TIMMessage shown;
        boolean sent;
        final List<TIMMessage> arrived = new ArrayList<>();

        @Override public void showHistory(List<TIMMessage> m) { history = m; }
        @Override public void showLoading(boolean loading) { }
        @Override public void showMessageUpdate(TIMMessage m) { shown = m; }
        @Override public void showNewMessage(TIMMessage m) { sent = true; }
        @Override public void showMessageSent(TIMMessage m) { arrived.add(m); }
    }

    @Test
    public void historyLoadsAndAQuickReplyReachesThePassenger() throws Exception {
        TIMManager im = TIMManager.getInstance();
        // The passenger logs in first to put the question into its conversation with "drv-7". The
        // login then switches to the driver, so the presenter reads that conversation from the
        // driver's side.
        im.login("p-7", "sig", QUIET);
        TIMMessage ask = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("师傅到哪了");
        ask.addElement(text);
        im.getConversation(TIMConversationType.C2C, "drv-7").sendMessage(ask, new TIMValueCallBack<TIMMessage>() {
            @Override public void onError(int code, String desc) { }
            @Override public void onSuccess(TIMMessage m) { }
        });
        im.login("drv-7", "sig", QUIET);

        ChatView view = new ChatView();
        ConversationPresenter presenter = new ConversationPresenter(view, users, new ConfigRepository());
        presenter.startConversation("p-7", ConversationEntity.CONVERSATION_TYPE_C2C);
        presenter.refreshMessages(null);
        // await polls until showHistory has run; the first element of history must be the
        // passenger's text.
        await(() -> view.history != null);
        assertEquals("师傅到哪了", ((TIMTextElem) view.history.get(0).getElement(0)).getText());

        presenter.sendMessage("我已到达上车点");
        // Waiting on sent and then reading shown assumes that showMessageUpdate has run by the
        // time showNewMessage fires.
        await(() -> view.sent);
        assertEquals("我已到达上车点", ((TIMTextElem) view.shown.getElement(0)).getText());
        // The listener is removed because TIMManager is a singleton and would otherwise keep
        // calling this view in later tests.
        presenter.unregisterMessageListener();
    }

    @Test
    public void aMessageFromAnotherPassengerStaysOutOfThisChat() throws Exception {
        TIMManager im = TIMManager.getInstance();
        im.login("drv-7", "sig", QUIET);
        ChatView view = new ChatView();
        ConversationPresenter presenter = new ConversationPresenter(view, users, new ConfigRepository());
        presenter.startConversation("p-17", ConversationEntity.CONVERSATION_TYPE_C2C);

        // The message from "p-18" is delivered first, so if it were not filtered out it would be
        // arrived.get(0) and the assertion on the "p-17" text would fail.
        im.deliver("p-18", "乘客", "drv-7", "我在东门");
        im.deliver("p-17", "乘客", "drv-7", "我在西门");
        await(() -> !view.arrived.isEmpty());
        presenter.unregisterMessageListener();
        assertEquals("我在西门", ((TIMTextElem) view.arrived.get(0).getElement(0)).getText());
    }
}
