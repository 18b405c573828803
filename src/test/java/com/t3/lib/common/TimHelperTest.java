/*
 * Drives TimHelper end to end. A MockWebServer answers the IM check and register calls, EventBus
 * collects TimEvent types, and TIMManager is used directly for the passenger side. The main test
 * logs the driver in, sends a message and logs out. It then logs in as the passenger to read it
 * and reply. Finally it logs the driver back in and checks that the reply reaches the helper's
 * listener, raises a notification, and shows up in the unread, latest and read queries. The other
 * test makes the check answer false and expects no login. Every asynchronous step is awaited by
 * polling while idling the main looper.
 */
package com.t3.lib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.t3.lib.base.LibTestApp;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.data.entity.ConversationEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.event.TimEvent;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The driver logs in to the IM stand-in with a user sig from the API server (a MockWebServer on
 * loopback) and chats with a passenger, whose app runs on this machine too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class TimHelperTest {

    /**
     * Started in setUp and shut down in tearDown.
     */
    private final MockWebServer api = new MockWebServer();
    /**
     * Path and body of each request in arrival order; the server thread writes it while the test
     * thread reads it.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * Read by the dispatcher on the server thread, hence volatile; it sets the bool in the checkIM
     * answer.
     */
    private volatile boolean mayUseIm = true;
    /**
     * The type of each TimEvent posted on the default EventBus.
     */
    private final List<Integer> timEvents = new CopyOnWriteArrayList<>();

    public class Listener {
        @Subscribe
        public void onTim(TimEvent e) {
            timEvents.add(e.type);
        }
    }

    private final Listener listener = new Listener();

    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 1000 rounds of idling the main looper and sleeping 5 ms, ending early once done
        // returns true.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Checks once more after the loop, so a timeout fails with "timed out".
        assertTrue("timed out", done.call());
    }

    private static String envelope(Object data) {
        // Wraps data as code 200, msg "ok" and data serialized by fastjson.
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + JSON.toJSONString(data) + "}";
    }

    @Before
    public void setUp() throws Exception {
        api.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path + " " + request.getBody().readUtf8());
                // The body is chosen by path prefix: checkIM gets {"bool": mayUseIm}, register
                // gets a sig, and every other path gets envelope(null).
                String body = path.startsWith("/api/im/v1/checkIM")
                        ? envelope(JSON.parseObject("{\"bool\":" + mayUseIm + "}"))
                        : path.startsWith("/api/im/v1/register")
                        ? envelope(JSON.parseObject("{\"sig\":\"sig-of-drv-1\"}")) : envelope(null);
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        api.start();
        // Points the main NetProvider at this server instead of the loopback default.
        LibTestApp.useApi(api.url("/").toString());
        DriverEntity driver = new DriverEntity();
        driver.uuid = "drv-1";
        driver.name = "Wang";
        // The asserts on paths and getLoginUser expect this uuid to be sent to the server and used
        // as the IM login.
        BaseApp.getBaseApp().getBaseAppComponent().getUserRepository().setDriverEntity(driver);
        // the helper outlives a test: it takes this test's app graph
        DaggerTimHelperComponent.builder().baseAppComponent(BaseApp.getBaseApp().getBaseAppComponent()).build()
                .inject(TimHelper.getInstance());
        // Registered after injection so the listener catches events from this test's login onward.
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(listener);
        // Logs out so the next test starts with no logged-in user.
        TIMManager.getInstance().logout(null);
        api.shutdown();
    }

    private boolean loginDriver() throws Exception {
        List<Boolean> result = new CopyOnWriteArrayList<>();
        // The answer arrives through the callback, so it is collected in a thread-safe list and
        // awaited.
        TimHelper.getInstance().checkAndLoginTim(result::add);
        await(() -> !result.isEmpty());
        return result.get(0);
    }

    private static void send(TIMConversation conversation, String text) throws Exception {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        List<TIMMessage> sent = new CopyOnWriteArrayList<>();
        // Errors are ignored, so a failed send ends in the await's "timed out" failure.
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                sent.add(msg);
            }
        });
        await(() -> !sent.isEmpty());
    }

    interface Step {
        void run() throws Exception;
    }

    private static void passengerApp(Step whileLoggedIn) throws Exception {
        List<String> done = new CopyOnWriteArrayList<>();
        // The step runs inside onSuccess, so it finishes before "ok" is recorded.
        TIMManager.getInstance().login("psg-1", "sig-of-psg-1", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                done.add("error " + code);
            }

            @Override
            public void onSuccess() {
                try {
                    whileLoggedIn.run();
                } catch (Exception e) {
                    // A checked exception from the step is rethrown unchecked, which skips adding
                    // "ok".
                    throw new AssertionError(e);
                }
                done.add("ok");
            }
        });
        await(() -> !done.isEmpty());
        // A failed login would show here as "error <code>".
        assertEquals("[ok]", done.toString());
    }

    @Test
    public void driverLogsInAndChatsWithAPassenger() throws Exception {
        assertTrue(loginDriver());
        assertEquals("drv-1", TIMManager.getInstance().getLoginUser());
        // The first request is checkIM with the driver uuid in its body, and the second is
        // register.
        assertTrue(paths.get(0), paths.get(0).startsWith("/api/im/v1/checkIM") && paths.get(0).contains("drv-1"));
        assertTrue(paths.get(1), paths.get(1).startsWith("/api/im/v1/register") && paths.get(1).contains("drv-1"));
        assertTrue(timEvents.contains(TimEvent.TIM_SERVER_CONNECTED));
        TimHelper.getInstance().updateSelfProfile();
        // The C2C conversation with the passenger is obtained through the helper.
        send(TimHelper.getInstance().getConversation2("psg-1", TIMConversationType.C2C), "on my way");

        // the passenger, on this machine, reads it and answers
        List<String> seen = new CopyOnWriteArrayList<>();
        // The driver logs out so the passenger can log in on the same TIMManager.
        TimHelper.getInstance().logoutIm(null);
        passengerApp(() -> {
            TIMConversation withDriver = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "drv-1");
            seen.add(String.valueOf(new TIMConversationExt(withDriver).getUnreadMessageNum()));
            TIMFriendshipManager.getInstance().getUsersProfile(java.util.Collections.singletonList("drv-1"), true,
                    new TIMValueCallBack<List<TIMUserProfile>>() {
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> profiles) {
                            seen.add(profiles.get(0).getNickName());
                        }
                    });
            send(withDriver, "ok, waiting");
        });
        // The passenger saw one unread message and a nickname equal to driver.name set in setUp.
        assertEquals("[1, Wang]", seen.toString());
        TIMManager.getInstance().logout(null);

        // back on the driver's side the answer arrives, with a notification and the unread mark
        Context app = BaseApp.getApplication();
        // Initialised before the driver logs back in, so the incoming reply can raise a
        // notification.
        TimNewMsgNotifyManager.init(app);
        List<TIMMessage> arrived = new CopyOnWriteArrayList<>();
        TIMMessageListener chat = msgs -> arrived.addAll(msgs);
        // Added before login so the reply delivered after logging in is captured.
        TimHelper.getInstance().addMessageListener2(chat);
        assertTrue(loginDriver());
        await(() -> arrived.size() == 1);
        // Removed so the singleton helper does not keep this test's listener.
        TimHelper.getInstance().removeMessageListener2(chat);
        assertEquals("ok, waiting", ((TIMTextElem) arrived.get(0).getElement(0)).getText());
        assertEquals("psg-1", arrived.get(0).getSender());
        assertTrue(timEvents.contains(TimEvent.TIM_HAVE_NEW_MSG));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is awaited as well as the message.
        await(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("ok, waiting", shadowOf(shown).getContentText().toString());

        List<String> state = new CopyOnWriteArrayList<>();
        TimHelper.getInstance().checkUnreadMsgWithUser("psg-1", b -> state.add("unread " + b));
        TimHelper.getInstance().getLatestConversationMsg(content -> state.add("latest " + content));
        // Both queries answer through callbacks, so both are awaited before the conversation is
        // marked read.
        await(() -> state.size() == 2);
        TimHelper.getInstance().setConversationRead("psg-1", ConversationEntity.CONVERSATION_TYPE_C2C);
        // The TIM_SET_READEAD event marks that setConversationRead has finished, so the next check
        // sees no unread messages.
        await(() -> timEvents.contains(TimEvent.TIM_SET_READEAD));
        TimHelper.getInstance().checkHasUnreadMsg(b -> state.add("any unread " + b));
        assertEquals("[unread true, latest ok, waiting, any unread false]", state.toString());
    }

    @Test
    public void aDriverWithoutImIsNotLoggedIn() throws Exception {
        // From here the server answers checkIM with bool false.
        mayUseIm = false;
        assertFalse(loginDriver());
        // With no login, getLoginUser reads back as "".
        assertEquals("", TIMManager.getInstance().getLoginUser());
        // Only checkIM was requested; no register call followed.
        assertEquals(1, paths.size());
        assertTrue(timEvents.contains(TimEvent.UNABLE_LOGIN_TIM));
    }
}
