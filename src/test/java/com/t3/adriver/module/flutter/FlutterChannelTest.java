package com.t3.adriver.module.flutter;

import static org.junit.Assert.assertEquals;

import com.idlefish.flutterboost.FlutterBoost;
import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.amap.AMapManager;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMessageCodec;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A Flutter page's "netWork" message on the driverMethodChannel: it reaches the app tagged with the
 * page on top, the presenter sends the request to the server, and the page gets the answer back.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelTest {

    private ScreenSupport screen;
    private final List<FlutterMessageChannelEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(FlutterMessageChannelEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        screen = new ScreenSupport();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        screen.close();
    }

    @Test
    public void aPagesNetworkMessageIsAnsweredWithTheServersData() throws Exception {
        screen.logIn();
        FlutterMessageChannel.getInstance().pushPage("attendancePage");
        BasicMessageChannel<Object> page = new BasicMessageChannel<>(
                FlutterBoost.instance().engineProvider().getDartExecutor(), "driverMethodChannel", JSONMessageCodec.INSTANCE);
        List<Object> answers = new CopyOnWriteArrayList<>();
        JSONObject message = new JSONObject()
                .put("methodName", "netWork")
                .put("data", new JSONObject().put("url", "/api/driver/v1/route/notFinishReservationCount")
                        .put("params", new JSONObject()).toString());

        page.send(message, answers::add);
        assertEquals(1, events.size());
        FlutterMessageChannelEvent event = events.get(0);
        assertEquals("attendancePage", event.page);
        assertEquals("netWork", new JSONObject(event.data).getString("methodName"));

        FlutterPresenter presenter = new FlutterPresenter(new FlutterActivity(), screen.users,
                new AMapManager(screen.app), screen.pictures, screen.orders);
        JSONObject data = new JSONObject(new JSONObject(event.data).getString("data"));
        presenter.requestNetwork("/driver-app-api", data.getString("url"),
                com.alibaba.fastjson.JSON.parseObject(data.getString("params")), event.reply);
        ScreenSupport.await(() -> !answers.isEmpty());

        JSONObject answer = (JSONObject) answers.get(0);
        assertEquals(true, answer.getBoolean("success"));
        assertEquals(0, answer.getInt("data"));
        screen.served("route/notFinishReservationCount");
    }
}
