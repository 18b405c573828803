/*
 * Map screen shown while the driver waits at the pickup point. It centres on the order's origin
 * and places a marker there whose info window shows a running wait timer. It sets up the AMap
 * route manager with the passenger's position shown, and reports arrival through the hosting
 * activity's presenter. onCreateView runs initViews, initData, initMap and reportArrival in that
 * order; initData computes origin and the wait already elapsed, and the later steps depend on
 * both. Every second, a timer tick adds its index to that initial wait and writes the formatted
 * text into both the info-window adapter and the marker title. onDestroyView tears down the map
 * view, clears the overlays, stops the timer and destroys the route manager.
 */
package com.briletia.car.driver.order.route;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.sctx.DriverRouteManager;
import com.amap.sctx.OrderProperty;
import com.amap.sctx.RouteOverlayOptions;
import com.socks.library.KLog;
import com.t3.lib.data.ReportCalRouteRequestEntity;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.utils.AMapUtil;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.RxUtil;
import com.briletia.car.driver.order.adapter.WaitInfoWindowAdapter;
import com.briletia.car.driver.orderlib.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RouteWaiteMapFragment extends BaseMapFragment {

    private AMap aMap;
    private TextureMapView mapView;

    /**
     * Pickup marker that shows the timer; it stays null unless initMap reaches the valid-order
     * branch, and onTimerTick does nothing while it is null.
     */
    private Marker marker;
    private LatLng origin;

    /**
     * Shared by the map and by the route overlay options, so both render through the same adapter,
     * which holds the latest count text.
     */
    private WaitInfoWindowAdapter infoWindowAdapter;
    private DriverRouteManager routeManager;
    private OrderBean order;
    /**
     * Seconds already waited before this fragment was created; stays 0 when the order has no
     * arrival time or less than a second has passed.
     */
    private long waitSeconds;
    private Poi originPoi;

    /**
     * Subscription of the one-second timer; startTimer disposes any earlier one first, so only one
     * timer runs.
     */
    private Disposable timerDisposable;


    public static RouteWaiteMapFragment newInstance(OrderBean order) {
        Bundle arg = new Bundle();
        arg.putParcelable("order_data", order);
        RouteWaiteMapFragment fragment = new RouteWaiteMapFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_route_waite_map, container, false);
        initViews(rootView);
        initData();
        initMap(savedInstanceState);
        reportArrival();
        return rootView;
    }

    private void initViews(View rootView) {
        mapView = rootView.findViewById(R.id.map_view);
    }

    private void initData() {
        Bundle arguments = getArguments();
        order = arguments.getParcelable("order_data");
        if (!validateOrderBean(order)) {
            return;
        }
        // Example: arrival at 1,000,000 ms and now 1,125,500 ms give 125,500 ms, so waitSeconds
        // becomes 125. A driArrTime of 0 or less, or a gap under 1000 ms, leaves waitSeconds at 0.
        long mDriArrTime = System.currentTimeMillis() - order.driArrTime;
        if (mDriArrTime / 1000 > 0 && order.driArrTime > 0) {
            waitSeconds = mDriArrTime / 1000;
        }

        origin = new LatLng(order.originLat, order.originLng);
        originPoi = new Poi("", origin, order.originPoiId);
    }


    private void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        //设置等待计时的信息窗
        infoWindowAdapter = new WaitInfoWindowAdapter(getActivity());
        aMap.setInfoWindowAdapter(infoWindowAdapter);

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoPosition(8388691);//高德logo放在左下角
        aMap.getUiSettings().setLogoBottomMargin(-80);//高德logo距离底部-80px
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // With the zoom above, the view starts at level 16 and cannot be zoomed out past it.
        aMap.setMinZoomLevel(16);
        //自定义定位相关
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        myLocationStyle
                .myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_amap_place_holder));
        myLocationStyle.strokeColor(Color.TRANSPARENT);//边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//填充颜色
        myLocationStyle.strokeWidth(0);//边框宽度
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        //应用自定义样式
        AMapUtil.applyCustomMapStyle(aMap, getContext());
        // Without a valid order, no route manager, marker or timer is created.
        if (origin == null) {
            return;
        }
        //移动到起点
        aMap.animateCamera(CameraUpdateFactory.newLatLng(origin));
        // The timer starts last, once the marker it updates exists.
        initRouteManager();
        marker = addOriginMarker(origin);
        startTimer();
    }

    /**
     * The car and the start point share the place-holder drawable, and the passenger position is
     * shown with its own icon. Only the pickup POI is passed to setOrderWithPois. If AMapException
     * is thrown, it is printed and setOrderState still runs.
     */
    private void initRouteManager() {
        RouteOverlayOptions options = new RouteOverlayOptions();
        options.setCarIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_amap_place_holder));
        options.setStartPointIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_amap_place_holder));
        options.setInfoWindowAdapter(infoWindowAdapter);
        options.setShowPassengerPosition(true);
        options.setPassengerIcon(BitmapDescriptorFactory.fromResource(R.drawable.amap_sctx_userlocation));
        routeManager = new DriverRouteManager(getContext(), mapView.getMap(), options);

        OrderProperty property = new OrderProperty(0, order.orderUuid);
        try {
            routeManager.setOrderWithPois(property, originPoi, null, null);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        routeManager.setOrderState(2);
    }

    /**
     * Runs from onCreateView, so the report is sent each time the view is created.
     */
    private void reportArrival() {
        // Only sent for a valid order hosted by OrderRouteActivity, since the report goes
        // through that activity's presenter; under any other host nothing is reported.
        if (origin != null && getActivity() instanceof OrderRouteActivity) {
            List<LatLng> points = new ArrayList<>();
            points.add(origin);
            // fastjson turns the one-element list into a JSON array holding only the pickup point.
            String routePath = JSON.toJSONString(points);

            ReportCalRouteRequestEntity calRouteRequestEntity = new ReportCalRouteRequestEntity();
            calRouteRequestEntity.setRoutePlanUuid(order.orderUuid);
            calRouteRequestEntity.setSubStatus(order.orderStatus);
            calRouteRequestEntity.setRoutePath(routePath);
            calRouteRequestEntity.setChangeReason(0);
            // The change time is the current time, formatted with DateUtil's default pattern.
            calRouteRequestEntity.setChangeTime(DateUtil.formatMillis(System.currentTimeMillis(), DateUtil.DEFAULT_FORMAT));
            KLog.d("uploadNavigateChange", "已到达乘客起点,上报.subStatus:" + calRouteRequestEntity.getSubStatus());
            ((OrderRouteActivity) getActivity()).presenter.reportRouteRequest(calRouteRequestEntity);
        }
    }

    /**
     * The starting title "00:00" matches formatElapsed(0), and the info window is shown at once,
     * before the first tick a second later.
     */
    private Marker addOriginMarker(LatLng origin) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(origin);
        markerOptions.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.ic_amap_place_holder));
        Marker marker = aMap.addMarker(markerOptions);
        marker.setTitle("00:00");
        marker.showInfoWindow();
        return marker;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (aMap != null) {
            aMap.clear();
        }
        // The timer is disposed here, so no later tick writes to the marker or adapter.
        disposeTimer();
        clearRoute();
        super.onDestroyView();
    }

    /**
     * Public; it sets routeManager to null after destroying it, so repeated calls do nothing.
     */
    public void clearRoute() {
        if (routeManager != null) {
            routeManager.destroy();
            routeManager = null;
        }
    }

    private void disposeTimer() {
        // Used both when the timer restarts and on teardown.
        RxUtil.disposeQuietly(timerDisposable);
    }


    private void startTimer() {
        disposeTimer();
        // interval first emits 0 after one second, then 1, 2 and so on; each value is the tick
        // index that onTimerTick adds to waitSeconds.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtil.getIoMainTransformer()).doOnNext(this::onTimerTick).subscribe();
    }


    private void onTimerTick(Long aLong) throws Exception {
        if (marker != null && infoWindowAdapter != null) {
            // Example: waitSeconds 125 and tick 10 give 135 seconds, which shows as "02:15". The
            // tick count is narrowed to int before it is added.
            long seconds = waitSeconds + aLong.intValue();
            String countTime = formatElapsed(seconds);
            infoWindowAdapter.setCountTime(countTime);
            // The same text goes to the adapter and to the marker title, and showInfoWindow is
            // called again on every tick after both are updated.
            marker.setTitle(countTime);
            marker.showInfoWindow();
        }
    }

    /**
     * 格式化计时
     *
     * @param elapsed 秒数
     * @return 00:00 或 00:00:00
     */
    private String formatElapsed(long elapsed) {
        StringBuilder elapsedStr = new StringBuilder();
        // Under an hour the result is mm:ss, so 135 gives "02:15". From 3600 on it is hh:mm:ss:
        // 3725 gives 1 h, 2 min and 5 s, shown as "01:02:05". Hours have no cap, so 360000 prints
        // "100:00:00".
        if (elapsed < 3600) {
            long minutes = elapsed / 60;
            long seconds = elapsed % 60;
            return elapsedStr.append(padTwoDigits(minutes)).append(":").append(padTwoDigits(seconds)).toString();
        } else {
            long hours = elapsed / 60 / 60;
            long minutes = elapsed % 3600 / 60;
            long seconds = elapsed % 60;
            return elapsedStr.append(padTwoDigits(hours)).append(":").append(padTwoDigits(minutes)).append(":").append(padTwoDigits(seconds)).toString();
        }

    }

    private String padTwoDigits(long original) {
        // Values under 10 get one leading zero; values of 10 or more are returned as they are.
        if (original < 10) {
            return "0" + original;
        } else {
            return String.valueOf(original);
        }
    }


}
