/*
 * Shows one order's details to a driver: an order card filled from the order's fields and a map of
 * its route, plus a way to phone the passenger. The order arrives as a Parcelable argument from
 * newInstance, and initData picks the layout from its status. Map drawing runs drawMap, then
 * calculateRoute, then the AMapNavi listener, then selectRoute and drawRoute. For orders with
 * status 3, 4 or 6 that carry cancelled passing points, route-change tabs redraw the map for each
 * stored route version. Calling runs through presenter callbacks: showOrderDetail, then
 * callPassenger, optionally showVirtualNumber, then showCallConfirm and dialCall.
 */
package com.briletia.car.driver.order.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.common.dialog.AlertCommonDialog;
import com.t3.lib.common.dialog.CounterBaseDialog;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.CancelPassingPointEntity;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.entity.PassingPointsEntity;
import com.t3.lib.data.entity.TelxEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.event.OrderEvent;
import com.t3.lib.route.assist.DrivingRouteOverlay;
import com.t3.lib.route.assist.MapUtils;
import com.t3.lib.route.listener.AbstractAMapNaviListener;
import com.t3.lib.utils.AMapUtil;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.SystemIntentUtil;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.view.CircleImageView;
import com.briletia.car.driver.order.bill.detail.BillDetailActivity;
import com.briletia.car.driver.order.evaluate.OrderEvaluateActivity;
import com.briletia.car.driver.orderlib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as the View of OrderDetailContract, so the presenter reports back through showOrderDetail,
 * showVirtualNumber and showRoute. Nearly every method dereferences orderDetail without a check,
 * so they all depend on initData having stored a non-null order first.
 */
public class OrderDetailFragment extends BaseMvpFragment<OrderDetailPresenter> implements OrderDetailContract.View {

