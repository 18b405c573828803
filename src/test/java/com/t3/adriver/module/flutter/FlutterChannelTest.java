/*
 * Two tests. In the first, a Dart-side BasicMessageChannel on the FlutterBoost engine sends a
 * netWork message. The test catches the FlutterMessageChannelEvent the app posts on the default
 * EventBus and gives its url and params to a FlutterPresenter, together with the event's reply. It
 * then waits for the answer to reach the sender's callback. In the second, the low-battery
 * activity goes through its whole lifecycle, under an application whose injector supplies only the
 * presenter, and its delayed work then comes due after destroy.
 */
package com.t3.adriver.module.flutter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.idlefish.flutterboost.FlutterBoost;
import com.t3.adriver.module.ScreenSupport;
import com.t3.adriver.module.flutter.lowbattery.FlutterBatteryPresenter;
import com.t3.adriver.module.flutter.lowbattery.FlutterLowBatteryActivity;
import com.t3.adriver.module.flutter.lowbattery.FlutterLowBatteryActivity_MembersInjector;
import com.t3.lib.data.amap.AMapManager;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMessageCodec;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A Flutter page's "netWork" message on the driverMethodChannel: it reaches the app tagged with the
 * page on top, the presenter sends the request to the server, and the page gets the answer back.
 * A low-battery page closed at once stays closed.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelTest {

    private ScreenSupport screen;
    /**
     * Events and answers go into CopyOnWriteArrayLists, since they may be added on a thread other
     * than the test's.
     */
    private final List<FlutterMessageChannelEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(FlutterMessageChannelEvent event) {
        events.add(event);
    }

    /** The app's injector as far as the low-battery page needs it: its presenter. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // Each injection builds the members injector from an empty dispatching injector and a
            // presenter whose other two dependencies are null. That is all the page's lifecycle
            // needs in this test.
            return instance -> FlutterLowBatteryActivity_MembersInjector.create(
                    () -> DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap()),
                    () -> new FlutterBatteryPresenter((FlutterLowBatteryActivity) instance, null, null))
                    .injectMembers((FlutterLowBatteryActivity) instance);
        }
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
        // attendancePage becomes the page on top, so the event must carry it as its page.
        FlutterMessageChannel.getInstance().pushPage("attendancePage");
        BasicMessageChannel<Object> page = new BasicMessageChannel<>(
                FlutterBoost.instance().engineProvider().getDartExecutor(), "driverMethodChannel", JSONMessageCodec.INSTANCE);
        List<Object> answers = new CopyOnWriteArrayList<>();
        // data is a JSON string holding url and params, not a nested object, so it has to be
        // parsed a second time on the way back.
        JSONObject message = new JSONObject()
                .put("methodName", "netWork")
                .put("data", new JSONObject().put("url", "/api/driver/v1/route/notFinishReservationCount")
                        .put("params", new JSONObject()).toString());

        // The event count is checked right after send without waiting, so delivery to the app must
        // happen synchronously here.
        page.send(message, answers::add);
        assertEquals(1, events.size());
        FlutterMessageChannelEvent event = events.get(0);
        assertEquals("attendancePage", event.page);
        assertEquals("netWork", new JSONObject(event.data).getString("methodName"));

        FlutterPresenter presenter = new FlutterPresenter(new FlutterActivity(), screen.users,
                new AMapManager(screen.app), screen.pictures, screen.orders);
        // event.data is the whole message sent; its data field is the string that holds url and
        // params.
        JSONObject data = new JSONObject(new JSONObject(event.data).getString("data"));
        // The url is requested under the /driver-app-api prefix, with params converted to a
        // fastjson object. event.reply is passed so the answer goes back to the sending channel's
        // callback.
        presenter.requestNetwork("/driver-app-api", data.getString("url"),
                com.alibaba.fastjson.JSON.parseObject(data.getString("params")), event.reply);
        ScreenSupport.await(() -> !answers.isEmpty());

        JSONObject answer = (JSONObject) answers.get(0);
        // The reply reports success, and its data is the server's count for this path, which is 0.
        assertEquals(true, answer.getBoolean("success"));
        assertEquals(0, answer.getInt("data"));
        // Confirms that the request actually reached the server path.
        screen.served("route/notFinishReservationCount");
    }

    @Test
    @Config(application = InjectingApp.class)
    public void aLowBatteryPageClosedAtOnceShowsNoPageAfterwards() {
        // The extras name the Flutter page and give it an empty JSON object as its data.
        Intent intent = new Intent(screen.app, FlutterLowBatteryActivity.class)
                .putExtra("flutter", "lowBatteryPage").putExtra("common_key_data", "{}");
        // The whole lifecycle runs in one chain, so the activity is destroyed before its delayed
        // show can run. The test passes if advancing the clock 200 ms afterwards throws nothing.
        Robolectric.buildActivity(FlutterLowBatteryActivity.class, intent).setup().pause().stop().destroy();
        // the page's delayed show is due now
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }
}
