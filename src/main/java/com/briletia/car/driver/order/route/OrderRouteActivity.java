/*
 * Drives the driver's order screen through an order's lifecycle: accepting and picking up a
 * passenger, the trip, fare confirmation and the end page. The orderBean field holds the current
 * order, and its orderStatus value decides what updateUI shows. Slide gestures, presenter
 * callbacks and EventBus socket pushes mostly change that status and then call updateUI again,
 * which swaps a map, bill or detail fragment into one container. RxJava timers run alongside: a
 * detail poll, fare refreshes during trips, a pre-navigation countdown and a network-banner timer.
 * onDestroy disposes them together with the listeners registered in onCreate.
 */
package com.briletia.car.driver.order.route;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
import com.amap.sctx.DriverRouteManager;
import com.amap.sctx.OrderProperty;
import com.amap.sctx.RouteOverlayOptions;
import com.socks.library.KLog;
import com.t3.audio.AudioClient;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.common.TimHelper;
import com.t3.lib.common.dialog.AlertCommonDialog;
import com.t3.lib.common.dialog.CounterBaseDialog;
import com.t3.lib.data.OnLineStatus;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.ConfirmOrderFareEntity;
import com.t3.lib.data.entity.GetonEntity;
import com.t3.lib.data.entity.IntervalOrderDetailEntity;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.PassingPointsEntity;
import com.t3.lib.data.entity.RealTimeCostEntity;
import com.t3.lib.data.entity.RouteProfileEntity;
import com.t3.lib.data.entity.TelxEntity;
import com.t3.lib.data.entity.TotalFareEntity;
import com.t3.lib.data.entity.UnconnectedRecordFormEntity;
import com.t3.lib.data.entity.VoiceConfigEntity;
import com.t3.lib.data.entity.WrapperPassengerEntity;
import com.t3.lib.data.push.OrderDetailPushEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.event.NetworkEvent;
import com.t3.lib.event.OrderEvent;
import com.t3.lib.receiver.NetworkChangeReceiver;
import com.t3.lib.socket.SocketData;
import com.t3.lib.utils.AppManager;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.LoadingHelper;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.RxCountDownUtil;
import com.t3.lib.utils.RxUtil;
import com.t3.lib.utils.SystemIntentUtil;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.view.water.WatermarkHelper;
import com.t3.lib.view.HeadView;
import com.briletia.car.driver.bdttslib.BDTTSManager;
import com.briletia.car.driver.bdttslib.event.T3SpeechEvent;
import com.briletia.car.driver.order.bill.confirm.BillConfirmFragment;
import com.briletia.car.driver.order.bill.end.BillEndFragment;
import com.briletia.car.driver.order.detail.OrderDetailFragment;
import com.briletia.car.driver.order.dialog.CharterReservationDialog;
import com.briletia.car.driver.order.dialog.RealTimeOrderDialog;
import com.briletia.car.driver.order.dialog.ReservationDialog;
import com.briletia.car.driver.order.search.MapSelectionEntity;
import com.briletia.car.driver.order.widget.ExpressRouteView;
import com.briletia.car.driver.order.widget.SlideView;
import com.briletia.car.driver.orderlib.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.litepal.crud.DataSupport;

/**
 * Screen reached through the "/order/route" router path. It acts as the presenter's view and as
 * the listener for the route panel, the bottom slide bar, the header's right button and
 * phone-state changes. Most view callbacks are presenter results named generically (showTitle,
 * showAddress, showPhone and so on); the Javadoc above each one says which request it answers.
 */