    private static final String TAG = "OrderDetailFragment";
    /**
     * Bundle key shared by newInstance, which writes the order, and initData, which reads it back;
     * both must use this same key.
     */
    public static final String orderDetailKey = "KEY_ORDER_DETAIL";
    @Inject
    UserRepository userRepository;
    // 绘制订单路线
    private AMap aMap;
    /**
     * Set once in initData from the fragment arguments. If it is null, initData finishes the host
     * activity before any map or card setup runs.
     */
    private OrderDetailEntity orderDetail;
    @Inject
    AMapManager aMapManager;
    /**
     * Obtained through AMapNavi.getInstance with the application context. initData attaches
     * naviListener to it; onDestroyView stops it, detaches the listener and destroys it.
     */
    private AMapNavi naviManager;
    /**
     * Holds the same list object as orderDetail.cancelPassingPoint. setupRouteChangeTabs sorts it
     * in place and appends an entry for the current route, so after that call its last element
     * describes the current route rather than a cancelled one.
     */
    private List<CancelPassingPointEntity> cancelPassingPoints;
    /**
     * Each drawMap call replaces this with a new client. onDestroyView stops and destroys
     * whichever client the field holds at that time, then sets it to null.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private CircleImageView avatarView;
    private TextView infoView;
    private TextView timeView;
    private TextView statusView;
    private TextView startView;
    private TextView endView;
    private TextView callInfoTypeView;
    private TextView priceView;
    private ConstraintLayout priceLayout;
    private TextView actualInfoView;
    private ImageView arrowRightIcon;
    private TextView actualPriceView;
    private ImageView actualArrowIcon;
    private ConstraintLayout actualPriceLayout;
    private LinearLayout detailLayout;
    private LinearLayout halfwayLayout;
    private LinearLayout destLayout;
    private LinearLayout actualInfoLayout;
    private TextureMapView mapView;
    private LinearLayout routeChangeDetailRoot;
    private RadioGroup routeRadioGroup;
    private TextView telView;
    private CircleImageView routeChangeHeadAvatar;
    private TextView routeChangeHeadInfo;
    private TextView routeChangeHeadStartAddress;
    private TextView routeChangeHeadEndAddress;
    private ConstraintLayout routeChangeHeadLayout;
    private TabLayout routeChangeTabLayout;
    private TextView routeChangeDetailStartAddress;
    private LinearLayout routeChangeDetailHalfwayLayout;
    private TextView routeChangeDetailEndAddress;
    private ImageView comeFromTypeIcon;
    private ConstraintLayout infoLayout;
    private ImageView actualMobileIcon;
    private ImageView enterpriseIcon;
    private ImageView orderTypeIcon;
    private TextView charterNameView;
    private boolean routeChanged;

    @Override
    protected void initView(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        // Registered before anything else so onEventReceiveOrder can finish the activity. The
        // matching unregister is the first step of onDestroyView.
        EventBus.getDefault().register(this);
        bindViews(rootView);
        // Must run after bindViews, because initData and everything it calls write to the bound
        // views.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    private void bindViews(View v) {
        avatarView = v.findViewById(R.id.iv_avatar);
        infoView = v.findViewById(R.id.tv_info);
        timeView = v.findViewById(R.id.tv_time);
        statusView = v.findViewById(R.id.tv_status);
        startView = v.findViewById(R.id.tv_start);
        callInfoTypeView = v.findViewById(R.id.tv_call_info_type);
        endView = v.findViewById(R.id.tv_end);
        priceView = v.findViewById(R.id.tv_price);
        priceLayout = v.findViewById(R.id.ll_price);
        actualMobileIcon = v.findViewById(R.id.iv_actual_mobile);
        arrowRightIcon = v.findViewById(R.id.iv_arrow_right);
        actualPriceView = v.findViewById(R.id.tv_act_price);
        actualArrowIcon = v.findViewById(R.id.iv_act_arrow_right);
        actualInfoView = v.findViewById(R.id.tv_actual_info);
        actualPriceLayout = v.findViewById(R.id.ll_act_price);
        detailLayout = v.findViewById(R.id.layout_detail);
        halfwayLayout = v.findViewById(R.id.ll_halfway);
        destLayout = v.findViewById(R.id.ll_dest);
        actualInfoLayout = v.findViewById(R.id.ll_actual_info);
        mapView = v.findViewById(R.id.map_view);
        infoLayout = v.findViewById(R.id.cl_info);
        routeChangeDetailRoot = v.findViewById(R.id.ll_route_change_detail_root);
        routeRadioGroup = v.findViewById(R.id.rg_route);
        telView = v.findViewById(R.id.tv_tel);
        routeChangeHeadAvatar = v.findViewById(R.id.cv_route_change_head_head);
        routeChangeHeadInfo = v.findViewById(R.id.tv_route_change_head_info);
        routeChangeHeadStartAddress = v.findViewById(R.id.tv_route_change_head_address_start);
        routeChangeHeadEndAddress = v.findViewById(R.id.tv_route_change_head_address_end);
        routeChangeHeadLayout = v.findViewById(R.id.cl_route_change_detail_head);
        routeChangeTabLayout = v.findViewById(R.id.tl_route_change_detail);
        routeChangeDetailStartAddress = v.findViewById(R.id.tv_route_change_detail_address_start);
        routeChangeDetailHalfwayLayout = v.findViewById(R.id.ll_route_change_detail_halfway);
        routeChangeDetailEndAddress = v.findViewById(R.id.tv_route_change_detail_address_end);
        comeFromTypeIcon = v.findViewById(R.id.iv_order_come_from_type);
        enterpriseIcon = v.findViewById(R.id.iv_enterprise);
        orderTypeIcon = v.findViewById(R.id.iv_order_type);
        charterNameView = v.findViewById(R.id.tv_charter_name);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Expects the arguments bundle written by newInstance under orderDetailKey.
        orderDetail = bundle.getParcelable(orderDetailKey);
        KLog.d(TAG, JSON.toJSONString(orderDetail));
        // Without an order there is nothing to show, so the host activity is closed and the
        // navigator is never obtained. onDestroyView's null check on naviManager covers that path.
        if (orderDetail == null) {
            getActivity().finish();
            return;
        }
        naviManager = AMapNavi.getInstance(getContext().getApplicationContext());
        // Route results requested by calculateRoute come back asynchronously through this
        // listener.
        naviManager.addAMapNaviListener(naviListener);
        // 有途径点取消
        cancelPassingPoints = orderDetail.cancelPassingPoint;
        // Covers statuses 3, 4 and 6, which updateOrderUi labels as awaiting payment, awaiting
        // evaluation and completed. Status 5, the cancelled case, is excluded.
        boolean is_completed = orderDetail.status == 3 || orderDetail.status == 6 || orderDetail.status == 4;
        boolean hasCancelPassingPoints = is_completed && cancelPassingPoints != null && !cancelPassingPoints.isEmpty();
        // Route-change tabs appear only for those statuses when at least one cancelled-route entry
        // exists. The radio group that switches between the current route and the history appears
        // only in this case.
        if (hasCancelPassingPoints) {
            // 展示行程变更
            setupRouteChangeTabs(cancelPassingPoints);
            routeRadioGroup.setVisibility(View.VISIBLE);
        }
        LogExtHelper.log(TAG, "status:" + orderDetail.status);

        // For statuses 1 and 2, showDetail(true) still draws the map but makes detailLayout
        // visible. The GONE calls after it must stay in this order to hide the panels again.
        if (orderDetail.status == 1 || orderDetail.status == 2) {
            infoLayout.setVisibility(View.GONE);
            showDetail(true);
            detailLayout.setVisibility(View.GONE);
            routeChangeDetailRoot.setVisibility(View.GONE);
            routeChangeHeadLayout.setVisibility(View.GONE);
        } else {
            // In the other branch, showDetail(true) runs after setupRouteChangeTabs has already
            // drawn the oldest version. Because drawMap clears the map, the current route replaces
            // that first drawing, while the route-change panels keep their text.
            updateOrderUi();
            // 绘制实际行程，历史行程通过切换查看
            showDetail(true);
            // The switch listener is installed only in this branch. The radio group can become
            // visible only when hasCancelPassingPoints is true, and that already implies status 3,
            // 4 or 6.
            routeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                onRouteGroupChecked(group, checkedId);
            });
        }

        // Instead of dialing right away, the click reloads the order. The fresh result reaches
        // showOrderDetail, which checks callDriverFlag again before offering a call.
        actualMobileIcon.setOnClickListener(v -> {
            onActualMobileClick(v);
        });
    }

    /**
     * Maps the actual-route button to the current order view and the history button to the
     * route-change view. Any other id does nothing.
     */
    private void onRouteGroupChecked(RadioGroup group, int checkId) {
        if (checkId == R.id.rb_actual_route) {
            showDetail(true);
        } else if (checkId == R.id.rb_history_route) {
            showDetail(false);
        }
    }

