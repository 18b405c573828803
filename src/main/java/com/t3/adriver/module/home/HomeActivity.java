/*
 * Runs the driver's home screen: four fragments in a pager, switched from a bottom tab bar, plus
 * the app-wide setup that starts once a user reaches home. onCreate binds views, registers on the
 * event bus, connects the socket, registers push and the network and volume receivers, and reports
 * device and user data. It then passes the launch intent to handleIntent, and onNewIntent does the
 * same for later intents. A push link opens a screen chosen by its numeric type parameter; when no
 * token is stored, the push is saved and replayed by a later intent that carries no data.
 * Event-bus callbacks show the account-ban and upgrade dialogs, and onDestroy undoes the bus
 * registration, the receivers and the back-press timer.
 */
package com.t3.adriver.module.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.welvilio.agent.android.Statistics;
import com.githang.statusbar.StatusBarCompat;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.adriver.common.Application;
import com.t3.adriver.module.apply.ApplyFragment;
import com.t3.adriver.module.heatmap.HeatMapFragment;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailActivity;
import com.t3.adriver.module.maintenance.fix.FixDetailActivity;
import com.t3.adriver.module.mine.mian.MineFragment;
import com.t3.adriver.module.vehiclemanager.service.VehicleManagerActivity;
import com.t3.adriver.widget.HomeBottomTabView;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.common.TimHelper;
import com.t3.lib.common.dialog.ConfirmDialog;
import com.t3.lib.common.dialog.ExSweetAlertDialog;
import com.t3.lib.data.OnLineStatus;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.PushEntity;
import com.t3.lib.data.event.UpdateEvent;
import com.t3.lib.event.UserEvent;
import com.t3.lib.receiver.NetworkChangeReceiver;
import com.t3.lib.receiver.SystemVolumeReceiver;
import com.t3.lib.route.LoginRouter;
import com.t3.lib.socket.SocketData;
import com.t3.lib.socket.SocketServer;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.RxUtil;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.TrackUtil;
import com.t3.lib.utils.UploadFileUtil;
import com.t3.lib.utils.update.ApkUpdate;
import com.t3.lib.view.ViewPagerSlide;
import com.t3.track.TrackEvent;
import com.t3.upgrade.T3UpgradeManager;
import com.t3.upgrade.entity.UpgradeEntity;
import com.briletia.car.driver.pushlib.XgPushClickDealWithActivity;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@Route(path = "/app/home")
public class HomeActivity extends BaseDaggerV1Activity {

    private static final String logTag = HomeActivity.class.getSimpleName();

    /**
     * Filled by the generated view binding and handed to the base activity through
     * getWaterMarkView.
     */
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    /**
     * Each page index matches a tab position passed to selectTab.
     */
    @BindView(R.id.view_pager)
    ViewPagerSlide mViewPager;
    @BindView(R.id.tab_bottom)
    HomeBottomTabView mHomeBottomTabView;

    /**
     * Set by HomeActivity_MembersInjector after construction, not by this class.
     */
    @Inject
    ConfigRepository configRepository;
    /**
     * Supplies the last known location read by uploadDeviceInfo; injected by
     * HomeActivity_MembersInjector.
     */
    @Inject
    AMapManager amapManager;

    /**
     * The two-second timer that clears backPressed; onDestroy disposes it.
     */
    private Disposable timerDisposable;
    /**
     * True for two seconds after a first back press, and a second press inside that window exits.
     * Volatile because the RxJava timer writes it from a background scheduler thread.
     */
    private volatile boolean backPressed = false;
    private SP sp;
    /**
     * Kept apart from fragments so the online status and the network hint can be reached; null
     * until onCreate.
     */
    private HomeFragment homeFragment;
    private ApplyFragment applyFragment;
    private MineFragment mineFragment;
    /**
     * Pager order is home, apply, heat map, mine. selectTab cases 0 to 3 and the adapter both
     * index this list, so reordering it means updating both.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Non-null while the ban dialog is showing, which blocks a second dialog until
     * onLogoutConfirmed clears it.
     */
    private Dialog confirmDialog;

