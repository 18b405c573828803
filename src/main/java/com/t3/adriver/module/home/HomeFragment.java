/*
 * Home screen of a driver app for taking orders, written as the view half of an MVP pair with
 * HomePresenter. initView binds the views, builds the pull-to-refresh list and registers for
 * EventBus. A refresh then fires a batch of presenter loads, and the presenter answers through the
 * HomeContract.View callbacks further down. Socket pushes arrive as EventBus events and end in
 * dialogs, speech or more presenter calls. The methods share onLineStatus, hasOrder, orderDealing,
 * statisticsStale and the fence identifiers, plus several Rx timers; onPause and onDestroyView
 * stop what onResume and initView started.
 */
package com.t3.adriver.module.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.adriver.common.Application;
import com.t3.adriver.module.agreement.signing.AgreementSigningActivity;
import com.t3.adriver.module.healthy.VehcleHealthyActivity;
import com.t3.adriver.module.mine.setting.SettingActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.adriver.widget.T3ClassicsHeader;
import com.t3.audio.AudioClient;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.common.TimHelper;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.common.dialog.CommonImageDialog;
import com.t3.lib.common.dialog.CounterBaseDialog;
import com.t3.lib.data.OnLineStatus;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.CheckServiceCardData;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.data.entity.ExamAppHomeResEntity;
import com.t3.lib.data.entity.ExpiredTimeEntity;
import com.t3.lib.data.entity.ForceRestEntity;
import com.t3.lib.data.entity.HomePageUnReadNotify;
import com.t3.lib.data.entity.HomeTaskEntity;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.entity.NotifyEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.PassengerEntity;
import com.t3.lib.data.entity.RechargeMileageEntity;
import com.t3.lib.data.entity.RecommendActivityEntity;
import com.t3.lib.data.entity.TodayStatisticsEntity;
import com.t3.lib.data.entity.VehicleFencePositionEntity;
import com.t3.lib.data.entity.VoiceConfigEntity;
import com.t3.lib.data.entity.WorkOnEntity;
import com.t3.lib.data.push.OrderDetailPushEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.event.FenceEvent;
import com.t3.lib.event.ForRestEvent;
import com.t3.lib.event.ForegroundCallbackEvent;
import com.t3.lib.event.LateNightData;
import com.t3.lib.event.NetworkEvent;
import com.t3.lib.event.OrderEvent;
import com.t3.lib.event.TakePhotoEvent;
import com.t3.lib.event.TimEvent;
import com.t3.lib.network.RetrofitRequestTool;
import com.t3.lib.socket.SocketData;
import com.t3.lib.socket.SocketServer;
import com.t3.lib.utils.AppManager;
import com.t3.lib.utils.AppUtil;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.RxUtil;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.TrackUtil;
import com.t3.lib.utils.view.SafetyNotify;
import com.t3.track.TrackEvent;
import com.briletia.car.driver.bdttslib.BDTTSManager;
import com.briletia.car.driver.bdttslib.event.T3SpeechEvent;
import com.briletia.car.driver.msglib.center.MsgCenterActivity;
import com.briletia.car.driver.msglib.conversation.ConversationActivity;
import com.briletia.car.driver.order.dialog.CharterReservationDialog;
import com.briletia.car.driver.order.dialog.RealTimeOrderDialog;
import com.briletia.car.driver.order.dialog.ReservationDialog;
import com.briletia.car.driver.order.point.SelectFromMapActivity;
import com.briletia.car.driver.order.route.OrderRouteActivity;
import com.briletia.car.driver.order.search.SearchAddressActivity;
import com.tencent.android.tpush.XGPushManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    /**
     * Log tag passed to LogExtHelper and KLog in every log call of this class.
     */
    private static String TAG = "HomeFragment";

    /**
     * Ring image that rotates around the main button while the status is ONLINE.
     * startRingAnimation and stopRingAnimation both return early when it is null, because their Rx
     * timers can fire after the views are gone.
     */
    @BindView(R.id.iv_home_ring)
    ImageView mIvHomeRing;
    /**
     * Main status button. updateOnlineStatusText sets its text, its throttled clicks go to
     * onOnlineClick, and both ring methods reset its size to 106dp.
     */
    @BindView(R.id.tv_take_photo)
    TextView mBtTakePhoto;
    /**
     * Back-home marker. showOnlineStatus, showWorkOn (appointHomeOn == 1) and TakePhotoEvent types
     * 4 and 5 show or hide it.
     */
    @BindView(R.id.iv_back_home_order)
    ImageView mIvBackHomeOrder;
    /**
     * Go-offline button. startRingAnimation shows it only while ONLINE, every other status hides
     * it, and its throttled clicks open showOfflineDialog.
     */
    @BindView(R.id.tv_offline)
    TextView mTvOffline;
    @BindView(R.id.rv_home)
    RecyclerView mRecyclerView;
    @BindView(R.id.sfl_home)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Service-time label. updateDurationHint turns its background red while duraNotice is set, and
     * tapping it opens the rules page.
     */
    @BindView(value = R.id.tv_calculate_time)
    AppCompatTextView mTvCalculateTime;
    @BindView(value = R.id.iv_recommend)
    ImageView mIvRecommend;
    /**
     * Shared red dot for the message entry. It stays visible while either hasUnreadConversation or
     * hasUnreadNotify is true.
     */
    @BindView(value = R.id.tv_notify_red_point)
    TextView mTvNotifyRedPoint;
    /**
     * Label showing how long the driver has been offline. startRestCountdown rewrites it once a
     * second.
     */
    @BindView(value = R.id.tv_force_rest_time)
    TextView mTvForceRestTime;
    /**
     * Network bar. A disconnect event shows it, and a connect event hides it five seconds later.
     */
    @BindView(R.id.cl_network_status)
    ConstraintLayout mClNetworkStatus;
    @BindView(R.id.iv_network_status)
    ImageView mIvNetworkStatus;
    @BindView(R.id.tv_network_status)
    TextView mTvNetworkStatus;
    @BindView(R.id.tv_queue_name)
    TextView mTvQueueName;
    @BindView(R.id.tv_queue_number)
    TextView mTvQueueNumber;
    /**
     * Fence queue block. showFencePosition shows it with the fence name and position, and
     * showOfflineView hides it.
     */
    @BindView(R.id.ly_vehicle_fence_position)
    LinearLayout mLyVehicleFencePosition;

    /**
     * Status that the last updateOnlineStatusText call stored. It stays null until the first
     * status arrives, and because every check compares it with a specific value, null behaves as
     * "not online".
     */
    private OnLineStatus onLineStatus;
    private HomeAdapter adapter;
    private HomeHeaderView headerView;
    private KProgressHUD progressHud;
    /**
     * Only onDestroyView touches this handler: it drops any queued callbacks and nulls the field.
     */
    private Handler handler;
    private RealTimeOrderDialog realTimeOrderDialog;
    @Inject
    ConfigRepository configRepository;

    /**
     * Holds the click streams, the network hide timer, the ring timers and the online-check timer.
     * onDestroyView calls clear(), not dispose(), so the container still accepts subscriptions if
     * the view is created again.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private int defaultCountdownSeconds = 15;

    /**
     * 180-second timer from startOnlineCheckTimer. It is cancelled and rescheduled on every status
     * change.
     */
    private Disposable onlineTimeoutDisposable;
    private Disposable pendingDisposable;
    /**
     * Loop that re-sends a pushed order to the presenter; see startPushCountdown.
     */
    private Disposable pushCountdownDisposable;
    /**
     * Timer that hides the network bar after reconnecting. It is cancelled whenever a new network
     * event arrives.
     */
    private Disposable networkDisposable;
    /**
     * One-second delayed home refresh started from onResume. It is not part of
     * compositeDisposable.
     */
    private Disposable statisticsDisposable;
    /**
     * Periodic poll from startOrderPolling. Going offline, the foreground events, the rest event
     * and onDestroyView all dispose it.
     */
    private Disposable orderPollDisposable;

    /**
     * Both unread flags start true, so the red dot is hidden only after both the conversation
     * callback and the notify callback report nothing unread.
     */
    boolean hasUnreadConversation = true;
    boolean hasUnreadNotify = true;
    private List<HomePageUnReadNotify> notifyList = new ArrayList<>();

    /**
     * Set in onPause and cleared when the page becomes visible or resumes. While it is set, the
     * ring animation and fence position updates are skipped.
     */
    private volatile boolean paused = false;
    /**
     * True while a refresh is in flight. showTodayStatistics, hideProgress, showOrderInfo and
     * onStop clear it. The resume paths reload only when it is false, so a resume during a pull
     * refresh does not fire the same loads twice.
     */
    private boolean statisticsStale = true;
    /**
     * workFlag and offlineButtonVisible only record the last value passed to setRingVisible and
     * setNetworkVisible; no view reads them.
     */
    private boolean workFlag = true;
    private boolean offlineButtonVisible = true;
    /**
     * Whether the driver currently holds an order. Order pushes, grab results and the order status
     * query set it. It decides the offline dialog, the online path, the exam reminder, force-rest
     * case 3 and the low-battery page extra.
     */
    private boolean hasOrder = false;
    /**
     * Uuid of the latest pushed or grabbed order. dealPushCancelOrder compares against it to close
     * realTimeOrderDialog.
     */
    private String grabbedOrderUuid;
    @Inject
    UserRepository userRepository;
    private ReservationDialog reservationDialog;
    private RealTimeOrderDialog unCompleteOrderDialog;
    private CounterBaseDialog errorOfflineDialog;
    private CommonDialog expiredTimeDialog;
    /**
     * Uuid of the unfinished order from the last status query. A cancel push with the same uuid
     * closes unCompleteOrderDialog.
     */
    private String unCompleteOrderUuid;
    /**
     * Vehicle and fence identifiers from the fence data. They are empty strings while no fence is
     * known, and they are passed to submitCredentials and startFencePolling.
     */
    private String vin = "";
    private String fenceUuid = "";
    /**
     * refreshData sets this flag and fence event type 2 clears it; this class does not read it.
     */
    public boolean needRefresh = true;
    /**
     * True while a pushed order is being handed to the presenter. Fence event 7001 then stores a
     * task report instead of playing it. Results, socket resets and fence events 2 and 3 clear it.
     */
    private boolean orderDealing = false;
    /**
     * showExpiredTime clears this flag on every call; nothing in this class sets it back.
     */
    public boolean agreementChecked = true;
    /**
     * Settings for the re-send loop: the first re-send comes after pushIntervalSeconds, and the
     * loop stops once the tick index reaches pushTimeoutSeconds.
     */
    public int pushIntervalSeconds = 1;
    public int pushTimeoutSeconds = 15;
    /**
     * onResume restarts fence polling only while this is true. showFencePosition and the fence
     * events keep it in step with vin and fenceUuid.
     */
    private boolean hasVehicleFence = false;
    @Inject
    SP sp;
    private TodayStatisticsEntity todayStatistics;
    private CharterReservationDialog charterReservationDialog;
    /**
     * Seconds last reported by a holiday order dialog's countdown listener.
     * showGrabSchedulingDialog uses it as its counter, and it is 0 until a listener has fired.
     */
    private int grabCountdownSeconds;
    /**
     * Weekly fare standard, duration and tips, copied from today's statistics only when the entity
     * reports a white driver.
     */
    private double weekKeepFareStd, weekKeepFareDuration;
    private String weekKeepFareTips;
    /**
     * The first showOrderInfo call uses this to refresh the fence status once. showExamInfo also
     * clears it, so if exam info arrives first that fence refresh does not happen.
     */
    private boolean firstOrderQuery = true;
    /**
     * Set when the driver taps to go online. showForceRest cases 0 and 1 and hideBackHomeOrder
     * continue with workOn only while it is set. showWorkOn and force-rest cases 2 and 3 clear it.
     */
    private boolean onlineRequested;
    private Disposable restCountdownDisposable;
    /**
     * Limits the exam reminder dialog to one showing per fragment instance.
     */
    private boolean examReminderPending = true;
    /**
     * Period of the order poll in seconds, 300 by default; setOnlineRefreshSeconds changes it for
     * later polls.
     */
    private int onlineRefreshSeconds = 5 * 60;
    /**
     * showTaskGuideDialog shows the guide only when the installed version name equals this string
     * exactly.
     */
    private String appVersionName = "2.1.7.1";
    /**
     * If this is true, the next showServiceCardDialog resets it to false and skips opening the
     * page once.
     */
    private Boolean overallSituationShown = false;
    /**
     * startOrderPolling sets this flag; this class does not read it.
     */
    private Boolean pollingStarted = false;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Layout that the base fragment inflates before calling initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    /**
     * Order matters here. ButterKnife must bind before any view field is used, and initViews must
     * install the refresh listener before autoRefresh fires it. The EventBus registration is
     * undone in onDestroyView, so each view creation must be matched by exactly one onDestroyView,
     * because EventBus rejects a second registration of the same subscriber.
     */
    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        initViews();
        initListeners();
        // autoRefresh shows the refresh header and runs the listener from initViews, which starts
        // the full refreshData load.
        mRefreshLayout.autoRefresh();
        checkLocationService();

        EventBus.getDefault().register(this);
        // The push account is bound to the user uuid only when user info exists, which avoids a
        // null dereference before login data is present.
        if (userRepository.getUserInfo() != null) {
            XGPushManager.bindAccount(Application.getApplication(), userRepository.getUserInfo().uuid);
        }
        getPresenter().loadNotifications();
        // The order timer is cancelled again at the end of refreshData and in showWorkOn, so a
        // fresh view never starts with an old timer running.
        presenter.cancelOrderTimer();
        showTaskGuideDialog();
    }

    /**
     * Shows the task guide once, only for the app version it was introduced with.
     */
    private void showTaskGuideDialog() {
        // The guide needs both a false stored flag and an exact version match. Any other installed
        // version never sees it.
        boolean homeTaskGuide = sp.getBoolean("key_driver_task_guide");
        String appVersion = AppUtil.getVersionName(getActivity());
        if (!homeTaskGuide && appVersion.equals(appVersionName)) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setContent(getString(R.string.home_task_tip));
            builder.setTitle(getString(R.string.take_task_award));
            builder.setSecondTitle(getString(R.string.home_task_title_tip));
            builder.setRightBtnText(getString(R.string.go_to_know));
            // The right button opens TaskGuideActivity; the value passed back by the dialog is
            // ignored.
            builder.setRightClickCallBack(value -> goToTaskGuide(value));
            builder.build();
        }
    }

    private void goToTaskGuide(String value) {
        startActivity(new Intent(getActivity(), TaskGuideActivity.class));
    }


    private void initListeners() {
        // throttleFirst lets only the first click of each one-second window through, so a double
        // tap cannot open two offline dialogs or send two online requests.
        compositeDisposable.add(RxView.clicks(mTvOffline).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::showOfflineDialog));
        compositeDisposable.add(RxView.clicks(mBtTakePhoto).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onOnlineClick));
        // The socket listener is unregistered as part of setting up the listeners.
        getPresenter().unregisterSocket();

        // Glide loads the recommend icon as a GIF, so it animates in place.
        Glide.with(getActivity()).load(R.drawable.icon_home_recommend).asGif().into(mIvRecommend);
    }

    /**
     * With an order in hand, the dialog only tells the driver with a 15-second counter and an
     * acknowledge button, and nothing is sent. Without one, the left button calls requestOffline,
     * and hideRefresh later does the local reset to the waiting state.
     */
    private void showOfflineDialog(Object o) throws Exception {
        LogExtHelper.log(TAG, "\u4e0b\u7ebf : \u662f\u5426\u6709\u8ba2\u5355 : " + hasOrder);
        if (hasOrder) {
            new CounterBaseDialog.Builder(getActivity())
                    .setTitle(getString(R.string.dialog_offline_title))
                    .setContent(getString(R.string.dialog_offline_content))
                    .setCounter(15)
                    .setLeftBtnText(getString(R.string.dialog_get_it))
                    .build();
        } else {
            new CounterBaseDialog.Builder(getActivity())
                    .setTitle(getString(R.string.dlg_offline_title))
                    .setContent(getString(R.string.dlg_offline_content))
                    .setCounter(0)
                    .setLeftBtnText(getString(R.string.dlg_offline_btn_offline_now))
                    .setRightBtnText(getString(R.string.dlg_offline_btn_cancel))
                    .setLeftClickCallBack(() -> {
                        requestOffline();
                    })
                    .build();
        }
    }

    private void requestOffline() {
        getPresenter().workOff();
    }


    /**
     * Only WAIT_ONLINE reacts to the tap. startOnlineCheckTimer schedules only in ONLINE, so here
     * it just cancels a pending timeout. Without an order, the presenter starts location tracking
     * first and workOn follows from the force-rest or back-home callbacks because onlineRequested
     * is set. With an order, workOn is called at once.
     */
    private void onOnlineClick(Object o) throws Exception {
        if (onLineStatus == OnLineStatus.WAIT_ONLINE) {
            startOnlineCheckTimer();
            onlineRequested = true;
            if (!hasOrder) {
                getPresenter().startLocationTracking();
            } else {
                getPresenter().workOn();
            }
        }
    }

    /**
     * Type 1 marks a reconnect, using the on-duty text when ONLINE, and hides the bar after a
     * delay. Type 2 shows the bar with the disconnect icon and text. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        switch (event.type) {
            case 1:
                mIvNetworkStatus.setImageResource(R.drawable.ic_network_status_connect);
                if (onLineStatus == OnLineStatus.ONLINE) {
                    mTvNetworkStatus.setText(R.string.network_home_connect_hint_onduty);
                } else {
                    mTvNetworkStatus.setText(R.string.network_home_connect_hint);
                }

                // Any earlier hide timer is cancelled first, so two reconnects in a row cannot
                // race to hide the bar.
                disposeNetworkTimer();

                // interval(0, 1) emits 0 at once and then 1, 2, …, each a second apart, so tick 5
                // arrives about five seconds after the reconnect and the subscription disposes
                // itself then.
                networkDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(RxUtil.getIoMainTransformer())
                        .subscribe(aLong -> {
                            // hide the reconnect hint after 5 seconds
                            if (aLong == 5) {
                                mClNetworkStatus.setVisibility(View.GONE);
                                if (networkDisposable != null && !networkDisposable.isDisposed()) {
                                    networkDisposable.dispose();
                                }
                            }
                        });
                // Adding it to compositeDisposable makes onDestroyView stop the timer as well.
                compositeDisposable.add(networkDisposable);

                break;
            case 2:
                // The pending hide timer is cancelled so that a reconnect timer still counting
                // cannot hide the disconnect bar that is about to be shown.
                disposeNetworkTimer();
                mClNetworkStatus.setVisibility(View.VISIBLE);
                mIvNetworkStatus.setImageResource(R.drawable.ic_network_status_disconnect);
                mTvNetworkStatus.setText(R.string.network_home_disconnect_hint);
                break;
            default:
                break;
        }
    }

    private void disposeNetworkTimer() {
        if (networkDisposable != null && !networkDisposable.isDisposed()) {
            networkDisposable.dispose();
        }
    }


    /**
     * Only pull-to-refresh is active: the auto and not-full load-more options are set, but
     * load-more itself is disabled.
     */
    private void initViews() {
        T3ClassicsHeader header = new T3ClassicsHeader(getContext());
        header.setPrimaryColors(getColorCompat(R.color.color_4e556f));
        mRefreshLayout.setRefreshHeader(header);

        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshLayout.setOnRefreshListener(layout -> {
            refreshData(layout);
        });


        adapter = new HomeAdapter();
        // The header view gets updateCurrentLocation as its callback, so it can push the current
        // position to the presenter.
        headerView = new HomeHeaderView(getContext(), this::updateCurrentLocation);
        adapter.addHeaderView(headerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);


        // The child click handles only the delete icon, and a click on the row itself opens the
        // notice.
        adapter.setOnItemChildClickListener(this::onDeleteNotifyClick);
        adapter.setOnItemClickListener(this::onNotifyItemClick);
    }

    /**
     * statisticsStale is set first so that resume paths hold back duplicate loads until a
     * statistics or order response, or onStop, clears it. Then every home load is fired at once.
     * The refresh spinner stops in showTodayStatistics, hideProgress or onStop.
     */
    private void refreshData(RefreshLayout layout) {
        LogExtHelper.log(TAG, "refreshLayout");
        statisticsStale = true;
        needRefresh = true;
        presenter.refreshFenceStatus();
        presenter.queryWorkStatus();
        getPresenter().refreshHomeData();
        getPresenter().startTakePhoto();
        getPresenter().loadHasUnreadNotify();
        getPresenter().loadTodayStatistics();
        getPresenter().queryForceRest();
        getPresenter().loadTakePictureAndOrderStatus();
        getPresenter().queryNewOrders();
        getPresenter().submitCredentials(vin, fenceUuid);
        getPresenter().cancelOrderTimer();
    }

    /**
     * The presenter must return a non-null LatLng, since its latitude and longitude are read
     * directly. The third argument is passed as the fixed value shown.
     */
    private void updateCurrentLocation() {
        LatLng currentLatLng = presenter.getCurrentLatLng();
        presenter.updateLocation(currentLatLng.latitude, currentLatLng.longitude, 500000.0);
    }


    /**
     * Only the iv_delete child reacts. The notice is marked read through the presenter, with its
     * type sent as a decimal string, for example 4 becomes "4".
     */
    private void onDeleteNotifyClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            LogExtHelper.log(TAG, "iv_delete : \u70b9\u51fb\u5220\u9664\u6d88\u606f");
            HomePageUnReadNotify item = (HomePageUnReadNotify) adapter.getData().get(position);
            readNotify(item.uuid, item.noticeType);
        }
    }

    /**
     * Each click is tracked and the notice marked read before navigating. Type 4 opens the order
     * route for item.orderUuid; any other type opens noticeLink in a web page, or does nothing
     * when the link is empty.
     */
    private void onNotifyItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogExtHelper.log(TAG, "OnItemClick : \u70b9\u51fb\u6d88\u606f");

        HomePageUnReadNotify item = (HomePageUnReadNotify) adapter.getData().get(position);

        TrackUtil.trackNotice(getContext(), TrackEvent.CLICK,
                item.uuid, item.noticeLink,
                String.valueOf(item.noticeType), item.upTime, item.downTime);

        readNotify(item.uuid, item.noticeType);

        if (item.noticeType == 4) {
            goToOrderRouteByUuid(item.orderUuid);
        } else {
            if (!TextUtils.isEmpty(item.noticeLink)) {
                WebActivity.start(getActivity(), item.noticeLink, item.noticeTitle);
            }
        }
    }

    /**
     * Routes to the order page by path, with the uuid as the only extra.
     */
    private void goToOrderRouteByUuid(String orderUuid) {
        LogExtHelper.log(TAG, "goToOrderRouteByOrderUuid : \u8df3\u8f6c\u5230\u8ba2\u5355\u9875\u9762 : " + orderUuid);
        ARouter.getInstance().build("/order/route")
                .withString("orderUuid", orderUuid)
                .navigation();
    }

    /**
     * Shared by the delete icon and the row click, so both paths mark a notice read the same way.
     */
    private void readNotify(String uuid, int type) {
        getPresenter().setNoticeRead(uuid, String.valueOf(type));
    }


    /**
     * The hint text is rewritten only while the network bar is visible; when it is hidden nothing
     * changes.
     */
    public void updateNetworkHint() {
        if (mClNetworkStatus.getVisibility() == View.VISIBLE) {
            mTvNetworkStatus.setText(getString(R.string.format_network_home_connect_hint, getString(R.string.duty_listening)));
        }
    }

    /**
     * Dispatches the four bound clicks: message centre, recommend page, settings and rules. Any
     * other id is ignored.
     */
    @OnClick(value = {R.id.fl_message, R.id.iv_recommend, R.id.iv_setting, R.id.tv_calculate_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_message:
                LogExtHelper.log(TAG, "\u8fdb\u5165\u6d88\u606f");
                MsgCenterActivity.start(getContext());
                break;
            case R.id.iv_recommend:
                goToRecommend();
                break;
            case R.id.iv_setting:
                LogExtHelper.log(TAG, "\u8fdb\u5165\u8bbe\u7f6e");
                SettingActivity.start(getActivity());
                break;
            case R.id.tv_calculate_time:
                goToRulesActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a SocketData from the typed uuid with an empty OrderDetailPushEntity and passes it
     * straight to handleSocketData; the dialog and button arguments are not read.
     */
    private void sendFakeOrderPush(EditText editText, DialogInterface dialog, int which) {
        SocketData socketData = new SocketData();
        String orderUuid = editText.getText().toString();
        socketData.orderUuid = orderUuid;
        socketData.order = new OrderDetailPushEntity();
        presenter.handleSocketData(socketData);
    }

    /**
     * todayStatistics is null until the first showTodayStatistics, so an early tap passes a null
     * parcelable to the rules page.
     */
    private void goToRulesActivity() {
        LogExtHelper.log(TAG, "goToRulesActivity : \u5230\u5f3a\u5236\u4f11\u606f\u89c4\u5219\u8bf4\u660e\u9875\u9762");
        ARouter.getInstance().build("/app/rules")
                .withParcelable("key_compensatory_rest", todayStatistics)
                .navigation();
    }

    private void goToOrderList() {
        LogExtHelper.log(TAG, "goToOrderList : \u8df3\u8f6c\u5230\u8ba2\u5355\u5217\u8868");
        ARouter.getInstance().build("/order/list").navigation();
    }

    /**
     * The query is built by plain concatenation, for example base + "?uuid=U&cityID=C&city=N".
     * getDriverEntity must not be null here.
     */
    private void goToRecommend() {
        LogExtHelper.log(TAG, "go2Recommend : \u8df3\u8f6c\u5230\u63a8\u8350\u9875\u9762");
        String uuid = userRepository.getDriverEntity().uuid;
        String cityCode = userRepository.getCityCode();
        String city = userRepository.getCity();
        String recommendUrl = ApiConfig.getRecommendPrizeUrl()
                + "?uuid" + "=" + uuid
                + "&"
                + "cityID" + "=" + cityCode
                + "&"
                + "city" + "=" + city;

        KLog.d(TAG, new Object[]{recommendUrl});
        WebActivity.start(getActivity(), recommendUrl, "\u63a8\u8350\u6709\u5956");
    }

    /**
     * Opens the income query page with a fixed title; the uuid read here does not go into the URL.
     */
    private void goToSalary() {
        String uuid = userRepository.getDriverEntity().uuid;
        String salaryUrl = ApiConfig.getIncomeQueryUrl();
        WebActivity.start(getActivity(), salaryUrl, "\u85aa\u8d44\u67e5\u8be2");
    }

    private void goToWeeklyRanking() {
        String weeklyUrl = ApiConfig.getRunningWaterUrl();
        WebActivity.start(getActivity(), weeklyUrl, "\u672c\u5468\u6d41\u6c34\u6392\u884c");
    }


    /**
     * Clears statisticsStale and stops the spinner before updating the views, so a failing view
     * update cannot leave the refresh hanging. The score is truncated to one decimal with
     * ROUND_DOWN, for example 4.87 becomes 4.8 and 4.99 becomes 4.9, and it reaches the activity
     * title only when the host is HomeActivity.
     */
    @Override
    public void showTodayStatistics(TodayStatisticsEntity entity) {
        LogExtHelper.log(TAG, "onGetTodayStatisticsSuccess : "
                + "\u83b7\u53d6\u4eca\u65e5\u7edf\u8ba1\u4fe1\u606f\u6210\u529f : " + entity.toString());
        statisticsStale = false;
        todayStatistics = entity;

        mRefreshLayout.finishRefresh();

        if (entity.isWhiteDriver()) {
            weekKeepFareStd = entity.natureWeekKeepFareStd;
            weekKeepFareDuration = entity.natureWeekKeepFareDura;
            weekKeepFareTips = entity.weekKeepFareTips;
        }

        updateDurationHint(todayStatistics);

        headerView.setData(entity);

        if (!EmptyUtil.isObjectEmpty(entity)) {
            BigDecimal bigDecimal = BigDecimal.valueOf(entity.score);
            BigDecimal scale = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN);

            double score = scale.doubleValue();
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).updateMineTitle(String.valueOf(score));
            }
        }
    }

    /**
     * The flag lives in userRepository, so the once-only announcement survives this fragment.
     * Trace: duraNotice true, true, false, true speaks on the first and fourth responses only,
     * because the false response resets the flag to 0.
     */
    private void updateDurationHint(TodayStatisticsEntity entity) {
        if (entity.duraNotice) {
            mTvCalculateTime.setBackgroundColor(getColorCompat(R.color.red));
            // announce only once until the notice is cleared again
            if (userRepository.getRestSpeechFlag() == 0) {
                speakVoice("\u8bf7\u5173\u6ce8\u7d2f\u8ba1\u670d\u52a1\u65f6\u957f,\u4ee5\u907f\u514d\u5f71\u54cd\u9ad8\u5cf0\u5728\u7ebf");
                userRepository.saveRestSpeechFlag(1);
            }
        } else {
            userRepository.saveRestSpeechFlag(0);
            mTvCalculateTime.setBackgroundColor(getColorCompat(R.color.transparent));
        }
    }

    /**
     * Failure path for today's statistics. It clears statisticsStale and stops the spinner, so a
     * failed load does not block later resume reloads.
     */
    @Override
    public void hideProgress() {
        LogExtHelper.log(TAG, "onGetTodayStatisticsFailure : \u83b7\u53d6\u4eca\u65e5\u7edf\u8ba1\u4fe1\u606f\u6210\u529f");
        statisticsStale = false;
        mRefreshLayout.finishRefresh();
    }


    /**
     * Conversation half of the red dot. A true flag shows it. A false flag hides it only when
     * notices are also all read. A finishing activity returns before any view is touched.
     */
    @Override
    public void showTextWithFlag(String text, boolean flag) {
        LogExtHelper.log(TAG, "onGetConversationInfoSuccess : " + flag);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (flag) {
            KLog.e(TAG, "\u6709\u672a\u8bfb\u7684\u4f1a\u8bdd\u4fe1\u606f");
            hasUnreadConversation = true;
            mTvNotifyRedPoint.setVisibility(View.VISIBLE);
        } else {
            KLog.e(TAG, "\u6709\u672a\u8bfb\u7684\u4f1a\u8bdd\u4fe1\u606f");
            hasUnreadConversation = false;
            if (!hasUnreadNotify) {
                mTvNotifyRedPoint.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Notify half of the red dot, the mirror of showTextWithFlag: hiding needs
     * hasUnreadConversation to be false as well.
     */
    @Override
    public void setLoadingVisible(boolean flag) {
        LogExtHelper.log(TAG, "onGetHomeIsHaveNotReadNotifySuccess : " + flag);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (flag) {
            KLog.e(TAG, "\u6709\u672a\u8bfb\u7684\u901a\u77e5\u4fe1\u606f");
            hasUnreadNotify = true;
            mTvNotifyRedPoint.setVisibility(View.VISIBLE);
        } else {
            KLog.e(TAG, "\u6ca1\u6709\u672a\u8bfb\u7684\u901a\u77e5\u4fe1\u606f");
            hasUnreadNotify = false;
            if (!hasUnreadConversation) {
                mTvNotifyRedPoint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.getInstance().show(msg);
    }

    /**
     * Replaces the list reference and hands the same list to the adapter; later changes to
     * notifyList are seen by the adapter.
     */
    @Override
    public void showUnreadNotifies(List<HomePageUnReadNotify> list) {
        LogExtHelper.log(TAG, "onGetLatestNotifySuccess : \u83b7\u53d6\u6700\u65b0\u7684\u901a\u77e5");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        notifyList = list;
        adapter.setNewData(notifyList);
    }

    private boolean visibleToUser = false;

    /**
     * Visibility path for pager-hosted fragments. Becoming visible clears paused and, only when no
     * refresh is pending, reloads the home data, health info and statistics polling. The ring is
     * scheduled either way.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (visibleToUser) {
            paused = false;
            LogExtHelper.log(TAG, "onResume : " + statisticsStale);
            if (!statisticsStale) {
                getPresenter().queryHealthyInfo();
                getPresenter().startTakePhoto();
                getPresenter().loadHasUnreadNotify();
                getPresenter().loadTodayStatistics();
                getPresenter().startStatisticsPolling();
                getPresenter().loadTakePictureAndOrderStatus();
                getPresenter().queryNewOrders();
                getPresenter().submitCredentials(vin, fenceUuid);
            }
            scheduleRingAnimation(true);
        }
    }


    /**
     * The first onResume comes right after initView, which already starts every load, so that
     * resume is skipped once.
     */
    private boolean skipFirstResume = true;

    /**
     * Reloads run only when the page is visible and no refresh is pending. Recharge polling, and
     * fence polling when a fence is known, restart on every resume after the first, matching the
     * stops in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        // the first resume follows initView, which already loads everything
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }

        if (visibleToUser) {
            paused = false;
            LogExtHelper.log(TAG, "onResume : " + statisticsStale);

            if (!statisticsStale) {
                getPresenter().startTakePhoto();
                getPresenter().loadHasUnreadNotify();
                // The home data refresh is delayed by one second, and any error from that timer is
                // dropped by ignoreError.
                statisticsDisposable = Observable
                        .timer(1, TimeUnit.SECONDS)
                        .subscribe(this::loadStatistics, HomeFragment::ignoreError);

                getPresenter().loadTodayStatistics();
                getPresenter().queryForceRest();
                getPresenter().loadTakePictureAndOrderStatus();
                getPresenter().queryNewOrders();
                getPresenter().submitCredentials(vin, fenceUuid);
            }


            scheduleRingAnimation(true);
        }
        presenter.startRechargePolling();
        if (hasVehicleFence) {
            presenter.startFencePolling(vin, fenceUuid);
        }
    }

    /**
     * Timer callback; the tick value is not used.
     */
    private void loadStatistics(Long aLong) throws Exception {
        getPresenter().refreshHomeData();
    }

    /**
     * true waits one second and false starts on the next tick. Resume and visibility pass true;
     * showWorkOn passes false so the ring starts at once.
     */
    private void scheduleRingAnimation(boolean immediate) {
        compositeDisposable.add(
                Observable
                        .timer(immediate ? 1 : 0, TimeUnit.SECONDS)
                        .compose(RxUtil.getIoMainTransformer())
                        .subscribe(aLong -> {
                            startRingAnimation(aLong);
                        }, HomeFragment::logThrowable));
    }

    /**
     * Acts only while ONLINE, the ring view exists and the page is not paused. It shows the
     * offline button, resets the button to 106dp, and starts a linear rotation from
     * R.anim.anim_rotate_anim.
     */
    private void startRingAnimation(Long aLong) throws Exception {
        if (onLineStatus == OnLineStatus.ONLINE) {
            KLog.d(TAG, new Object[]{"onResume : startAnimationRoute"});
            if (null == mIvHomeRing) {
                return;
            }
            if (paused) {
                return;
            }

            setOfflineVisible(true);
            mIvHomeRing.setVisibility(View.VISIBLE);
            // clearAnimation drops any earlier rotation, so the animation loaded below starts
            // fresh.
            mIvHomeRing.clearAnimation();
            ViewGroup.LayoutParams layoutParams = mBtTakePhoto.getLayoutParams();
            // 106dp is converted to pixels with the screen density and truncated by the int cast;
            // at density 2.0 that gives 212px.
            layoutParams.width = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106, getResources().getDisplayMetrics()));
            layoutParams.height = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106, getResources().getDisplayMetrics()));
            mBtTakePhoto.setLayoutParams(layoutParams);
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_anim);
            LinearInterpolator lin = new LinearInterpolator();
            anim.setInterpolator(lin);
            Animation bgAnim = mIvHomeRing.getAnimation();
            if (null == bgAnim || !bgAnim.hasStarted()) {
                mIvHomeRing.startAnimation(anim);
            }
        }
    }

    /**
     * Error consumer for the ring timers: it only logs the message.
     */
    private static void logThrowable(Throwable throwable) throws Exception {
        KLog.d(throwable.getMessage());
    }

    /**
     * paused is set before anything else so that ring timers firing later return early. The three
     * polls started on resume or visibility are stopped here.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogExtHelper.log(TAG, "onPause : ");
        paused = true;
        stopRingAnimation();
        presenter.stopRechargePolling();
        presenter.stopFencePolling();
        presenter.stopStatisticsPolling();
    }

    /**
     * Ending the refresh here clears statisticsStale, so the next resume reloads instead of
     * waiting for a response that may never reach this view.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogExtHelper.log(TAG, "onStop :");
        TrackUtil.track(getActivity(), TrackEvent.QUIT);

        if (mRefreshLayout != null) {
            statisticsStale = false;
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Undoes initView: clears the Rx container, unregisters from EventBus, stops speech, hides the
     * HUD and stops the rest countdown, the header task countdown, the handler and the order poll.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogExtHelper.log(TAG, "onDestroyView");
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        EventBus.getDefault().unregister(this);

        BDTTSManager.stop();

        hideProgressHud();

        disposeRestCountdown();

        headerView.cancelTaskCountdown();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        RxUtil.disposeQuietly(orderPollDisposable);
    }


    /**
     * Request code 19 checks the location service again; every other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 19:
                checkLocationService();
                break;
        }

    }

    /**
     * Does nothing when the fragment has no activity. With location off, the left button opens the
     * location settings and the right one finishes the activity. Any exception is printed and
     * swallowed, so the check cannot break initView.
     */
    private void checkLocationService() {
        try {
            if (getActivity() == null) {
                return;
            }
            boolean locationServiceOpen = AMapManager.isLocationServiceOpen(getActivity());
            LogExtHelper.log(TAG, "checkLocation : " + locationServiceOpen);
            if (!locationServiceOpen) {
                new CounterBaseDialog.Builder(getActivity())
                        .setTitle("\u5f00\u542f\u5b9a\u4f4d\u670d\u52a1")
                        .setContent("\u60a8\u5fc5\u987b\u6253\u5f00\u5b9a\u4f4d\u670d\u52a1\u624d\u80fd\u6b63\u5e38\u4f7f\u7528\u8be5app")
                        .setLeftBtnText("\u53bb\u8bbe\u7f6e")
                        .setLeftClickCallBack(() -> {
                            openLocationSetting();
                        })
                        .setRightBtnText("\u9000\u51fa")
                        .setRightClickCallBack(() -> {
                            finishActivity();
                        })
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The fragment itself is passed along with the activity.
     */
    private void openLocationSetting() {
        AMapManager.jump2LocationSetting(getActivity(), this);
    }

    /**
     * Needs an attached activity; it is called only from the location dialog's exit button.
     */
    private void finishActivity() {
        getActivity().finish();
    }


    /**
     * Presenter hook that starts the ring after the usual one-second delay.
     */
    @Override
    public void showRingAnimation() {
        scheduleRingAnimation(true);
    }

    @Override
    public void showTakePhotoDenied() {
    }

    @Override
    public void hideRingAnimation() {
    }

    /**
     * Local side of going offline: stores the offline state, stops the order poll, clears the
     * app-wide work flag and returns the views to WAIT_ONLINE.
     */
    @Override
    public void hideRefresh() {
        LogExtHelper.log(TAG, "onWorkOffSuccess : \u6210\u529f\u4e0b\u7ebf");
        RetrofitRequestTool.saveOnLineState(sp, false);
        RxUtil.disposeQuietly(orderPollDisposable);
        BaseApp.setCurrentWorkStatus(false);
        resetToWaitOnline();
    }

    /**
     * Passing WAIT_ONLINE through updateOnlineStatusText also cancels the online-check timer,
     * because that timer is only rescheduled in ONLINE.
     */
    private void resetToWaitOnline() {
        updateOnlineStatusText(R.string.home_online, OnLineStatus.WAIT_ONLINE);
        setOfflineVisible(false);
        if (mIvBackHomeOrder.getVisibility() == View.VISIBLE) {
            mIvBackHomeOrder.setVisibility(View.GONE);
        }
        stopRingAnimation();
    }

    /**
     * Persists the online state, starts polling and clears onlineRequested. The voice config picks
     * the greeting: type 1 shows a banner and speaks it, type 2 plays it as network audio, other
     * types do nothing, and a null config uses the built-in banner and speech text. The ONLINE
     * status switch then runs, the ring starts without delay, IM login follows, and the check
     * timer is restarted.
     */
    @Override
    public void showWorkOn(WorkOnEntity entity, boolean bigOrderImmersion, String errorMsg) {
        LogExtHelper.log(TAG, "onWorkOnSuccess : \u4e0a\u7ebf\u6210\u529f");
        RetrofitRequestTool.saveOnLineState(sp, true);
        // updateOnlineStatusText below starts the poll again for the listen text; that later call
        // replaces this subscription, so one poll remains.
        startOrderPolling(onlineRefreshSeconds);
        onlineRequested = false;
        BaseApp.setCurrentWorkStatus(true);

        VoiceConfigEntity voiceConfig = getPresenter().getVoiceConfig();
        if (voiceConfig != null) {
            if (voiceConfig.driverOnlineType == 1) {
                SafetyNotify onlineNotify = new SafetyNotify(getActivity());
                onlineNotify.setContent(voiceConfig.driverOnlineContent);
                onlineNotify.showAtLocation(headerView, Gravity.TOP, 0, 0);
                BDTTSManager.enqueue(T3SpeechEvent.OTHER, voiceConfig.driverOnlineContent);
            } else if (2 == voiceConfig.driverOnlineType) {
                AudioClient.getInstance().startNetPlay(voiceConfig.driverOnlineContent);
            }
        } else {
            SafetyNotify onlineNotify = new SafetyNotify(getActivity());
            // Built-in greeting, used only when the presenter returns no voice config; the same
            // text is shown and spoken.
            onlineNotify.setContent("\u5df2\u4e0a\u7ebf\u3002\u5e08\u5085\uff0c\u60a8\u597d\uff01Acme\u6e29\u99a8\u63d0\u9192\uff0c\u8bf7\u4e25\u683c\u9075\u5b88\u9053\u8def\u4ea4\u901a\u6cd5\u5f8b\u6cd5\u89c4\u3002\u4e25\u7981\u643a\u5e26\u6613\u71c3\u6613\u7206\u548c\u5371\u9669\u7269\u54c1\uff0c\u4e0a\u8f66\u540e\u8bf7\u63d0\u9192\u4e58\u5ba2\u7cfb\u597d\u5b89\u5168\u5e26\u3002\u8d77\u6b65\u65f6\u5148\u89c2\u5bdf\u3001\u7f13\u52a0\u901f\uff0c\u5e73\u7a33\u9a7e\u9a76\u3001\u793c\u8ba9\u884c\u4eba\uff0c\u4e0d\u8d85\u901f\u7ade\u901f\u3001\u4e0d\u75b2\u52b3\u9a7e\u9a76\uff0c\u505a\u5230\u5b89\u5168\u9a7e\u9a76\u3001\u6587\u660e\u9a7e\u9a76\u3002");
            onlineNotify.showAtLocation(headerView, Gravity.TOP, 0, 0);
            BDTTSManager.enqueue(T3SpeechEvent.OTHER, "\u5df2\u4e0a\u7ebf\u3002\u5e08\u5085\uff0c\u60a8\u597d\uff01Acme\u6e29\u99a8\u63d0\u9192\uff0c\u8bf7\u4e25\u683c\u9075\u5b88\u9053\u8def\u4ea4\u901a\u6cd5\u5f8b\u6cd5\u89c4\u3002\u4e25\u7981\u643a\u5e26\u6613\u71c3\u6613\u7206\u548c\u5371\u9669\u7269\u54c1\uff0c\u4e0a\u8f66\u540e\u8bf7\u63d0\u9192\u4e58\u5ba2\u7cfb\u597d\u5b89\u5168\u5e26\u3002\u8d77\u6b65\u65f6\u5148\u89c2\u5bdf\u3001\u7f13\u52a0\u901f\uff0c\u5e73\u7a33\u9a7e\u9a76\u3001\u793c\u8ba9\u884c\u4eba\uff0c\u4e0d\u8d85\u901f\u7ade\u901f\u3001\u4e0d\u75b2\u52b3\u9a7e\u9a76\uff0c\u505a\u5230\u5b89\u5168\u9a7e\u9a76\u3001\u6587\u660e\u9a7e\u9a76\u3002");
        }
        updateOnlineStatusText(R.string.home_listen_order, OnLineStatus.ONLINE);
        // The back-home marker follows appointHomeOn: 1 shows it and any other value hides it.
        mIvBackHomeOrder.setVisibility(entity.getAppointHomeOn() == 1 ? View.VISIBLE : View.GONE);
        scheduleRingAnimation(false);

        TimHelper.getInstance().fetchUserSigAndLogin(b -> {
            logTimStatus(b);
        });
        presenter.cancelOrderTimer();
        startOnlineCheckTimer();
        getPresenter().queryHealthyInfo();
    }

    private static void logTimStatus(boolean b) {
        KLog.e("\u53f8\u673a\u4e0a\u7ebf\u6210\u529f\uff0c\u767b\u5f55tim\u7684\u72b6\u6001\uff1a" + b);
    }


    /**
     * Failure of the online request. Codes 10018, 10013 and 10024 show the server message in a
     * 15-second dialog, 10017 switches to the take-photo status, and any other code shows the
     * message as a toast.
     */
    @Override
    public void showErrorMessage(int code, String errorMsg) {
        LogExtHelper.log(TAG, "\u4e0a\u7ebf\u5931\u8d25 onWorkOnFail()\uff1a" + code);
        if (code == 10018) {
            showQueueName(errorMsg);
        } else if (code == 10013) {
            showQueueName(errorMsg);
        } else if (code == 10024) {
            showQueueName(errorMsg);
        } else if (code == 10017) {
            updateOnlineStatusText(R.string.home_take_photo, OnLineStatus.TAKE_PHOTO);
        } else {
            ToastUtil.getInstance().show(errorMsg);
        }

    }

    /**
     * Re-sends the pushed order to the presenter every interval until the timeout is reached.
     */
    private void startPushCountdown(SocketData socketData) {
        // Only one re-send loop can run at a time, and a new one starts only while ONLINE.
        disposePushCountdown();
        if (onLineStatus == OnLineStatus.ONLINE) {
            pushCountdownDisposable = Observable.interval(pushIntervalSeconds, TimeUnit.SECONDS)
                    .compose(RxUtil.getIoMainTransformer())
                    .subscribe(aLong -> {
                        // interval emits tick 0 after the first period. With the defaults of 1
                        // second and 15, ticks 0 to 14 re-send the order at 1 s to 15 s, and tick
                        // 15 at 16 s ends the loop.
                        if (aLong < pushTimeoutSeconds) {
                            presenter.handleSocketData(socketData);
                        } else {
                            disposePushCountdown();
                        }
                    });
        }
    }


    private void disposePushCountdown() {
        if (pushCountdownDisposable != null && !pushCountdownDisposable.isDisposed()) {
            pushCountdownDisposable.dispose();
            pushCountdownDisposable = null;
        }
    }

    /**
     * A successful grab stops the re-send loop, marks the order, remembers its uuid for cancel
     * matching, and cuts off current speech before announcing. Non-one-price orders get flag 0 and
     * fare "0.00". A relay order gets only an acknowledge dialog; otherwise the button or the end
     * of the 15-second counter opens the route page.
     */
    @Override
    public void showNewGrabOrder(NewGrabOrderEntity entity, SocketData socketData) {
        LogExtHelper.log(TAG, "onGrabOrderSuccess : " + "\u8ba2\u5355\u7c7b\u578b : " + entity.typeTime);
        disposePushCountdown();

        hasOrder = true;

        grabbedOrderUuid = socketData.orderUuid;
        BDTTSManager.stop();
        speakVoice(socketData.report);

        if (socketData.onePriceFlag) {
            socketData.order.onePriceFlag = 1;
            socketData.order.onePriceFare = socketData.onePriceFare;
            socketData.order.otherFarePreset = socketData.otherFarePreset;
            socketData.order.otherFareTip = socketData.otherFareTip;
        } else {
            socketData.order.onePriceFlag = 0;
            socketData.order.onePriceFare = "0.00";
        }

        if (socketData.isAppointRelay == 1) {
            LogExtHelper.log(TAG, "\u663e\u793a\u63a5\u529b\u5355\u5f39\u6846");
            // The dialog is built on the top activity, not on this fragment, so it appears over
            // whatever screen is showing.
            realTimeOrderDialog = new RealTimeOrderDialog.Builder(AppManager.getInstance().getTopActivity())
                    .setTitle(socketData.title)
                    .setCounter(15)
                    .setContent(socketData.content)
                    .setOrderDetail(socketData.order)
                    .setLeftBtnText(getString(R.string.dialog_get_it))
                    .build();
        } else {
            LogExtHelper.log(TAG, "\u663e\u793a\u975e\u63a5\u529b\u5355\u5f39\u6846");
            realTimeOrderDialog = new RealTimeOrderDialog.Builder(AppManager.getInstance().getTopActivity())
                    .setTitle(socketData.title)
                    .setCounter(15)
                    .setContent(socketData.content)
                    .setOrderDetail(socketData.order)
                    .setLeftBtnText(getString(R.string.dialog_get_it))
                    .setLeftClickCallBack(() -> {
                        showRealTimeOrderDetail(entity);
                    })
                    .setCounterCompleteListener(() -> {
                        showRealTimeOrderDetail(entity);
                    })
                    .build();
        }
    }


    /**
     * Clears both order flags and starts the re-send loop for this socket data.
     */
    @Override
    public void showSocketData(SocketData data) {
        hasOrder = false;
        orderDealing = false;
        startPushCountdown(data);
    }

    /**
     * Clears both order flags and stops any re-send loop.
     */
    @Override
    public void finishRefresh() {
        hasOrder = false;
        orderDealing = false;
        disposePushCountdown();
    }


    /**
     * typeTime 2 is a reservation. Mode 1 with modeDesign 0 shows the charter dialog and announces
     * socketData.report; other modes announce reportText and show a 3-second success dialog, with
     * a fixed default text when the report is empty. typeTime 1 follows the same path as
     * showNewGrabOrder but leaves the re-send loop running. Any other typeTime does nothing.
     */
    @Override
    public void showNewGrabOrderWithText(NewGrabOrderEntity entity, String reportText, SocketData socketData) {
        LogExtHelper.log(TAG, "onGrabOrderSuccess : " + "\u62a2\u5355\u6210\u529f,\u8ba2\u5355\u7c7b\u578b : " + entity.typeTime);

        if (entity.typeTime == 2) {
            if (socketData.mode == 1 && socketData.modeDesign == 0) {
                speakReportOrDefault(socketData.report, "\u9884\u7ea6\u5355\u62a2\u5355\u6210\u529f");
                new CharterReservationDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle(socketData.title)
                        .setCounterOnRight(false)
                        .setOrderDetail(socketData.order)
                        .setCounter(15)
                        .setLeftBtnText(getString(R.string.dialog_get_it))
                        .build();

            } else {
                speakReportOrDefault(reportText, "\u9884\u7ea6\u5355\u62a2\u5355\u6210\u529f");
                showAppointGrabSuccessDialog();
            }
        } else if (entity.typeTime == 1) {
            hasOrder = true;

            grabbedOrderUuid = socketData.orderUuid;
            BDTTSManager.stop();
            speakVoice(socketData.report);

            if (socketData.onePriceFlag) {
                socketData.order.onePriceFlag = 1;
                socketData.order.onePriceFare = socketData.onePriceFare;
                socketData.order.otherFarePreset = socketData.otherFarePreset;
                socketData.order.otherFareTip = socketData.otherFareTip;
            } else {
                socketData.order.onePriceFlag = 0;
                socketData.order.onePriceFare = "0.00";
            }

            if (socketData.isAppointRelay == 1) {
                LogExtHelper.log(TAG, "\u663e\u793a\u63a5\u529b\u5355\u5f39\u6846");
                realTimeOrderDialog = new RealTimeOrderDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle(socketData.title)
                        .setCounter(15)
                        .setContent(socketData.content)
                        .setOrderDetail(socketData.order)
                        .setLeftBtnText(getString(R.string.dialog_get_it))
                        .build();
            } else {
                LogExtHelper.log(TAG, "\u663e\u793a\u975e\u63a5\u529b\u5355\u5f39\u6846");
                realTimeOrderDialog = new RealTimeOrderDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle(socketData.title)
                        .setCounter(15)
                        .setContent(socketData.content)
                        .setOrderDetail(socketData.order)
                        .setLeftBtnText(getString(R.string.dialog_get_it))
                        .setLeftClickCallBack(() -> {
                            showRealTimeOrderDetail(entity);
                        })
                        .setCounterCompleteListener(() -> {
                            showRealTimeOrderDetail(entity);
                        })
                        .build();
            }
        }

    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one falls back to the default
     * text.
     */
    private void speakReportOrDefault(String report, String defaultReport) {
        String speakReport = TextUtils.isEmpty(report) ? defaultReport : report;
        speakVoice(speakReport);
    }

    /**
     * Both order flags are cleared for every failure, but only typeTime 2 gives the driver
     * feedback.
     */
    @Override
    public void showStatusMessage(int errorCode, String errorMsg, int typeTime) {
        LogExtHelper.log(TAG, "onGradOrderFail \u62a2\u5355\u5931\u8d25: code : " + errorCode + "message :" + errorMsg + "typeTime : " + typeTime);
        hasOrder = false;
        orderDealing = false;

        if (typeTime == 2) {
            showOrderAppointFail(errorCode, errorMsg);
        }
    }

    /**
     * Fixed success dialog that counts down 3 seconds.
     */
    private void showAppointGrabSuccessDialog() {
        LogExtHelper.log(TAG, "showOrderAppointSuccess : \u663e\u793a\u9884\u7ea6\u5355\u62a2\u5355\u6210\u529f\u5f39\u6846");
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setTitle("\u62a2\u5355\u6210\u529f")
                .setContent("\u62a2\u5355\u6210\u529f")
                .setCounter(3)
                .setLeftBtnText("\u77e5\u9053\u4e86")
                .setLeftBtnBgRes(R.drawable.shape_route_bottom_radius_left_right_color_484f63)
                .build();
    }

    /**
     * 1001 shows the server message as a toast, 1003 and 1004 show fixed two-string dialogs, and
     * any other code stays silent.
     */
    private void showOrderAppointFail(int errorCode, String errorMsg) {
        LogExtHelper.log(TAG, "showOrderAppointFail : \u9884\u7ea6\u5355\u62a2\u5355\u5931\u8d25 : " + errorCode);
        switch (errorCode) {
            case 1001:
                ToastUtil.getInstance().show(errorMsg);
                break;
            case 1003:
                showGrabOrderFailDialog(getString(R.string.order_appoint_order_cancel),
                        getString(R.string.order_appoint_order_canceled));
                break;
            case 1004:
                showGrabOrderFailDialog(getString(R.string.order_appoint_order_grab_by_others),
                        getString(R.string.order_appoint_order_grab_fail));
                break;
        }
    }

    /**
     * The second argument becomes the title and the first the body, so callers pass the body text
     * first.
     */
    private void showGrabOrderFailDialog(String content, String secondContent) {
        LogExtHelper.log(TAG, "showGrabOrderFailDlg : \u663e\u793a\u9884\u7ea6\u5355\u62a2\u5355\u5931\u8d25\u5f39\u6846");
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setTitle(secondContent)
                .setContent(content)
                .setCounter(3)
                .setLeftBtnText("\u77e5\u9053\u4e86")
                .setLeftBtnBgRes(R.drawable.shape_route_bottom_radius_left_right_color_484f63)
                .build();
    }


    /**
     * Each status change restarts this timer, so it measures 180 seconds from the latest change.
     * Example: ONLINE at t=0 and a failed order query at t=100 moves the firing to t=280. In any
     * other status the old timer is only cancelled.
     */
    private void startOnlineCheckTimer() {
        if (onlineTimeoutDisposable != null && !onlineTimeoutDisposable.isDisposed()) {
            onlineTimeoutDisposable.dispose();
        }
        if (onLineStatus == OnLineStatus.ONLINE) {
            onlineTimeoutDisposable = Observable.timer(180, TimeUnit.SECONDS).compose(RxUtil.getIoMainTransformer())
                    .subscribe(aLong -> {
                        onOnlineTimeout(aLong);
                    });
            compositeDisposable.add(onlineTimeoutDisposable);
        }
    }

    /**
     * The status is checked again at firing time, so a status change during the 180 seconds,
     * without a restart, still does nothing.
     */
    private void onOnlineTimeout(Long aLong) throws Exception {
        if (onLineStatus == OnLineStatus.ONLINE) {
            getPresenter().setOnlineEnabled(true);
        }
    }


    /**
     * Only logs; the flag is not used.
     */
    @Override
    public void setTakePhotoEnabled(boolean flag) {
        KLog.d(TAG, new Object[]{"showNetwork"});
    }

    @Override
    public void setNetworkVisible(boolean flag) {
        if (flag == offlineButtonVisible) {
            return;
        }
        offlineButtonVisible = flag;
    }

    @Override
    public void setRingVisible(boolean flag) {
        if (flag == workFlag) {
            return;
        }
        workFlag = flag;
    }

    /**
     * statisticsStale is cleared even when the entity is null. hasOrder follows whether orderUuid
     * is empty. Passing points are parsed before the entity becomes an OrderBean, and the first
     * call per fragment also refreshes the fence status.
     */
    @Override
    public void showOrderInfo(boolean flag, OrderInfoEntity orderInfoEntity) {
        LogExtHelper.log(TAG, "onQryOrderStatusSuccess : " + "\u67e5\u8be2\u8ba2\u5355\u72b6\u6001\u6210\u529f" + JSON.toJSONString(orderInfoEntity));
        statisticsStale = false;

        if (orderInfoEntity == null) {
            return;
        }
        if (!TextUtils.isEmpty(orderInfoEntity.orderUuid)) {
            hasOrder = true;
        } else {
            hasOrder = false;
        }
        orderInfoEntity.parsePassingPoints();
        OrderBean orderBean = orderInfoEntity.parse2OrderBean();
        dealPushOrderUnComplete(orderBean, flag);

        if (firstOrderQuery) {
            firstOrderQuery = false;
            presenter.refreshFenceStatus();
        }
    }

    /**
     * Failure of the order status query; it only restarts the online-check timer.
     */
    @Override
    public void stopRing() {
        LogExtHelper.log(TAG, "onQryOrderStatusFail : " + "\u67e5\u8be2\u8ba2\u5355\u72b6\u6001\u5931\u8d25");
        startOnlineCheckTimer();
    }

    /**
     * Returns early before the views are bound. ON_VEHICLE hides the main button with INVISIBLE,
     * which keeps its layout space, and then resets the display to WAIT_ONLINE, so onLineStatus
     * ends up as WAIT_ONLINE rather than ON_VEHICLE. ONLINE goes through the listen text, which
     * also starts the poll, and logs in to IM; ON_VEHICLE logs out of it.
     */
    @Override
    public void showOnlineStatus(OnLineStatus status, int userAuthStatus, boolean showGoHome, boolean isWork) {
        LogExtHelper.log(TAG, "isWork : " + isWork);
        if (mIvBackHomeOrder == null) {
            return;
        }
        BaseApp.setCurrentWorkStatus(isWork);

        mIvBackHomeOrder.setVisibility(showGoHome ? View.VISIBLE : View.GONE);
        mBtTakePhoto.setVisibility(View.VISIBLE);
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).onOnlineStatusChanged(status);
        }
        switch (status) {
            case TAKE_PHOTO:
                updateOnlineStatusText(R.string.home_take_photo, status);
                setOfflineVisible(false);
                stopRingAnimation();
                break;
            case WAIT_ONLINE:
                updateOnlineStatusText(R.string.home_online, status);
                setOfflineVisible(false);
                stopRingAnimation();

                break;
            case ONLINE:
                updateOnlineStatusText(R.string.home_listen_order, status);
                scheduleRingAnimation(true);

                TimHelper.getInstance().fetchUserSigAndLogin(b -> {
                    logTimStatusOnDuty(b);
                });
                break;
            case ON_VEHICLE:
                mBtTakePhoto.setVisibility(View.INVISIBLE);
                resetToWaitOnline();
                presenter.refreshFenceStatus();

                TimHelper.getInstance().logoutIm(b -> ignoreFlag(b));
                break;
            default:
                break;
        }
    }

    private static void logTimStatusOnDuty(boolean b) {
        KLog.e("\u53f8\u673a\u4e0a\u7ebf\u6210\u529f\uff0c\u767b\u5f55tim\u7684\u72b6\u6001\uff1a" + b);
    }

    /**
     * Callback for the IM logout; the result is ignored.
     */
    private static void ignoreFlag(boolean b) {

    }

    /**
     * Error consumer for the delayed home refresh; errors are dropped.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    @Override
    public void showError(Throwable throwable) {
        LogExtHelper.log(TAG, "onGetIsTakePictureFail : " + "\u83b7\u53d6\u53f8\u673a\u670d\u52a1\u72b6\u6001\u5931\u8d25 : " + throwable.getMessage());
    }

    @Override
    public void showRecommendActivity(RecommendActivityEntity recommendActivityEntity) {

    }

    /**
     * Stores vin and fenceUuid for credential submission and polling. The fence name is wrapped in
     * quotation marks and the position is capped by formatBadgeCount.
     */
    @Override
    public void showFencePosition(VehicleFencePositionEntity entity) {
        vin = entity.vin;
        fenceUuid = entity.fenceUuid;
        hasVehicleFence = true;
        mLyVehicleFencePosition.setVisibility(View.VISIBLE);
        mTvQueueName.setText("\u201c" + entity.fenceName + "\u201d");
        mTvQueueNumber.setText(formatBadgeCount(entity.position));
    }

    /**
     * Clears the fence identifiers and hides the queue block; onResume then stops restarting fence
     * polling.
     */
    @Override
    public void showOfflineView() {
        vin = "";
        fenceUuid = "";
        mLyVehicleFencePosition.setVisibility(View.GONE);
        hasVehicleFence = false;
    }

    /**
     * Opens the health page with the entity under "KEY_DATE"; needs an attached activity.
     */
    @Override
    public void showHealthyInfo(DriverHealthyInfoEntity entity) {
        Intent intent = new Intent(getActivity(), VehcleHealthyActivity.class);
        intent.putExtra("KEY_DATE", entity);
        getActivity().startActivity(intent);
    }

    /**
     * Opens the health page with no extras.
     */
    @Override
    public void hideOfflineView() {
        getActivity().startActivity(new Intent(getActivity(), VehcleHealthyActivity.class));
    }

    @Override
    public void showExpiredTime(ExpiredTimeEntity expiredTimeEntity) {
        // Cleared on every call. The popup is shown only when needPopup is set, and the cancel
        // button only when showCancelButton is set; an earlier one still showing is dismissed
        // first, so each resume's answer leaves one reminder.
        agreementChecked = false;
        if (expiredTimeEntity.needPopup) {
            if (expiredTimeDialog != null) {
                expiredTimeDialog.dismissAllowingStateLoss();
            }
            // operationType 2 selects one reminder string and any other value the other.
            int operationType = userRepository.getDriverEntity().operationType;
            String operateReminderUp = operationType == 2 ?
                    getString(R.string.home_vehicle_agreement_remind_up) : getString(R.string.home_vehicle_agreement_remind_tips);
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.home_vehicle_agreement_remind));
            builder.setContent(operateReminderUp);
            builder.setContent(expiredTimeEntity.message);
            // signType 0 gets one button label and any other value the second;
            // requestSignAgreement branches on the same field.
            if (expiredTimeEntity.signType == 0) {
                builder.setRightBtnText("\u7acb\u5373\u7b7e\u7f72");
            } else {
                builder.setRightBtnText("\u73b0\u5728\u7eed\u7b7e");
            }
            builder.setRightClickCallBack(value -> {
                requestSignAgreement(expiredTimeEntity, value);
            });
            if (expiredTimeEntity.showCancelButton) {
                builder.setLeftBtnText("\u6682\u4e0d\u7eed\u7b7e");
                builder.setCancelable(true);
            }
            // The dialog is kept so the next call can dismiss it before showing a new one.
            expiredTimeDialog = builder.build();
        }
    }

    /**
     * signType 0 registers the socket and any other value stops location tracking; the dialog's
     * value is ignored.
     */
    private void requestSignAgreement(ExpiredTimeEntity expiredTimeEntity, String value) {
        if (expiredTimeEntity.signType == 0) {
            presenter.registerSocket();
        } else {
            presenter.stopLocationTracking();
        }
    }

    /**
     * The electric marker is shown only when lowSocStatus is 0.
     */
    @Override
    public void showRechargeMileage(RechargeMileageEntity entity) {
        headerView.setElectricVisibility(entity.lowSocStatus == 0);
    }


    /**
     * Shows the message in a dialog that counts down 5 seconds.
     */
    @Override
    public void showQueueNumber(String msg) {
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setCounter(5)
                .setContent(msg)
                .setLeftBtnText(getString(R.string.dialog_get_it))
                .build();
    }

    /**
     * Updates the IM profile, then redraws the header's auth view from the current driver entity.
     */
    @Override
    public void showBackHomeOrder() {
        TimHelper.getInstance().updateSelfProfile();

        headerView.setAuthStatusView(userRepository.getDriverEntity());
    }

    /**
     * forcedRest picks the branch. Case 0 continues a pending online request, after a confirm
     * dialog when weekDuraRemind is 1. Case 1 continues it but always announces and shows a
     * warning. Case 2 cancels the request and, with no reserved route, offers going offline and
     * starts the counter. Case 3 goes offline at once when there is neither a reserved route nor
     * an order, and otherwise calls workOn. Case 99 goes offline and may open the situation page.
     */
    @Override
    public void showForceRest(ForceRestEntity entity) {
        switch (entity.getForcedRest()) {
            case 0:
                mTvForceRestTime.setVisibility(View.GONE);
                if (onlineRequested) {
                    if (1 == entity.getWeekDuraRemind()) {
                        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                                .setContent(entity.getMsg())
                                .setCancelable(false)
                                .setLeftBtnText(getString(R.string.dialog_confirm))
                                .build();
                    }
                    getPresenter().workOn();
                }
                break;
            case 1:
                mTvForceRestTime.setVisibility(View.GONE);
                if (onlineRequested) {
                    getPresenter().workOn();
                }
                speakVoice(entity.getMsg());
                new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle(getString(R.string.dlg_offline_title))
                        .setContent(entity.getMsg())
                        .setCancelable(false)
                        .setLeftBtnText(getString(R.string.dialog_confirm))
                        .build();
                break;
            case 2:
                onlineRequested = false;
                if (!entity.isHasResRoute()) {
                    speakVoice(entity.getMsg());
                    new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                            .setTitle(getString(R.string.dlg_offline_title))
                            .setContent(entity.getMsg())
                            .setCancelable(false)
                            .setLeftClickCallBack(() -> {
                                onForceRestConfirm();
                            })
                            .setLeftBtnText(getString(R.string.dialog_confirm))
                            .build();
                    // restTime is taken as milliseconds already spent resting; the counter adds a
                    // second each tick on top of it.
                    startRestCountdown(entity.getRestTime());
                }
                break;
            case 3:
                onlineRequested = false;
                if (!entity.isHasResRoute() && !hasOrder) {
                    presenter.workOff();
                    // forcedReason 1 shows an untitled dialog and hides the counter label; any
                    // other reason starts the counter and shows the titled dialog.
                    if (1 != entity.getForcedReason()) {
                        startRestCountdown(entity.getRestTime());
                        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                                .setTitle(getString(R.string.dlg_offline_title))
                                .setContent(entity.getMsg())
                                .setCancelable(false)
                                .setLeftBtnText(getString(R.string.dialog_confirm))
                                .build();
                    } else {
                        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                                .setContent(entity.getMsg())
                                .setCancelable(false)
                                .setLeftBtnText(getString(R.string.dialog_confirm))
                                .build();
                        mTvForceRestTime.setVisibility(View.GONE);
                    }
                } else {
                    // Reached when a reserved route or an order exists; workOn is called even
                    // though onlineRequested was just cleared.
                    getPresenter().workOn();
                }
                break;
            case 99:
                presenter.workOff();
                // forcedType 1 and 3 go offline without opening the situation page.
                if (entity.getForcedType() == 1 || entity.getForcedType() == 3) {
                    return;
                }
                OverallSituationActivity.start(getActivity(), entity.getTitle(), entity.getMsg(), entity.getH5AdressUrl(), getString(R.string.close), getForcedButtonText(entity.getForcedType()), 1);
                break;
            default:
                break;

        }
    }

    /**
     * Confirm button of force-rest case 2; it sends the offline request.
     */
    private void onForceRestConfirm() {
        presenter.workOff();
    }

    /**
     * Only forcedRest 99 with forcedType 0 or 2 acts; it sends the offline request before deciding
     * whether to open the page.
     */
    public void showServiceCardDialog(CheckServiceCardData data) {
        if (data.getForcedRest() != 99) return;
        if (data.getForcedType() == 0 || data.getForcedType() == 2) {
            presenter.workOff();
            if (overallSituationShown) {
                overallSituationShown = false;
                return;
            }
            OverallSituationActivity.start(getActivity(), data.getTitle(), data.getMsg(), data.getH5AdressUrl(), getString(R.string.close), getForcedButtonText(data.getForcedType()), 1);
        }
    }

    /**
     * 0 and 2 have their own labels and anything else gets "". Both callers exclude types 1 and 3,
     * but a type such as 4 would open the page with an empty button.
     */
    private String getForcedButtonText(int type) {
        String forcedButtonText = "";
        switch (type) {
            case 0:
                forcedButtonText = getString(R.string.str_to_get);
                break;
            case 2:
                forcedButtonText = getString(R.string.str_check_it_out);
                break;
            default:
        }

        return forcedButtonText;
    }

    /**
     * Continues a pending online request; without one it does nothing.
     */
    @Override
    public void hideBackHomeOrder() {
        if (onlineRequested) {
            getPresenter().workOn();
        }
    }

    /**
     * Opens the agreement page in the web activity with a fixed title and false for its last
     * option.
     */
    @Override
    public void showRedPointText(String url) {
        WebActivity.start(getContext(), url, "\u534f\u8bae\u7b7e\u7f72", false);
    }

    @Override
    public void showCalculating() {
    }

    @Override
    public void onStatusCleared() {
    }

    @Override
    public void netChanged(int type) {
    }

    /**
     * The notice is marked read before it is shown. Four layouts depend on whether a banner and a
     * link exist. With a link and no banner the left button opens it; with a banner and a link the
     * right button does.
     */
    @Override
    public void showNotify(NotifyEntity entity) {
        presenter.setNoticeRead(entity.uuid, "" + entity.noticeType);

        if (TextUtils.isEmpty(entity.noticeBanner)) {
            if (TextUtils.isEmpty(entity.noticeLink)) {
                new CounterBaseDialog.Builder(getActivity())
                        .setTitle(entity.noticeTitle)
                        .setContent(entity.noticeSubTitle)
                        .setLeftBtnText(getString(R.string.dialog_know))
                        .build();
            } else {
                new CounterBaseDialog.Builder(getActivity())
                        .setContent(entity.noticeSubTitle)
                        .setTitle(entity.noticeTitle)
                        .setRightBtnText(getString(R.string.dialog_know))
                        .setLeftBtnText(getString(R.string.dlg_check_notify))
                        .setLeftClickCallBack(() -> {
                            openNotifyLink(entity);
                        })
                        .build();
            }
        } else {
            if (TextUtils.isEmpty(entity.noticeLink)) {
                new CommonImageDialog.Builder(getActivity())
                        .setContentUrl(entity.noticeBanner)
                        .setContent(entity.noticeSubTitle)
                        .setTitle(entity.noticeTitle)
                        .setLeftBtnText(getString(R.string.dialog_know))
                        .build();
            } else {
                new CommonImageDialog.Builder(getActivity())
                        .setContentUrl(entity.noticeBanner)
                        .setContent(entity.noticeSubTitle)
                        .setTitle(entity.noticeTitle)
                        .setRightBtnText(getString(R.string.dialog_know))
                        .setLeftBtnText(getString(R.string.dlg_check_notify))
                        .setRightClickCallBack(value -> {
                            openNotifyLinkFromBanner(entity, value);
                        })
                        .build();

            }
        }
    }

    /**
     * Each link open is tracked with an empty type before the web page starts;
     * openNotifyLinkFromBanner does the same with a different log line.
     */
    private void openNotifyLink(NotifyEntity entity) {
        TrackUtil.trackNotice(getContext(), TrackEvent.CLICK, entity.uuid, entity.noticeLink, "", entity.upTime, entity.downTime);
        KLog.e(TAG, "\u57cb\u70b9\uff1a\u516c\u544a\u70b9\u51fb1success-");
        WebActivity.start(getContext(), entity.noticeLink, "\u901a\u77e5\u516c\u544a");
    }

    private void openNotifyLinkFromBanner(NotifyEntity entity, String s) {
        TrackUtil.trackNotice(getContext(), TrackEvent.CLICK, entity.uuid, entity.noticeLink, "", entity.upTime, entity.downTime);
        KLog.e(TAG, "\u57cb\u70b9\uff1a\u516c\u544a\u70b9\u51fb2success-");
        WebActivity.start(getContext(), entity.noticeLink, "\u901a\u77e5\u516c\u544a");
    }


    /**
     * Routes to the low-battery page with the given text and whether an order is held.
     */
    @Override
    public void showNetworkText(String text) {
        ARouter.getInstance().build("/app/flutter_lowBattery")
                .withString("flutter", "lowBatteryPage")
                .withString("common_key_data", text)
                .withBoolean("common_key_extra_data", hasOrder)
                .navigation();
    }

    /**
     * Clears firstOrderQuery and updates the header class first. The reminder needs no order and a
     * non-empty exam payload. titleType 1, 2 or 3 picks the title and button texts, other values
     * leave both empty, and the dialog shows once per fragment instance.
     */
    @Override
    public void showExamInfo(ExamAppHomeResEntity examPushRes) {
        firstOrderQuery = false;
        headerView.setDriverClass(examPushRes);
        if (!hasOrder && !EmptyUtil.isObjectEmpty(examPushRes.getExamPushRes())) {
            String s1 = "";
            String s = "";
            switch (examPushRes.getExamPushRes().getTitleType()) {
                case 1:
                    s1 = "\u5b66\u4e60\u63d0\u9192";
                    s = "\u53bb\u5b66\u4e60";
                    break;
                case 2:
                    s1 = "\u8003\u8bd5\u63d0\u9192";
                    s = "\u53bb\u8003\u8bd5";
                    break;
                case 3:
                    s1 = "\u5b66\u4e60\u8003\u8bd5\u63d0\u9192";
                    s = "\u53bb\u5b8c\u6210";
                    break;
                default:
                    break;
            }
            if (examReminderPending) {
                examReminderPending = false;
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                builder.setTitle(s1);
                builder.setContent(examPushRes.getExamPushRes().getReminderContent());
                builder.setRightBtnText(s);
                builder.setRightClickCallBack(value -> {
                    onExamDialogConfirm(value);
                });
                builder.setLeftBtnText("\u77e5\u9053\u4e86");
                builder.build();
            }

        }
    }

    /**
     * Confirm button of the exam reminder; it opens the driver school page.
     */
    private void onExamDialogConfirm(String value) {
        goToDriverSchool();
    }

    @Override
    public void showHomeTask(HomeTaskEntity homeTaskEntity) {
        headerView.setHomeTask(homeTaskEntity);
    }

    private void goToDriverSchool() {
        String weeklyUrl = ApiConfig.getSchoolUrl();
        WebActivity.start(getActivity(), weeklyUrl, "\u53f8\u673a\u5b66\u5802");
    }

    private void disposeRestCountdown() {
        RxUtil.disposeQuietly(restCountdownDisposable);
    }

    /**
     * The label is shown and any earlier counter stopped before a new one starts. The first tick
     * arrives after one second with index 0.
     */
    private void startRestCountdown(long restTime) {
        mTvForceRestTime.setVisibility(View.VISIBLE);
        disposeRestCountdown();
        restCountdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtil.getIoMainTransformer())
                .doOnNext(aLong -> {
                    updateRestCountdown(restTime, aLong);
                })
                .subscribe();
    }

    /**
     * Example: restTime 61000 gives 61000 ms on tick 0 and 62000 ms on tick 1, and the label text
     * is rebuilt each time.
     */
    private void updateRestCountdown(long restTime, Long aLong) throws Exception {
        long totalTime = restTime + (aLong.intValue()) * 1000;
        mTvForceRestTime.setText("\u60a8\u5df2\u4e0b\u7ebf" + formatDuration(totalTime));
    }

    /**
     * Values are milliseconds divided down to whole seconds. Below one hour the hour field is a
     * literal "0", for example 61000 becomes 0, 01, 01; from one hour up every field is padded,
     * for example 3725000 becomes 01, 02, 05. Fixed unit characters sit between the fields.
     */
    private String formatDuration(long restTime) {
        StringBuilder stringBuilder = new StringBuilder();
        long restTimeSeconds = restTime / 1000;
        // Anything under one second, including 0 or a negative value, is shown as one second.
        if (restTimeSeconds < 1) {
            restTimeSeconds = 1;
        }
        if (restTimeSeconds < 3600) {
            long min = restTimeSeconds / 60;
            long second = restTimeSeconds % 60;
            return stringBuilder.append("0\u65f6").append(padTwoDigits(min)).append("\u5206").append(padTwoDigits(second)).append("\u79d2").toString();
        } else {
            long hour = restTimeSeconds / 60 / 60;
            long min = restTimeSeconds % 3600 / 60;
            long second = restTimeSeconds % 60;
            return stringBuilder.append(padTwoDigits(hour)).append("\u65f6").append(padTwoDigits(min)).append("\u5206").append(padTwoDigits(second)).append("\u79d2").toString();
        }
    }

    /**
     * 7 becomes "07", 12 stays "12" and 123 stays "123". formatDuration never passes a negative
     * value here.
     */
    private String padTwoDigits(long num) {
        return num < 10 ? ("0" + num) : String.valueOf(num);
    }

    /**
     * Updates the listen button text and the current online status.
     *
     * @param resId         button text resource
     * @param onLineStatus1 new online status
     */
    private void updateOnlineStatusText(@StringRes int resId, OnLineStatus onLineStatus1) {
        KLog.d(TAG, new Object[]{"onLineStatus : " + "\u542c\u5355\u72b6\u6001 : " + onLineStatus1});
        // Every status that shows the listen text also persists the online state and restarts the
        // order poll.
        if (resId == R.string.home_listen_order) {
            RetrofitRequestTool.saveOnLineState(sp, true);
            startOrderPolling(onlineRefreshSeconds);
        }
        mBtTakePhoto.setText(resId);
        onLineStatus = onLineStatus1;
        BaseApp.setCurrentOnLineStatus(onLineStatus);
        // The check timer restarts on each change, and it schedules only in ONLINE.
        startOnlineCheckTimer();
    }


    /**
     * GONE removes the button from layout; the ring image uses INVISIBLE instead.
     */
    private void setOfflineVisible(boolean visible) {
        mTvOffline.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Mirrors startRingAnimation: it restores the 106dp size, hides the ring with INVISIBLE so the
     * layout keeps its space, and cancels and clears any running rotation.
     */
    private void stopRingAnimation() {
        if (null == mIvHomeRing) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = mBtTakePhoto.getLayoutParams();
        layoutParams.width = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106, getResources().getDisplayMetrics()));
        layoutParams.height = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106, getResources().getDisplayMetrics()));
        mBtTakePhoto.setLayoutParams(layoutParams);
        mIvHomeRing.setVisibility(View.INVISIBLE);
        Animation bgAnim = mIvHomeRing.getAnimation();
        if (bgAnim != null) {
            bgAnim.cancel();
        }
        mIvHomeRing.clearAnimation();
    }

    /**
     * Only event type 2 acts; it restarts the take-photo check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimEvent(TimEvent event) {
        LogExtHelper.log(TAG, "TimEvent : \u4e8b\u4ef6 : " + event.type);
        switch (event.type) {
            case 2:
                getPresenter().startTakePhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 switches to the take-photo status, type 2 to WAIT_ONLINE without the ring, type 3
     * requests going offline, and types 4 and 5 show and hide the back-home marker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TakePhotoEvent event) {
        switch (event.type) {
            case 1:
                updateOnlineStatusText(R.string.home_take_photo, OnLineStatus.TAKE_PHOTO);
                setOfflineVisible(false);
                break;
            case 2:
                updateOnlineStatusText(R.string.home_online, OnLineStatus.WAIT_ONLINE);
                setOfflineVisible(false);
                stopRingAnimation();
                break;
            case 3:
                getPresenter().workOff();
                break;
            case 4:
                mIvBackHomeOrder.setVisibility(View.VISIBLE);
                break;
            case 5:
                mIvBackHomeOrder.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * A null payload is dropped. 2020 and 2021 are handled even when the order route page is on
     * top, which returns before the second switch. Each case casts obj1 to SocketData, so a
     * payload of another type would throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiveOrderDetailPush(OrderEvent event) {
        LogExtHelper.log(TAG, "EventReceiveOrderDetailPush : \u8ba2\u5355\u4e8b\u4ef6 : " + JSON.toJSONString(event));
        if (null == event.obj1) {
            return;
        }

        switch (event.type) {
            case 2020:
                dealPushErrorWorkOff((SocketData) event.obj1);
                break;
            case 2021:
                forceLogout(event);
                break;
            default:
                break;
        }


        // the route page handles order pushes itself
        if (AppManager.getInstance().getTopActivity() instanceof OrderRouteActivity) {
            LogExtHelper.log(TAG, "OrderRouteActivity is on the top of stack!");
            return;
        }

        KLog.d(TAG, new Object[]{"onEventReceiveOrderDetailPush" + JSON.toJSONString(event)});

        switch (event.type) {
            // broadcastType 2 plays the report as network audio and anything else goes to speech.
            case 1008: {
                new SocketData();
                Object o = event.obj1;
                if (o instanceof SocketData) {
                    SocketData socketData = (SocketData) o;
                    if (2 == socketData.broadcastType) {
                        AudioClient.getInstance().startNetPlay(socketData.report);
                    } else {
                        speakVoice(socketData.report);
                    }
                }
                break;
            }
            case 2000:
                dealPushOrder((SocketData) event.obj1, event.type);
                break;
            case 2002:
                dealPushCancelOrder((SocketData) event.obj1);
                break;
            case 3001:
                dealPushOrderAppointRemind((SocketData) event.obj1);
                break;
            case 4000:
                showVehicleReminder((SocketData) event.obj1);
                break;
            case 5000:
                showReassignDialog((SocketData) event.obj1);
                break;
            case 8100:
                showOrderReminderDialog((SocketData) event.obj1);
                break;
            case 8101:
                showSystemNoticeDialog((SocketData) event.obj1);
                break;
            default:
                break;
        }
    }

    /**
     * Announces the report and shows a non-cancelable confirm dialog; showSystemNoticeDialog does
     * the same for 8101.
     */
    private void showOrderReminderDialog(SocketData socketData) {
        speakVoice(socketData.report);
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setContent(socketData.content)
                .setCancelable(false)
                .setLeftBtnText(getString(R.string.dialog_confirm))
                .build();
    }

    private void showSystemNoticeDialog(SocketData socketData) {
        speakVoice(socketData.report);
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setContent(socketData.content)
                .setCancelable(false)
                .setLeftBtnText(getString(R.string.dialog_confirm))
                .build();
    }

    /**
     * socketData.order must not be null. canReassign 1 adds a right button that asks the presenter
     * to dismiss the notice for this order.
     */
    private void showReassignDialog(SocketData socketData) {
        speakVoice(socketData.report);
        if (socketData.order.canReassign == 1) {
            new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                    .setContent(socketData.content)
                    .setCancelable(false)
                    .setLeftBtnText(getString(R.string.dialog_confirm))
                    .setRightBtnText(getString(R.string.order_apply_for_reassignment))
                    .setRightBtnBgRes(R.drawable.shape_route_bottom_radius_reassign)
                    .setRightBtnTextColor(getColorCompat(R.color.color_333333))
                    .setRightClickCallBack(() -> {
                        onReassignConfirm(socketData);
                    })
                    .build();
        } else {
            new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                    .setContent(socketData.content)
                    .setCancelable(false)
                    .setLeftBtnText(getString(R.string.dialog_confirm))
                    .build();
        }
    }

    private void onReassignConfirm(SocketData socketData) {
        requestOrderDetail(socketData.orderUuid);
    }

    /**
     * Needs an attached activity, since it reads colors through getActivity().
     */
    @ColorInt
    public int getColorCompat(@ColorRes int resId) {
        return ContextCompat.getColor(getActivity(), resId);
    }

    /**
     * Logs the user out locally, then opens login with NEW_TASK | CLEAR_TASK, which removes every
     * existing activity of the task, and passes the pushed message.
     */
    private void forceLogout(OrderEvent event) {
        LogExtHelper.log(TAG, "forceExit : \u5f3a\u5236\u4e0b\u7ebf : " + JSON.toJSONString(event.obj1));
        String content = ((SocketData) event.obj1).content;
        userRepository.logout();
        ARouter.getInstance()
                .build("/user/login")
                .withString("login_extra_key_msg", content)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }


    /**
     * A null payload shows nothing. Confirming resets only the local state; no offline request is
     * sent.
     */
    private void dealPushErrorWorkOff(SocketData socketData) {
        LogExtHelper.log(TAG, "dealPushErrorWorkOff : \u53f8\u673a\u5f02\u5e38\u4e0b\u7ebf\u5f39\u6846 : " + JSON.toJSONString(socketData));

        if (null != socketData) {
            new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                    .setTitle(socketData.title)
                    .setContent(socketData.content).setCancelable(false)
                    .setLeftBtnText(this.getResources().getString(R.string.confirm))
                    .setLeftClickCallBack(() -> {
                        onErrorWorkOffConfirm();
                    }).build();
        }
    }


    private void onErrorWorkOffConfirm() {
        resetOfflineState();
    }

    /**
     * Same reset as resetToWaitOnline plus clearing the app-wide work flag, but it leaves the
     * back-home marker untouched.
     */
    private void resetOfflineState() {
        BaseApp.setCurrentWorkStatus(false);
        updateOnlineStatusText(R.string.home_online, OnLineStatus.WAIT_ONLINE);
        mIvHomeRing.setVisibility(View.INVISIBLE);

        setOfflineVisible(false);
        stopRingAnimation();
    }

    /**
     * With an unfinished order, a true flag while isWork is 1 goes straight to workOn without a
     * dialog. Otherwise a 5-second dialog, replacing any earlier one, opens the route on click or
     * when the count ends, unless an order-related page is on top. With no order while ONLINE and
     * isWork is 1, the offline-error dialog appears once, guarded by the stored
     * errorOfflineDialog.
     */
    private void dealPushOrderUnComplete(OrderBean orderBean, boolean flag) {
        LogExtHelper.log(TAG, "dealPushOrderUnComplete : \u672a\u5b8c\u6210\u7684\u8ba2\u5355 : intervalRealInfo : " + flag);

        if (!TextUtils.isEmpty(orderBean.orderUuid)) {
            unCompleteOrderUuid = orderBean.orderUuid;

            if (flag && orderBean.isWork == 1) {
                getPresenter().workOn();
                return;
            }

            // no reminder while an order-related page is already open
            boolean isRoutePageOpen = AppManager.getInstance().getTopActivity() instanceof OrderRouteActivity
                    || AppManager.getInstance().getTopActivity() instanceof ConversationActivity
                    || AppManager.getInstance().getTopActivity() instanceof SelectFromMapActivity
                    || AppManager.getInstance().getTopActivity() instanceof SearchAddressActivity;

            KLog.d("complete dealPushOrderUnComplete : " + isRoutePageOpen);
            if (!isRoutePageOpen) {
                if (unCompleteOrderDialog != null) {
                    unCompleteOrderDialog.dismissAllowingStateLoss();
                }
                unCompleteOrderDialog = new RealTimeOrderDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle("\u672a\u5b8c\u6210\u8ba2\u5355")
                        .setContent("\u60a8\u6709\u672a\u5b8c\u6210\u7684\u8ba2\u5355\uff0c\u8bf7\u53ca\u65f6\u5230\u8ba2\u5355\u8be6\u60c5\u4e2d\u5904\u7406")
                        .setCounter(5)
                        .setLeftBtnText(getString(R.string.dialog_confirm))
                        .setCounterCompleteListener(() -> {
                            onUnCompleteCountdownEnd(orderBean);
                        })
                        .setLeftClickCallBack(() -> {
                            onUnCompleteLeftClick(orderBean);
                        })
                        .build();
            }

        } else {
            if (this.onLineStatus == OnLineStatus.ONLINE && orderBean.isWork == 1 && EmptyUtil.isObjectEmpty(errorOfflineDialog)) {
                errorOfflineDialog = new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle(getString(R.string.dlg_err_offline_title))
                        .setContent(getString(R.string.dlg_err_offline_msg)).setCancelable(false)
                        .setLeftBtnText(this.getResources().getString(R.string.confirm))
                        .setLeftClickCallBack(() -> {
                            resetOfflineState();
                        }).build();
            }
            startOnlineCheckTimer();
        }
    }

    private void onUnCompleteCountdownEnd(OrderBean orderBean) {
        goToOrderRouteWithBean(orderBean);
    }

    private void onUnCompleteLeftClick(OrderBean orderBean) {
        goToOrderRouteWithBean(orderBean);
    }

    /**
     * orderStatus 310 is passed to the route page as unfinished and any other status as not. The
     * dialog is dismissed and dropped after navigating, so a later cancel push finds nothing to
     * close.
     */
    private void goToOrderRouteWithBean(OrderBean bean) {
        if (bean != null) {
            LogExtHelper.log(TAG, "\u8df3\u8f6c\u884c\u7a0b : " + JSON.toJSONString(bean));
            stopRingAnimation();
            boolean isUnComplete = bean.orderStatus == 310;
            ARouter.getInstance().build("/order/route")
                    .withParcelable("order_data", bean)
                    .withBoolean("order_un_complete", isUnComplete)
                    .navigation();
            if (unCompleteOrderDialog != null) {
                unCompleteOrderDialog.dismissAllowingStateLoss();
                unCompleteOrderDialog = null;
            }
        }
    }


    /**
     * Orders without detail are ignored. typeTimeNew 1 is handed to the presenter only while
     * working and with no current order; otherwise only a log line is sent. typeTimeNew 2 picks
     * one of three paths by product line, trip type and mode, and any other typeTimeNew does
     * nothing.
     */
    private void dealPushOrder(SocketData socketData, int type) {
        OrderDetailPushEntity order = socketData.order;
        LogExtHelper.log(TAG, "dealPushOrder : \u8ba2\u5355\u63a8\u9001 : SocketData : " + JSON.toJSONString(socketData));
        KLog.d(TAG, new Object[]{"order == null  : " + (order == null)});
        KLog.d(TAG, order == null || !BaseApp.getCurrentWorkStatus());
        KLog.d(TAG, new Object[]{"!BaseApp.getCurrentWorkStatus() : " + !BaseApp.getCurrentWorkStatus()});
        if (order == null) {
            return;
        }
        if (order.typeTimeNew == 1 && BaseApp.getCurrentWorkStatus()) {
            // currentOrder is read without a null check, so the presenter must always hold an
            // order object, even an empty one.
            if (TextUtils.isEmpty(getPresenter().currentOrder.orderUuid)) {
                hasOrder = true;
                orderDealing = true;
                disposePushCountdown();
                presenter.handleSocketData(socketData);
            } else {
                // already serving an order: only report the extra dispatch
                String s = String.format("\u591a\u5355\u4e00\u6d3e[\u53f8\u673aID:%s, \u5f53\u524d\u670d\u52a1\u8ba2\u5355:%s, \u5f53\u524d\u63a8\u9001\u8ba2\u5355:%s]",
                        presenter.getDriverUuid(),
                        getPresenter().currentOrder.orderUuid,
                        order.orderUuid
                );
                SocketServer.getInstance().reportOrderLog(s);
            }
        } else if (order.typeTimeNew == 2) {

            grabbedOrderUuid = order.orderUuid;
            // Copies the push's distance into the order detail before any dialog displays it.
            socketData.order.distance = socketData.distance;

            if (order.productLine != 10 &&
                    order.productLine != 11 &&
                    order.productLine != 12 &&
                    order.typeTrip != 8) {
                // An empty report speaks a fixed default without stopping current speech; a
                // present report first stops current speech.
                if (TextUtils.isEmpty(socketData.report)) {
                    speakVoice("\u6709\u65b0\u7684\u8ba2\u5355\uff0c\u8bf7\u53ca\u65f6\u62a2\u5355");
                } else {
                    BDTTSManager.stop();
                    speakVoice(socketData.report);
                }

                if (socketData.onePriceFlag) {
                    socketData.order.onePriceFlag = 1;
                    socketData.order.onePriceFare = socketData.onePriceFare;
                    socketData.order.otherFarePreset = socketData.otherFarePreset;
                    socketData.order.otherFareTip = socketData.otherFareTip;
                } else {
                    socketData.order.onePriceFlag = 0;
                    socketData.order.onePriceFare = "0.00";
                }

                // holidayPushFlag 2 records the countdown and routes the grab button through the
                // scheduling dialog; other values dispatch the grab directly.
                if (socketData.holidayPushFlag == 2) {
                    reservationDialog = new ReservationDialog.Builder(AppManager.getInstance().getTopActivity())
                            .setTitle(socketData.title)
                            .setCountdownOnRight(true)
                            .setOrderDetailPush(socketData.order)
                            .setCounter(15)
                            .setCounterTimeListener(seconds -> updateGrabCountdown(seconds))
                            .setRightBtnText("\u5ffd\u7565")
                            .setLeftBtnText(getString(R.string.order_setting_type_grab))
                            .setLeftClickCallBack(() -> showSchedulingRemindDialogAlt(socketData, type))
                            .build();
                } else {
                    reservationDialog = new ReservationDialog.Builder(AppManager.getInstance().getTopActivity())
                            .setTitle(socketData.title)
                            .setCountdownOnRight(true)
                            .setOrderDetailPush(socketData.order)
                            .setCounter(15)
                            .setRightBtnText("\u5ffd\u7565")
                            .setLeftBtnText(getString(R.string.order_setting_type_grab))
                            .setLeftClickCallBack(() -> dispatchCharterOrder(socketData, type))
                            .build();
                }
            } else if (socketData.mode == 1 && socketData.modeDesign == 0) {
                // Mode 1 with modeDesign 0 is dispatched straight to the presenter with no dialog,
                // and the order flags are set.
                hasOrder = true;
                orderDealing = true;
                presenter.handleSocketDataType(socketData, type);
            } else {
                if (TextUtils.isEmpty(socketData.report)) {
                    speakVoice("\u6709\u65b0\u7684\u8ba2\u5355\uff0c\u8bf7\u53ca\u65f6\u62a2\u5355");
                } else {
                    BDTTSManager.stop();
                    speakVoice(socketData.report);
                }
                if (socketData.holidayPushFlag == 2) {
                    charterReservationDialog = new CharterReservationDialog.Builder(AppManager.getInstance().getTopActivity())
                            .setTitle(socketData.title)
                            .setCounterOnRight(true)
                            .setOrderDetail(socketData.order)
                            .setCounter(15)
                            .setTimeListener(seconds -> setGrabCountdown(seconds))
                            .setRightBtnText("\u5ffd\u7565")
                            .setLeftBtnText(getString(R.string.order_setting_type_grab))
                            .setLeftClickCallBack(() -> showSchedulingRemindDialog(socketData, type))
                            .build();
                } else {
                    new CharterReservationDialog.Builder(AppManager.getInstance().getTopActivity())
                            .setTitle(socketData.title)
                            .setCounterOnRight(true)
                            .setOrderDetail(socketData.order)
                            .setCounter(15)
                            .setRightBtnText("\u5ffd\u7565")
                            .setLeftBtnText(getString(R.string.order_setting_type_grab))
                            .setLeftClickCallBack(() -> dispatchReservationOrder(socketData, type))
                            .build();
                }
            }
        }
    }

    /**
     * Countdown listener for the holiday charter dialog; updateGrabCountdown does the same for the
     * reservation dialog.
     */
    private void setGrabCountdown(int seconds) {
        grabCountdownSeconds = seconds;
    }

    private void showSchedulingRemindDialog(SocketData socketData, int type) {
        showGrabSchedulingDialog(socketData, type);
    }

    private void dispatchReservationOrder(SocketData socketData, int type) {
        presenter.handleSocketDataType(socketData, type);
    }

    private void updateGrabCountdown(int seconds) {
        grabCountdownSeconds = seconds;
    }

    private void showSchedulingRemindDialogAlt(SocketData socketData, int type) {
        showGrabSchedulingDialog(socketData, type);
    }

    private void dispatchCharterOrder(SocketData socketData, int type) {
        presenter.handleSocketDataType(socketData, type);
    }

    /**
     * Shows the scheduling hint with the countdown left over from the order dialog.
     */
    private void showGrabSchedulingDialog(SocketData socketData, int type) {
        // grabCountdownSeconds is shared by both dialog kinds, so it holds whichever listener
        // reported last, or 0 if none has.
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setTitle(socketData.title)
                .setContent(socketData.driverSchedulingContent)
                .setRightBtnText("\u5ffd\u7565")
                .setCounter(grabCountdownSeconds)
                .setLeftBtnText(getString(R.string.order_setting_type_grab))
                .setLeftClickCallBack(() -> dispatchOrderByMode(socketData, type))
                .build();
    }

    /**
     * Grab button of the scheduling dialog; it dispatches the order with the original push type.
     */
    private void dispatchOrderByMode(SocketData socketData, int type) {
        presenter.handleSocketDataType(socketData, type);
    }

    /**
     * The ring stops even when entity is null. The bean always carries status 210, passenger
     * fields are filled only when a passenger is present, and the rest is copied field by field.
     */
    private void showRealTimeOrderDetail(NewGrabOrderEntity entity) {
        stopRingAnimation();
        if (entity != null) {
            LogExtHelper.log(TAG, "showRealTimeOrderDetail : NewGrabOrderEntity : " + JSON.toJSONString(entity));
            OrderBean bean = new OrderBean();
            bean.orderUuid = entity.uuid;

            PassengerEntity passenger = entity.passenger;
            if (passenger != null) {
                bean.passengerUuid = passenger.uuid;
                bean.pasMobile = passenger.mobile;
                bean.passengerFace = passenger.face;

                bean.actualPasMob = passenger.actualPasMob;
                bean.actualPasNam = passenger.actualPasNam;
            }
            bean.originAddress = entity.originAddress;
            bean.originLat = entity.originLat;
            bean.originLng = entity.originLng;
            bean.departTime = entity.deparTime;

            bean.orderStatus = 210;

            bean.destPoiId = entity.destPoiId;
            bean.source = entity.source;
            bean.typeTime = entity.typeTime;
            bean.vehicleLevel = entity.vehicleLevel;
            bean.productLine = entity.productLine;
            bean.typeEnt = entity.typeEnt;
            bean.pointGuideInfoResDto = entity.pointGuideInfoResDto;

            bean.limitStopFlag = entity.limitStopFlag;
            bean.limitStopSecond = entity.limitStopSecond;

            bean.typeSelf = entity.typeSelf;
            bean.actualShowName = entity.actualShowName;
            bean.passengerShowName = entity.passengerShowName;
            bean.thirdFrom = entity.thirdFrom;
            bean.imShow = entity.imShow;

            KLog.d(TAG, new Object[]{JSON.toJSONString(bean)});
            ARouter.getInstance().build("/order/route")
                    .withParcelable("order_data", bean)
                    .navigation();
        }

    }

    /**
     * The report is always announced, but the dialog appears only when order detail exists,
     * because its button reads order.orderUuid.
     */
    private void dealPushOrderAppointRemind(SocketData socketData) {
        LogExtHelper.log(TAG, "dealPushOrderAppointRemind : \u9884\u7ea6\u5355\u63d0\u9192\u5f39\u6846 : " + JSON.toJSONString(socketData));
        speakVoice(socketData.report);
        if (socketData.order != null) {
            new RealTimeOrderDialog.Builder(AppManager.getInstance().getTopActivity())
                    .setTitle(socketData.title)
                    .setContent(socketData.content)
                    .setLeftBtnText("\u67e5\u770b\u9884\u7ea6\u5355\u8be6\u60c5")
                    .setLeftClickCallBack(() -> {
                        goToOrderRouteFromRemind(socketData);
                    })
                    .setRightBtnText("\u5173\u95ed")
                    .build();
        }
    }

    private void goToOrderRouteFromRemind(SocketData socketData) {
        goToOrderRouteByUuid(socketData.order.orderUuid);
    }

    /**
     * socketData.order must not be null, since it is read while logging. An empty uuid never
     * matches, so it closes nothing. The info dialog is shown for every cancel, matched or not.
     */
    private void dealPushCancelOrder(SocketData socketData) {
        LogExtHelper.log(TAG, "dealPushCancelOrder : \u5904\u7406\u63a8\u9001\u53d6\u6d88\u7684\u8ba2\u5355 : " + socketData.order.orderUuid);

        String cancelOrderUuid = socketData.order.orderUuid;

        if (!TextUtils.isEmpty(cancelOrderUuid) && TextUtils.equals(cancelOrderUuid, grabbedOrderUuid)) {
            if (realTimeOrderDialog != null) {
                realTimeOrderDialog.dismissAllowingStateLoss();
            }
        }

        if (!TextUtils.isEmpty(cancelOrderUuid) && TextUtils.equals(cancelOrderUuid, unCompleteOrderUuid)) {
            if (unCompleteOrderDialog != null) {
                unCompleteOrderDialog.dismissAllowingStateLoss();
            }
        }

        speakVoice(socketData.report);
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setTitle(socketData.title)
                .setContent(socketData.content)
                .setLeftBtnText("\u77e5\u9053\u4e86")
                .build();
    }

    /**
     * Announces the report and shows a 15-second acknowledge dialog.
     */
    public void showVehicleReminder(SocketData socketData) {
        LogExtHelper.log(TAG, "showVehicleReminder : \u8f66\u673a\u63a5\u5355\uff0c\u53f8\u673a\u7aef\u5f39\u6846\u63d0\u9192");
        speakVoice(socketData.report);
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setTitle(socketData.title)
                .setCounter(15)
                .setContent(socketData.content)
                .setLeftBtnText(getString(R.string.dialog_get_it))
                .build();
    }

    /**
     * Shows the given message in a 15-second confirm dialog; the online failure codes reach it
     * from showErrorMessage.
     */
    @Override
    public void showQueueName(String errorMsg) {
        LogExtHelper.log(TAG, "\u5c55\u793a\u8bbe\u5907\u66f4\u6362\u63d0\u9192\u5f39\u6846");

        CounterBaseDialog counterBaseDialog = new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setCounter(15).setContent(errorMsg)
                .setLeftBtnText(getString(R.string.dialog_confirm))
                .build();
    }


    /**
     * null and empty reports are skipped. Everything spoken here is queued as an ORDER speech
     * event, while the online greeting uses OTHER.
     */
    private void speakVoice(String report) {
        if (!TextUtils.isEmpty(report)) {
            LogExtHelper.log(TAG, "speechVoice : \u8bed\u97f3\u64ad\u62a5 : " + report);
            BDTTSManager.enqueue(T3SpeechEvent.ORDER, report);
        }
    }


    /**
     * Reassign button target; it passes the order uuid to the presenter's dismissNotice.
     */
    private void requestOrderDetail(String orderUuid) {
        presenter.dismissNotice(orderUuid);
    }


    /**
     * Only polls started after this call use the new period.
     */
    public void setOnlineRefreshSeconds(int onlineRefreshSeconds) {
        this.onlineRefreshSeconds = onlineRefreshSeconds;
    }

    /**
     * The HUD is created lazily, and cancelable applies only at creation. Example: a first call
     * with false and a later one with true stays non-cancellable until hideProgressHud drops the
     * instance.
     */
    public void showProgressHud(boolean cancelable) {
        if (progressHud == null && getActivity() != null) {
            progressHud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setCancellable(cancelable);
        }
        if (progressHud != null && !progressHud.isShowing()) {
            progressHud.show();
        }
    }

    /**
     * The HUD is nulled after dismissal, so the next show builds a fresh one with the new
     * cancelable flag.
     */
    public void hideProgressHud() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
            progressHud = null;
        }
    }

    /**
     * needReturn adds the decline button and makes the dialog cancelable; otherwise only the sign
     * button is offered.
     */
    private void showAgreementRemindDialog(boolean needReturn) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.home_vehicle_agreement_remind));
        builder.setContent(getString(R.string.home_vehicle_agreement_remind_tips));
        builder.setRightBtnText("\u73b0\u5728\u7eed\u7b7e");
        builder.setRightClickCallBack(value -> {
            goToAgreementSigning(value);
        });
        if (needReturn) {
            builder.setLeftBtnText("\u6682\u4e0d\u7eed\u7b7e");
            builder.setCancelable(needReturn);
        }
        builder.build();
    }

    /**
     * Opens agreement signing; the dialog value is ignored.
     */
    private void goToAgreementSigning(String value) {
        startActivity(new Intent(getActivity(), AgreementSigningActivity.class));
    }

    /**
     * Payload events: type 0 updates the fence, dropped while paused (1021 clears it, 1020 stores
     * it and starts polling), type 1 speaks and shows a fence reminder, and 7001 handles a task
     * report. Null-payload events: type 2 clears orderDealing and needRefresh, and type 3 clears
     * orderDealing and restarts location tracking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFencePush(FenceEvent event) {
        if (event.obj1 != null) {
            if (event.type == 0) {
                if (paused) {
                    return;
                }

                VehicleFencePositionEntity entity = (VehicleFencePositionEntity) event.obj1;
                if (entity.opCode == 1021) {
                    vin = "";
                    fenceUuid = "";
                    hasVehicleFence = false;
                    showOfflineView();
                    presenter.stopFencePolling();
                } else if (entity.opCode == 1020) {
                    vin = entity.vin;
                    fenceUuid = entity.fenceUuid;
                    hasVehicleFence = true;
                    presenter.startFencePolling(entity.vin, entity.fenceUuid);
                }
            } else if (event.type == 1) {
                LogExtHelper.log(TAG, "showVehicleReminder : \u56f4\u680f\u63d0\u9192");
                SocketData socketData = (SocketData) event.obj1;
                // Fence reminders speak the content, not the report.
                speakVoice(socketData.content);
                new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle(socketData.title)
                        .setContent(socketData.content)
                        .setLeftBtnText(getString(R.string.dialog_get_it))
                        .build();
            } else if (event.type == 7001) {
                SocketData socketData = (SocketData) event.obj1;
                // while an order is being handled, save the task report for later instead of playing it
                if (orderDealing) {
                    if (EmptyUtil.isStringNotEmpty(socketData.extendDetail)) {
                        HomeTaskEntity taskEntity = JSON.parseObject(socketData.extendDetail, HomeTaskEntity.class);
                        // Only reports that ask to be saved are stored, stamped with the current
                        // time, the report text and its broadcast type.
                        if (taskEntity.isNeedSaveTask()) {
                            taskEntity.startTime = System.currentTimeMillis();
                            taskEntity.taskName = socketData.report;
                            taskEntity.broadcastType = socketData.broadcastType;
                            sp.putObject("key_driver_task_report", taskEntity);
                        }
                    }
                } else if (2 == socketData.broadcastType) {
                    AudioClient.getInstance().startNetPlay(socketData.report);
                } else {
                    speakVoice(socketData.report);
                }
            }
        } else if (event.type == 2) {
            orderDealing = false;
            needRefresh = false;
        } else if (event.type == 3) {
            orderDealing = false;
            presenter.startLocationTracking();
        }
    }


    /**
     * 999 stays "999" and 1000 becomes "999+".
     */
    private String formatBadgeCount(int position) {
        if (position > 999) {
            return "999+";
        }
        return String.valueOf(position);
    }

    /**
     * A report with a %s placeholder gets the distance as text, for example "%s" with 2.5 gives
     * "2.5". report must not be null.
     */
    private String formatReportDistance(SocketData socketData) {
        String report = socketData.report;
        if (report.contains("%s")) {
            return String.format(report, "" + socketData.distance);
        }
        return report;
    }


    public OnLineStatus getOnLineStatus() {
        return onLineStatus;
    }

    /**
     * Stops the order poll, then opens the situation page from the LateNightData payload with its
     * own button texts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getForRestEvent(ForRestEvent event) {
        RxUtil.disposeQuietly(orderPollDisposable);
        LateNightData data = (LateNightData) event.obj1;
        OverallSituationActivity.start(getActivity(), data.title, data.content, data.url, data.btLeftText, data.btRightText, 1);

    }

    /**
     * The poll is disposed first in every case. Type 1 restarts it only while the app-wide work
     * flag is set, and type 2 leaves it stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getForegroundCallbackEvent(ForegroundCallbackEvent event) {
        RxUtil.disposeQuietly(orderPollDisposable);
        switch (event.type) {
            case 1:
                if (BaseApp.getCurrentWorkStatus()) {
                    startOrderPolling(onlineRefreshSeconds);
                }
                break;
            case 2:
                if (null != orderPollDisposable) {
                    orderPollDisposable.dispose();
                    orderPollDisposable = null;
                }
                break;
        }
    }

    /**
     * Any previous poll is replaced. The first tick comes after one full period, then one each
     * period; with 300 that is t=300 s, 600 s and so on.
     */
    private void startOrderPolling(int second) {
        pollingStarted = true;
        if (null != orderPollDisposable) {
            orderPollDisposable.dispose();
            orderPollDisposable = null;
        }
        RxUtil.disposeQuietly(orderPollDisposable);
        orderPollDisposable =
                Observable.interval(second, second, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            pollOrders(aLong);
                        }, throwable -> {
                            logPollError(throwable);
                        });
    }

    /**
     * Each poll tick calls acceptRecharge; the tick index is not used.
     */
    private void pollOrders(Long aLong) throws Exception {
        presenter.acceptRecharge();
    }

    /**
     * Poll errors are only logged, and the error ends that poll until something starts a new one.
     */
    private static void logPollError(Throwable throwable) throws Exception {
        KLog.e(TAG, throwable.getMessage());
    }
}
