/*
 * Runs the driver's SocketServer singleton against a local PushSocketServer and checks how pushes
 * turn into EventBus events. Before each test, the setup starts the server, points AppConfig.WS at
 * its port and stores a driver and token in UserRepository. It then makes the socket service
 * bindable and listed as running, registers the listener, injects and initialises SocketServer,
 * posts a CONNECT event and waits until the server sees the driver log in. Tests push JSON to the
 * driver and wait for the matching events, which the listener collects in order. Teardown reverses
 * the setup: it unregisters the listener, destroys the singleton and stops the server.
 */
package com.t3.lib.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.t3.lib.base.LibTestApp;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.event.BaseEvent;
import com.t3.lib.event.FenceEvent;
import com.t3.lib.event.OrderEvent;
import com.t3.lib.event.SocketEvent;
import com.t3.lib.event.UserEvent;
import com.t3.socket.server.T3SocketService;
import com.t3.stubserver.PushSocketServer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The logged-in driver's SocketServer connects to the push stand-in on loopback (AppConfig.WS)
 * and turns the pushes it gets into EventBus events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class SocketServerTest {

    private static final String DRIVER = "drv-1";
    /**
     * A new server is created per test. Its port is only known after it starts, which is why it is
     * created before AppConfig.WS is set.
     */
    private PushSocketServer server;
    /**
     * Events may be added from whichever thread posts them while the test thread reads the list. A
     * CopyOnWriteArrayList handles that without locks.
     */
    private final List<BaseEvent> events = new CopyOnWriteArrayList<>();

    /**
     * Each handler appends to the same list, so the list's order is the order in which events of
     * all three kinds arrived.
     */
    public class Listener {
        @Subscribe
        public void onOrder(OrderEvent e) {
            events.add(e);
        }

        @Subscribe
        public void onUser(UserEvent e) {
            events.add(e);
        }

        @Subscribe
        public void onFence(FenceEvent e) {
            events.add(e);
        }
    }

    private final Listener listener = new Listener();

    /**
     * Polls for up to 500 rounds of 10 ms, about 5 seconds, and then asserts the condition once
     * more so that a timeout fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round runs the main looper's queued tasks, because work posted there does not run
        // on its own under Robolectric until the looper is idled.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Before
    public void logInAndConnect() throws Exception {
        Context context = BaseApp.getApplication();
        // The server is told the token "token-1", which matches the token saved for the driver
        // below. The test later checks that this is the only login it received.
        server = new PushSocketServer("token-1").startAndWait();
        // Must be set before SocketServer.init, so that the connection goes to this server's port.
        AppConfig.WS = "http://127.0.0.1:" + server.getPort();

        UserRepository user = BaseApp.getBaseApp().getBaseAppComponent().getUserRepository();
        DriverEntity driver = new DriverEntity();
        driver.uuid = DRIVER;
        user.setDriverEntity(driver);
        user.saveToken("token-1");

        // What the system does for the socket service's process: the service runs and binds.
        T3SocketService service = Robolectric.buildService(T3SocketService.class).create().get();
        ComponentName name = new ComponentName(context, T3SocketService.class);
        // Makes bindService for this component return the service's binder, as the system would
        // after starting the service.
        shadowOf((Application) context).setComponentNameAndServiceForBindService(name, service.onBind(null));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = name;
        // Lists the service as running, so code that asks ActivityManager for running services
        // finds it.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));

        // Registered before the connection is made, so that no event from the first pushes can be
        // missed.
        EventBus.getDefault().register(listener);
        // the server outlives a test: it takes this test's app graph
        DaggerSocketServerComponent.builder().baseAppComponent(BaseApp.getBaseApp().getBaseAppComponent()).build()
                .inject(SocketServer.getInstance());
        SocketServer.getInstance().init();
        // Runs what init posted to the main thread before the CONNECT event is sent.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().post(new SocketEvent(SocketEvent.CONNECT));
        // Setup only returns once the server has seen this driver log in, so each test starts
        // connected.
        waitFor(() -> server.isLoggedIn(DRIVER));
    }

    @After
    public void tearDown() throws Exception {
        // Unregistering comes first, so events from the closing connection are not collected.
        EventBus.getDefault().unregister(listener);
        SocketServer.getInstance().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The server is stopped last, after the client has been closed and its queued close work
        // has run.
        server.stop();
    }

    @Test
    public void pushesBecomeEvents() throws Exception {
        // Exactly one entry means setup caused a single login, using the saved token.
        assertEquals(Collections.singletonList("token-1"), server.logins);

        // The four pushes cover an order push, an account push, a fence push and a fare push. The
        // asserts expect the events in the same order the pushes were sent.
        server.push(DRIVER, "{\"opCode\":2001,\"orderUuid\":\"o-1\",\"mainOrderUuid\":\"m-1\"}");
        server.push(DRIVER, "{\"opCode\":3100}");
        server.push(DRIVER, "{\"opCode\":8200,\"orderUuid\":\"o-2\"}");
        server.push(DRIVER, "{\"opCode\":3007,\"totalFare\":12.5}");
        waitFor(() -> events.size() == 4);

        assertEquals(OrderEvent.class, events.get(0).getClass());
        assertEquals(2001, events.get(0).type);
        // a joined order is handled under its main order
        assertEquals("m-1", ((SocketData) events.get(0).obj1).orderUuid);
        assertEquals(UserEvent.class, events.get(1).getClass());
        // opCode 3100 becomes a UserEvent of type ACCOUNT_WAS_CREATED rather than a type equal to
        // the opCode.
        assertEquals(UserEvent.ACCOUNT_WAS_CREATED, events.get(1).type);
        assertEquals(FenceEvent.class, events.get(2).getClass());
        // opCode 8200 becomes a FenceEvent of type 1.
        assertEquals(1, events.get(2).type);
        assertEquals(3007, events.get(3).type);
        // For opCode 3007, obj1 carries the totalFare value itself, read here as a number.
        assertEquals(12.5, ((Number) events.get(3).obj1).doubleValue(), 0.001);
    }

    @Test
    public void unknownOrBrokenPushesAreDropped() throws Exception {
        // Neither an unknown opCode nor text that is not JSON may produce an event or stop later
        // pushes from being handled.
        server.push(DRIVER, "{\"opCode\":6001}");
        server.push(DRIVER, "not json");
        String last = server.push(DRIVER, "{\"opCode\":2002,\"orderUuid\":\"o-3\"}");
        // push returns the id that the client acknowledges. Once the last push is acknowledged and
        // exactly one event exists, the two earlier pushes made no event.
        waitFor(() -> server.acks.contains(last) && events.size() == 1);
        assertEquals(2002, events.get(0).type);
        assertEquals("o-3", ((SocketData) events.get(0).obj1).orderUuid);
    }
}