    private void onActualMobileClick(View v) {
        // 显示是否呼叫电话
        presenter.loadOrderDetail(orderDetail.orderUuid);
    }

    /**
     * With true, shows the detail panel and draws the current route with its passing points. With
     * false, shows the route-change head and detail panels for the first stored version. Both
     * paths call drawMap, which clears the map before drawing.
     */
    private void showDetail(boolean isOrderProcess) {
        LogExtHelper.log(TAG, "showDetail : 显示详情" + isOrderProcess);
        detailLayout.setVisibility(isOrderProcess ? View.VISIBLE : View.GONE);
        routeChangeDetailRoot.setVisibility(isOrderProcess ? View.GONE : View.VISIBLE);
        routeChangeHeadLayout.setVisibility(isOrderProcess ? View.GONE : View.VISIBLE);

        NaviPoi startPoint = new NaviPoi(orderDetail.originAddress, new LatLng(orderDetail.originLat, orderDetail.originLng), orderDetail.originPoiId);
        NaviPoi endPoint = new NaviPoi(orderDetail.destAddress, new LatLng(orderDetail.destLat, orderDetail.destLng), orderDetail.destPoiId);
        if (isOrderProcess) {
            List<NaviPoi> passingPointList = new ArrayList<>();
            if (!EmptyUtil.isCollectionEmpty(orderDetail.passingPoint)) {
                for (PassingPointsEntity point : orderDetail.passingPoint) {
                    passingPointList.add(new NaviPoi(point.address, new LatLng(point.lat, point.lon), point.poiId));
                }
            }

            drawMap(startPoint, endPoint, passingPointList);
            // Orders with subStatus 210 or 220 get no passing-point markers here. drawMap likewise
            // skips the end marker for these two values.
            if (orderDetail.subStatus != 210 && orderDetail.subStatus != 220) {
                drawPassingMarkers(orderDetail.passingPoint);
            }
        } else {
            // Once the history view is chosen, the radio group is hidden.
            routeRadioGroup.setVisibility(View.GONE);
            // Relies on cancelPassingPoints being non-empty, which holds because the history
            // option is reachable only when hasCancelPassingPoints was true. After
            // setupRouteChangeTabs sorts the list, index 0 is the lowest version.
            showRouteChange(cancelPassingPoints.get(0));
        }
    }

    // 按版本号升序比较
    private static int compareVersion(CancelPassingPointEntity first, CancelPassingPointEntity second) {
        return first.getVersion() - second.getVersion();
    }

