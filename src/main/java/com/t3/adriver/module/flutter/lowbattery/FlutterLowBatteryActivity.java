/*
 * Hosts a Flutter page for choosing a charging station inside a native screen and relays its
 * channel messages. onCreate reads the route name, an ongoing-order flag and a JSON payload from
 * the intent extras. It then builds the Flutter fragment and registers the page with
 * FlutterMessageChannel; onDestroy undoes this with popPage and an EventBus unregister. Messages
 * arrive as EventBus events on the main thread, and only those whose page matches this route are
 * handled. "mapNavi" opens a map chooser starting from the last known location, and
 * "choseChangeStation" goes to the presenter together with the channel's reply handle.
 */
package com.t3.adriver.module.flutter.lowbattery;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.idlefish.flutterboost.containers.FlutterFragment;
import com.t3.adriver.module.flutter.FlutterMessageChannel;
import com.t3.adriver.module.flutter.FlutterMessageChannelEvent;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.common.CommonHelper;
import com.t3.lib.event.FlutterChoseChangeStationEvent;
import com.t3.lib.event.FlutterEventMessage;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.view.HeadView;
import com.t3.pay.R;

import io.flutter.embedding.android.FlutterView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@Route(path = "/app/flutter_lowBattery")
public class FlutterLowBatteryActivity extends BaseMvpActivity<FlutterBatteryPresenter> implements FlutterLowBatteryContract.View {

    @BindView(com.t3.adriver.R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.fl_container)
    FrameLayout mFrameLayout;

    /**
     * Read from the "flutter" extra; it is used as the fragment URL, as the page pushed to the
     * channel, and as the filter for incoming events.
     */
    private String flutterRoute;

    @Inject
    FlutterBatteryPresenter batteryPresenter;
    /**
     * When true, map navigation is refused with a toast instead of opening the chooser.
     */
    private boolean hasOngoingOrder = false;
    /**
     * Created while the activity is constructed on the main thread, so the delayed show also runs
     * on the main thread, where fragment transactions are made.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.t3.adriver.R.layout.activity_flutter);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setupFlutter();
        // Runs after setupFlutter so that flutterRoute has already been read from the intent;
        // pushing it earlier would register a null route.
        FlutterMessageChannel.getInstance().pushPage(flutterRoute);
    }

    private void setupFlutter() {
        // getExtras() must not be null here, so this screen has to be started with an intent that
        // carries extras.
        flutterRoute = getIntent().getExtras().getString("flutter");
        hasOngoingOrder = getIntent().getExtras().getBoolean("common_key_extra_data", false);
        String reqJson = getIntent().getExtras().getString("common_key_data");
        Map<String, Object> params = new HashMap<>();
        // The JSON string from the intent goes to the Flutter page unparsed, under the key "data".
        params.put("data", reqJson);
        // The container stays hidden until showFlutterView makes it visible 200 ms later.
        mFrameLayout.setVisibility(View.GONE);
        //flutterFragment将被创建, 但还未有UI
        addFlutterFragment(params);
        //这里必须做延迟
        handler.postDelayed(() -> showFlutterView(params), 200);
    }

    /**
     * Shows the container and puts in place a second, newly built fragment with the same route and
     * params, so the page the user sees is the one created here.
     */
    private void showFlutterView(Map<String, Object> params) {
        mFrameLayout.setVisibility(View.VISIBLE);
        replaceFlutterFragment(params);
    }

    private void addFlutterFragment(Map<String, Object> params) {
        // Texture rendering with transparent mode lets the Flutter content be drawn with a
        // see-through background over the native layout.
        FlutterFragment flutterFragment = FlutterFragment
                .withNewEngine()
                .url(flutterRoute)
                .params(params)
                .renderMode(FlutterView.RenderMode.texture)
                .transparencyMode(FlutterView.TransparencyMode.transparent)
                .build();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, flutterFragment)
                .commit();
        getSupportFragmentManager().beginTransaction().remove(flutterFragment);
    }

    private void replaceFlutterFragment(Map<String, Object> params) {
        FlutterFragment flutterFragment = FlutterFragment
                .withNewEngine()
                .url(flutterRoute)
                .params(params)
                .renderMode(FlutterView.RenderMode.texture)
                .transparencyMode(FlutterView.TransparencyMode.transparent)
                .build();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, flutterFragment)
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlutterMessageChannel(FlutterMessageChannelEvent flutterMessageChannelEvent) {
        // Every Flutter page shares the same bus; TextUtils.equals also treats two null routes as
        // equal.
        if (!TextUtils.equals(flutterRoute, flutterMessageChannelEvent.page)) {
            return;
        }
        // The event data is parsed into a method name plus a nested JSON string, and each case
        // parses that string again into its own type.
        FlutterEventMessage flutterEventMessage = JSONObject.parseObject(flutterMessageChannelEvent.data, FlutterEventMessage.class);
        switch (flutterEventMessage.methodName) {
            case "mapNavi":
                //打开高德地图
                if (hasOngoingOrder) {
                    ToastUtil.getInstance().show("当前有进行中的订单");
                    return;
                }
                FlutterChoseChangeStationEvent flutterChoseChangeStationEvent = JSONObject.parseObject(flutterEventMessage.data, FlutterChoseChangeStationEvent.class);
                // The origin is the map manager's last latitude and longitude, turned into strings
                // by concatenation; the destination coordinates and address come from the Flutter
                // message.
                CommonHelper.showMapChooserFromStrings(this, "" + presenter.aMapManager.getLastLatitude(), "" + presenter.aMapManager.getLastLongitude(),
                        flutterChoseChangeStationEvent.latitude, flutterChoseChangeStationEvent.longitude, flutterChoseChangeStationEvent.address, true);
                break;
            case "choseChangeStation":
                flutterChoseChangeStationEvent = JSONObject.parseObject(flutterEventMessage.data, FlutterChoseChangeStationEvent.class);
                // The reply handle travels with the request, so the Flutter page gets its answer
                // only after the presenter's call succeeds.
                presenter.changeStation(flutterChoseChangeStationEvent.latitude, flutterChoseChangeStationEvent.longitude, flutterChoseChangeStationEvent.statusFlag,
                        flutterMessageChannelEvent.reply);
                break;
            // Unknown method names are ignored.
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the pushPage call made in onCreate.
        FlutterMessageChannel.getInstance().popPage();
        EventBus.getDefault().unregister(this);
        // A page closed before the delayed show ran must not commit a fragment after it is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