    /**
     * Registered in showWaterMark and unregistered through unregisterReceivers in onDestroy.
     */
    private NetworkChangeReceiver networkReceiver;
    private SystemVolumeReceiver volumeReceiver;


    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * These type codes are compared with the integer-parsed type query parameter in handleIntent.
     */
    public static final int vehicleManagerType = 21;//车辆过户消息


    public static final int overallSituationType = 22;//总成鉴定消息
    public static final int overallCheckType = 23;//总成自检消息
    public static final int maintenanceType = 24;//云维修消息


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Registered before any subscriber callback can fire; onDestroy unregisters it, so a
        // recreated activity does not register twice.
        EventBus.getDefault().register(this);
        // userRepository is the base-class field that the members injector fills.
        UploadFileUtil.init(this, userRepository);
        sp = new SP(this);
        // This connection is torn down only on the double-back exit path.
        SocketServer.getInstance().connect();

        homeFragment = HomeFragment.newInstance();
        fragments.add(homeFragment);
        applyFragment = ApplyFragment.newInstance();
        fragments.add(applyFragment);
        fragments.add(HeatMapFragment.newInstance(HeatMapFragment.TYPE_ORDER_MAP));//热区

        mineFragment = MineFragment.newInstance();
        fragments.add(mineFragment);
        registerPush();
        TimHelper.getInstance().initStorage2();
        // Despite its name, this registers the network and volume broadcast receivers.
        showWaterMark();
        LogExtHelper.log(getClass().getSimpleName(), "进入首页HomeActivity");
        // 上传设备信息
        uploadDeviceInfo();
        reportUserStatistics();