    private void setupRouteChangeTabs(List<CancelPassingPointEntity> entityList) {
        // 排序
		Collections.sort(entityList, (firstEntity, secondEntity) -> {
            return compareVersion(firstEntity, secondEntity);
        });
        // 添加当前终点
        CancelPassingPointEntity currentEntity = new CancelPassingPointEntity();
        CancelPassingPointEntity.PassengerOriginPointBean passengerOriginPointBean = new CancelPassingPointEntity.PassengerOriginPointBean();
        passengerOriginPointBean.address = orderDetail.originAddress;
        passengerOriginPointBean.lat = orderDetail.originLat;
        passengerOriginPointBean.lon = orderDetail.originLng;

        CancelPassingPointEntity.PassagerCancelDestPointBean passagerCancelDestPointBean = new CancelPassingPointEntity.PassagerCancelDestPointBean();
        passagerCancelDestPointBean.address = orderDetail.destAddress;
        passagerCancelDestPointBean.lat = orderDetail.destLat;
        passagerCancelDestPointBean.lon = orderDetail.destLng;

        currentEntity.setPassengerOriginPoint(passengerOriginPointBean);
        currentEntity.setPassagerCancelDestPoint(passagerCancelDestPointBean);
        currentEntity.setCancelPassingPoint(orderDetail.passingPoint);
        currentEntity.setVersion(entityList.size() + 1);
        entityList.add(currentEntity);

        routeChangeTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_387aeb));
        routeChangeTabLayout.setTabTextColors(getResources().getColor(R.color.color_999999), getResources().getColor(R.color.color_387aeb));
        // Version 1 gets the plain "before change" label; any other version n uses the formatted
        // label with n - 1. Tabs are added in list order, so a tab's position equals its index in
        // entityList, which onTabSelected depends on.
        for (CancelPassingPointEntity pointEntity : entityList) {
            int version = pointEntity.getVersion();
            String versionName;
            if (version == 1) {
                versionName = getString(R.string.order_detail_route_change_before);
            } else {
                versionName = getString(R.string.format_order_detail_route_change_before, version - 1);
            }
            TabLayout.Tab tab = routeChangeTabLayout.newTab();
            tab.setText(versionName);
            routeChangeTabLayout.addTab(tab);
        }
        routeChangeTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // TabLayout selects the first tab when it is added, but this listener is attached only
        // afterwards, so no callback fires for that selection. The explicit showRouteChange call
        // below fills in the first version.
        routeChangeTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Each selection redraws the whole map for that version, because showRouteChange
                // goes through drawMap.
                showRouteChange(entityList.get(position));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                KLog.d("onTabUnselected");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                KLog.d("onTabReselected");
            }
        });
        // 默认显示第一个
        showRouteChange(entityList.get(0));
    }

    /**
     * 绘制地图：起点、终点、定位，并计算路线
     */
    private void drawMap(NaviPoi startPoint, NaviPoi endPoint, List<NaviPoi> passPoint) {
        // 绘制地图
        mapView.onCreate(new Bundle());
        // The map object is fetched once and reused. clear() then removes all markers and
        // polylines from earlier calls, so each drawMap starts from an empty map.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.clear();

        BaseApp.getCurrentOnLineStatus();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);

        // A new one-shot, high-accuracy location request starts on every call. Its result goes to
        // locationListener.
        locationClient = new AMapLocationClient(getContext());
        // 设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位场景
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        //设置只定位一次
        locationOption.setOnceLocation(true);
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.stopLocation();
        locationClient.startLocation();

        if (startPoint != null && endPoint != null) {
            LatLng startLatLng = startPoint.getCoordinate();
            LatLng endLatLng = endPoint.getCoordinate();
            // 接人点
            MapUtils.addStartMarker(getContext(), startLatLng, aMap);
            // productLine 10, 11 and 12 are the charter lines, as updateOrderUi treats them.
            // Charter orders get only the start marker and a zoom to that point, and no route is
            // calculated for them.
            if (orderDetail.productLine != 10
                    && orderDetail.productLine != 11
                    && orderDetail.productLine != 12) {
                if (orderDetail.subStatus != 210
                        && orderDetail.subStatus != 220) {
                    MapUtils.addEndMarker(getContext(), endLatLng, aMap);
                }
                // The last padding argument grows with the number of passing points. For example,
                // two points give dp2px(60 * 4 + 2 * 20) = dp2px(280), and none gives dp2px(240).
                int passPointsSize = 0;
                if (!EmptyUtil.isCollectionEmpty(orderDetail.passingPoint)) {
                    passPointsSize = orderDetail.passingPoint.size();
                }
                MapUtils.zoomToBounds(aMap, startLatLng, endLatLng,
                        AutoSizeUtils.dp2px(getContext(), 80),
                        AutoSizeUtils.dp2px(getContext(), 80),
                        AutoSizeUtils.dp2px(getContext(), 80),
                        AutoSizeUtils.dp2px(getContext(), 60 * 4 + passPointsSize * 20));
                // Calculation is asynchronous; the line appears later through naviListener,
                // selectRoute and drawRoute.
                calculateRoute(startPoint, endPoint, passPoint);
            } else {
                MapUtils.zoomToPoint(aMap, startLatLng,
                        AutoSizeUtils.dp2px(getContext(), 80),
                        AutoSizeUtils.dp2px(getContext(), 80),
                        AutoSizeUtils.dp2px(getContext(), 80),
                        AutoSizeUtils.dp2px(getContext(), 80));
            }
            // The custom map style is applied after the markers and camera have been set for this
            // draw.
            AMapUtil.applyCustomMapStyle(aMap, getContext());
        }
    }

    @Override
    public void showRoute(DriveRouteResult result) {
        // A null result or one without paths leaves the map as it is.
        if (result == null || EmptyUtil.isCollectionEmpty(result.getPaths())) {
            return;
        }
        // Only the first driving path is drawn, without node icons and as a single-colour line.
        DrivePath path = result.getPaths().get(0);
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(
                getContext(), aMap, path,
                result.getStartPos(), result.getTargetPos(), null);
        overlay.setNodeIconVisibility(false);
        overlay.setColorfulLine(false);
        overlay.removeFromMap();
        overlay.addToMap();
    }

    /**
     * Shows one stored route version in both the head and the detail panels, using the passenger
     * name from the order. It then redraws the map from that version's origin, destination and
     * passing points. Unlike showDetail, it always adds passing-point markers, whatever the
     * subStatus.
     */
    private void showRouteChange(CancelPassingPointEntity entity) {
        CancelPassingPointEntity.PassengerOriginPointBean passengerOriginPointBean = entity.getPassengerOriginPoint();
        CancelPassingPointEntity.PassagerCancelDestPointBean passagerCancelDestPointBean = entity.getPassagerCancelDestPoint();
        List<PassingPointsEntity> cancelPassingPointList = entity.getCancelPassingPoint();
        // 展示历史
        routeChangeHeadInfo.setText(orderDetail.passengerShowName);
        routeChangeHeadStartAddress.setText(passengerOriginPointBean.address);
        routeChangeHeadEndAddress.setText(passagerCancelDestPointBean.address);
        routeChangeDetailStartAddress.setText(passengerOriginPointBean.address);
        routeChangeDetailEndAddress.setText(passagerCancelDestPointBean.address);
        renderPassingPoints(routeChangeDetailHalfwayLayout, cancelPassingPointList);
        NaviPoi startPoint = new NaviPoi(passengerOriginPointBean.address, new LatLng(passengerOriginPointBean.lat, passengerOriginPointBean.lon), passengerOriginPointBean.originPoiId);
        NaviPoi endPoint = new NaviPoi(passagerCancelDestPointBean.address, new LatLng(passagerCancelDestPointBean.lat, passagerCancelDestPointBean.lon), passagerCancelDestPointBean.destPoiId);
        List<NaviPoi> passListPoi = new ArrayList<>();
        if (!EmptyUtil.isCollectionEmpty(cancelPassingPointList)) {
            for (PassingPointsEntity point : cancelPassingPointList) {
                passListPoi.add(new NaviPoi(point.address, new LatLng(point.lat, point.lon), point.poiId));
            }
        }
        drawMap(startPoint, endPoint, passListPoi);
        drawPassingMarkers(cancelPassingPointList);
    }

    private void calculateRoute(NaviPoi startPoint, NaviPoi endPoint, List<NaviPoi> passPoint) {
        LogExtHelper.log(TAG, "startPoint : 起始点 : " + JSON.toJSONString(startPoint));
        LogExtHelper.log(TAG, "endPoint : 终点 : " + JSON.toJSONString(endPoint));
        LogExtHelper.log(TAG, "passingPointList : 途径点 : " + JSON.toJSONString(passPoint));

        // The last argument is a route-calculation option passed straight to AMapNavi. The result
        // arrives in naviListener's onCalculateRouteSuccess.
        naviManager.calculateDriveRoute(startPoint, endPoint, passPoint, 10);
    }

    private AbstractAMapNaviListener naviListener = new AbstractAMapNaviListener() {

        @Override
        public void onNaviRouteNotify(AMapNaviRouteNotifyData routeNotifyData) {
            KLog.d("onNaviRouteNotify");
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
            LogExtHelper.log(TAG, "onCalculateRouteSuccess:算路成功: " + JSON.toJSONString(result));
            // An empty id array ends without drawing. Otherwise only the first calculated route is
            // drawn.
            int[] ids = result.getRouteid();
            if (ids.length == 0) {
                return;
            }
            int id = ids[0];
            selectRoute(id);
        }
    };

    /**
     * 选择某条路线并绘制
     */
    public void selectRoute(int routeId) {
        LogExtHelper.log(TAG, "selectRoute : 选路");
        // Looks up the calculated path by its route id in the navigator's path map, then draws its
        // coordinate list.
        AMapNaviPath path = naviManager.getNaviPaths().get(routeId);
        // 绘制线路
        drawRoute(path.getCoordList());
    }

    /**
     * 绘制路线
     */
    private void drawRoute(List<NaviLatLng> coords) {
        if (orderDetail == null) {
            return;
        }
        // A line is drawn only for statuses 3, 4 and 6 and only when cancelType is not 3;
        // otherwise the map keeps just its markers.
        boolean is_to_be_serviced = !EmptyUtil.isObjectEmpty(orderDetail)
                && (orderDetail.status == 3 || orderDetail.status == 6 || orderDetail.status == 4)
                && orderDetail.cancelType != 3;
        LogExtHelper.log(TAG, "drawLine : 画线 : " + is_to_be_serviced);
        if (is_to_be_serviced) {
            List<LatLng> latLngs = new ArrayList<>();
            for (NaviLatLng coord : coords) {
                latLngs.add(new LatLng(coord.getLatitude(), coord.getLongitude()));
            }
            // 构建线路
            PolylineOptions polylineOptions = new PolylineOptions();
            // The later color() call replaces the earlier one, so the line is drawn in
            // route_selected_color. It has width 30, round joins and z-index 5.
            polylineOptions.addAll(latLngs)
                    .width(30)
                    .color(ContextCompat.getColor(getActivity(), R.color.route_unselected_color))
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                    .zIndex(5)
                    .color(ContextCompat.getColor(getContext(), R.color.route_selected_color));
            aMap.addPolyline(polylineOptions);
        }
    }

    private void drawPassingMarkers(List<PassingPointsEntity> passingPointList) {
        LogExtHelper.log(TAG, "setMapByWayOfMarkers : 画途径点");
        // A null or empty list adds no markers.
        if (passingPointList != null && EmptyUtil.isCollectionNotEmpty(passingPointList)) {
            for (PassingPointsEntity point : passingPointList) {
                MapUtils.addWayPointMarker(getContext(), new LatLng(point.lat, point.lon), aMap);
            }
        }
    }

    /**
     * 更新订单卡片视图
     */
    private void updateOrderUi() {
        // When typeSelf is 1, the card shows only the ordering passenger. Otherwise it also shows
        // the actual rider's row, and that rider's name is displayed from its third character
        // onward.
        if (orderDetail.typeSelf == 1) {
            if (!TextUtils.isEmpty(orderDetail.passengerShowName)) {
                infoView.setText(orderDetail.passengerShowName);
            }
            callInfoTypeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            actualInfoLayout.setVisibility(View.GONE);
        } else {
            callInfoTypeView.setVisibility(View.VISIBLE);
            arrowRightIcon.setVisibility(View.VISIBLE);
            actualInfoLayout.setVisibility(View.VISIBLE);
            actualPriceLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderDetail.passengerShowName)) {
                infoView.setText(orderDetail.passengerShowName);
            }
            if (!TextUtils.isEmpty(orderDetail.actualShowName)) {
                actualInfoView.setText(orderDetail.actualShowName.substring(2));
            }
        }
        // 按订单来源设置标识颜色
        boolean is_dada = orderDetail.source == 7;
        Drawable drawable;
        if (is_dada) {
            drawable = getResources().getDrawable(R.drawable.shape_oval_color_0092fd);
            comeFromTypeIcon.setImageDrawable(drawable);
            infoView.setTextColor(getResources().getColor(R.color.color_387aeb));
        } else {
            drawable = getResources().getDrawable(orderDetail.thirdFrom == 1 ? R.drawable.shape_oval_color_0092fd : R.drawable.shape_oval_color_ff8533);
            comeFromTypeIcon.setImageDrawable(drawable);
            infoView.setTextColor(getResources().getColor(orderDetail.thirdFrom == 1 ? R.color.color_387aeb : R.color.color_ff8533));
        }

        timeView.setText(DateUtil.formatRelativeDay(orderDetail.deparTime));
        startView.setText(orderDetail.originAddress);
        endView.setText(orderDetail.destAddress);
        // 各状态处理
        destLayout.setVisibility(View.GONE);
        priceLayout.setVisibility(View.GONE);
        halfwayLayout.setVisibility(View.GONE);
        actualMobileIcon.setVisibility(View.GONE);
        switch (orderDetail.status) {
            case 1:
                destLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                statusView.setVisibility(View.VISIBLE);
                destLayout.setVisibility(View.VISIBLE);
                halfwayLayout.setVisibility(View.GONE);
                break;
            case 3:
                // For statuses 3, 4 and 6, the order's callDriverFlag decides whether the phone
                // icon appears.
                if (orderDetail.callDriverFlag) {
                    actualMobileIcon.setVisibility(View.VISIBLE);
                } else {
                    actualMobileIcon.setVisibility(View.GONE);
                }
                priceLayout.setVisibility(View.VISIBLE);
                // Both price labels show the same totalFare with a yuan sign prefix.
                priceView.setText("￥" + orderDetail.totalFare);
                actualPriceView.setText("￥" + orderDetail.totalFare);
                statusView.setVisibility(View.VISIBLE);
                destLayout.setVisibility(View.VISIBLE);
                halfwayLayout.setVisibility(View.VISIBLE);
                statusView.setText("待支付");
                statusView.setTextColor(getResources().getColor(R.color.color_cccccc));
                // Status 3 is labelled awaiting payment; both price rows open the bill detail
                // screen.
                priceLayout.setOnClickListener(v -> {
                    onPayLayoutClick(v);
                });
                actualPriceLayout.setOnClickListener(v -> {
                    onBillDetailClick(v);
                });
                break;
            case 4:
                if (orderDetail.callDriverFlag) {
                    actualMobileIcon.setVisibility(View.VISIBLE);
                } else {
                    actualMobileIcon.setVisibility(View.GONE);
                }
                priceLayout.setVisibility(View.VISIBLE);
                priceView.setText("￥" + orderDetail.totalFare);
                actualPriceView.setText("￥" + orderDetail.totalFare);
                statusView.setVisibility(View.VISIBLE);
                destLayout.setVisibility(View.VISIBLE);
                halfwayLayout.setVisibility(View.VISIBLE);
                statusView.setText("去评价");
                // Status 4 is labelled go to evaluate: tapping the status opens the evaluation
                // screen, and the price rows open the bill detail.
                statusView.setOnClickListener(v -> {
                    onEvaluateClick(v);
                });
                priceLayout.setOnClickListener(v -> {
                    onCompletedPriceClick(v);
                });
                actualPriceLayout.setOnClickListener(v -> {
                    onCompletedActualClick(v);
                });
                break;
            // Status 5 is labelled cancelled: prices are shown without arrows and without click
            // listeners.
            case 5:
                priceLayout.setVisibility(View.VISIBLE);
                actualPriceView.setText("￥" + orderDetail.totalFare);
                actualArrowIcon.setVisibility(View.GONE);
                priceView.setText("￥" + orderDetail.totalFare);
                arrowRightIcon.setVisibility(View.GONE);
                statusView.setText("已取消");
                statusView.setTextColor(getResources().getColor(R.color.color_cccccc));
                statusView.setVisibility(View.VISIBLE);
                destLayout.setVisibility(View.VISIBLE);
                halfwayLayout.setVisibility(View.VISIBLE);
                break;
            // Status 6 is labelled completed; both price rows open the bill detail screen.
            case 6:
                if (orderDetail.callDriverFlag) {
                    actualMobileIcon.setVisibility(View.VISIBLE);
                } else {
                    actualMobileIcon.setVisibility(View.GONE);
                }
                priceLayout.setVisibility(View.VISIBLE);
                priceView.setText("￥" + orderDetail.totalFare);
                actualPriceView.setText("￥" + orderDetail.totalFare);
                statusView.setText("已完成");
                statusView.setTextColor(getResources().getColor(R.color.color_cccccc));
                statusView.setVisibility(View.VISIBLE);
                destLayout.setVisibility(View.VISIBLE);
                halfwayLayout.setVisibility(View.VISIBLE);
                priceLayout.setOnClickListener(v -> {
                    onFinishedPriceClick(v);
                });
                actualPriceLayout.setOnClickListener(v -> {
                    onFinishedActualClick(v);
                });
                break;
        }
        // 机场专车的订单类型处理
        if (orderDetail.typeTrip == 4) {
            // 接机
            orderTypeIcon.setImageResource(R.drawable.ic_airport_pick_up);
            orderTypeIcon.setVisibility(View.VISIBLE);
        } else if (orderDetail.typeTrip == 5) {
            // 送机
            orderTypeIcon.setImageResource(R.drawable.ic_airport_drop_off);
            orderTypeIcon.setVisibility(View.VISIBLE);
        }
        // 包车订单类型处理
        if (orderDetail.productLine == 10
                || orderDetail.productLine == 11
                || orderDetail.productLine == 12) {
            // 包车
            orderTypeIcon.setImageResource(R.drawable.ic_charter);
            orderTypeIcon.setVisibility(View.VISIBLE);
            charterNameView.setText(orderDetail.wrapName);
            charterNameView.setVisibility(View.VISIBLE);
            destLayout.setVisibility(View.GONE);
        }
        // 企业订单
        if (orderDetail.typeEnt == 2) {
            enterpriseIcon.setVisibility(View.VISIBLE);
        } else {
            enterpriseIcon.setVisibility(View.GONE);
        }
        // Runs last, so with no passing points it hides halfwayLayout even where a status case set
        // it visible.
        renderPassingPoints(halfwayLayout, orderDetail.passingPoint);
    }

    /**
     * Every price-row handler opens the bill detail for this order with the same true flag; only
     * onEvaluateClick opens a different screen.
     */
    private void onPayLayoutClick(View v) {
        BillDetailActivity.start(getContext(), orderDetail.orderUuid, true);
    }

    private void onBillDetailClick(View v) {
        BillDetailActivity.start(getContext(), orderDetail.orderUuid, true);
    }

    private void onEvaluateClick(View v) {
        OrderEvaluateActivity.start(getContext(), orderDetail.orderUuid);
    }

    private void onCompletedPriceClick(View v) {
        BillDetailActivity.start(getContext(), orderDetail.orderUuid, true);
    }

    private void onCompletedActualClick(View v) {
        BillDetailActivity.start(getContext(), orderDetail.orderUuid, true);
    }

    private void onFinishedPriceClick(View v) {
        BillDetailActivity.start(getContext(), orderDetail.orderUuid, true);
    }

    private void onFinishedActualClick(View v) {
        BillDetailActivity.start(getContext(), orderDetail.orderUuid, true);
    }

    /**
     * Rebuilds the list from scratch, so calling it again does not duplicate rows. An empty or
     * null list hides the container. Each point gets a row with a 14dp green round badge reading 途
     * (way point), then its address on one line, cut off at the end, with a 6dp gap above the row.
     */
    private void renderPassingPoints(LinearLayout layout, List<PassingPointsEntity> halfPoints) {
        LogExtHelper.log(TAG, "updatePassPointUI : 加载途径点");
        layout.removeAllViews();
        if (halfPoints == null || halfPoints.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        for (int i = 0; i < halfPoints.size(); i++) {
            LinearLayout itemLayout = new LinearLayout(getContext());
            itemLayout.setOrientation(LinearLayout.HORIZONTAL);
            itemLayout.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = AutoSizeUtils.dp2px(getContext(), 6);
            itemLayout.setLayoutParams(params);
            TextView textView = new TextView(getContext());
            textView.setBackgroundResource(R.drawable.shape_oval_green);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setText("途");
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setWidth(AutoSizeUtils.dp2px(getContext(), 14));
            textView.setHeight(AutoSizeUtils.dp2px(getContext(), 14));
            itemLayout.addView(textView);

            TextView addressView = new TextView(getContext());
            addressView.setTextColor(getResources().getColor(R.color.black_6));
            addressView.setText(halfPoints.get(i).address);
            addressView.setTextSize(14);
            addressView.setEllipsize(TextUtils.TruncateAt.END);
            addressView.setSingleLine();
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.leftMargin = AutoSizeUtils.dp2px(getContext(), 5);
            addressView.setLayoutParams(params2);
            itemLayout.addView(addressView);

            layout.addView(itemLayout);
        }
    }

    /**
     * Receives the one-shot location started in drawMap and takes no action on it.
     */
    private static void onLocationChanged(AMapLocation location) {

    }

    private AMapLocationListener locationListener = location -> {
        onLocationChanged(location);
    };

    @Override
    public void onDestroyView() {
        // Releases resources in reverse of setup. Unregistering first stops order events from
        // calling finish on a view that is being torn down.
        EventBus.getDefault().unregister(this);
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (naviManager != null) {
            naviManager.stopNavi();
            naviManager.removeAMapNaviListener(naviListener);
            // Destroys the navigator instance obtained from AMapNavi.getInstance after stopping it
            // and detaching naviListener.
            naviManager.destroy();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            // Nulling the field makes a repeated call skip the location teardown.
            locationClient = null;
        }
        if (aMap != null) {
            aMap.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void showOrderDetail(OrderDetailEntity entity) {
        if (entity.callDriverFlag) {
            actualMobileIcon.setVisibility(View.VISIBLE);
            // 显示是否呼叫电话
            new CounterBaseDialog.Builder(getActivity())
                    .setCancelable(true)
                    .setTitle(getString(R.string.call_passenger_phone_num_title))
                    .setContent(getString(R.string.are_u_sure_passenger_msg))
                    .setLeftBtnText(getString(R.string.dialog_cancel))
                    .setRightBtnText(getString(R.string.dialog_call_now))
                    .setRightClickCallBack(() -> {
                        callPassenger(entity);
                    })
                    .build();
        } else {
            ToastUtil.getInstance().show("已超出乘客联系时间");
            actualMobileIcon.setVisibility(View.GONE);
        }
    }

    private void callPassenger(OrderDetailEntity entity) {
        // An order without a virtual number first asks the presenter for one; the number comes
        // back through showVirtualNumber.
        if (TextUtils.isEmpty(entity.virtualNumber)) {
            // 请求虚拟号
            presenter.requestVirtualNumber(entity.orderUuid, entity.passengerUuid, true);
        } else {
            showCallConfirm(entity.virtualNumber);
        }
    }

    @Override
    public void showVirtualNumber(TelxEntity telxEntity, boolean isShowCallDialog) {
        // Always goes on to the call confirmation with telX, whatever isShowCallDialog says.
        showCallConfirm(telxEntity.telX);
    }

    private void showCallConfirm(String number) {
        Context context = getContext();
        // The dialog builder needs a FragmentActivity; with any other context no confirmation is
        // built and no call happens.
        if (context instanceof FragmentActivity) {
            new AlertCommonDialog.Builder((FragmentActivity) context)
                    .setContent(number)
                    .setLeftBtnText(context.getString(R.string.cancel))
                    .setRightBtnText(context.getString(R.string.call_now))
                    .setRightClickCallBack(balance -> {
                        dialCall(number, context, balance);
                    })
                    .build();
        }
    }

    private void dialCall(String number, Context context, String balance) {
        // The ACTION_CALL intent is built only to test whether the device can dial. The call
        // itself goes through SystemIntentUtil.call; a device that cannot dial gets a toast
        // instead.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        if (SystemIntentUtil.isIntentResolvable(context, callIntent)) {
            SystemIntentUtil.call(OrderDetailFragment.this.getActivity(), number);
        } else {
            ToastUtil.getInstance().show(R.string.current_device_no_call_function);
        }
    }

    // 接收订单事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiveOrder(OrderEvent event) {
        // Only event type 10 is handled, and it closes the host activity; every other type is
        // ignored. Events arrive on the main thread.
        if (event.type == 10) {
            OrderDetailFragment.this.getActivity().finish();
        }
    }

    /**
     * Creates the fragment and stores the order under orderDetailKey, where initData reads it
     * back.
     */
    public static OrderDetailFragment newInstance(OrderDetailEntity entity) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(orderDetailKey, entity);
        fragment.setArguments(bundle);
        return fragment;
    }
}
