/*
 * Shows an incoming reserved order as a centered dialog: title, a one-price fare banner, a pick-up
 * or drop-off icon with flight number, addresses, departure time, distance to the driver, and a
 * small map preview of the driving route. The nested Builder gathers options, puts the
 * serializable ones into the arguments Bundle through newInstance, sets callbacks and display
 * flags directly on the instance, then shows it. When the view is created, initData reads the
 * arguments into views and fields and may start a countdown, then initMap creates the map and
 * starts a route search whose result is drawn as a polyline with markers. A countdown tick
 * relabels one button, and completion or either button click dismisses the dialog. The map view
 * gets the fragment's lifecycle calls, and onDestroyView releases the map, location and
 * subscriptions.
 */
package com.briletia.car.driver.order.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.socks.library.KLog;
import com.t3.lib.base.BaseDialogFragment;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.PassingPointsEntity;
import com.t3.lib.data.push.OrderDetailPushEntity;
import com.t3.lib.route.assist.MapUtils;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.RxCountDownUtil;
import com.t3.lib.utils.RxUtil;
import com.briletia.car.driver.orderlib.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 预约单对话框
 */
public class ReservationDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Used both as the log tag and as the fragment tag that build() passes to show.
     */
    public static final String logTag = ReservationDialog.class.getSimpleName();
    /**
     * initData starts a countdown only when the counter argument differs from this value, so 0
     * means no timer.
     */
    public static final int DEFAULT_COUNTER = 0;  //默认没有倒计时
    public static final String KEY_ORDER_DETAIL_PUSH = "orderDetailPush";

    /**
     * These keys are read back in initData and onConfigurationUpdated, so they must match what
     * newInstance writes.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_RIGHT_BTN_TEXT = "rightBtnText";
    private static final String KEY_LEFT_BTN_TEXT = "leftBtnText";
    private static final String KEY_COUNTER = "counter";
    private static final String KEY_IS_CANCEL = "isCancel";

    private TextView titleView;//标题
    private TextView onePriceFlagView;//一口价标志
    private LinearLayout onePriceLayout;
    private TextView onePriceTipView;
    /**
     * The left button; onClick maps btn_confirm to leftClickCallBack, and initData puts the left
     * text on it.
     */
    private AppCompatButton confirmButton;
    /**
     * The right button; onClick maps btn_cancel to rightClickCallBack, and initData puts the right
     * text on it.
     */
    private AppCompatButton cancelButton;
    private ImageView enterpriseIcon;//企业订单
    private ImageView reservationTypeIcon;//接机标志、送机标志
    private TextView airplaneView;//航班号
    private TextView startView;//起点地址
    private TextView endView;//终点地址
    private TextView detailStartView;//起点详细地址
    private TextView detailEndView;//终点详细地址
    private TextView timeView;//用车时间
    private TextView distanceView;//距离我多少
    private TextureMapView mapView;//地图视图

    private View topLineView;

    /**
     * Kept apart from disposables and released last in onDestroyView, so the timer stops ticking
     * once the view is gone.
     */
    private Disposable countdownDisposable;//倒数订单倒计时

    /**
     * False by default, which puts the "(n)" suffix on the left (confirm) button; read on every
     * tick.
     */
    private boolean countdownOnRightButton;//倒计时是否在右边按钮
    private String leftBtnText;//左边按钮上的字符串
    private String rightBtnText;//右边按钮上的字符串
    /**
     * 0 keeps the layout's own background; initData applies it only when nonzero.
     */
    private int leftBtnBackgroundRes;//左边按钮的背景图片

    private OrderDetailPushEntity orderDetailPush;//订单详情实体对象
    /**
     * Built in initData from the order's coordinates and then used by requestRoute and
     * onRouteResult.
     */
    private LatLonPoint originPoint, destPoint;//起点终点点
    /**
     * Fetched once from mapView in initMap; drawRoute and the UI settings in requestRoute both
     * depend on it.
     */
    private AMap aMap;//AMap 地图控制器功能的主要类
    private AMapManager aMapManager;//高德地图管理类
    private LeftClickCallBack leftClickCallBack;//左按钮监听者
    private RightClickCallBack rightClickCallBack;//右按钮监听者
    private IOnCounterCompleteListener counterCompleteListener; //倒计时完成监听器
    private IOnCounterTimeListener counterTimeListener; //倒计时剩余多少时间的监听器
    /**
     * Holds the route-search subscription so onDestroyView can cancel a result that has not
     * arrived yet.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Called when the left (confirm) button is clicked, before the dialog dismisses itself.
     */
    public interface LeftClickCallBack {
        void dialogLeftBtnClick();
    }

    /**
     * Called when the right (cancel) button is clicked, before the dialog dismisses itself.
     */
    public interface RightClickCallBack {
        void onRightClick();
    }

    /**
     * Called when the countdown finishes, just before the dialog dismisses itself.
     */
    public interface IOnCounterCompleteListener {
        void onCounterComplete();        //倒计时完成
    }

    /**
     * Receives each value the countdown emits, after the button text has been updated.
     */
    public interface IOnCounterTimeListener {
        void onTime(int time);        //倒计时剩余多少时间
    }

    /**
     * Filled in initData, in the order of passingPoints, and passed to the route search and the
     * camera bounds fit.
     */
    private List<LatLonPoint> waypointPoints = new ArrayList<>();//所有的途径点
    /**
     * Kept as entities because drawRoute places a waypoint marker from each one.
     */
    private List<PassingPointsEntity> passingPoints;//所有的途径点

    /**
     * 根据传过来的参数创建ReservationDialog
     *
     * @param title            标题
     * @param leftBtnText      左边按钮上的字符串
     * @param rightBtnText     右边按钮上的字符串
     * @param counter          倒计时秒数
     * @param orderDetailPush  必须字段
     * @param cancelable       是否允许按返回键取消
     */
    private static ReservationDialog newInstance(String title, String leftBtnText, String rightBtnText, int counter,
                                                 boolean cancelable, OrderDetailPushEntity orderDetailPush) {
        // Only the Builder calls this; text, counter, cancel flag and order go into the arguments
        // so a recreated fragment still has them, while callbacks are set separately as plain
        // fields.
        ReservationDialog dlg = new ReservationDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_RIGHT_BTN_TEXT, rightBtnText);
        args.putString(KEY_LEFT_BTN_TEXT, leftBtnText);
        args.putInt(KEY_COUNTER, counter);
        args.putBoolean(KEY_IS_CANCEL, cancelable);
        args.putParcelable(KEY_ORDER_DETAIL_PUSH, orderDetailPush);
        dlg.setArguments(args);
        return dlg;
    }

    /**
     * initData reads this while creating the view, so it must be set before the dialog is shown;
     * build() does so.
     */
    public void setLeftBtnBackgroundRes(@DrawableRes int leftBtnBackgroundRes) {
        this.leftBtnBackgroundRes = leftBtnBackgroundRes;
    }

    //是否把倒计时显示在右边，默认在左边
    public void setCountdownOnRight(boolean onRight) {
        this.countdownOnRightButton = onRight;
    }

    public void setLeftClickCallBack(LeftClickCallBack clickCallBack) {
        this.leftClickCallBack = clickCallBack;
    }

    public void setRightClickCallBack(RightClickCallBack clickCallBack) {
        this.rightClickCallBack = clickCallBack;
    }

    public void setCounterCompleteListener(IOnCounterCompleteListener counterCompleteListener) {
        this.counterCompleteListener = counterCompleteListener;
    }

    public void setCounterTimeListener(IOnCounterTimeListener counterTimeListener) {
        this.counterTimeListener = counterTimeListener;
    }

    /**
     * When there is no Dialog object, setShowsDialog(false) makes the fragment stop treating its
     * view as dialog content.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    /**
     * The steps run in order: views are bound before initData writes to them, and initData runs
     * before initMap because the route search needs originPoint, destPoint, waypointPoints and
     * aMapManager.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置窗口装饰Dialog的 Window.FEATURE_NO_TITLE
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_reservation, container, false);

        bindViews(view);
        bindClickListeners();
        initData();

        // The saved state is passed on so the map view can restore itself.
        initMap(savedInstanceState);
        return view;
    }

    /**
     * 初始化 View
     */
    private void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_title);
        onePriceFlagView = view.findViewById(R.id.tv_one_price_flag);
        onePriceLayout = view.findViewById(R.id.ll_one_price_flag);
        onePriceTipView = view.findViewById(R.id.tv_one_price_tip);
        topLineView = view.findViewById(R.id.top_line);
        confirmButton = view.findViewById(R.id.btn_confirm);
        cancelButton = view.findViewById(R.id.btn_cancel);
        enterpriseIcon = view.findViewById(R.id.Iv_enterprise);
        reservationTypeIcon = view.findViewById(R.id.Iv_reservation_type);
        airplaneView = view.findViewById(R.id.tv_airplane);
        startView = view.findViewById(R.id.tv_start);
        endView = view.findViewById(R.id.tv_end);
        detailStartView = view.findViewById(R.id.tv_detail_start);
        detailEndView = view.findViewById(R.id.tv_detail_end);
        timeView = view.findViewById(R.id.tv_time);
        mapView = view.findViewById(R.id.map_view);
        distanceView = view.findViewById(R.id.tv_distance);
    }

    /**
     * 对确定和取消按钮进行绑定监听
     */
    private void bindClickListeners() {
        // Both buttons share onClick, which tells them apart by view id.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * 根据布局响应调整
     */
    @Override
    protected void onConfigurationUpdated() {
        // Runs from onStart, once the dialog window exists; the cancelable flag decides whether
        // the back key can close the dialog.
        getDialog().setCancelable(getArguments().getBoolean(KEY_IS_CANCEL));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //根据布局响应调整宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 90% of the screen width, truncated, so a 1080 px wide display gives 972 px; the
        // height keeps the window's current value.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), getDialog().getWindow().getAttributes().height);
    }

    /**
     * Null until initData has run in onCreateView.
     */
    public OrderDetailPushEntity getOrderDetailPush() {
        return orderDetailPush;
    }

    /**
     * 初始化 data
     */
    private void initData() {
        // This field is what the distance check below reads; the local variable declared further
        // down reads the same argument again.
        orderDetailPush = getArguments().getParcelable(KEY_ORDER_DETAIL_PUSH);
        aMapManager = new AMapManager(getContext().getApplicationContext());
        String title = getArguments().getString(KEY_TITLE);
        // A null or empty title hides the title view rather than showing blank text.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        //订单详情实体对象
        OrderDetailPushEntity orderDetailPush = getArguments().getParcelable(KEY_ORDER_DETAIL_PUSH);
        if (orderDetailPush != null) {
            // Flag 1 shows the banner, for example fare 88 gives "一口价订单88元", and hides the top
            // divider; any other value hides the banner.
            if (orderDetailPush.onePriceFlag == 1) {
                onePriceFlagView.setText("一口价订单" + orderDetailPush.onePriceFare + "元");
                // The extra fare tip is shown only when otherFarePreset is true.
                if (orderDetailPush.otherFarePreset) {
                    onePriceTipView.setText(orderDetailPush.otherFareTip);
                    onePriceTipView.setVisibility(View.VISIBLE);
                } else {
                    onePriceTipView.setVisibility(View.GONE);
                }
                onePriceLayout.setVisibility(View.VISIBLE);
                topLineView.setVisibility(View.GONE);
            } else {
                onePriceLayout.setVisibility(View.GONE);
            }
        }

        timeView.setText(DateUtil.formatRelativeTime(orderDetailPush.departTime));
        startView.setText(orderDetailPush.originAddress);
        detailStartView.setText(orderDetailPush.originDetailAddress);
        // LatLonPoint takes latitude first, then longitude.
        originPoint = new LatLonPoint(orderDetailPush.originLat, orderDetailPush.originLng);
        endView.setText(orderDetailPush.destAddress);
        detailEndView.setText(orderDetailPush.destDetailAddress);
        destPoint = new LatLonPoint(orderDetailPush.destLat, orderDetailPush.destLng);
        //获取多个途经点
        passingPoints = orderDetailPush.passingPoints;

        if (passingPoints != null && EmptyUtil.isObjectNotEmpty(passingPoints.size())) {
            for (PassingPointsEntity passingPoint : passingPoints) {
                waypointPoints.add(new LatLonPoint(passingPoint.lat, passingPoint.lon));
            }
        }

        // typeTrip 4 shows the pick-up icon and, when trafficName is non-null, the flight text,
        // for example "CA" plus "1234" gives "CA1234"; 5 shows the drop-off icon; any other value
        // hides the icon.
        if (orderDetailPush.typeTrip == 4) {
            //接机
            reservationTypeIcon.setImageResource(R.drawable.ic_airport_pick_up);
            reservationTypeIcon.setVisibility(View.VISIBLE);
            if (orderDetailPush.aircraftBean != null) {
                if (orderDetailPush.aircraftBean.trafficName != null) {
                    airplaneView.setText(orderDetailPush.aircraftBean.trafficName + orderDetailPush.aircraftBean.trafficNumber);
                    airplaneView.setVisibility(View.VISIBLE);
                }
            }
        } else if (orderDetailPush.typeTrip == 5) {
            //送机
            reservationTypeIcon.setImageResource(R.drawable.ic_airport_drop_off);
            reservationTypeIcon.setVisibility(View.VISIBLE);
        } else {
            reservationTypeIcon.setVisibility(View.GONE);
        }

        // Only typeEnt 2 shows the enterprise icon.
        if (orderDetailPush.typeEnt == 2) {
            enterpriseIcon.setVisibility(View.VISIBLE);
        } else {
            enterpriseIcon.setVisibility(View.GONE);
        }

        //查看左按钮的字符串
        if (getArguments().containsKey(KEY_LEFT_BTN_TEXT)) {
            leftBtnText = getArguments().getString(KEY_LEFT_BTN_TEXT);
            if (leftBtnBackgroundRes != 0) {
                confirmButton.setBackgroundResource(leftBtnBackgroundRes);
            }
            confirmButton.setText(leftBtnText);
        } else {
            confirmButton.setVisibility(View.GONE);
        }

        //查看右按钮的字符串
        if (getArguments().containsKey(KEY_RIGHT_BTN_TEXT)) {
            rightBtnText = getArguments().getString(KEY_RIGHT_BTN_TEXT);
            cancelButton.setText(rightBtnText);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        //查看是多远距离
        if (TextUtils.isEmpty(this.orderDetailPush.distance)) {
            distanceView.setVisibility(View.GONE);
        } else {
            distanceView.setVisibility(View.VISIBLE);
            distanceView.setText("距您" + this.orderDetailPush.distance + "km");
        }

        // Each value emitted by RxCountDownUtil goes to updateCountdownText, and completion goes
        // to onCountdownComplete, which closes the dialog.
        int counter = getArguments().getInt(KEY_COUNTER, DEFAULT_COUNTER);//获取倒计时
        if (counter != DEFAULT_COUNTER) {
            //具体是开始倒计时
            countdownDisposable = RxCountDownUtil.countDown(counter)
                    .doOnNext(i -> updateCountdownText(i))
                    .doOnComplete(() -> onCountdownComplete())
                    .subscribe();
        }
    }

    /**
     * 更新倒计时的时间
     */
    private void updateCountdownText(Integer integer) throws Exception {
        // On the right button, empty right text gives "" and otherwise "text (n)", for example
        // "Skip" and 5 give "Skip (5)". On the left button, empty left text falls back to the
        // right text with no count.
        if (countdownOnRightButton) {
            if (cancelButton != null) {
                cancelButton.setText(TextUtils.isEmpty(rightBtnText) ? "" : rightBtnText + " (" + integer + ")");
            }
        } else {
            if (confirmButton != null) {
                confirmButton.setText(TextUtils.isEmpty(leftBtnText) ? rightBtnText : leftBtnText + " (" + integer + ")");
            }
        }

        if (counterTimeListener != null) {
            counterTimeListener.onTime(integer);
        }
    }

    /**
     * 倒计时完成
     */
    private void onCountdownComplete() throws Exception {
        // The listener runs before the dialog dismisses; dismissAllowingStateLoss lets the timeout
        // close the dialog even after state has been saved.
        if (counterCompleteListener != null) {
            counterCompleteListener.onCounterComplete();
        }
        dismissAllowingStateLoss();
    }

    /**
     * 初始化地图
     */
    private void initMap(Bundle savedInstanceState) {
        // mapView.onCreate must run before getMap so the map is set up and restored from the saved
        // state.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        requestRoute();
    }

    /**
     * 路径规划
     */
    private void requestRoute() {
        // The search uses origin, destination and waypoints; the result goes to onRouteResult and
        // an error only gets logged. The subscription is added to disposables so onDestroyView can
        // cancel it.
        disposables.add(aMapManager.routeSearch(originPoint, destPoint, waypointPoints)
                .compose(RxUtil.<DriveRouteResult>getIoMainTransformer())
                .subscribe(result -> onRouteResult(result),
                        error -> onRouteError(error)));

        //处理地图事件
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //设置 在地图界面中是否显示 缩放控制按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // With every gesture off, the map is a fixed preview; these settings are applied while the
        // search is still pending.
        aMap.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * 拿到 路径规划的 result 拆分成 polyline
     */
    private void onRouteResult(DriveRouteResult result) throws Exception {
        // Origin and destination are turned into map LatLng values; the raw passing-point entities
        // go along for the waypoint markers.
        drawRoute(result, MapUtils.toLatLng(originPoint), MapUtils.toLatLng(destPoint), passingPoints);
    }

    /**
     * 路径规划失败
     */
    private static void onRouteError(Throwable error) throws Exception {
        // On failure the map stays without a route and nothing is shown to the user.
        KLog.e(error.getMessage());
    }

    /**
     * 画 导航的 polyLine
     *
     * @param routeResult     规划结果
     */
    private void drawRoute(DriveRouteResult routeResult, LatLng startPoint, LatLng endPoint,
                           List<PassingPointsEntity> passPointEntity) {
        List<LatLng> polyLineList = new ArrayList<>();//可变数组
        // Only the first path of the result is drawn; the points of each step's polyline are added
        // in order into one list.
        DrivePath drivePath = routeResult.getPaths().get(0);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> latLonPoints = step.getPolyline();
            for (LatLonPoint latLonPoint : latLonPoints) {
                LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                polyLineList.add(latLng);
            }
        }
        //先清除 路线规划之前的 marker
        aMap.clear();
        //添加路线规划overlay
        aMap.addPolyline(new PolylineOptions().
                addAll(polyLineList).width(18).color(Color.argb(255, 56, 122, 235)));//折线相关

        //画起点
        MapUtils.addStartMarker(getContext(), startPoint, aMap);
        //画终点
        MapUtils.addEndMarker(getContext(), endPoint, aMap);
        //画 经过点 ，如果有的话
        setMapByWayOfMarkers(passPointEntity);
        // The camera fits the start, end and waypoint coordinates, with paddings of 20, 20, 50 and
        // 20 dp turned into pixels.
        MapUtils.zoomToBoundsWithPoints(aMap, startPoint, endPoint, waypointPoints, AutoSizeUtils.dp2px(getContext(), 20), AutoSizeUtils.dp2px(getContext(), 20),
                AutoSizeUtils.dp2px(getContext(), 50), AutoSizeUtils.dp2px(getContext(), 20));//地图范围自动缩放，适应所有覆盖物
    }

    /**
     * 画 要经过点那里的 经过点，如果有要经过的点的话
     */
    private void setMapByWayOfMarkers(List<PassingPointsEntity> passingPointsEntities) {
        LogExtHelper.log(logTag, "setMapByWayOfMarkers : 画途径点");
        // A null or empty list draws no waypoint markers.
        if (EmptyUtil.isCollectionNotEmpty(passingPointsEntities)
                && EmptyUtil.isObjectNotEmpty(passingPointsEntities.size())) {
            for (PassingPointsEntity passingPointsEntity : passingPointsEntities) {
                MapUtils.addWayPointMarker(getContext(), new LatLng(passingPointsEntity.lat, passingPointsEntity.lon), aMap);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so its size, gravity and cancel flag are set again each
        // time the dialog starts.
        onConfigurationUpdated();
    }

    /**
     * 地图视图 OnResume()方法
     */
    @Override
    public void onResume() {
        super.onResume();
        // TextureMapView needs the host's resume and pause calls passed on to it.
        mapView.onResume();
    }

    /**
     * 地图视图 OnPause()方法
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 地图视图的 onSaveInstanceState()方法
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view add its own state to the same Bundle it later gets in onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Teardown runs in this order: the map view is destroyed, overlays are cleared, location
        // is stopped, the route subscription is disposed, the superclass runs, and the countdown
        // is disposed last.
        if (mapView != null) {
            mapView.onDestroy();
        }

        if (aMap != null) {
            aMap.clear();
        }

        if (aMapManager != null) {
            aMapManager.finishLocation();
        }

        // dispose() is called only while the container is not disposed.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }

        super.onDestroyView();

        // Stopping the countdown here means no tick or auto-dismiss runs after the view is
        // destroyed.
        RxUtil.disposeQuietly(countdownDisposable);
    }

    @Override
    public void onClick(View view) {
        // Each button runs its callback, if one is set, and then always dismisses the dialog.
        int viewId = view.getId();
        if (viewId == R.id.btn_confirm) {
            if (leftClickCallBack != null) {
                leftClickCallBack.dialogLeftBtnClick();
            }
            dismissAllowingStateLoss();
        } else if (viewId == R.id.btn_cancel) {
            if (rightClickCallBack != null) {
                rightClickCallBack.onRightClick();
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss means showing after the activity has saved its state does not
        // throw; the transaction runs later, so onCreateView comes after build() has set its
        // fields.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * 把米数格式化为公里或米的显示文字
     */
    public String formatDistance(float amount) {
        // From 1000 m up, the value is shown in kilometres with one decimal, for example 1530
        // gives "1.5公里"; below that, whole metres, for example 850.6 gives "851米".
        if (amount >= 1000) {
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(amount / 1000) + "公里";
        } else {
            return formatNumber(amount, 0) + "米";
        }
    }

    /**
     * 按固定小数位数格式化数字，不分组
     */
    public String formatNumber(double value, int fraction) {
        // Uses the default locale's number format with the same minimum and maximum fraction
        // digits; grouping is off, so 12345 gives "12345".
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumFractionDigits(fraction);
        nf.setMaximumFractionDigits(fraction);
        nf.setGroupingUsed(false);
        return nf.format(value);
    }

    /**
     * Collects options until build(); counter defaults to 0, which means no countdown, and
     * cancelable defaults to false.
     */
    public static class Builder {
        private FragmentActivity activity;
        private String title;
        private String content;
        private String rightBtnText;
        private String leftBtnText;
        private int leftBtnBackgroundRes;
        private LeftClickCallBack leftClickCallBack;
        private RightClickCallBack rightClickCallBack;
        private int counter;
        private boolean countdownOnRight;
        private boolean cancelable;
        private IOnCounterCompleteListener counterCompleteListener;
        private IOnCounterTimeListener counterTimeListener;
        private OrderDetailPushEntity orderDetailPush;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setRightBtnText(String text) {
            this.rightBtnText = text;
            return this;
        }

        public Builder setLeftBtnText(String text) {
            this.leftBtnText = text;
            return this;
        }

        public Builder setLeftBtnBackgroundRes(@DrawableRes int leftBtnBackgroundRes) {
            this.leftBtnBackgroundRes = leftBtnBackgroundRes;
            return this;
        }

        public Builder setLeftClickCallBack(LeftClickCallBack currentLeftClickCallBack) {
            this.leftClickCallBack = currentLeftClickCallBack;
            return this;
        }

        public Builder setRightClickCallBack(RightClickCallBack rightClickCallBack) {
            this.rightClickCallBack = rightClickCallBack;
            return this;
        }

        public Builder setCounter(int counter) {
            this.counter = counter;
            return this;
        }

        public Builder setCountdownOnRight(boolean countdownOnRight) {
            this.countdownOnRight = countdownOnRight;
            return this;
        }

        public Builder setOrderDetailPush(OrderDetailPushEntity orderDetailPush) {
            this.orderDetailPush = orderDetailPush;
            return this;
        }

        /**
         * Sets the flag that onConfigurationUpdated applies as the dialog's back-key cancel
         * setting.
         */
        public Builder setCancelable10(boolean cancelable10) {
            this.cancelable = cancelable10;
            return this;
        }

        public Builder setCounterCompleteListener(IOnCounterCompleteListener counterCompleteListener) {
            this.counterCompleteListener = counterCompleteListener;
            return this;
        }

        public Builder setCounterTimeListener(IOnCounterTimeListener counterTimeListener) {
            this.counterTimeListener = counterTimeListener;
            return this;
        }

        /**
         * Creates the dialog from the arguments, attaches the callbacks and flags, and shows it
         * right away through the activity's support FragmentManager, returning the shown instance.
         */
        public ReservationDialog build() {
            ReservationDialog dialog = newInstance(title, leftBtnText, rightBtnText, counter, cancelable, orderDetailPush);
            dialog.setLeftClickCallBack(this.leftClickCallBack);
            dialog.setRightClickCallBack(this.rightClickCallBack);
            dialog.setCounterCompleteListener(this.counterCompleteListener);
            dialog.setCounterTimeListener(this.counterTimeListener);
            dialog.setLeftBtnBackgroundRes(leftBtnBackgroundRes);
            dialog.setCountdownOnRight(countdownOnRight);
            dialog.show(activity.getSupportFragmentManager(), logTag);
            return dialog;
        }
    }
}