@Route(path = "/order/route")
public class OrderRouteActivity extends
        BaseMvpActivity<OrderRoutePresenter> implements
        HeadView.OnRightClickListener,
        CallingStateListener.OnCallStateChangedListener,OrderRouteContract.View,
        ExpressRouteView.OnCancelOrderListner, ExpressRouteView.OnExpressRouteListener,
        ExpressRouteView.OnPhoneCall, ExpressRouteView.OnSelectRouteLine,
        SlideView.SlideListener {

    /**
     * Log tag, also used by the static helpers, which have no instance to read it from.
     */
    public static final String TAG = "OrderRouteActivity";

    /**
     * 包车行程
     */
    private OrderCharterMapFragment charterMapFragment;
    /**
     * The order being shown. Almost every handler reads or replaces it. orderStatus drives the
     * switch in updateUI and in onSlideOver, so handlers change it before calling updateUI. It
     * stays null only when the screen was opened by orderUuid and no detail has arrived yet.
     */
    private OrderBean orderBean;
    /**
     * 行程
     */
    private OrderRouteMapFragment routeMapFragment;
    /**
     * 导航
     */
    private RouteNavigateMapFragment navigateMapFragment;
    /**
     * 等待乘客地图
     */
    private RouteWaiteMapFragment waitMapFragment;
    /**
     * 确认账单
     */
    private BillConfirmFragment billConfirmFragment;
    /**
     * 行程结束
     */
    private BillEndFragment billEndFragment;
    /**
     * 订单详情
     */
    private OrderDetailFragment orderDetailFragment;

    /**
     * Remaining retries when a real-time grab answers with code 20004. dealPushRealOrder resets it
     * to 10 for each new pushed order, so one order gets at most ten resubmissions.
     */
    private int grabRetryCount = 10;
    /**
     * Seconds left before navigation starts automatically. onCountDownTick writes each tick back
     * here, so a countdown stopped by a network drop resumes from the last shown value. A new
     * route or a state-320 order resets it to 10.
     */
    private int countDownSeconds = 10;

    /**
     * Countdown before navigation. It is disposed by stopCountDown before any restart, so only one
     * countdown runs at a time.
     */
    private Disposable countDownDisposable ;
    /**
     * Fare refresh every 20 seconds for real-time trips.
     */
    private Disposable billingDisposable ;
    /**
     * Fare refresh every 60 seconds for charter trips; stopped when the charter trip is ended by
     * sliding.
     */
    private Disposable charterBillingDisposable ;

    //控件
    private HeadView headView;
    private ImageView watermarkBgView;
    private SlideView slideView;
    private LinearLayout bottomLayout;
    private ExpressRouteView expressRouteView;
    private ConstraintLayout networkStatusLayout;
    private ImageView networkStatusIcon;
    private TextView networkStatusText;
    private TextView reassignmentText;

    /**
     * Fare returned when arriving at the destination. State 400 prefers it over
     * orderBean.orderFare when building the bill-confirm page.
     */
    private TotalFareEntity totalFare;
    /**
     * Online state read once in onCreate. It decides whether in-service orders show the live flow
     * or a read-only detail page, and whether the reassign and bottom controls are visible.
     */
    private OnLineStatus onLineStatus;

    /**
     * Collects the network-banner timer so onDestroy can dispose it along with everything else in
     * the set.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ReservationDialog reservationDialog;
    private RealTimeOrderDialog realTimeOrderDialog;
    /**
     * Uuid of the most recent grabbed or polled order; it is set in several places and only logged
     * here.
     */
    private String currentGrabUuid;
    /**
     * Uuid of the last cancellation processed by dealPushOrderCancel. A cancel arriving from both
     * a socket push and a poll is therefore acted on only once.
     */
    private String lastOrderUuid;
    /**
     * Order-detail poll started by startOrderDetailPolling. onPause and onDestroy dispose it, and
     * it is also dropped when a real-time trip starts.
     */
    private Disposable intervalDisposable;
    private WatermarkHelper waterMarkHelper;
    private LoadingHelper loadingHelper;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * One-second ticker that hides the network banner about five seconds after reconnection.
     */
    private Disposable networkCountDownDisposable;
    /**
     * Route manager for a relay order's preview route. A new one is created per relay grab and
     * destroyed in clearRelayState.
     */
    private DriverRouteManager driverRouteManager;
    /**
     * Poll period in seconds, re-read from the presenter each time polling starts.
     */
    public int intervalSeconds;
    /**
     * Voice prompt settings from the presenter. When null, hard-coded fallback texts are spoken
     * instead.
     */
    public VoiceConfigEntity voiceConfig;
    @Inject
    AMapManager aMapManager;

    //region 监听电话状态
    private CallingStateListener callingStateListener;
    /**
     * True between the outgoing-call state and the following idle state. It keeps an idle event
     * with no call placed from writing a call record.
     */
    private boolean isCalling = false;
    /**
     * Time the outgoing call was observed to start; the begin time of an unconnected-call record.
     */
    private Date callBeginDate;
    /**
     * Number the driver asked to call. It is the key for the call-log lookup after hang-up.
     */
    private String callPhoneNumber;
    /**
     * Call-log row id of the latest call to callPhoneNumber, filled by readCallLog and stored in
     * unconnected-call records.
     */
    private int callId;
    //endregion
    private boolean isOrderUnComplete;
    /**
     * 正在取消订单
     */
    private boolean isCancelOrderPending;
    /**
     * Ten-second delay after boarding before the boarded voice prompt plays.
     */
    private Disposable timerDisposable;
    @Inject
    UserRepository userRepository;
    /**
     * Which drink-warning text showState uses. showGetOn sets it to 1 (boarding text); any other
     * value, including the int default 0, selects the near-destination text.
     */
    public int drinkType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound before initData because initData may already call showOrderDetail, which
        // writes to the header, slide bar and route panel. EventBus is registered before any order
        // is loaded, so pushes arriving during setup are not lost. updateUI runs last, once
        // listeners are attached, so the first screen reflects the order chosen by initData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_route);
        onLineStatus = BaseApp.getCurrentOnLineStatus();
        LogExtHelper.log(TAG, "onActivityCreate:" + onLineStatus);
        bindViews();
        EventBus.getDefault().register(this);
        initData();
        bindListeners();
        updateUI();

        // Logs into the instant-messaging service if needed; the callback only logs the result.
        TimHelper.getInstance().checkAndLoginTim((TimHelper.OperatResultCallBack) suc -> logTimLoginState(suc));

        registerNetworkReceiver();
    }

    private static void logTimLoginState(boolean suc) {
        KLog.d(TAG, "OrderRouteActivity Tim登录状态：" + suc);
    }

    /**
     * 开启电话状态监听
     */
    private void startCallStateListening() {
        // A new listener is created on every call request and stops itself after the next hang-up,
        // so each call is tracked separately.
        callingStateListener = new CallingStateListener(OrderRouteActivity.this);
        callingStateListener.setOnCallStateChangedListener(OrderRouteActivity.this);
        callingStateListener.startListening();
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        headView = findViewById(R.id.head_view);
        watermarkBgView = findViewById(R.id.iv_watermark_bg);
        expressRouteView = findViewById(R.id.route_view);
        slideView = findViewById(R.id.slide_view);
        bottomLayout = findViewById(R.id.ly_bottom);
        networkStatusLayout = findViewById(R.id.cl_network_status);
        networkStatusIcon = findViewById(R.id.iv_network_status);
        networkStatusText = findViewById(R.id.tv_network_status);
        reassignmentText = findViewById(R.id.tv_reassignment);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The watermark is drawn once per activity instance; later resumes keep the existing
        // helper.
        if (waterMarkHelper == null) {
            waterMarkHelper = new WatermarkHelper();
            waterMarkHelper.show(watermarkBgView, userRepository);
        }

        // Polling restarts on every resume because onPause disposes it. pollOrderDetail itself
        // skips trip states, so this is harmless while a trip is running.
        startOrderDetailPolling();

    }


    @Override
    protected void onPause() {
        super.onPause();
        RxUtil.disposeQuietly(intervalDisposable);
        LogExtHelper.log(TAG, " -> onPause : " + System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        LogExtHelper.log(TAG, " -> onDestroy : " + System.currentTimeMillis());

        // Stops the location updates of the injected map manager; the null check covers the case
        // where injection has not happened.
        if(aMapManager!=null) {
            aMapManager.finishLocation();
        }

        RxUtil.disposeQuietly(intervalDisposable);
        RxUtil.disposeQuietly(timerDisposable);

        EventBus.getDefault().unregister(this);

        // Stops every timer this screen may have started, so none of them calls into the presenter
        // or views after destruction.
        stopCountDown();
        stopBilling();
        stopCharterBilling();

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        hideLoading();

        unregisterNetworkReceiver();

        super.onDestroy();
    }

    /**
     * 初始化
     */
    private void initData() {
        // The presenter is started first, because getVoiceConfig below and the order requests
        // after it go through it.
        getPresenter().start() ;
        initVoiceConfig();
        Intent intent = getIntent() ;
        String orderUuid = intent.getStringExtra("orderUuid") ;
        // Two ways in. An orderUuid extra means only the id is known, so the order is fetched and
        // the screen fills in when the presenter answers. Otherwise a full OrderBean must be in
        // the "order_data" extra; it is dereferenced right away, so that extra is required in this
        // case.
        if (TextUtils.isEmpty(orderUuid)) {
            isOrderUnComplete = intent.getBooleanExtra("order_un_complete",false);
            LogExtHelper.log(TAG, "initData : " + isOrderUnComplete);
            orderBean = intent.getParcelableExtra("order_data");
            currentGrabUuid = orderBean.orderUuid;

            KLog.d(TAG,"mCurrentGrabUuid...."+currentGrabUuid);
            KLog.d(TAG, JSON.toJSONString(orderBean));
            KLog.d(TAG, "uploadNavigateChangesubStatus:" + orderBean);
            // State 310 (heading to a waypoint or end) is stored as 300, so updateUI re-enters the
            // trip through its 300 branch. That branch rebuilds the map and then moves on to the
            // end-leg UI.
            if (orderBean.orderStatus == 310) {
                orderBean.orderStatus = 300 ;
            }
            // An in-service order (status 2) goes straight to the live flow only when the driver
            // is online. Any other combination gets the read-only detail page.
            if (orderBean.status == 2 && onLineStatus == OnLineStatus.ONLINE) {
                if (orderBean.orderStatus == 310) {
                    orderBean.orderStatus = 300 ;
                }
            }else {
                showOrderDetail(orderBean.toOrderDetail());
            }
            //待服务、服务中
            if (orderBean.status == 1 || orderBean.status == 2) {
                // Waiting-for-service and in-service orders are polled, so a cancel or
                // reassignment done elsewhere reaches this screen.
                startOrderDetailPolling();
                updateReassignButton(orderBean);
            }


        } else {
            LogExtHelper.log(TAG, "initData :reqOrderDetail");
            getPresenter().toggleTracking(intent.getStringExtra("orderUuid"),false);
        }
    }

    private void initVoiceConfig() {
        voiceConfig = getPresenter().getVoiceConfig();
        // Without a voice config the presenter is torn down. Later prompts then use the built-in
        // fallback texts.
        if (voiceConfig == null) {
            getPresenter().destroy();
        }
    }

    private void bindListeners() {
        expressRouteView.setOnSelectRouteLine(this);
        expressRouteView.setOnExpressRouteListener(this);
        expressRouteView.setOnCancelOrderListner(this);
        expressRouteView.setOnPhoneCall(this);
        slideView.setOnSlideListener(this);
        headView.setOnRightClickListener(this);
        reassignmentText.setOnClickListener(this::onReassignClick);
    }

    private void onReassignClick(View v) {
        // Always reassigns the order currently shown, not the one from any pending push.
        reassignOrder(orderBean.orderUuid);
    }

    private void updateUI() {
        LogExtHelper.log(TAG, "-> updateUI：更新界面");
        // The header's right button is set even with no order yet, so the service-phone entry is
        // available from the start.
        headView.setRightTxt(R.string.route_driver_service);
        if (orderBean == null) {
            return;
        }
        LogExtHelper.log(TAG, "-> orderStatus: " + orderBean.orderStatus);
        KLog.d(TAG, JSON.toJSONString(orderBean));
        // Each branch sets the header, slide text and panel for one state and mounts that state's
        // fragment. Branches that start something (charter map, polling) may change orderStatus
        // themselves; showCharterMap, for example, sets 310 and calls updateUI again.
        switch (orderBean.orderStatus) {
            case 300://行程中
                // A charter order is not driven by route selection and a countdown. Its map is
                // shown and charter billing starts; showCharterMap then moves it to 310, so the
                // same updateUI pass ends in updateToEndUI.
                if (isCharterOrder(orderBean)) {
                    headView.setTitle(getString(R.string.title_during_the_trip));
                    bottomLayout.setVisibility(View.VISIBLE);
                    expressRouteView.setVisibility(View.VISIBLE);
                    expressRouteView.updateViewForRouteEnd(orderBean);
                    showCharterMap();
                } else {
                    // A real-time trip stops the detail poll, because status changes now come from
                    // the driver's own actions.
                    RxUtil.disposeQuietly(intervalDisposable);
                    bottomLayout.setVisibility(View.VISIBLE);
                    expressRouteView.setVisibility(View.VISIBLE);
                    headView.setTitle(getString(R.string.title_during_the_trip));
                    // The slide bar shows the remaining countdown seconds, for example "10" on
                    // first entry. startCountDown, triggered on reconnection, replaces this text
                    // each tick.
                    slideView.setContent(getString(R.string.route_count_down, String.valueOf(countDownSeconds)));
                    expressRouteView.expandContainer();//扩大
                    expressRouteView.updateViewForRouteStart(orderBean);
                    showRouteMap();
                }
                break;
            case 210://接乘客
                // Polling runs during pickup so that a passenger cancel is noticed even without a
                // socket push.
                startOrderDetailPolling();
                headView.setTitle(getString(R.string.title_pick_up_passenger));
                bottomLayout.setVisibility(View.VISIBLE);
                slideView.setContent(getString(R.string.arrived_passenger_starting_point));
                expressRouteView.setVisibility(View.VISIBLE);
                expressRouteView.updateViewForPickUp(orderBean, userRepository);
                showNavigateMap();
                break;
            case 220://等待乘客
                startOrderDetailPolling();
                bottomLayout.setVisibility(View.VISIBLE);
                expressRouteView.setVisibility(View.VISIBLE);
                headView.setTitle(getString(R.string.title_waiting_for_passenger));
                slideView.setContent(getString(R.string.route_passenger_take_car));
                expressRouteView.updateViewForPickUp(orderBean, userRepository);
                showWaitPassengerPage();
                break;
            case 310://前往途经点/终点
                updateToEndUI();
                break;
            case 400://行程结束
                // A one-price order with the other fees preset skips the bill-confirm page. The
                // presenter fetches the virtual number instead, and its reply continues the flow.
                if (orderBean.onePriceFlag && orderBean.otherFarePreset) {
                    userRepository.removePhone(orderBean.orderUuid);
                    expressRouteView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    getPresenter().queryTelx(orderBean.orderUuid);
                } else {
                    headView.setTitle(getString(R.string.title_confirmation_fee));
                    // Falls back to the order's own fare when no arrive-at-destination result has
                    // been stored in this session, such as when the screen was reopened in state
                    // 400.
                    if (totalFare == null) {
                        showBillConfirm(orderBean.orderFare);
                    } else {
                        showBillConfirm(totalFare.totalFare);
                    }
                    userRepository.removePhone(orderBean.orderUuid);
                    expressRouteView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                }
                break;
            case 320://行程倒计时
                // State 320 follows a pushed route change. It is turned into a fresh 300 trip with
                // the countdown reset to 10 and the fare label cleared, and the route map is
                // rebuilt from the updated order.
                orderBean.orderStatus = 300 ;
                countDownSeconds = 10;
                isOrderUnComplete = false;
                slideView.setPrice("");
                bottomLayout.setVisibility(View.VISIBLE);
                expressRouteView.setVisibility(View.VISIBLE);
                headView.setTitle(getString(R.string.title_during_the_trip));
                slideView.setContent(getString(R.string.route_count_down, String.valueOf(countDownSeconds)));
                expressRouteView.expandContainer();
                expressRouteView.updateViewForRouteStart(orderBean);
                showRouteMap();
                break;
            default:
                break;
        }

        // Runs for every state, including unknown ones, so the reassign button always matches the
        // latest order.
        updateReassignButton(orderBean);
    }

    private void updateReassignButton(OrderBean orderBean) {
        // The button is shown only when reassignment is allowed and the driver is online.
        // processStatus 0 means it can be applied for; 1 greys it out and makes it unclickable
        // while a request is pending; 2 shows the failure text and allows another try, keeping the
        // previous text color.
        if (orderBean.canReassign == 1) {
            reassignmentText.setVisibility(onLineStatus == OnLineStatus.ONLINE ? View.VISIBLE : View.GONE);
            switch (orderBean.processStatus) {
                case 0:
                    reassignmentText.setClickable(true);
                    reassignmentText.setText(R.string.order_apply_for_reassignment);
                    reassignmentText.setTextColor(getResources().getColor(R.color.color_333333));
                    break;
                case 1:
                    reassignmentText.setClickable(false);
                    reassignmentText.setText(R.string.order_reassignmenting_for_dout);
                    reassignmentText.setTextColor(getResources().getColor(R.color.gray_50333333));
                    break;
                case 2:
                    reassignmentText.setClickable(true);
                    reassignmentText.setText(R.string.order_reassignment_failed);
                    break;
                default:
                    break;
            }
        } else {
            reassignmentText.setVisibility(View.GONE);
        }
    }

    private void updateToEndUI() {
        LogExtHelper.log(TAG, "-> updateToEndUI");
        headView.setTitle(getString(R.string.title_during_the_trip));
        expressRouteView.setVisibility(View.VISIBLE);
        // The route panel shows the end leg, and the slide text depends on whether any waypoints
        // remain.
        expressRouteView.updateViewForRouteEnd(orderBean);
        showJudgeSlideView();
    }

    /**
     * 在没经过所有点的情况下调用：获取当前途径点位置
     */
    private LatLng getCurrentRoutePointLatLng() {

        LogExtHelper.log(TAG, "getCurrentRoutePointPosition : 获取当前途径点位置");
        // Waypoints are visited in list order; the first one still at status 1 is the next target.
        // A null list returns null, which onSlideOver treats as "re-query the order".
        List<PassingPointsEntity> routePoints = orderBean.passingPoints;
        if (routePoints == null) {
            return null;
        }

        for (PassingPointsEntity routePoint : routePoints) {
            if (routePoint.status == 1) {
                return new LatLng(routePoint.lat, routePoint.lon);
            }
        }

        return null;
    }

    /**
     * 在没经过所有点的情况下调用：获取当前途径点ID
     */
    private String getCurrentRoutePointId() {

        LogExtHelper.log(TAG, "getCurrentRoutePointID : 获取当前途径点ID");
        // Uses the same first-unvisited rule as getCurrentRoutePointLatLng, so the id and the
        // coordinates always describe the same point.
        List<PassingPointsEntity> routePoints = orderBean.passingPoints;
        if (routePoints == null) {
            return null;
        }

        for (PassingPointsEntity routePoint : routePoints) {
            if (routePoint.status == 1) {
                return routePoint.id;
            }
        }

        return null;
    }

    private boolean isAllRoutePointPassed() {
        LogExtHelper.log(TAG, "checkPassAllRoutePoint：检查是否经过了所有途经点");
        List<PassingPointsEntity> routePoints = orderBean.passingPoints;

        // No waypoints counts as all passed, so an order without waypoints goes straight to ending
        // the trip.
        if (routePoints == null || routePoints.isEmpty()) {
            return true;
        }

        for (PassingPointsEntity routePoint : routePoints) {
            if (routePoint.status == 1) { //有一个点未到达
                return false;
            }
        }
        return true;
    }

    private void showJudgeSlideView() {
        LogExtHelper.log(TAG, "-> judgeSlideViewOnArrivePoint：到达");
        slideView.setVisibility(View.VISIBLE);
        // For example, with points of status [0, 1] the next slide reads "arrive at waypoint";
        // with [0, 0], or no points at all, it reads "end of trip".
        boolean isPassAllPoint = isAllRoutePointPassed();
        String content = getString(isPassAllPoint ?
                R.string.route_end_of_the_trip
                : R.string.route_arrive_route_point);
        slideView.setContent(content);
    }

    /**
     * 包车行程-展示
     */
    private void showCharterMap() {
        LogExtHelper.log(TAG, "-> showCharterMap：显示包车行程界面");
        // A new fragment is created on each call, so the charter map always starts from the
        // current orderBean.
        charterMapFragment = OrderCharterMapFragment.newInstance(orderBean);
        switchFragment(charterMapFragment);
        // Set before updateUI so the recursive call takes the 310 branch and does not come back
        // here again.
        orderBean.orderStatus = 310 ;
        startCharterBilling();
        updateUI();
    }

    private void showRouteMap() {
        LogExtHelper.log(TAG, "-> showRouteMap：显示路径规划界面");
        // Sliding is disabled while a route is being calculated and enabled again on success. On
        // failure only the overlay is cleared, so the slide stays disabled until a retry succeeds.
        routeMapFragment = OrderRouteMapFragment.newInstance(orderBean);
        routeMapFragment.setCalculateListener(new OnCalculateListener() {
            @Override
            public void onCalculateStart() {
                showPlanLine();
                setSlideEnabled(false);
            }

            @Override
            public void onCalculateSuccess() {
                hidePlanLine();
                expressRouteView.setLyPlanLineHide(false);
                setSlideEnabled(true);
            }

            @Override
            public void onCalculateFailure() {
                clearRouteOverlay();
            }
        });
        switchFragment(routeMapFragment);
    }

    private void showNavigateMap() {
        LogExtHelper.log(TAG, "showNavigateMap:显示导航界面");
        // Any countdown left from a previous trip is stopped, so navigation for a new pickup
        // cannot be started by it.
        stopCountDown();
        KLog.d(TAG, JSON.toJSONString(orderBean));
        navigateMapFragment = RouteNavigateMapFragment.newInstance(orderBean);
        navigateMapFragment.setOnCalculateListener(new OnCalculateListener() {
            @Override
            public void onCalculateStart() {
                KLog.d("mRouteNavigateMapFragment onCalculate ");
                showPlanLine();
                setSlideEnabled(false);
            }

            @Override
            public void onCalculateSuccess() {
                KLog.d("mRouteNavigateMapFragment onCalculateSuccess ");
                hidePlanLine();
                setSlideEnabled(true);
                //上传当前定位点
                uploadDistanceIfNeeded();
            }

            @Override
            public void onCalculateFailure() {
                KLog.d("mRouteNavigateMapFragment onCalculateFail ");
                clearRouteOverlay();
            }
        });
        switchFragment(navigateMapFragment);
    }

    void uploadDistanceIfNeeded() {
        if (userRepository.getIsNeedUploadDistance(orderBean.orderUuid)) {
            // The order id is stored before loading, so other code reading the current order id
            // sees this order.
            userRepository.saveCurrentOrderId(orderBean.orderUuid);
            getPresenter().loadOrder(orderBean);
        }
    }

    public void setSlideEnabled(boolean slideEnable) {
        // Only the slide view is changed; the check on the route panel just guards against views
        // that are not bound yet.
        if(expressRouteView!=null) {
            slideView.setEnabled(slideEnable);
        }
    }

    void showPlanLine(){
        if(expressRouteView!=null) {
            expressRouteView.setLyPlanLineHide(false);
            expressRouteView.showRouteCalculating();
        }
    }

    void hidePlanLine(){
        if(expressRouteView!=null) {
            expressRouteView.onCalculateRouteSuccess();
            expressRouteView.setLyPlanLineHide(true);
        }
    }

    void clearRouteOverlay(){
        if(expressRouteView!=null) {
            expressRouteView.onCalculateRouteFail();
        }
    }

    private void showWaitPassengerPage() {
        KLog.d(TAG,"显示等待乘客页面："+JSON.toJSONString(orderBean));
        // A zero arrival time means the arrival was not yet recorded locally. The order status is
        // queried instead, and its reply rebuilds the UI with the real time.
        if (0 == orderBean.driArrTime) {
            getPresenter().queryOrderStatus(orderBean.orderUuid);
        } else {
            waitMapFragment = RouteWaiteMapFragment.newInstance(orderBean);
            switchFragment(waitMapFragment);
        }
    }

    //进入确认账单页面
    public void showBillConfirm(double fare) {
        LogExtHelper.log(TAG, "-> showBillConfirm：进入确认账单页面" + fare);
        KLog.d(TAG,"showBillConfirm..."+orderBean.productLine);
        billConfirmFragment = BillConfirmFragment.newInstance(fare, orderBean.orderUuid, orderBean.productLine);
        // After a bill action the fragment asks this screen to re-query the order status, and the
        // reply decides the next page.
        billConfirmFragment.setOrderStatusListener(this::refreshOrderStatus);
        switchFragment(billConfirmFragment);
    }

    private void refreshOrderStatus() {
        getPresenter().queryOrderStatus(orderBean.orderUuid);
    }

    //行程结束
    public void showBillEnd(String orderUuid, boolean delayOrderFlag, boolean isPayed) {
        LogExtHelper.log(TAG, "-> showBillEnd：进入账单结束页面");
        headView.setTitle(getString(R.string.route_end_of_the_trip));
        billEndFragment = BillEndFragment.newInstance(orderUuid, delayOrderFlag, isPayed);
        switchFragment(billEndFragment);
        // An empty current-order id marks that no order is in progress any more.
        userRepository.saveCurrentOrderId("");

    }
    //显示订单详情界面
    public void showOrderDetail(OrderDetailEntity orderDetail) {
        LogExtHelper.log(TAG, "-> showOrderDetail：显示订单详情界面");
        KLog.d(TAG, JSON.toJSONString(orderDetail));

        // Only waiting (1) and in-service (2) orders get the interactive sub-page with a slide
        // button; every other status shows a read-only page without the right header button or
        // bottom bar.
        boolean isInSubPage = orderDetail.status == 1 || orderDetail.status == 2;
        if (isInSubPage) {
            headView.setTitle(getString(getOrderStatusTitle(orderDetail.status)));
            slideView.setContent(getString(R.string.order_start_service));
            bottomLayout.setVisibility(onLineStatus == OnLineStatus.ONLINE ? View.VISIBLE : View.GONE);
            if(onLineStatus == OnLineStatus.ONLINE){
                //更新Button状态
                expressRouteView.updateCancelButton(orderBean,  userRepository);

            }

            orderBean = orderDetail.toOrderBean();
            // Forcing 200 makes the next slide take the "start service" branch, whatever
            // sub-status the server reported.
            orderBean.orderStatus = 200;

            KLog.d(TAG, JSON.toJSONString(orderDetail));
            KLog.d(TAG, JSON.toJSONString(orderBean));
            expressRouteView.updatePassPointUI(orderBean);
            expressRouteView.setVisibility(View.VISIBLE);
            expressRouteView.setDepartTimeHide(false);

            KLog.d(TAG,"subStatus...."+orderDetail.subStatus);

            // The sub-status picks the panel layout: 210 or 220 shows pickup info with waypoints
            // hidden, 200 shows pending service, and anything else shows the end leg with
            // waypoints visible.
            if (orderDetail.subStatus == 210 || orderDetail.subStatus == 220) {
                expressRouteView.updateViewForPickUp(orderBean,userRepository);
                expressRouteView.setPassWayPointHide(true);
            } else if (orderDetail.subStatus == 200) {
                //待服务
                expressRouteView.updateViewForPendingService(orderBean);
            } else {
                expressRouteView.updateViewForRouteEnd(orderBean);
                expressRouteView.setPassWayPointHide(false);
            }
        } else {
            headView.setTitle(getString(getOrderStatusTitle(orderDetail.status)));
            headView.setRightTxt("");
            bottomLayout.setVisibility(View.GONE);
        }


        // The detail fragment is mounted in both cases, on top of whatever header and bottom state
        // was set above.
        orderDetailFragment = OrderDetailFragment.newInstance(orderDetail);
        switchFragment(orderDetailFragment);
    }

    private int getOrderStatusTitle(int status) {
        // Maps the server's order status to a header title: for example 5 gives the cancelled
        // title and 6 the completed one, and unknown values get the generic detail title.
        switch (status) {
            case 1:
                return R.string.order_pending_service_title;
            case 2:
                return R.string.order_during_the_trip_title;
            case 3:
                return R.string.order_no_pay_title;
            case 4:
                return R.string.order_no_evaluation_title;
            case 5:
                return R.string.order_cancel_title;
            case 6:
                return R.string.order_completed_title;
            default:
                return R.string.order_detail_title;
        }
    }
    //显示路线
    public void showExpressRouteProfile(ArrayList<RouteProfileEntity> routeProfileVoList) {
        LogExtHelper.log(TAG, "setExpressRouteProfile");
        expressRouteView.setExpressRouteProfile(routeProfileVoList);
    }


    //开始导航
    public void startNavigate() {
        LogExtHelper.log(TAG, "startNavigate：开始导航");
        // An order without an id cannot be reported, so the screen closes.
        if (TextUtils.isEmpty(orderBean.orderUuid)) {
            finish();
            return;
        }

        stopCountDown();

        // The chosen route's points and distance are sent together as JSON so the server can
        // confirm the line. With no route map, or no points for the selected route id, nothing is
        // sent and the status is unchanged.
        if (routeMapFragment != null) {
            List<LatLng> points = routeMapFragment.getRouteLatLngs(orderBean.selectRouteId);
            if (points == null) {
                return;
            }
            String bounds = routeMapFragment.getRouteDistance(orderBean.selectRouteId);
            getPresenter().reportEvent(orderBean.orderUuid, JSON.toJSONString(points), bounds);
        }

    }

    /**
     * 开始导航前-倒计时
     */
    public void startCountDown() {
        // Any running countdown is disposed first, so reconnecting twice does not start two
        // countdowns.
        stopCountDown();
        slideView.setContent(getString(R.string.route_count_down, String.valueOf(countDownSeconds)));
        // Starts from countDownSeconds, so a resumed countdown continues from where it stopped.
        // Completion calls startNavigate automatically, just as sliding in state 300 does.
        countDownDisposable = RxCountDownUtil.countDown(countDownSeconds)
                .doOnNext(this::onCountDownTick)
                .doOnComplete(this::startNavigate)
                .subscribe();
    }

    private void onCountDownTick(Integer ta) throws Exception {

        // Ticks can arrive after the views are gone, hence the null check before writing the text
        // and storing the value.
        if (slideView != null) {
            slideView.setContent(getString(R.string.route_count_down, String.valueOf(ta)));
            countDownSeconds = ta;
        }
    }

    private void stopCountDown() {
        RxUtil.disposeQuietly(countDownDisposable);
    }


    //region StartBilling (实时单（计费)）
    public void startBilling() {
        LogExtHelper.log(TAG, "-> startBilling：开始计费");
        // The first fare query fires immediately (initial delay 0), then every 20 seconds; replies
        // arrive in showRealTimeCost. Each call overwrites the stored disposable.
        billingDisposable = Observable.interval(0L, 20L, TimeUnit.SECONDS)
                .compose(RxUtil.getIoMainTransformer())
                .doOnNext(this::refreshBillingFare)
                .subscribe();

    }

    private void refreshBillingFare(Long aLong) throws Exception {
        getPresenter().queryPassenger(orderBean.orderUuid);
    }

    public void stopBilling() {
        LogExtHelper.log(TAG, "-> stopBill：停止计费");
        RxUtil.disposeQuietly(billingDisposable);
    }
    //endregion

    //region StartCharterBilling(包车计费)
    public void startCharterBilling() {
        LogExtHelper.log(TAG, "-> startCharterBilling：开始包车计费");
        // Same pattern as startBilling but every 60 seconds, starting immediately.
        charterBillingDisposable = Observable.interval(0L, 60L, TimeUnit.SECONDS)
                .compose(RxUtil.getIoMainTransformer())
                .doOnNext(this::refreshCharterFare)
                .subscribe();

    }

    private void refreshCharterFare(Long aLong) throws Exception {
        getPresenter().queryPassenger(orderBean.orderUuid);
    }

    public void stopCharterBilling() {
        LogExtHelper.log(TAG, "-> stopCharterBill：停止包车计费");
        RxUtil.disposeQuietly(charterBillingDisposable);
    }
    //endregion

    /**
     * 到达途径点
     */
    public void arriveWayPoint(LatLng latng, String pointID) {
        LogExtHelper.log(TAG, "-> arriveWayPoint：到达途径点：id" + pointID);
        // The presenter reports the arrival. Success comes back through showLocation and failure
        // through showCancelError.
        getPresenter().planRoute(latng, pointID, orderBean.orderUuid);
    }

    //接力单计算
    private void calculateRelayRoute(final String orderUuid, final LatLng carLatLon) {
        // Builds a route preview from the car position for a relay order. Reroute interval is 1000
        // and order state is 5 as passed to the map SDK; an AMapException only prints its stack
        // trace and leaves the manager created.
        RouteOverlayOptions options = new RouteOverlayOptions();
        driverRouteManager = new DriverRouteManager(this, null, options);
        driverRouteManager.setRouteEnabled(true);
        driverRouteManager.setRerouteInterval(1000);
        final OrderProperty property = new OrderProperty(0, orderUuid);

        try {
            driverRouteManager.setOrderWithLatLngPair(property, carLatLon, null);
            driverRouteManager.setOrderState(5);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public void clearRelayState() {
        LogExtHelper.log(TAG, "-> getRelayOrderInfo：获取接力单信息");
        // The relay route manager is released and dropped, so a later relay grab builds a new one.
        if (driverRouteManager != null) {
            driverRouteManager.destroy();
            driverRouteManager = null;
        }

        slideView.setPrice("");
        // The end page's cleanup is run before the status query, whose reply may mount a different
        // page.
        if (billEndFragment != null) {
            billEndFragment.onDestroy();
        }

        queryOrderStatus();
    }

    /**
     * 查询订单状态
     */

    public void queryOrderStatus() {
        LogExtHelper.log(TAG, "-> queryOrderStatus：查询订单状态");
        // Uses the presenter's status query; its reply lands in showOrderInfo, which replaces
        // orderBean and refreshes the UI.
        getPresenter().queryOrderStatus(orderBean.orderUuid);
    }

    @Override
    public void onSlideOver() {
        LogExtHelper.log(TAG, "-> onSlideOver: 滑动底部滑条");
        // A slide with no order loaded can do nothing useful, so the screen closes.
        if (orderBean == null) {
            finish();
            return;
        }

        KLog.d(TAG, JSON.toJSONString(orderBean));
        // Waypoints are hidden on every slide; states that need them turn them back on through
        // updateUI.
        expressRouteView.setPassWayPointHide(true);
        KLog.d(TAG, "onSlideOver: " + orderBean.orderStatus);
        // Each case sends the request for the next step. The state only moves forward when the
        // presenter answers, and failure callbacks restore the previous state and slide text.
        switch (orderBean.orderStatus) {
            case 120://显示路径规划
                showRouteMap();
                break;
            case 310://到达途经点/终点
                // With all waypoints visited the slide ends the trip by querying detail. Otherwise
                // it reports arrival at the first unvisited point; if that point cannot be found,
                // the order status is refreshed instead.
                if (isAllRoutePointPassed()) {
                    getPresenter().queryDetail(orderBean.orderUuid);
                } else {
                    LatLng latLng = getCurrentRoutePointLatLng();
                    String id = getCurrentRoutePointId();
                    if (latLng == null || id == null) {
                        queryOrderStatus();
                    } else {
                        arriveWayPoint(latLng, id);
                    }
                }
                break;
            case 220://乘客上车
                getPresenter().queryFare(orderBean.orderUuid);
                break;
            case 200://开始服务
                // processStatus 1 means a reassignment is pending, so starting service is refused
                // and the slide text is reset to let the driver try again later.
                if (orderBean.processStatus == 1) {
                    ToastUtil.getInstance().show("改派中，不可开始服务");
                    slideView.setContent(getString(R.string.order_start_service));
                    return;
                }
                getPresenter().queryGetOn(orderBean.orderUuid);
                break;
            case 210://到达上车点
                getPresenter().queryOrder(orderBean.orderUuid);
                break;
            case 320://开始导航
                startNavigate();
                break;
            case 300://行程中
                // A charter trip ends by sliding: charter billing stops and the detail query leads
                // to the fare. A real-time trip instead skips the countdown and starts navigation
                // now.
                if (isCharterOrder(orderBean)) {
                    stopCharterBilling();
                    getPresenter().queryDetail(orderBean.orderUuid);
                } else {
                    RxUtil.disposeQuietly(intervalDisposable);
                    startNavigate();
                }
                break;
            default:
                break;
        }
    }

    private void switchFragment(Fragment newFragment) {
        // replace() means only one page lives in the container. commitAllowingStateLoss lets
        // presenter and push callbacks switch pages even after the activity state has been saved,
        // where commit() would throw.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, newFragment);
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onRouteSelected(int route) {
        LogExtHelper.log(TAG, "onSelectRouteLine : 选择路线：ID：" + route);
        // The choice is stored on the order so startNavigate later reports the same route id.
        orderBean.selectRouteId = route;
        if (routeMapFragment != null) {
            routeMapFragment.selectRoute(route);
        }
    }

    @Override
    public void onPassengerCall(String passengerPhone,boolean isSubRoute) {
        //请求虚拟号码
        LogExtHelper.log(TAG, "onRequestVirtualNumber : 请求虚拟号码" + passengerPhone);

        // Requests a virtual number for the passenger; the reply in showTelx starts the call.
        getPresenter().updateOrderStatus(orderBean.orderUuid, passengerPhone,isSubRoute);
    }

    @Override
    public void onRetryRoute() {
        LogExtHelper.log(TAG, "onOnRetryCalculate : 重新计算路线" + routeMapFragment);
        KLog.d(TAG, "onOnRetryCalculate : " + routeMapFragment);
        // During pickup (210) the navigation fragment owns the route; in every other state the
        // route-planning fragment does.
        if (orderBean.orderStatus == 210) {
            if (navigateMapFragment != null) {
                navigateMapFragment.recalculate();
            }
        } else {
            if (routeMapFragment != null) {
                routeMapFragment.reCalculateRoute();
            }
        }

    }

    @Override
    public void onRightClickListener(View rightTxtString) {
        // A confirmation dialog comes first; only its "call now" button opens the dialog that
        // actually dials.
        new CounterBaseDialog.Builder(this)
                .setCancelable(true)
                .setContent(getString(R.string.dialog_is_call_customer_service_phone))
                .setTitle(getString(R.string.dialog_call_diver_service_phone))
                .setRightBtnText(getString(R.string.dialog_cancel))
                .setLeftBtnText(getString(R.string.dialog_call_now))
                .setLeftClickCallBack(this::showCallServiceDialog)
                .build();
    }
    //region  新抢单成功
    /**
     * 抢单成功
     */
    @Override
    public void showGrabOrder(NewGrabOrderEntity newGrabOrderEntity, String title, SocketData data) {
        LogExtHelper.log(TAG, "grabOrderSuccess:抢单成功:" + JSON.toJSONString(newGrabOrderEntity));
        // typeTime 2 is a reservation order: only a voice prompt and a success dialog are shown,
        // with the charter-style dialog used when mode is 1 and modeDesign is 0. typeTime 1 is
        // real-time and may take over this screen.
        if (newGrabOrderEntity.typeTime == 2) {
            LogExtHelper.log(TAG, "预约单抢单成功");
            // Speaks the title when present, otherwise the built-in text.
            speakReportOrFallback(title, "预约单抢单成功");
            if (data.mode == 1 && data.modeDesign == 0) {
                new CharterReservationDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle(data.title)
                        .setCounterOnRight(false)
                        .setOrderDetail(data.order)
                        .setCounter(15)
                        .setLeftBtnText(getString(R.string.dialog_get_it))
                        .build();
            } else {
                showOrderAppointSuccess();
            }
        } else if (newGrabOrderEntity.typeTime == 1) {

            //语音播报
            speechVoice(data.report);

            //一口价
            if (data.onePriceFlag) {
                data.order.onePriceFlag = 1;
                data.order.onePriceFare = data.onePriceFare;
                data.order.otherFarePreset = data.otherFarePreset;
                data.order.otherFareTip = data.otherFareTip;
            } else {
                data.order.onePriceFlag = 0;
                data.order.onePriceFare = "0.00";
            }

            // A relay order gets a preview route and a notice dialog without callbacks, so it does
            // not replace the current order here. A non-relay order dialog leads to its pickup
            // flow both when confirmed and when its 15-second counter runs out.
            if (data.isAppointRelay == 1) {
                LogExtHelper.log(TAG, "接力单弹框");
                //显示计算路径
                LatLng latLon = new LatLng(newGrabOrderEntity.originLat, newGrabOrderEntity.originLng);
                calculateRelayRoute(newGrabOrderEntity.uuid, latLon);

                realTimeOrderDialog = new RealTimeOrderDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle(data.title)
                        .setCounter(15)
                        .setContent(data.content)
                        .setOrderDetail(data.order)
                        .setLeftBtnText(getString(R.string.dialog_get_it))
                        .build();

            } else {
                LogExtHelper.log(TAG, "非接力单弹框");
                currentGrabUuid = data.orderUuid;

                realTimeOrderDialog = new RealTimeOrderDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle(data.title)
                        .setCounter(15)
                        .setContent(data.content)
                        .setOrderDetail(data.order)
                        .setLeftBtnText(getString(R.string.dialog_get_it))
                        .setLeftClickCallBack(() -> onGrabOrderDialogConfirm(newGrabOrderEntity))
                        .setCounterCompleteListener(() -> onGrabOrderDialogTimeout(newGrabOrderEntity))
                        .build();
            }
        }
    }

    private void onGrabOrderDialogConfirm(NewGrabOrderEntity newGrabOrderEntity) {
        showRealTimeOrderDetail(newGrabOrderEntity);
    }

    private void onGrabOrderDialogTimeout(NewGrabOrderEntity newGrabOrderEntity) {
        showRealTimeOrderDetail(newGrabOrderEntity);
    }

    @Override
    public void showNewGrabOrder(NewGrabOrderEntity newGrabOrderEntity, int code, String message, SocketData data) {
        LogExtHelper.log(TAG, "grabOrderSuccess:抢单成功:" + JSON.toJSONString(newGrabOrderEntity));
        // 200 is a successful grab and is handled like showGrabOrder's real-time branch. 20004
        // re-sends the same push to the presenter while retries remain: with the count reset to
        // 10, the eleventh failure is dropped.
        if (code == 200) {//抢单成功

            //语音播报
            speechVoice(data.report);

            //一口价
            if (data.onePriceFlag) {
                data.order.onePriceFlag = 1;
                data.order.onePriceFare = data.onePriceFare;
                data.order.otherFarePreset = data.otherFarePreset;
                data.order.otherFareTip = data.otherFareTip;
            } else {
                data.order.onePriceFlag = 0;
                data.order.onePriceFare = "0.00";
            }

            if (data.isAppointRelay == 1) {
                LogExtHelper.log(TAG, "接力单弹框");
                //显示计算路径
                LatLng latLon = new LatLng(newGrabOrderEntity.originLat, newGrabOrderEntity.originLng);
                calculateRelayRoute(newGrabOrderEntity.uuid, latLon);

                realTimeOrderDialog = new RealTimeOrderDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle(data.title)
                        .setCounter(15)
                        .setContent(data.content)
                        .setOrderDetail(data.order)
                        .setLeftBtnText(getString(R.string.dialog_get_it))
                        .build();
            } else {
                LogExtHelper.log(TAG, "非接力单弹框");
                currentGrabUuid = data.orderUuid;

                realTimeOrderDialog = new RealTimeOrderDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle(data.title)
                        .setCounter(15)
                        .setContent(data.content)
                        .setOrderDetail(data.order)
                        .setLeftBtnText(getString(R.string.dialog_get_it))
                        .setLeftClickCallBack(() -> onNewGrabOrderDialogConfirm(newGrabOrderEntity))
                        .setCounterCompleteListener(() -> onNewGrabOrderDialogTimeout(newGrabOrderEntity))
                        .build();


            }
        } else if (code == 20004) {//抢单失败，重试
            if (grabRetryCount > 0) {
                grabRetryCount--;
                getPresenter().handleSocketData(data);
            }
        }
    }

    private void onNewGrabOrderDialogConfirm(NewGrabOrderEntity newGrabOrderEntity) {
        showRealTimeOrderDetail(newGrabOrderEntity);
    }

    private void onNewGrabOrderDialogTimeout(NewGrabOrderEntity newGrabOrderEntity) {
        showRealTimeOrderDetail(newGrabOrderEntity);
    }

    /**
     * 非接力实时单：显示订单详情
     */
    private void showRealTimeOrderDetail(NewGrabOrderEntity newGrabOrderEntity) {
        KLog.d(TAG, "showRealTimeOrderDetail : 显示实时单详情" + JSON.toJSONString(newGrabOrderEntity));
        // Builds a fresh order from the grab result instead of mutating the current one. Passenger
        // fields are copied only when a passenger object is present.
        OrderBean orderBean = new OrderBean();
        orderBean.orderUuid = newGrabOrderEntity.uuid;
        if (newGrabOrderEntity.passenger != null) {
            orderBean.passengerUuid = newGrabOrderEntity.passenger.uuid;
            orderBean.pasMobile = newGrabOrderEntity.passenger.mobile;
            orderBean.passengerFace = newGrabOrderEntity.passenger.face;
            orderBean.actualPasMob = newGrabOrderEntity.passenger.actualPasMob;
            orderBean.actualPasNam = newGrabOrderEntity.passenger.actualPasNam;
            orderBean.typeSelf = newGrabOrderEntity.passenger.typeSelf;
            orderBean.actualShowName = newGrabOrderEntity.passenger.actualShowName;
            orderBean.passengerShowName = newGrabOrderEntity.passenger.passengerShowName;
        }
        orderBean.imShow = newGrabOrderEntity.imShow;
        orderBean.thirdFrom = newGrabOrderEntity.thirdFrom;
        orderBean.originAddress = newGrabOrderEntity.originAddress;
        orderBean.originLat = newGrabOrderEntity.originLat;
        orderBean.originLng = newGrabOrderEntity.originLng;
        // 210 puts the new order directly into pickup, so updateUI starts polling and the
        // navigation map.
        orderBean.orderStatus = 210;
        expressRouteView.setDepartTimeHide(true);
        this.orderBean = orderBean;
        updateUI();
    }

    //endregion

    //新抢单失败
    @Override
    public void showStatus(int code, String message, int typeTime) {
        LogExtHelper.log(TAG, "抢单失败：code : " + code + "message : " + message + "typeTime : " + typeTime);
        // Only reservation grab failures produce feedback; real-time failures are ignored here.
        if (typeTime == 2) {//预约单
            executeOrderAppointFail(code, message);
        }
    }

    private void executeOrderAppointFail(int code, String message) {
        LogExtHelper.log(TAG, "-> executeOrderAppointFail：处理预约单抢单失败 code : " + code + "message : " + message);

        // 1001 shows the server message as a toast; 1003 and 1004 each show a three-second dialog
        // with local texts; any other code shows nothing.
        switch (code) {
            case 1001:
                ToastUtil.getInstance().show(message);
                break;
            case 1003:
                showGrabOrderFailDlg(getString(R.string.order_appoint_order_cancel),
                        getString(R.string.order_appoint_order_canceled));
                break;
            case 1004:
                showGrabOrderFailDlg(getString(R.string.order_appoint_order_grab_by_others),
                        getString(R.string.order_appoint_order_grab_fail));
                break;
            default:
                break;
        }
    }

    private void showGrabOrderFailDlg(String msg, String title) {
        LogExtHelper.log(TAG, "-> showGrabOrderFailDlg：预约单抢单失败弹框");
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setTitle(title)
                .setContent(msg)
                .setCounter(3)
                .setLeftBtnText("知道了")
                .setLeftBtnBgRes(R.drawable.shape_route_bottom_radius_left_right_color_484f63)
                .build();
    }

    /**
     * 确认路线成功
     */
    public void onConfirmLineSuccess() {
        LogExtHelper.log(TAG, "-> onConfirmLineSuccess：确认路线成功");
        // Marking 310 before updateUI sends the screen to the end-leg UI while the route fragment
        // starts turn-by-turn guidance. routeMapFragment must exist, which holds when this follows
        // startNavigate's report.
        orderBean.orderStatus = 310;
        routeMapFragment.startNavi();
        updateUI();
    }

    @Override
    public void showError(Throwable e) {
        LogExtHelper.log(TAG, "-> onConfirmLineFail：确认路线失败");
        // Reverts to 300 and restores the countdown text with the remaining seconds, so sliding
        // again retries startNavigate.
        orderBean.orderStatus = 300;
        slideView.setContent(getString(R.string.route_count_down, String.valueOf(countDownSeconds)));
    }


    /**
     * 上车成功
     */
    @Override
    public void showGetOn(GetonEntity getonEntity) {
        LogExtHelper.log(TAG, "-> onGetOnSuccess：乘客上车请求成功");
        // The voice config is reloaded so the boarded prompt below uses current settings.
        initVoiceConfig();

        orderBean.orderStatus = 300;
        if (getonEntity != null) {
            orderBean.destAddress = getonEntity.destAddress;
            orderBean.destLat = getonEntity.destLat;
            orderBean.destLng = getonEntity.destLng;
            orderBean.destPoiId = getonEntity.destPoiId;
            // The waypoint list is refilled in place rather than replaced, so any holder of the
            // same list sees the new points. A null list is first created, and a null list from
            // the server leaves it empty.
            List<PassingPointsEntity> routePoints = orderBean.passingPoints;
            if (routePoints == null) {
                orderBean.passingPoints = new ArrayList<>();
                routePoints = orderBean.passingPoints;
            } else {
                routePoints.clear();
            }

            if (getonEntity.passingPoints != null) {
                routePoints.addAll(getonEntity.passingPoints);
            }

            // The boarded prompt is delayed 10 seconds; timer errors are swallowed by
            // onTimerError.
            timerDisposable = Observable.timer(10, TimeUnit.SECONDS)
                    .subscribe(this::onBoardingTimerTick, OrderRouteActivity::onTimerError);

            // Marks that the drink warning should use the boarding text when the status query
            // reports a drink flag.
            drinkType = 1;
            queryOrderStatus(orderBean.orderUuid);

        }
        // Runs even without a result body, so the screen still enters state 300 and rebuilds the
        // trip UI.
        updateUI();
    }

    private static void onTimerError(Throwable throwable) throws Exception {
    }

    private void onBoardingTimerTick(Long aLong) throws Exception {
        playPassengerBoardedVoice();
    }

    private void playPassengerBoardedVoice() {
        if (voiceConfig != null) {
            // Type 1 speaks the text with TTS and type 2 plays it as a network audio source; any
            // other type plays nothing. Morning and evening texts are chosen by isDaytime.
            if (voiceConfig.passengerBoardedType == 1) {
                if (isDaytime()) {
                    speechVoice(voiceConfig.amPassengerBoardedContent);
                } else {
                    speechVoice(voiceConfig.pmPassengerBoardedContent);
                }
            } else if (2 == voiceConfig.passengerBoardedType) {
                if (isDaytime()) {
                    AudioClient.getInstance().startNetPlay(voiceConfig.amPassengerBoardedContent);
                } else {
                    AudioClient.getInstance().startNetPlay(voiceConfig.pmPassengerBoardedContent);
                }
            }
        } else {
            LogExtHelper.log(TAG, "-> voiceConfigEntity： null");
            if (isDaytime()) {
                speechVoice("车辆即将起步，请您系好安全带。请与乘客沟通并确认行驶路线，蓝途约车祝您一路顺风。");
            } else {
                speechVoice("建议乘客落坐后排，系好安全带；夜间驾驶请保持车距，控制车速；蓝途约车全程保护司乘安全。");
            }
        }
    }

    /**
     * 上车失败-展示等待乘客界面
     */
    @Override
    public void showRequestError(Throwable e) {
        LogExtHelper.log(TAG, "-> onGetOnFail：乘客上车请求失败");
        // Reverts to waiting-for-passenger so the next slide retries boarding.
        orderBean.orderStatus = 220;
        slideView.setContent(getString(R.string.route_passenger_take_car));
    }

    /**
     * 到达上车点成功-显示等待乘客页面
     */
    @Override
    public void finishPage() {
        LogExtHelper.log(TAG, "-> onDepartSuccess：到达上车点请求成功");
        // 220 makes updateUI show the waiting page, which needs driArrTime; a zero value triggers
        // another status query first.
        orderBean.orderStatus = 220;
        updateUI();
    }

    /**
     * 到达上车点失败-展示导航界面
     */
    @Override
    public void showNetworkError(Throwable e) {
        LogExtHelper.log(TAG, "-> onDepartFail：到达上车点请求失败");
        // Reverts to pickup so the next slide retries reporting arrival.
        orderBean.orderStatus = 210;
        slideView.setContent(getString(R.string.arrived_passenger_starting_point));
    }

    /**
     * 到达终点成功
     */
    @Override
    public void showTotalFare(TotalFareEntity totalFareEntity) {
        // Same one-price shortcut as state 400 in updateUI: no bill page, just the virtual-number
        // query.
        if (totalFareEntity.onePriceFlag && totalFareEntity.otherFarePreset) {
            userRepository.removePhone(orderBean.orderUuid);
            expressRouteView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            getPresenter().queryTelx(orderBean.orderUuid);
        } else {
            LogExtHelper.log(TAG, "-> onArriveSuccess：到达终点请求成功");
            VoiceConfigEntity voiceConfigEntity = getPresenter().getVoiceConfig();

            // routeEndType 1 enables the configured end-of-trip text; any other type stays silent.
            // Unlike speechVoice, this enqueues without stopping current speech.
            if (voiceConfigEntity != null) {
                if (voiceConfigEntity.routeEndType == 1) {
                    BDTTSManager.enqueue(T3SpeechEvent.ORDER, voiceConfigEntity.routeEndContent);
                }
            } else {
                BDTTSManager.enqueue(T3SpeechEvent.ORDER, "蓝途约车提醒您：行程结束，请带好您的随身物品，开门下车时请观察车边环境确保安全。");
            }


            orderBean.orderStatus = 400 ;
            // Stored so updateUI's 400 branch confirms this fare and not the order's original
            // fare.
            totalFare = totalFareEntity;
            // The current location is uploaded with status 400 only when the route fragment exists
            // to supply it.
            if (routeMapFragment != null) {
                Log.e("uploadNavigateChange ", "到达乘客终点status:" + orderBean.orderStatus + "latlng:" + routeMapFragment.getCurrentLatLng().toString());
                getPresenter().uploadNavigateChange(routeMapFragment.getCurrentLatLng(), orderBean);
            }
            updateUI();
        }
    }

    /**
     * 到达终点失败
     */
    @Override
    public void showLoadError(Throwable e) {
        LogExtHelper.log(TAG, "-> onArriveFail：到达终点请求失败");
        // Back to 310 so the next slide retries ending the trip or the waypoint, with matching
        // text.
        orderBean.orderStatus = 310;
        bottomLayout.setVisibility(View.VISIBLE);
        boolean isPassAllPoint = isAllRoutePointPassed();
        String content = getString(isPassAllPoint
                ?
                R.string.route_end_of_the_trip
                : R.string.route_arrive_route_point);
        slideView.setContent(content);
    }

    public void onRealTimeGrabFailed() {
    }

    /**
     * 实时费用
     */
    @Override
    public void showRealTimeCost(RealTimeCostEntity realTimeCostEntity) {
        LogExtHelper.log(TAG, "-> onGetRealTimeFare：获取实时费用");
        if (slideView != null) {
            // A one-price order prefixes the price with the one-price label; the amount comes from
            // actPaid in both cases.
            if (realTimeCostEntity.onePriceFlag) {
                slideView.setPrice(getString(R.string.one_price) +
                        getString(R.string.format_bill_extra_pay_total, realTimeCostEntity.actPaid)
                );
            } else {
                slideView.setPrice(getString(R.string.format_bill_extra_pay_total,
                        realTimeCostEntity.actPaid));
            }
        }
    }

    /**
     * 订单状态
     */
    @Override
    public void showOrderInfo(OrderInfoEntity orderInfoEntity) {
        LogExtHelper.log(TAG, "-> qryOrderStatusSuccess : 查询订单状态成功: " + orderInfoEntity.toString());
        // Replaces the whole order with the server's view and redraws, so any locally forced
        // status is overwritten.
        orderBean = orderInfoEntity.parse2OrderBean();
        updateUI();
    }

    @Override
    public void showTitle(String message) {
        showCancelOrder(message);
    }

    @Override
    public void showAddress(String message) {
        showCancelOrderFailed(message);
    }

    @Override
    public void showPhone(String message) {
        showCancelOrderSuccess(message);
    }

    @Override
    public void showPrice(String message) {
        // The pending flag is cleared before showing the failure, so passenger-side cancellations
        // are reported again afterwards.
        isCancelOrderPending = false;
        showCancelOrderFailed(message);
    }

    private void showCancelOrderFailed(String message) {
        LogExtHelper.log(TAG, "-> showCancelOrderFailed : 取消订单失败");
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setContent(message)
                .setLeftBtnText(getString(R.string.dialog_get_it))
                .build();
    }

    /**
     * 获取订单详情
     */
    @Override
    public void showOrderDetail(OrderDetailEntity detailEntity, boolean isCached) {
        LogExtHelper.log(TAG, "onGetOrderDetailSuccess: 获取订单详情成功: " + JSON.toJSONString(detailEntity));

        KLog.d(TAG, "onGetOrderDetailSuccess: " + JSON.toJSONString(detailEntity));

        // The uuid is recorded before branching; the branches then apply the detail in different
        // ways.
        if (detailEntity == null) {
            return;
        }
        currentGrabUuid = detailEntity.orderUuid;

        KLog.d(TAG, "status..." + detailEntity.status + "mOnLineStatus..." + onLineStatus);
        // For an online in-service order, only a fresh (non-cached) detail replaces orderBean. 310
        // becomes 300 as in initData, so the map is rebuilt through the trip branch.
        if (detailEntity.status == 2 && onLineStatus == OnLineStatus.ONLINE) {
            KLog.d(TAG, "mOrderInfo : " + JSON.toJSONString(orderBean));
            if (!isCached) {
                orderBean = detailEntity.toOrderBean();
                if (orderBean.orderStatus == 310) {
                    orderBean.orderStatus = 300;
                }
                updateUI();
            }
        } else if (detailEntity.status == 5 && orderBean != null
                && TextUtils.equals(detailEntity.orderUuid, orderBean.orderUuid)) {
            handleCancelledOrderDetail(detailEntity);
        } else if (!isCached) {
            orderBean = detailEntity.toOrderBean();
            showOrderDetail(detailEntity);
        }
        // Waiting and in-service orders keep polling. orderBean is rebuilt here even from cached
        // data, so the reassign button reflects the latest processStatus.
        if (detailEntity.status == 1 || detailEntity.status == 2) {
            //服务中、待服务继续刷新详情界面
            startOrderDetailPolling();
            orderBean = detailEntity.toOrderBean();
            Log.e("test", "======================================uuid:" + orderBean.orderUuid);
            updateReassignButton(orderBean);
        }

    }

    @Override
    public void showIntervalDetail(IntervalOrderDetailEntity detailEntity) {
        LogExtHelper.log(TAG, "-> intervalOrderDetailSuccess" + detailEntity.uuid);
        currentGrabUuid = detailEntity.uuid;
        // routeStatus 9 for the current order is treated as a passenger cancel. When the driver
        // has just asked to cancel (isCancelOrderPending), it is skipped, so the driver does not
        // see a "passenger cancelled" notice for their own request.
        if (detailEntity.routeStatus == 9 && orderBean != null && TextUtils.equals(detailEntity.uuid, orderBean.orderUuid)) {
            if (isCancelOrderPending) {
                return;
            }
            SocketData orderDetail = new SocketData();
            orderDetail.title = "订单被取消";
            orderDetail.content = "师傅您好，乘客已取消订单";
            orderDetail.report = "师傅您好，乘客已取消订单";
            OrderDetailPushEntity order = new OrderDetailPushEntity();
            order.orderUuid = detailEntity.uuid;
            orderDetail.order = order;
            dealPushOrderCancel(orderDetail);
        }

    }

    @Override
    public void showErrorDialog(Throwable e, boolean isRetry) {
        LogExtHelper.log(TAG, "-> onGetOrderDetailFail : 获取订单详情失败 : " + isRetry);

        // Only errors the presenter marks as retryable restart polling; others leave it stopped.
        if (isRetry) {
            startOrderDetailPolling();
        }
    }

    private void handleCancelledOrderDetail(OrderDetailEntity detailEntity) {
        // Same guard as showIntervalDetail: a cancel requested by the driver suppresses the
        // passenger-cancel notice.
        if (isCancelOrderPending) {
            return;
        }
        LogExtHelper.log(TAG, "-> execute" + detailEntity.orderUuid);
        SocketData orderDetail = new SocketData();
        orderDetail.title = "订单被取消";
        orderDetail.content = "师傅您好，乘客已取消订单";
        orderDetail.report = "师傅您好，乘客已取消订单";
        OrderDetailPushEntity order = new OrderDetailPushEntity();
        order.orderUuid = detailEntity.orderUuid;
        orderDetail.order = order;
        dealPushOrderCancel(orderDetail);
    }

    /**
     * 到达途经点成功
     */

    @Override
    public void showLocation(LatLng latLng, String pid) {
        LogExtHelper.log(TAG, "-> onArriveWayPointSuccess : 到达途径点: " + pid);
        List<PassingPointsEntity> routePoints = orderBean.passingPoints;
        // Without waypoint data the arrival cannot be matched, so the order is re-queried instead.
        if (routePoints == null) {
            queryOrderStatus();
            return;
        }

        int index;
        // Marks the matching point as visited (status 0) and tells the route map its index. An
        // unknown pid changes nothing, and the end-leg UI is still refreshed.
        for (PassingPointsEntity routePoint : routePoints) {
            if (TextUtils.equals(routePoint.id, pid)) {
                //更新RoutePoint
                routePoint.status = 0;
                index = routePoints.indexOf(routePoint);
                routePoints.set(index, routePoint);
                if (routeMapFragment != null) {
                    routeMapFragment.onWayPointArrived(index);
                }
                break;
            }
        }
        orderBean.passingPoints = routePoints;
        updateToEndUI();

    }

    @Override
    public void showCancelError(Throwable e) {
        LogExtHelper.log(TAG, "-> onArriveWayPointFail: 到达途径点失败");
        // The bottom bar is shown again so the driver can retry, with text based on the waypoints
        // left.
        bottomLayout.setVisibility(View.VISIBLE);
        boolean isPassAllPoint = isAllRoutePointPassed();
        String content = getString(isPassAllPoint
                ?
                R.string.route_end_of_the_trip
                : R.string.route_arrive_route_point);
        slideView.setContent(content);
    }

    /**
     * 开始去接乘客成功-导航界面
     */

    @Override
    public void showPassenger(WrapperPassengerEntity wrapperPassengerEntity) {
        LogExtHelper.log(TAG, "-> onStartPickUpPassengerSuccess : 开始去接乘客请求成功" + wrapperPassengerEntity.toString());
        // Requires the wrapper's passenger to be present; its fields fill the order before it
        // moves to pickup (210).
        orderBean.passengerUuid = wrapperPassengerEntity.passenger.uuid;
        orderBean.actualPasMob = wrapperPassengerEntity.passenger.actualPasMob;
        orderBean.actualPasNam = wrapperPassengerEntity.passenger.actualPasNam;
        orderBean.passengerFace = wrapperPassengerEntity.passenger.face;
        orderBean.orderStatus = 210;
        updateUI();
    }

    /**
     * 开始去接乘客失败
     */

    @Override
    public void showSubmitError(Throwable e) {
        LogExtHelper.log(TAG, "-> onStartPickUpPassengerFail : 开始去接乘客请求失败");
        // Reverts to 200 so the next slide retries starting service.
        orderBean.orderStatus = 200;
        slideView.setContent(getString(R.string.order_start_service));

    }

    /**
     * 虚拟号码
     */
    @Override
    public void showTelx(TelxEntity telxEntity, boolean isSubRoute) {
        LogExtHelper.log(TAG, "-> onGetVirtualNumberSuccess: 获取虚拟号码成功: " + telxEntity.toString());
        // An empty virtual number means no call is started.
        if (!TextUtils.isEmpty(telxEntity.telX) && expressRouteView != null) {
            KLog.d(TAG, "onGetVirtualNumberSuccess:" + telxEntity.telX);
            expressRouteView.onCallPassenger(telxEntity.telX, isSubRoute);
        }
    }

    @Override
    public void showMessage(String message) {
        // The message is compared with the current order's uuid; when they match, the button is
        // locked in the reassignment-pending style.
        if (message.equals(orderBean.orderUuid)) {
            reassignmentText.setVisibility(View.VISIBLE);
            reassignmentText.setClickable(false);
            reassignmentText.setText(R.string.order_reassignmenting_for_dout);
            reassignmentText.setTextColor(getResources().getColor(R.color.gray_50333333));
        }

    }

    @Override
    public void showTip(String tip) {
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setCounter(5)
                .setContent(tip)
                .setLeftBtnText(getString(R.string.dialog_get_it))
                .build();
    }

    /**
     * 确认费用-完成订单
     */
    @Override
    public void showConfirmFare(ConfirmOrderFareEntity fareEntity) {
        LogExtHelper.log(TAG, "onConfirmBillSuccess : 确认账单成功");

        // Clears every stored map-selection row through LitePal once the fare is confirmed.
        DataSupport.deleteAll(MapSelectionEntity.class);

        // cashiering 0 is passed as "already paid" and delayOrderFlag 1 as a delayed order to the
        // end page.
        showBillEnd(orderBean.orderUuid, fareEntity.delayOrderFlag == 1, fareEntity.cashiering == 0);
    }

    /**
     * 确认费用-重新查询订单状态
     */
    @Override
    public void showDuration(int code) {
        // 20003 triggers a status re-query, so the page can follow the server's current state;
        // other codes are ignored.
        if (code == 20003) {
            getPresenter().queryOrderStatus(orderBean.orderUuid);
        }
    }


    @Override
    public void showState(int state) {
        KLog.e(TAG, "drinkFlag:" + state);
        // For drink flag 1 the text depends on drinkType. With no voice config the built-in text
        // is used. speakVoice queues behind current speech, so it plays after the boarding prompt
        // already queued.
        if (state == 1) {
            String content = "乘客上车饮酒";
            if (voiceConfig != null) {
                KLog.e(TAG, "mVoiceConfigEntity！=null:mDrinkType=" + drinkType);
                content = (drinkType == 1
                        ? voiceConfig.surePassengerOnBoardDrinkContent
                        : voiceConfig.nearPassengerDestDrinkContent);
            }
            speakVoice(content);
        }
    }


    /**
     * Priority 153 lets this screen receive order pushes before lower-priority MAIN-thread
     * subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 153)
    public void onEventReceiveOrderDetailPush(OrderEvent orderEvent) {

        LogExtHelper.log(TAG, "ReceiveOrderDetailPush:收到socket 推送 : " + JSON.toJSONString(orderEvent));
        KLog.d(TAG, "onEventReceiveOrderDetailPush" + JSON.toJSONString(orderEvent));
        if (orderEvent.obj1 == null) {
            return;
        }

        // A payload of another type is replaced by an empty SocketData, so handlers run on default
        // fields.
        SocketData data = new SocketData();

        if (orderEvent.obj1 instanceof SocketData) {
            data = (SocketData) orderEvent.obj1;
        }

        switch (orderEvent.type) {
            case 1008://推送提醒
                // broadcastType 2 plays the report as network audio; otherwise it is spoken with
                // TTS.
                if (2 == data.broadcastType) {
                    AudioClient.getInstance().startNetPlay(data.report);
                    break;
                }
                speechVoice(data.report);
                break;
            case 2000://订单推送
                dealPushOrder(data,orderEvent.type);
                break;
            case 2002://取消订单
                dealPushOrderCancel(data);
                break;
            case 2003://乘客付款
                dealPushOrderPassengerPayed(data);
                break;
            case 2008://变更路线
                speechVoice(data.report);
                dealPushOrderModifyRoute(data);
                break;
            case 3001://预约单提醒
                dealPushOrderAppointRemind(data);
                break;
            case 4000://车机接单提醒
                showVehicleReminder(data);
                break;
            case 5000://可申请改派
                showReassignDialog(data);
                break;
            case 8100://改派结果
                resetReassignButton(data);
                break;
            case 8101://服务中取消通知
                handleCancelNotice(data);
                break;
            default:
                break;
        }
    }

    private void resetReassignButton(SocketData data) {
        speechVoice(data.report);
        // Reassignment results for typeTrip 4 or a not-yet-started order (200) are only toasted.
        // Others need a modal acknowledgement. In both cases the button returns to "apply" when
        // the result is for this order.
        if (4 == data.order.typeTrip || orderBean.orderStatus == 200) {
            ToastUtil.getInstance().show(data.content);
        } else {
            new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                    .setContent(data.content)
                    .setCancelable(false)
                    .setLeftBtnText(getString(R.string.dialog_confirm))
                    .build();
        }

        if (orderBean.orderUuid.equals(data.orderUuid)) {
            reassignmentText.setClickable(true);
            reassignmentText.setTextColor(getResources().getColor(R.color.color_333333));
            reassignmentText.setText(getString(R.string.order_apply_for_reassignment));
        }
    }

    private void handleCancelNotice(SocketData data) {
        speechVoice(data.report);
        // Before service starts, the driver must acknowledge the notice before the screen closes.
        // Otherwise a toast is shown and the screen closes at once if the cancelled order is the
        // current one.
        if (orderBean.orderStatus == 200) {
            new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                    .setContent(data.content)
                    .setCancelable(false)
                    .setLeftBtnText(getString(R.string.dialog_confirm))
                    .setLeftClickCallBack(() -> {
                        finishIfCurrentOrder(data);
                    })
                    .build();
        } else {
            ToastUtil.getInstance().show(data.content);
            finishIfCurrentOrder(data);
        }
    }


    private void finishIfCurrentOrder(SocketData data) {
        // Requires a loaded order; pushes for other orders leave the screen open.
        if (orderBean.orderUuid.equals(data.orderUuid)) {
            finish();
        }
    }

    private void showReassignDialog(SocketData data) {
        speechVoice(data.report);
        // When reassignment is allowed the dialog offers an "apply for reassignment" button, which
        // sends the request for the pushed order id.
        if (data.order.canReassign == 1) {
            new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                    .setContent(data.content)
                    .setCancelable(false)
                    .setLeftBtnText(getString(R.string.dialog_confirm))
                    .setRightBtnText(getString(R.string.order_apply_for_reassignment))
                    .setRightBtnBgRes(R.drawable.shape_route_bottom_radius_reassign)
                    .setRightBtnTextColor(getResources().getColor(R.color.color_333333))
                    .setRightClickCallBack(() -> onReassignConfirmed(data))
                    .build();
        } else {
            new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                    .setContent(data.content)
                    .setCancelable(false)
                    .setLeftBtnText(getString(R.string.dialog_confirm))
                    .build();
        }
    }

    private void onReassignConfirmed(SocketData data) {
        reassignOrder(data.orderUuid);
    }

    @ColorInt
    public int getColorById(@ColorRes int resId) {
        return ContextCompat.getColor(this, resId);
    }

    public void showVehicleReminder(SocketData data) {
        LogExtHelper.log(TAG, "-> showVehicleReminder : 车机接单，司机端弹框提醒");
        speechVoice(data.report);
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setTitle(data.title)
                .setCounter(15)
                .setContent(data.content)
                .setLeftBtnText(getString(R.string.dialog_get_it))
                .build();

    }

    public void showCancelOrderSuccess(String title) {
        LogExtHelper.log(TAG, "-> showCancelOrderSuccess : 取消订单成功");
        // Either the OK button or the end of the 5-second counter clears the order, so the flow
        // continues even if the driver ignores the dialog.
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setCounter(5)
                .setContent("订单取消成功")
                .setLeftBtnText(getString(R.string.sure))
                .setLeftClickCallBack(this::onCancelOrderLeft)
                .setCounterCompleteListener(this::onCancelOrderComplete)
                .build();
    }

    private void onCancelOrderLeft() {
        clearOrderState();
    }

    private void onCancelOrderComplete() {
        clearOrderState();
    }

    private void clearOrderState() {
        // The panels are hidden and the stored passenger phone for this order is removed before
        // moving to the end page with no delay flag and unpaid.
        expressRouteView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        userRepository.removePhone(orderBean.orderUuid);
        showBillEnd(orderBean.orderUuid, false, false);
    }

    /**
     * 显示取消订单弹框
     */
    public void showCancelOrder(String title) {
        LogExtHelper.log(TAG, "-> showCancelOrder : 取消订单弹框");
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setContent("确定取消订单吗？")
                .setLeftBtnText(getString(R.string.order_detail_btn_cancel))
                .setLeftBtnBgRes(R.drawable.shape_route_bottom_radius_red)
                .setRightBtnText(getString(R.string.order_detail_btn_stop_cancel))
                .setRightBtnBgRes(R.drawable.shape_route_bottom_radius_right_blue)
                .setRightBtnWeight(1.0f)
                .setLeftClickCallBack(this::cancelOrder)
                .build();
    }

    private void cancelOrder() {

        // Set before the request so the resulting routeStatus 9 poll is treated as the driver's
        // own cancel.
        isCancelOrderPending = true;
        getPresenter().queryInterval(orderBean.orderUuid);
    }

    private void dealPushOrder(SocketData data,int type) {
        LogExtHelper.log(TAG, "-> dealPushOrder: 处理订单推送: " + JSON.toJSONString(data));
        KLog.d(TAG, "dealPushOrder: " + JSON.toJSONString(data));
        OrderDetailPushEntity order = data.order;
        //实时单
        if (order.typeTimeNew == 1
                && BaseApp.getCurrentWorkStatus()) {
            dealPushRealOrder(data,type);
        }
        //预约单
        else if (order.typeTimeNew == 2) {
            currentGrabUuid = order.orderUuid;
            // Charter reservations use the same product lines (10, 11, 12) and trip type 8 as
            // isCharterOrder. When mode is 1 and modeDesign is 0 the presenter handles the push
            // directly with no dialog; otherwise the driver decides in a 15-second dialog.
            if (order.productLine == 10
                    || order.productLine == 11
                    || order.productLine == 12
                    || order.typeTrip == 8) {


                if (data.mode == 1 && data.modeDesign == 0) {

                    presenter.handleSocketEvent(data,type);
                } else {

                    // An empty report falls back to a generic new-order prompt.
                    if (TextUtils.isEmpty(data.report)) {
                        speechVoice("有新的订单，请及时抢单");
                    } else {
                        speechVoice(data.report);
                    }
                    new CharterReservationDialog.Builder(AppManager.getInstance().getTopActivity())
                            .setTitle(data.title)
                            .setCounterOnRight(true)
                            .setOrderDetail(data.order)
                            .setCounter(15)
                            .setRightBtnText("忽略")
                            .setLeftBtnText(getString(R.string.order_setting_type_grab))
                            .setLeftClickCallBack(() -> grabCharterOrder(data,type))
                            .build();
                }
            } else {
                if (TextUtils.isEmpty(data.report)) {
                    speechVoice("有新的订单，请及时抢单");
                } else {
                    speechVoice(data.report);
                }

                // Same one-price normalization as the grab handlers, so the reservation dialog
                // shows a fixed price or "0.00".
                if (data.onePriceFlag) {
                    data.order.onePriceFlag = 1;
                    data.order.onePriceFare = data.onePriceFare;
                    data.order.otherFarePreset = data.otherFarePreset;
                    data.order.otherFareTip = data.otherFareTip;
                } else {
                    data.order.onePriceFlag = 0;
                    data.order.onePriceFare = "0.00";
                }

                reservationDialog = new ReservationDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setTitle(data.title)
                        .setCountdownOnRight(true)
                        .setOrderDetailPush(data.order)
                        .setCounter(15)
                        .setRightBtnText("忽略")
                        .setLeftBtnText(getString(R.string.order_setting_type_grab))
                        .setLeftClickCallBack(() -> grabReservationOrder(data,type))
                        .build();
            }
        }
    }



    private void grabCharterOrder(SocketData report,int  type) {
        presenter.handleSocketEvent(report,type);
    }

    private void grabReservationOrder(SocketData report,int  type) {
        presenter.handleSocketEvent(report,type);
    }

    private void dealPushOrderCancel(SocketData data) {

        LogExtHelper.log(TAG, "dealPushOrderCancel: 接收到乘客取消订单: " + JSON.toJSONString(data));
        OrderDetailPushEntity order = data.order;
        // A cancel push without an order body is ignored.
        if (order == null) {
            return;
        }
        KLog.d(TAG,"orderUuid.."+order.orderUuid+" mCurrentGrabUuid..."+currentGrabUuid);

        // A grab dialog for the cancelled order is dismissed, so the driver cannot confirm an
        // order that no longer exists.
        if (!TextUtils.isEmpty(order.orderUuid) && TextUtils.equals(order.orderUuid, orderBean.orderUuid)) {
            if (realTimeOrderDialog != null) {
                realTimeOrderDialog.dismissAllowingStateLoss();
            }
        }

        if (orderBean != null && TextUtils.equals(order.orderUuid, orderBean.orderUuid)) {
            destroyRouteNavigateMapFragment();
        }

        // Duplicates and pushes without an id stop here, after the dialog and navigation cleanup
        // above.
        if (TextUtils.equals(lastOrderUuid, order.orderUuid) ||
                TextUtils.isEmpty(order.orderUuid)) {
            return;
        }
        KLog.d("detail execute 这是个处理");
        lastOrderUuid = order.orderUuid;
        // The current order's cancellation closes the screen and stops speech. A cancel for any
        // other order is only toasted.
        if (TextUtils.equals(orderBean.orderUuid, order.orderUuid)) {
            finish();
            BDTTSManager.stop();
        } else {
            ToastUtil.getInstance().show(data.content);
        }
    }

    private void dealPushOrderModifyRoute(SocketData data) {

        LogExtHelper.log(TAG, "dealPushOrderModifyRoute: 变更路线 : " + JSON.toJSONString(data));
        if (data.order == null) {
            return;
        }

        speechVoice(data.report);

        // The new route is applied only when the driver confirms it; until then the current route
        // stays.
        new RealTimeOrderDialog.Builder(OrderRouteActivity.this)
                .setTitle(data.title)
                .setContent(data.content)
                .setLeftBtnText(getString(R.string.dialog_confirm))
                .setLeftClickCallBack(() -> applyModifiedRoute(data))
                .build();
    }

    private void applyModifiedRoute(SocketData data) {
        countDownSeconds = 10;
        // The pushed order is merged into the existing one. State 320 makes updateUI restart the
        // trip with a 10-second countdown.
        orderBean = data.order.toOrderBean(orderBean);
        orderBean.orderStatus = 320 ;
        updateUI();
    }

    private void dealPushOrderAppointRemind(SocketData data) {
        LogExtHelper.log(TAG, "dealPushOrderAppointRemind: 预约单提醒弹框 : " + JSON.toJSONString(data));
        speechVoice(data.report);
        new CounterBaseDialog.Builder(this)
                .setTitle(data.title)
                .setContent(data.content)
                .setLeftBtnText("知道了")
                .build();
    }

    /**
     * 实时单抢单
     */
    private void dealPushRealOrder(SocketData data,int type) {

        LogExtHelper.log(TAG, "dealPushRealOrder: " + JSON.toJSONString(data));
        // Each new pushed real-time order gets a fresh allowance of ten grab retries.
        grabRetryCount = 10;

        presenter.handleSocketData(data);
    }

    private void reassignOrder(String orderUuid) {
        presenter.queryNewGrab(orderUuid);
    }

    private void dealPushOrderPassengerPayed(SocketData socketData) {
        LogExtHelper.log(TAG, "dealPushOrderPassengerPayed: 乘客已支付 : " + JSON.toJSONString(socketData));

        // An empty payload is ignored; otherwise the report is spoken and an open end page is told
        // which order was paid.
        if (EmptyUtil.isObjectEmpty(socketData)) {
            return;
        }
        speechVoice(socketData.report);
        if (billEndFragment != null) {
            billEndFragment.onCashPaid(socketData.orderUuid);
        }
    }

    private void destroyRouteNavigateMapFragment() {
        LogExtHelper.log(TAG, "-> destroyRouteNavigateMapFragment");
        // Only the fragment's own cleanup is run; it stays in the container until another page
        // replaces it.
        if (navigateMapFragment != null) {
            navigateMapFragment.onDestroy();
        }
    }

    /**
     * 显示乘客取消订单弹框
     */
    public void showCancelOrderTipsDialog(String title, String content,
                                          String report, int countdown,
                                          OrderDetailPushEntity orderDetail) {
        LogExtHelper.log(TAG, "-> showCancelOrderTipsDialog : 显示乘客取消订单弹框");
        speechVoice(report);
        // Counter 0 is passed, so this dialog relies on its confirm button.
        new CounterBaseDialog.Builder(this)
                .setTitle(title)
                .setContent(content)
                .setCounter(0)
                .setLeftBtnText(getString(R.string.dialog_confirm))
                .setLeftClickCallBack(() -> finishIfOrderChanged(orderDetail))
                .build();
    }

    private void finishIfOrderChanged(OrderDetailPushEntity detailPushVo) {
        // For reservation orders, OrderEvent(10) is posted so other subscribers can react. The
        // screen closes only when the cancelled order is the one displayed.
        if (detailPushVo.typeTimeNew == 2) {
            EventBus.getDefault().post(new OrderEvent(10));
        }

        if (orderBean != null && TextUtils.equals(orderBean.orderUuid, detailPushVo.orderUuid)) {
            finish();
        }
    }

    /**
     * 司机服务电话
     */
    private void showCallServiceDialog() {
        new AlertCommonDialog.Builder(this)
                .setContent(getString(R.string.diver_service_phone_num))
                .setLeftBtnText(getString(R.string.cancel))
                .setRightBtnText(getString(R.string.call_now))
                .setRightClickCallBack(this::callDriverServicePhone)
                .build();
    }

    private void callDriverServicePhone(String phone) {
        // Dials the number from the string resource.
        callPhone(getString(R.string.diver_service_phone_num));
    }

    @SuppressLint("MissingPermission")
    private void callPhone(String phone) {
        LogExtHelper.log(TAG, "-> callPhone : 打电话 : " + phone);
        // Hyphens are removed before dialing; for example "010-1234" becomes "0101234". An empty
        // or hyphen-free number is passed through unchanged.
        String phoneNumStr = (TextUtils.isEmpty(phone) || !phone.contains("-"))
                ?
                phone
                : phone.replace("-", "");
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumStr));
        // The call is placed only when some app can handle the call intent.
        if (SystemIntentUtil.isIntentResolvable(this, intent)) {
            SystemIntentUtil.call(this, phoneNumStr);
        }
    }


    private void speechVoice(String content) {
        LogExtHelper.log(TAG, "speechVoice : 语音播报 : " + content);
        // Empty texts are skipped. Current speech is stopped first, so this message interrupts
        // anything playing.
        if (!TextUtils.isEmpty(content)) {
            BDTTSManager.stop();
            BDTTSManager.enqueue(T3SpeechEvent.ORDER, content);
        }
    }

    private void speakVoice(String content) {
        LogExtHelper.log(TAG, "speechVoice : 语音播报 : " + content);
        // Unlike speechVoice, nothing is stopped: the text waits behind speech already queued.
        if (!TextUtils.isEmpty(content)) {
            BDTTSManager.enqueue(T3SpeechEvent.ORDER, content);
        }
    }

    private void speakReportOrFallback(String title, String fallback) {
        if (TextUtils.isEmpty(title)) {
            speechVoice(fallback);
        } else {
            speechVoice(title);
        }
    }


    /**
     * 预约单抢单成功
     */
    private void showOrderAppointSuccess() {
        LogExtHelper.log(TAG, "-> showOrderAppointSuccess：显示预约单抢单成功弹框");
        new CounterBaseDialog.Builder(this)
                .setTitle("抢单成功")
                .setContent("抢单成功")
                .setCounter(3)
                .setLeftBtnText("知道了")
                .setLeftBtnBgRes(R.drawable.shape_route_bottom_radius_left_right_color_484f63)
                .build();
    }



    //region 轮询查询订单详情


    /**
     * 启动轮询查询订单详情
     */
    private void startOrderDetailPolling() {

        LogExtHelper.log(TAG, "-> intervalOrderDetail : 轮训请求");
        // The period is read again on every start, so a changed server setting applies from the
        // next restart.
        intervalSeconds = getPresenter().getIntervalTime();
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
        KLog.e(TAG, "interval=" + intervalSeconds);
        RxUtil.disposeQuietly(intervalDisposable);
        // The first emission has no delay, so the first detail request is sent right away. Ticks
        // are delivered on the main thread because pollOrderDetail touches orderBean and the
        // presenter.
        intervalDisposable = Observable.interval(0, intervalSeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::pollOrderDetail, OrderRouteActivity::onIntervalError);

    }
    /**
     * 轮询时查询订单详情
     */
    private void pollOrderDetail(Long aLong) throws Exception {
        // Trip states (300, 310, 320) and the bill state (400) are not polled; the driver's own
        // actions change those. A missing order or id also skips the request.
        if (orderBean == null ||
                orderBean.orderStatus == 300 ||
                orderBean.orderStatus == 320 ||
                orderBean.orderStatus == 310 ||
                orderBean.orderStatus == 400) {
            return;
        }

        if (TextUtils.isEmpty(orderBean.orderUuid)) {
            return;
        }
        KLog.e(TAG, "intervalOrderDetail : interval");
        getPresenter().queryWrapper(orderBean.orderUuid);

    }

    private static void onIntervalError(Throwable e) throws Exception {
        // Errors are only logged; the interval then ends and is restarted by the next
        // startOrderDetailPolling call.
        KLog.e(TAG, e.getMessage());
    }


    /**
     * 显示loading
     */
    public void showLoading() {
        // The loading helper is created on first use, and hideLoading is safe to call before
        // that.
        if (loadingHelper == null) {
            loadingHelper = new LoadingHelper();
        }
        loadingHelper.show(this, true);
    }

    public void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }


    //region 监听网络连接状况
    public void registerNetworkReceiver() {
        // Listens for general connectivity, Wi-Fi state and Wi-Fi network changes. The receiver is
        // expected to turn these into NetworkEvent posts handled by onNetworkEvent.
        IntentFilter intentFilter = new IntentFilter();
        networkChangeReceiver = new NetworkChangeReceiver();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    public void unregisterNetworkReceiver() {
        // Unregistering only happens when a receiver was registered, so onDestroy does not
        // unregister one that never existed.
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
    }

    /**
     * 收到网络连接状况事件
     *
     * @param networkEvent 网络 event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent networkEvent) {
        // Type 1 is a reconnect: the banner switches to the connected hint and is hidden by the
        // ticker. Type 2 is a disconnect: the banner is shown and any trip countdown pauses.
        switch (networkEvent.type) {
            case 1:
                //连接通知
                networkStatusIcon.setImageResource(R.drawable.ic_network_status_connect);
                networkStatusText.setText(R.string.network_home_connect_hint);
                disposeNetworkCountDown();
                // Ticks every second from 0. onRouteSignalCheck hides the banner at tick 5, about
                // five seconds after reconnecting.
                networkCountDownDisposable = Observable.interval(0,
                        1,
                        TimeUnit.SECONDS)
                        .compose(RxUtil.getIoMainTransformer())
                        .subscribe(this::onRouteSignalCheck);

                disposables.add(networkCountDownDisposable);

                // A real-time trip waiting to navigate resumes its countdown from
                // countDownSeconds; charter trips have no countdown.
                if (orderBean != null && orderBean.orderStatus == 300
                        && !isCharterOrder(orderBean)) {
                    startCountDown();
                }
                break;
            case 2:
                disposeNetworkCountDown();
                //断开连接通知
                //显示 状态条
                networkStatusLayout.setVisibility(View.VISIBLE);
                networkStatusIcon.setImageResource(R.drawable.ic_network_status_disconnect);
                networkStatusText.setText(R.string.network_home_disconnect_hint);
                // The countdown pauses during a trip so navigation does not start automatically
                // while offline.
                if (orderBean != null && orderBean.orderStatus == 300) {
                    // 如果处于行程途中取消倒计时
                    stopCountDown();
                }
                break;
            default:
                break;
        }
    }

    private void onRouteSignalCheck(Long aLong) throws Exception {
        // Hides the banner on the sixth emission (value 5) and ends the ticker.
        if (aLong == 5L) {
            networkStatusLayout.setVisibility(View.GONE);
            if (networkCountDownDisposable != null && !networkCountDownDisposable.isDisposed()) {
                networkCountDownDisposable.dispose();
            }
        }
    }

    private void disposeNetworkCountDown() {
        if (networkCountDownDisposable != null && !networkCountDownDisposable.isDisposed()) {
            networkCountDownDisposable.dispose();
        }
    }
    //endregion
    private boolean isCharterOrder(OrderBean orderBean) {
        return orderBean.productLine == 10
                || orderBean.productLine == 11
                || orderBean.productLine == 12
                || orderBean.typeTrip == 8;
    }
    //endregion


    @Override
    public void onCancelOrder() {
        // This asks the presenter to confirm the fare for the current order.
        getPresenter().queryConfirmFare(orderBean.orderUuid);

    }

    @Override
    public void onStateChanged(int state,String phoneNumber) {
        // State 2 marks an outgoing call and records its start time. State 0 (idle) handles the
        // end of a tracked call. 3 and 1 are only logged.
        switch (state){
            case 2:
                KLog.d(getClass().getName(), "当前状态为拨打，拨打号码：" + phoneNumber);
                isCalling = true;
                callBeginDate = new Date(System.currentTimeMillis());
                break;
            case 0:
                Log.v(getClass().getName(), "当前状态为挂断");
                // An idle state with no call placed by this screen is ignored.
                if(!isCalling){
                    return;
                }

                Date now = new Date(System.currentTimeMillis());
                // When the call log reports no connected call for the dialed number, an
                // unconnected-call record is appended to the order's stored list. It holds the
                // start and end times and the number reported at hang-up.
                boolean success = readCallLog(this, callPhoneNumber);
                if (!success) {
                    List<UnconnectedRecordFormEntity> callLogs = userRepository.getPhoneCall(orderBean.orderUuid);

                    if (callLogs == null) {
                        callLogs = new ArrayList<>();
                    }
                    UnconnectedRecordFormEntity entity = new UnconnectedRecordFormEntity();
                    entity.callId = callId;
                    entity.callBeginTime = DateUtil.formatMillis(callBeginDate.getTime(), "YYYY-MM-dd HH:mm:ss");
                    entity.callEndTime = DateUtil.formatMillis(now.getTime(), "YYYY-MM-dd HH:mm:ss");
                    entity.receiver = phoneNumber;
                    callLogs.add(entity);
                    userRepository.savePhoneCall(orderBean.orderUuid, callLogs);
                }

                // Tracking ends with this call; the next call request creates a new listener.
                isCalling = false;
                callingStateListener.stopListening();
                break;
            case 3:
                KLog.d(getClass().getName(), "当前状态为响铃，来电号码：" + phoneNumber);
                break;
            case 1:
                KLog.d(getClass().getName(), "当前状态为接听");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCallPhone(String phoneNumer) {
        // The number is stored before listening starts, so the hang-up handler can look it up in
        // the call log.
        callPhoneNumber = phoneNumer;
        startCallStateListening();
    }


    private boolean readCallLog(Context context, String number) {
        ContentResolver resolver = context.getContentResolver();
        boolean isNeedDurationDia = false;
        // Without call-log permission nothing is read.
        if (PermissionChecker.checkSelfPermission(context, "android.permission.READ_CALL_LOG")
                != PermissionChecker.PERMISSION_GRANTED) {
            return isNeedDurationDia;
        }
        // Only calls to the given number are queried, newest first. The first row's _ID, the
        // latest call, is stored in callId.
        Cursor cursor1 = resolver.
                query(CallLog.Calls.CONTENT_URI,
                        new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls._ID},
                        CallLog.Calls.NUMBER + "=?",
                        new String[]{number},
                        "date desc");
        if (EmptyUtil.isObjectEmpty(cursor1)) {
            return isNeedDurationDia;
        }
        int index = 0;
        while (cursor1.moveToNext()) {
            if (index == 0) {
                cursor1.getLong(cursor1.getColumnIndex(CallLog.Calls.DURATION));
                callId = cursor1.getInt(cursor1.getColumnIndex(CallLog.Calls._ID));
            }
            index++;
        }

        return isNeedDurationDia;
    }


    @Override
    public Resources getResources() {
        // The resource configuration is reset to defaults on every lookup, so system settings such
        // as font scale do not change this screen's texts and sizes.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

    /**
     * 9:00 到 20:00 之间视为白天
     */
    private boolean isDaytime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Counts minutes into the day in seconds, ignoring the seconds field. For example 14:30
        // gives 52200, which is daytime; exactly 9:00 gives 32400 and 20:00 gives 72000, and both
        // count as night because the bounds are exclusive.
        int seconds = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60;

        return seconds > 32400 && seconds < 72000;
    }

    public void queryOrderStatus(String orderUuid) {
        // Uses the presenter's order-info query, unlike the no-argument queryOrderStatus, which
        // uses its order-status query.
        getPresenter().queryOrderInfo(orderUuid);
    }
}
