/*
 * Robolectric tests run the socket client end to end against a PushSocketServer on loopback. Setup
 * creates the socket service, registers its binder so a bind to its component reaches it, and
 * lists it as a running service. It then prepares and connects the client and waits for the first
 * LOGIN_ACK. The listener appends each connect state and each message to lists that the tests poll
 * through waitFor. Heartbeat ticks are fired by hand on the shared SocketManager timer. The tests
 * cover login and ping, push delivery with its ack, a repeated push, reconnect after a server
 * drop, and a kick-out.
 */
package com.t3.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.t3.common.ApplicationKt;
import com.t3.socket.common.DeviceType;
import com.t3.socket.common.MessageType;
import com.t3.socket.common.SocketConnectState;
import com.t3.socket.connect.SocketManager;
import com.t3.socket.listener.IT3SocketListener;
import com.t3.socket.model.LoginSocket;
import com.t3.socket.model.T3SocketOptions;
import com.t3.socket.server.T3SocketService;
import com.t3.stubserver.PushSocketServer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The client binds the socket service (here in the test's process), which logs in to the push
 * stand-in on loopback. The heartbeat's one-second ticks are given by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class T3SocketClientTest {

    /**
     * The id the listener reports. The server's push, kickOut and isLoggedIn calls address the
     * client by this same id.
     */
    private static final String CLIENT_ID = "driver-1";

    private PushSocketServer server;
    /**
     * Copy-on-write lists let the test thread iterate and index them while listener callbacks
     * append from other threads.
     */
    private final List<SocketConnectState> states = new CopyOnWriteArrayList<>();
    /** messageType, messageId, data */
    private final List<String[]> messages = new CopyOnWriteArrayList<>();

    /**
     * The listener is shared by every test and feeds the states and messages lists.
     */
    private final IT3SocketListener listener = new IT3SocketListener() {
        @Override
        public String getClientId() {
            return CLIENT_ID;
        }

        @Override
        public LoginSocket fetchAuth() {
            // The token here must match the one the PushSocketServer is built with in setup, or
            // the login is not accepted.
            return new LoginSocket("DRIVER", "ANDROID", "15", "robolectric", "1.0.0", "device-1", "token-1");
        }

        @Override
        public void onMessage(String messageId, String message, MessageType messageType, String data) {
            // Entries are stored as {type name, messageId, message}. count reads positions 0 and
            // 1, and receivesAPushAndAcksIt reads position 2.
            messages.add(new String[] {messageType.name(), messageId, message});
        }

        @Override
        public void connectStateChanged(SocketConnectState state) {
            states.add(state);
        }
    };

    /**
     * Polls up to 500 rounds, each running pending main-looper tasks and then sleeping 10 ms, so
     * the wait is about 5 s plus task time. Callbacks posted to the main thread only run because
     * of the idle call. If the condition is still false afterwards, the test fails with "timed
     * out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * A null messageId matches any id. For example, count("LOGIN_ACK", null) counts every login
     * acknowledgement, while count("PUSH", id) counts one push.
     */
    private int count(String type, String messageId) {
        int n = 0;
        for (String[] m : messages) if (m[0].equals(type) && (messageId == null || m[1].equals(messageId))) n++;
        return n;
    }

    private static void heartbeatTick() {
        // Calls onTick directly with 0 as its argument, which counts as one heartbeat tick.
        SocketManager.INSTANCE.getHeartbeatTimer().onTick(0);
    }

    @Before
    public void connectAndLogIn() throws Exception {
        // The application is installed first so that getContextGlobal returns it.
        ApplicationKt.install(RuntimeEnvironment.getApplication());
        Context context = ApplicationKt.getContextGlobal();
        server = new PushSocketServer("token-1").startAndWait();

        // What the system does for the ":T3Server" process: the service runs and binds.
        T3SocketService service = Robolectric.buildService(T3SocketService.class).create().get();
        // The bind is matched on this component name, so it must name the same service class the
        // client binds.
        ComponentName name = new ComponentName(context, T3SocketService.class);
        shadowOf((Application) context).setComponentNameAndServiceForBindService(name, service.onBind(null));
        // The ActivityManager shadow reports this one service as running, for code that looks the
        // service up among running services.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = name;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));

        // The listener is set before prepare so that the earliest states, PREPARED among them, are
        // recorded.
        T3SocketClient.INSTANCE.setOnSocketListener(listener);
        T3SocketClient.INSTANCE.prepare(DeviceType.DRIVER,
                new T3SocketOptions(server.host(), server.getPort(), 1, 3, 1, false, 0, 0));
        // Runs the work prepare posted to the main thread before connect is called.
        shadowOf(Looper.getMainLooper()).idle();
        T3SocketClient.INSTANCE.connect();
        // Setup returns only after exactly one LOGIN_ACK, so each test starts from a logged-in
        // client.
        waitFor(() -> count("LOGIN_ACK", null) == 1);
    }

    @After
    public void tearDown() throws Exception {
        // The client is disconnected and exited, and the main looper is idled so posted teardown
        // work runs before the server stops.
        T3SocketClient.INSTANCE.disconnect();
        T3SocketClient.INSTANCE.exit();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void connectsLogsInWithItsTokenAndPings() throws Exception {
        assertEquals(Collections.singletonList("token-1"), server.logins);
        assertTrue(server.isLoggedIn(CLIENT_ID));
        int prepared = states.indexOf(SocketConnectState.PREPARED);
        int connecting = states.indexOf(SocketConnectState.CONNECTING);
        int connected = states.indexOf(SocketConnectState.CONNECTED);
        // indexOf gives the first occurrence, or -1 if the state is absent. A missing PREPARED
        // fails the first check, and a missing later state breaks the ordering. The message shows
        // the whole list.
        assertTrue(states.toString(), prepared >= 0 && prepared < connecting && connecting < connected);

        // a ping goes out once more than pingInterval (1 s) has passed; the server answers it
        heartbeatTick();
        // Two ticks are given because the first does not yet pass the one-second ping interval.
        heartbeatTick();
        waitFor(() -> server.pings.get() == 1);
    }

    @Test
    public void receivesAPushAndAcksIt() throws Exception {
        // push returns the message id it assigned, which is used to match both the delivered
        // message and the client's ack.
        String id = server.push(CLIENT_ID, "{\"orderId\":\"o-1\"}");

        waitFor(() -> count("PUSH", id) == 1);
        waitFor(() -> server.acks.contains(id));
        // Every delivered message with this id carries the pushed JSON unchanged.
        for (String[] m : messages) if (m[1].equals(id)) assertEquals("{\"orderId\":\"o-1\"}", m[2]);
    }

    @Test
    public void aRepeatedPushIsIgnored() throws Exception {
        String id = server.push(CLIENT_ID, "{\"orderId\":\"o-1\"}");
        // send repeats the same id as a PUSH. A fresh push follows, and its ack marks a point
        // after the repeat was sent.
        server.send(CLIENT_ID, id, "PUSH", "{\"orderId\":\"o-1\"}");
        String next = server.push(CLIENT_ID, "{\"orderId\":\"o-2\"}");

        waitFor(() -> server.acks.contains(next));
        assertEquals(1, count("PUSH", id));
        // The repeated id is delivered once and acked once.
        assertEquals(1, Collections.frequency(server.acks, id));
    }

    @Test
    public void reconnectsAndLogsInAgainAfterTheServerDropsTheLink() throws Exception {
        server.dropAll();
        // Waits until the last recorded state is DISCONNECT.
        waitFor(() -> states.get(states.size() - 1) == SocketConnectState.DISCONNECT);

        // One tick after the drop is followed by the second login and LOGIN_ACK that the test
        // waits for.
        heartbeatTick();
        waitFor(() -> server.logins.size() == 2 && count("LOGIN_ACK", null) == 2);
        assertTrue(states.contains(SocketConnectState.RECONNECTING));

        // A push after the reconnect reaches the client over the new link.
        String id = server.push(CLIENT_ID, "{\"orderId\":\"o-3\"}");
        waitFor(() -> count("PUSH", id) == 1);
    }

    @Test
    public void aKickOutClosesTheLinkForGood() throws Exception {
        // kickOut returns the id of the KICK_OUT message, which the listener receives with that
        // id.
        String id = server.kickOut(CLIENT_ID, "logged in on another device");

        waitFor(() -> count("KICK_OUT", id) == 1);
        waitFor(() -> !server.isLoggedIn(CLIENT_ID));
        assertEquals(SocketConnectState.DISCONNECT, states.get(states.size() - 1));

        // In the drop test a tick was followed by a new login. Here two ticks leave the login
        // count at one and record no RECONNECTING state.
        heartbeatTick();
        heartbeatTick();
        assertEquals(1, server.logins.size());
        assertFalse(states.contains(SocketConnectState.RECONNECTING));
    }
}