        // Runs before the pager is set up. In the logged-out branch handleIntent calls finish and
        // returns, but the rest of onCreate still runs.
        handleIntent(getIntent());
        mViewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager()));
        // An offscreen limit equal to the page count keeps every page's view alive, so tab
        // switches don't rebuild fragment views.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        // Matches the colour that selectTab uses for position 0, the page shown first.
        StatusBarCompat.setStatusBarColor(this, resolveColor(R.color.color_4e556f));

        mHomeBottomTabView.setOnSelectTabListener(position -> {
            selectTab(position);
        });

    }

    /**
     * Jumps without animation and sets the status-bar colour per page: position 0 uses
     * color_4e556f, 1 and 2 use white, and 3 uses color_515976. Any other position leaves the
     * colour as it is.
     */
    private void selectTab(int position) {
        mViewPager.setCurrentItem(position, false);
        switch (position) {
            case 0:
                StatusBarCompat.setStatusBarColor(this, resolveColor(R.color.color_4e556f));
                break;
            case 1:
                StatusBarCompat.setStatusBarColor(this, resolveColor(R.color.white));
                break;
            case 2:
                StatusBarCompat.setStatusBarColor(this, resolveColor(R.color.white));
                break;
            case 3:
                StatusBarCompat.setStatusBarColor(this, resolveColor(R.color.color_515976));
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later intents delivered to this running instance go through the same push routing as the
        // launch intent.
        handleIntent(intent);
    }

    /**
     * 上传用户数据到统计平台
     */
    private void reportUserStatistics() {
        // When no user info exists an empty map is still logged.
        HashMap<String, Object> extras = new HashMap();
        if (userRepository.getUserInfo() != null) {
            extras.put("user_id", userRepository.getUserInfo().uuid);
        }
        Statistics.logMap(extras);
    }

    /**
     * 接收推送消息
     */
    private void handleIntent(Intent intent) {
        // A null intent does nothing. A data URI means a clicked push, and no URI means a push
        // saved while logged out may be waiting to be replayed.
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // 上报消息 曝光 点击

                String targetUrl = uri.toString();
                // The whole URI string is what gets tracked, while only the url parameter is
                // stored or forwarded.
                String url = uri.getQueryParameter("url");
                String type = uri.getQueryParameter("type");
                String pushTime = uri.getQueryParameter("pushTime");
                String pushId = uri.getQueryParameter("pushId");
                String orderId = uri.getQueryParameter("orderId");
                String orderNum = uri.getQueryParameter("orderNum");
                String maintainType = uri.getQueryParameter("maintainType");
                String title = uri.getQueryParameter("title");
                String msg = uri.getQueryParameter("msg");
                // Without a token the push can't be opened, so its fields are saved and the user
                // is sent to login. orderId, orderNum and maintainType are not saved, so a
                // replayed push always takes the generic route.
                if (TextUtils.isEmpty(userRepository.getToken())) {
                    KLog.e(logTag, "notify-unlogin");
                    PushEntity pushEntity = new PushEntity();
                    pushEntity.pushId = pushId;
                    pushEntity.pushTime = pushTime;
                    pushEntity.typeStr = type;
                    pushEntity.targetUrl = url;
                    pushEntity.title = title;
                    pushEntity.msg = msg;
                    // 存储参数
                    userRepository.savePushEntity(pushEntity);
                    // 跳转到登录界面
                    LoginRouter.getInstance().logoutAndNavigate(true);
                    finish();
                    return;
                }
                // 已登录
                TrackUtil.trackPush(this, TrackEvent.EXPOSURE, pushId, targetUrl, type, pushTime, title, msg);
                // Exposure and click are both reported, in that order, for every push opened while
                // logged in, whatever its type.
                TrackUtil.trackPush(this, TrackEvent.CLICK, pushId, targetUrl, type, pushTime, title, msg);

                //进入车辆管理页面
                if (Integer.parseInt(type) == vehicleManagerType) {
                    // Type 21 opens vehicle management for the stored driver's plate number and
                    // returns, skipping the generic handler.
                    VehicleManagerActivity.start(this, userRepository.getDriverEntity().plateNum, 1);
                    return;
                }

                // Types 22 and 23 both open OverallSituationActivity with the push title, message
                // and url. 22 gets only a close label and passes its own type; 23 adds a second
                // button label and passes 1.
                if (Integer.parseInt(type) == overallSituationType) {
                    //总成鉴定
                    OverallSituationActivity.start(this, title, msg, url, getString(R.string.close), "", overallSituationType);
                    return;
                } else if (Integer.parseInt(type) == overallCheckType) {
                    OverallSituationActivity.start(this, title, msg, url, getString(R.string.close), getString(R.string.str_check_it_out), 1);
                    return;
                } else if (Integer.parseInt(type) == maintenanceType) {
                    //进入维修状态----云维修
                    switch (maintainType) {
                        // For type 24, maintainType "1" opens the detail by orderId and "6" opens
                        // the fix detail by orderNum; any other value opens nothing.
                        case "1":
                            //在进入云维修非急修详情
                            MaintenanceDetailActivity.start(this, orderId, 0);
                            break;
                        case "6":
                            //在进入云维修急修详情
                            FixDetailActivity.start(this, orderNum);
                            break;
                    }

                    // 其他
                } else {
                    // Every other type goes to the generic push click screen, which receives url
                    // as customContent only when url is non-empty.
                    Intent intent1 = new Intent(this, XgPushClickDealWithActivity.class);
                    if (!TextUtils.isEmpty(url)) {
                        intent1.putExtra("customContent", url);
                    }
                    intent1.putExtra("pushTitle", "title");
                    startActivity(intent1);
                }
            } else {
                // 未登录时缓存的推送，登录后补发
                if (userRepository.getPushEntity() != null) {
                    // Replays the saved push, then clears the cache before starting the click
                    // screen, so the next intent without data does not replay it again.
                    KLog.e(logTag, "notify-compensatory");
                    PushEntity pushEntity = userRepository.getPushEntity();
                    String pushId = pushEntity.pushId;
                    String pushTime = pushEntity.pushTime;
                    String targetUrl = pushEntity.targetUrl;
                    String type = pushEntity.typeStr;
                    String title = pushEntity.title;
                    String msg = pushEntity.msg;
                    KLog.e(logTag, "targetUrl:" + targetUrl + "pushTime:" + pushTime + "type:" + type + "pushId;" + pushId);

                    // The replay tracks an empty target URL, while the live path tracks the whole
                    // URI.
                    TrackUtil.trackPush(this, TrackEvent.EXPOSURE, pushId, "", type, pushTime, title, msg);
                    TrackUtil.trackPush(this, TrackEvent.CLICK, pushId, "", type, pushTime, title, msg);

                    // 消耗后 清缓存
                    userRepository.savePushEntity(null);
                    Intent intent1 = new Intent(this, XgPushClickDealWithActivity.class);
                    if (!TextUtils.isEmpty(targetUrl)) {
                        intent1.putExtra("customContent", targetUrl);
                    }
                    intent1.putExtra("pushTitle", "title");
                    startActivity(intent1);
                }
            }
        }
    }

    /**
     * 上传用户的定位信息，供升级时判断使用
     */
    private void uploadDeviceInfo() {
        LogExtHelper.log(getClass().getSimpleName(), "uploadUserInfoForUpgrade");
        AMapLocation mapLocation = amapManager.getLastLocation();
        // Sends only when a token exists and a last location is cached; otherwise nothing is
        // reported and nothing here retries.
        if (userRepository != null && !TextUtils.isEmpty(userRepository.getToken())
                && mapLocation != null) {
            String uuid = userRepository.getLocalDriverUuid();
            // Coordinates are sent as decimal strings, so a latitude of 31.2 goes out as "31.2",
            // and the adcode is passed as townCode.
            String lat = String.valueOf(mapLocation.getLatitude());
            String lon = String.valueOf(mapLocation.getLongitude());
            String cityCode = mapLocation.getCityCode();
            String townCode = mapLocation.getAdCode();
            T3UpgradeManager.getInstance().reportDeviceInfo(uuid, lat, lon, cityCode, townCode);
        }
    }

    /**
     * Runs on the main thread because it finishes the activity or shows a dialog. Type 2 only
     * finishes; type 4 shows the confirmation dialog; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        LogExtHelper.log(getClass().getSimpleName(), "onUserEvent : " + event.type);
        switch (event.type) {
            case 2:
                finish();
                break;
            case 4:
                // A null payload falls back to the built-in title and content texts.
                SocketData data = (SocketData) event.obj1;
                String title = data == null ? "封号" : data.title;
                String content = data == null ? "账号被封" : data.content;
                // If a dialog is already up, repeated events are dropped, so dialogs never stack.
                if (confirmDialog != null) {
                    break;
                }
                confirmDialog = new ConfirmDialog(this, title, content, "确认")
                        .setConfirmClickListener(dialog -> onLogoutConfirmed(dialog));
                confirmDialog.show();
                break;
        }
    }


    /**
     * Clears confirmDialog before logging out so that a later event can show a fresh dialog.
     */
    private void onLogoutConfirmed(ExSweetAlertDialog dialog) {
        dialog.dismiss();
        confirmDialog = null;
        userRepository.logout();
        LoginRouter.getInstance().logoutAndNavigate(false);
    }

    private void registerPush() {
        DriverEntity driverEntity = userRepository.getUserInfo();
        // This uuid is used only for the log line below.
        String uuid = driverEntity == null ? "" : driverEntity.uuid;
        XGPushConfig.enableDebug(this, false);
        XGPushConfig.enableOtherPush(getApplicationContext(), true);
        KLog.d("homeActivity", "uuid..." + uuid);
        // On success the account is bound using the uuid read again at that moment, and only if
        // user info still exists. Failures are ignored.
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                KLog.e("TPush--onSuccess", "token:" + data);
                if (userRepository.getUserInfo() != null) {
                    XGPushManager.bindAccount(Application.getApplication(), userRepository.getUserInfo().uuid);
                }
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Undoes what onCreate registered, before the base-class teardown. Disposing the timer
        // stops a pending reset from firing after destruction.
        EventBus.getDefault().unregister(this);
        unregisterReceivers();
        RxUtil.disposeQuietly(timerDisposable);
        super.onDestroy();
    }

    public void showWaterMark() {
        //网络监听广播
        IntentFilter filter = new IntentFilter();
        networkReceiver = new NetworkChangeReceiver();
        // Three actions on one receiver, so connectivity and Wi-Fi state changes both reach
        // networkReceiver.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(networkReceiver, filter);
        IntentFilter filter1 = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        volumeReceiver = new SystemVolumeReceiver();
        registerReceiver(volumeReceiver, filter1);
    }

    public void unregisterReceivers() {
        // The null checks cover receivers that were never registered.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (volumeReceiver != null) {
            unregisterReceiver(volumeReceiver);
        }
    }

    public void onOnlineStatusChanged(OnLineStatus status) {
        // Refreshes the home network hint only when the status becomes ONLINE; other statuses are
        // ignored.
        if (status == OnLineStatus.ONLINE && homeFragment != null) {
            homeFragment.updateNetworkHint();
        }
    }

    @Override
    protected boolean onBackPressedImpl() {
        // The second press, inside the window, destroys the socket, finishes the activity and ends
        // the process. Both paths return true.
        if (backPressed) {
            SocketServer.getInstance().destroy();
            finish();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            backPressed = true;
            ToastUtil.getInstance().show("再次点击退出应用");
            // For example, a press at 0 s sets the flag; a press at 1.5 s exits; a press at 2.5 s
            // finds the flag cleared and starts a new window.
            timerDisposable = Observable
                    .timer(2, TimeUnit.SECONDS)
                    .subscribe(tick -> {
                        resetBackPressed(tick);
                    }, throwable -> {
                        logThrowable(throwable);
                    });
        }
        return true;
    }

    private void resetBackPressed(Long tick) throws Exception {
        backPressed = false;
    }

    private void logThrowable(Throwable throwable) {
        // Logs only non-empty messages; a null throwable or a blank message is dropped.
        if (throwable != null) {
            String msg = throwable.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                KLog.e(msg);
            }
        }
    }

    @Override
    protected ImageView getWaterMarkView() {
        // Gives the base activity the bound watermark image view.
        return mIvWaterMarkBg;
    }

    @Override
    public Resources getResources() {
        //设置字体不随着系统的风格改变而改变
        Resources res = super.getResources();
        // Every call resets the configuration to its defaults, font scale 1 included, so text size
        // ignores the system font setting.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    private int resolveColor(@ColorRes int id) {
        return ContextCompat.getColor(this, id);
    }

    public OnLineStatus getOnlineStatus() {
        // Returns WAIT_ONLINE until homeFragment exists.
        if (homeFragment != null) {
            return homeFragment.getOnLineStatus();
        }
        return OnLineStatus.WAIT_ONLINE;
    }

    public void updateMineTitle(String title) {
        if (mineFragment != null) {
            // The title is passed to setScore on the mine page; before onCreate the call does
            // nothing.
            mineFragment.setScore(title);
        }
    }

    /**
     * Pages map one-to-one onto the fragments list, and getCount follows its size, so adding to
     * the list adds a page.
     */
    private class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // Type 0 shows the forced upgrade dialog and type 1 the optional one; other types are
        // ignored.
        switch (event.type) {
            case 0:
                UpgradeEntity data = event.upgradeEntity;
                ApkUpdate.getInstance().showForceUpgradeDialog(data, this);
                break;
            case 1:
                data = event.upgradeEntity;
                ApkUpdate.getInstance().showOptionalUpgradeDialog(data, this);
                break;

        }
    }
}
