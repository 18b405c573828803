package com.briletia.car.driver.order.route;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.sctx.DriverRouteManager;
import com.amap.sctx.OrderProperty;
import com.amap.sctx.RouteOverlayOptions;
import com.amap.sctx.NaviPathInfo;
import com.amap.sctx.WayPointInfo;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.ReportCalRouteRequestEntity;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.PassengerRouteEntity;
import com.t3.lib.data.entity.PassingPointsEntity;
import com.t3.lib.data.entity.RouteProfileEntity;
import com.t3.lib.data.entity.VoiceConfigEntity;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.route.listener.AbstractAMapNaviListener;
import com.t3.lib.utils.AMapUtil;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.LogExtHelper;
import com.briletia.car.driver.order.route.sctx.SCTXContract;
import com.briletia.car.driver.order.route.sctx.SCTXPresenter;
import com.briletia.car.driver.order.widget.NavigateInfoView;
import com.briletia.car.driver.order.widget.RouteInfoView;
import com.briletia.car.driver.orderlib.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 路线规划
 *
 */
public class OrderRouteMapFragment extends BaseMvpFragment<SCTXPresenter> implements SCTXContract.View {

    private static final String TAG = "OrderRouteMapFragment";
    private TextureMapView mapView;
    NavigateInfoView navigateInfoView;
    RouteInfoView routeInfoView;
    OrderBean orderBean;
    AMap aMap;
    AMapNavi aMapNavi;
    private LatLng startLatLng;
    private LatLng destLatLng;
    private AMapManager aMapManager;
    OnCalculateListener calculateListener;
    DriverRouteManager routeManager;
    /**
     * Paths by route id, last filled from showRoutes or the navi listener's calculation success;
     * reportRouteChange, onRouteSelected, getRouteDistance and selectRoute read
     * aMapNavi.getNaviPaths() directly instead of this field.
     */
    HashMap<Integer, AMapNaviPath> naviPaths;
    List<Integer> routeIds;
    ArrayList<RouteProfileEntity> routeProfiles;
    /**
     * One drawn line per route id from showRoutes; selectRoute and getRouteLatLngs look lines up
     * by the same id that keys the navi paths map.
     */
    Map<Integer, Polyline> polylines = new HashMap<>();
    /**
     * Set only by startNavi; once true, the manager's calculation success skips the route cards
     * and the navi listener's calculation success calls startNavi again.
     */
    boolean navStarted = false;
    boolean routeLoaded = false;
    /**
     * Holds one marker per entry of orderBean.passingPoints, in the same order, so a passing point
     * index is also a marker index.
     */
    private List<Marker> wayMarkers = new ArrayList<>();
    boolean naviRunning = false;
    boolean routeFinished = false;
    public VoiceConfigEntity voiceConfig;

    /**
     * Scratch list rebuilt from orderBean.passingPoints each time a route report is built, then
     * serialized as JSON.
     */
    private List<LatLng> passingLatLngs = new ArrayList<>();
    /**
     * Receives the navigator's events; only calculation success and navigation text change any
     * state, the other callbacks only log.
     */
    private AbstractAMapNaviListener naviListener = new AbstractAMapNaviListener() {
        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
            LogExtHelper.log(TAG, "onCalculateRouteSuccess");
            // Keeps the fresh path set so later reads of naviPaths see the recalculated routes.
            naviPaths = aMapNavi.getNaviPaths();
            // 已开始导航时，算路成功后继续导航
            if (navStarted) {
                startNavi();
            }
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
            LogExtHelper.log(TAG, "onCalculateRouteFailure");
        }

        @Override
        public void onArriveDestination() {
            LogExtHelper.log(TAG, "onArriveDestination : 到达目的地");
        }

        @Override
        public void onStartNavi(int i) {
            LogExtHelper.log(TAG, "已开始导航");
        }

        @Override
        public void onGetNavigationText(int type, String s) {
            // Empty text is ignored before the type check, so a type 8 callback without text
            // reports nothing.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            if (type == 8) {
                Log.e("uploadNavigateChange", "切换路线回调,上传规划结果到订单中心");
                // Reported with change reason 310, which reportRouteChange stores next to a sub
                // status that is also 310.
                reportRouteChange(310);
            }
        }
    };

    /**
     * Builds a route report for the path whose id is orderBean.selectRouteId and sends it through
     * the hosting OrderRouteActivity's presenter; reason becomes the change reason while the sub
     * status is always 310. Nothing is sent when the host is some other activity.
     */
    final void reportRouteChange(int reason) {
        Log.d("uploadNavigateChange", " reportCalculateRoute reason:" + reason);
        int whichId = orderBean.selectRouteId;
        HashMap<Integer, AMapNaviPath> navPaths = aMapNavi.getNaviPaths();
        AMapNaviPath aMapNaviPath = navPaths.get(whichId);
        if (aMapNaviPath == null) {
            // 未找到所选路线时取第一条
            aMapNaviPath = navPaths.get(navPaths.keySet().iterator().next());
        }

        if (aMapNaviPath == null) {
            return;
        }
        // The path's coordinates go out as one JSON array string in the route path field.
        String coords= JSON.toJSONString(aMapNaviPath.getCoordList());
        int pointEnd=aMapNaviPath.getCoordList().size()-1;
        NaviLatLng endPoint= aMapNaviPath.getCoordList().get(pointEnd);
        ReportCalRouteRequestEntity reportPlanRouteRequestEntity = new ReportCalRouteRequestEntity();
        reportPlanRouteRequestEntity.setRoutePlanUuid(orderBean.orderUuid);
        // The shared list is cleared first so points from an earlier report don't pile up; with no
        // passing points the passing point field is left unset.
        passingLatLngs.clear();
        if(orderBean.passingPoints!=null && orderBean.passingPoints.size()>0){
            for( PassingPointsEntity waypoint: orderBean.passingPoints){
                LatLng wp= new LatLng(waypoint.lat,waypoint.lon);
                passingLatLngs.add(wp);
            }
            reportPlanRouteRequestEntity.setPassingPointList(JSON.toJSONString(passingLatLngs));
        }
        reportPlanRouteRequestEntity.setSubStatus(310);
        reportPlanRouteRequestEntity.setChangeReason(reason);
        reportPlanRouteRequestEntity.setRouteAllTime(aMapNaviPath.getAllTime());
        reportPlanRouteRequestEntity.setRouteAllLength(aMapNaviPath.getAllLength());
        reportPlanRouteRequestEntity.setPathId(aMapNaviPath.getPathid());
        reportPlanRouteRequestEntity.setRoutePath(coords);
        // The change time is the current time formatted with DateUtil.DEFAULT_FORMAT.
        reportPlanRouteRequestEntity.setChangeTime(DateUtil.formatMillis(System.currentTimeMillis(),DateUtil.DEFAULT_FORMAT));
        if(getActivity() instanceof OrderRouteActivity){
            OrderRouteActivity activity = (OrderRouteActivity) getActivity();
            activity.presenter.reportRouteRequest(reportPlanRouteRequestEntity);
        }


    }
    /**
     * Same report as reportRouteChange, but for a given path and with change reason 200; a null
     * path sends nothing. onRouteSelected calls it for the path the driver picked.
     */
    private void reportRoute(AMapNaviPath whichNaviPath){
        if(whichNaviPath==null)return;
        String coords= JSON.toJSONString(whichNaviPath.getCoordList());
        ReportCalRouteRequestEntity reportPlanRouteRequestEntity = new ReportCalRouteRequestEntity();
        reportPlanRouteRequestEntity.setRoutePlanUuid(orderBean.orderUuid);
        passingLatLngs.clear();
        if(orderBean.passingPoints!=null && orderBean.passingPoints.size()>0){
            for( PassingPointsEntity waypoint: orderBean.passingPoints){
                LatLng wp= new LatLng(waypoint.lat,waypoint.lon);
                passingLatLngs.add(wp);
            }
            reportPlanRouteRequestEntity.setPassingPointList(JSON.toJSONString(passingLatLngs));
        }
        reportPlanRouteRequestEntity.setSubStatus(310);
        reportPlanRouteRequestEntity.setChangeReason(200);
        reportPlanRouteRequestEntity.setRouteAllTime(whichNaviPath.getAllTime());
        reportPlanRouteRequestEntity.setRouteAllLength(whichNaviPath.getAllLength());
        reportPlanRouteRequestEntity.setPathId(whichNaviPath.getPathid());
        reportPlanRouteRequestEntity.setRoutePath(coords);
        reportPlanRouteRequestEntity.setChangeTime(DateUtil.formatMillis(System.currentTimeMillis(),DateUtil.DEFAULT_FORMAT));
        if(getActivity() instanceof OrderRouteActivity){
            OrderRouteActivity activity = (OrderRouteActivity) getActivity();
            activity.presenter.reportRouteRequest(reportPlanRouteRequestEntity);
        }
    }
    /**
     * The order travels as a Parcelable under "order_data", which initData reads back from the
     * arguments.
     */
    public static OrderRouteMapFragment newInstance(OrderBean orderBean) {
        Bundle params = new Bundle();
        params.putParcelable("order_data", orderBean);
        OrderRouteMapFragment fragment = new OrderRouteMapFragment();
        fragment.setArguments(params);
        return fragment;
    }


    @Override
    protected void initView(@NotNull View root, @Nullable Bundle savedInstanceState) {
        // Views must be found before initMap uses mapView, and initData must fill orderBean and
        // aMapManager before initMap reads them.
        findViews(root);
        initData();
        initMap(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_route_map;
    }

    private void findViews(View root) {
        mapView = root.findViewById(R.id.map_view);
        navigateInfoView = root.findViewById(R.id.nav_info_view);
        routeInfoView = root.findViewById(R.id.route_info_view);
    }

    private void initData() {
        // When the argument is missing, isOrderNormal ends the host and this returns early,
        // leaving aMapManager and both points null.
        orderBean = getArguments().getParcelable("order_data");
        if(!isOrderNormal(orderBean)){
            return;
        }
        // Supplies the last known location used to centre the map and read by getCurrentLatLng.
        aMapManager = new AMapManager(getContext().getApplicationContext());
        startLatLng = new LatLng(orderBean.originLat, orderBean.originLng);
        destLatLng = new LatLng(orderBean.destLat, orderBean.destLng);
    }

    /**
     * 订单异常关闭页面
     */
    public boolean isOrderNormal(OrderBean orderBean){
        // Returns false for a null order, and finishes the host only when it is an
        // OrderRouteActivity; any other host stays open.
        LogExtHelper.log(TAG,"isOrderNormal");
        if(orderBean == null){
            if(getActivity() instanceof OrderRouteActivity){
                OrderRouteActivity activity = (OrderRouteActivity) getActivity();
                activity.finish();
            }
            return false;
        }
        return true;
    }

    private void initMap(Bundle savedInstanceState) {
        // The map view gets onCreate before the null-order check, so its later lifecycle calls
        // from onResume, onPause, onSaveInstanceState and onDestroyView still follow a created
        // view.
        mapView.onCreate(savedInstanceState);
        if (orderBean == null) {
            return;
        }
        // Only on first setup: zoom level 16, then centre on the last known location when there is
        // one.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            moveToLocation(aMapManager.getLastLocation());
        }

        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // With transparent stroke and fill, only the placeholder icon marks the current location.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        // Location updates every two seconds, 2 × 1000 ms.
        myLocationStyle.interval(DateUtils.SECOND_IN_MILLIS * 2);
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_amap_place_holder));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        AMapUtil.applyCustomMapStyle(aMap, getContext());

        //算路显示
        aMapNavi = AMapNavi.getInstance(getContext().getApplicationContext());
        aMapNavi.setUseInnerVoice(false);
        // The listener added here is removed in onDestroyView before the navigator is destroyed.
        aMapNavi.addAMapNaviListener(naviListener);

        RouteOverlayOptions options = new RouteOverlayOptions();
        // Any vehicle level other than 1 gets the ic_ehs3 car icon; level 1 gets ic_map_icon_car.
        if (orderBean.vehicleLevel != 1) {
            options.setCarIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ehs3));
        } else {
            options.setCarIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_icon_car));
        }
        options.setStartPointIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_navigation_origin));
        options.setEndPointIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_navigation_dest));
        options.setWayPointIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_amap_place_holder));
        options.setPassedWayPointIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_amap_place_holder));
        options.setGetOffPointIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_amap_place_holder));
        options.setGetOffPointIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_amap_place_holder));
        // Route width is 12 dp converted to pixels for the screen's density.
        options.setRouteWidth((float) AutoSizeUtils.dp2px(getContext(), 12));
        // Markers are drawn before the route manager exists, so wayMarkers is filled by the time
        // an arrival callback can reach onWayPointArrived.
        drawWayMarkers();
        initRouteManager(options);
    }

    private void initRouteManager(RouteOverlayOptions options) {
        // For any other order status no route manager is made and routeManager stays null;
        // selectRoute checks for that.
        if (orderBean.orderStatus == 300) {
            routeManager = new DriverRouteManager(getContext(), aMap, options);
            routeManager.setLabelEnabled(true);
            routeManager.setRouteEnabled(true);
            // Reroute interval of 1000, with multiple routes and route selection turned on so the
            // driver can choose among several routes.
            routeManager.setRerouteInterval(1000);
            routeManager.setStartNaviMode(1);
            routeManager.setLogEnabled(false);
            routeManager.setMultipleRouteMode(true);
            routeManager.setSelectRouteMode(true);
            routeManager.setOnlineCarHailing(true);
            routeManager.setRouteStrategy(10);
            routeManager.setCallback(new DriverRouteManager.DriverRouteCallback() {
                @Override
                public void onStatusUpdate(int code, String msg) {
                }

                @Override
                public void onArrivedWayPoint(WayPointInfo wayPoint) {
                    // Arrival is matched back to a passing point by coordinates; a point within
                    // the tolerance of findPassingPointIndex updates its marker, any other is
                    // ignored.
                    int index = findPassingPointIndex(wayPoint.getLatLng());
                    if (index >= 0) {
                        onWayPointArrived(index);
                    }
                }

                @Override
                public void onArrivePickUpPosition() {
                }

                @Override
                public void onArriveDestination() {
                }

                @Override
                public void onCalculateRouteFailure() {
                    if (calculateListener != null) calculateListener.onCalculateFailure();
                }

                @Override
                public boolean onSelectRoute(List<NaviPathInfo> infos) {
                    return false;
                }

                @Override
                public void onCalculateRouteSuccess(int[] routes) {
                    // The listener hears success on every calculation, including ones after
                    // navigation has started.
                    if (calculateListener != null) calculateListener.onCalculateSuccess();
                    // before navigation the driver picks one of the routes on their cards
                    if (!navStarted) {
                        AMapNaviUtil.planRouteProfiles(aMapNavi, routes, OrderRouteMapFragment.this::showRoutes);
                    }
                }

                @Override
                public void onRouteStatusChange(float remainDistance, long usedTime, float remainDis2, long remainTime2) {
                }
            });
            // The manager's order property carries the order uuid.
            OrderProperty orderProperty = new OrderProperty(0, orderBean.orderUuid);
            // Start is signalled before setOrderWithPois hands the order to the manager.
            if (calculateListener != null) {
                calculateListener.onCalculateStart();
            }

            //途经点编辑
            ArrayList<LatLng> wayList = new ArrayList<>();
            ArrayList<Poi> wayPois = new ArrayList<>();
            List<PassingPointsEntity> passingPoints = orderBean.passingPoints;
            // Only status 1 passing points go to the route manager as waypoints, while
            // drawWayMarkers keeps a marker for every passing point, so an index from
            // onArrivedWayPoint is applied to that full marker list.
            if (passingPoints != null && EmptyUtil.isCollectionNotEmpty(passingPoints))
                for (int i = 0; i < passingPoints.size(); i++) {
                    PassingPointsEntity point = passingPoints.get(i);
                    if (point.status == 1) {
                        LatLng way = new LatLng(point.lat, point.lon);
                        wayList.add(way);

                        Poi wayPoi = new Poi(point.address, way, point.poiId);
                        wayPois.add(wayPoi);
                    }
                }
            try {
                // Origin and destination go in with empty names and the order's POI ids.
                Poi startPoi = new Poi("", startLatLng, orderBean.originPoiId);
                Poi endPoi = new Poi("", destLatLng, orderBean.destPoiId);
                routeManager.setOrderWithPois(orderProperty, startPoi, endPoi, wayPois);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            routeManager.setOrderState(3);
            routeManager.setSelectRouteListener(new IRouteListener() {
                @Override
                public void onSelectRoute(String s, int i) {
                    onRouteSelected(s, i);
                }
            });
            // The manager keeps one selection listener, so this one replaces the IRouteListener
            // above; both route the selection to onRouteSelected.
            routeManager.setSelectRouteListener((s, i) -> onRouteSelected(s, i));
        }
    }

    /**
     * Draws each route's line and gives the activity the route cards, whose default pick starts
     * the countdown to navigation.
     */
    private void showRoutes(HashMap<Integer, AMapNaviPath> pathMaps, List<Integer> ids,
                            ArrayList<RouteProfileEntity> profiles) {
        // Kept so the fragment's state matches the lines drawn next.
        naviPaths = pathMaps;
        routeIds = ids;
        routeProfiles = profiles;
        // Lines from an earlier calculation come off the map before the new set is drawn, so a
        // recalculation doesn't stack duplicates.
        for (Polyline polyline : polylines.values()) {
            polyline.remove();
        }
        polylines.clear();
        // Each id must be a key of pathMaps; every line starts in the unselected colour until
        // selectRoute runs.
        for (Integer id : ids) {
            polylines.put(id, addPolyline(pathMaps.get(id).getCoordList()));
        }
        if (getActivity() instanceof OrderRouteActivity) {
            ((OrderRouteActivity) getActivity()).showExpressRouteProfile(profiles);
            ((OrderRouteActivity) getActivity()).startCountDown();
        }
    }

    /**
     * Finds the path whose numeric id, as text, equals s; e.g. s "1234" matches a path whose
     * getPathid() is 1234. Only the first match is handled: the host's start and slide controls
     * are enabled, then the path is sent both as passenger route and as route report. The index i
     * is not used, and no match does nothing.
     */
    private void onRouteSelected(String s, int i) {
        for (AMapNaviPath path : aMapNavi.getNaviPaths().values()) {
            if (TextUtils.equals(s, String.valueOf(path.getPathid()))) {
                if(getActivity() instanceof OrderRouteActivity){
                    // 开始按钮
                    ((OrderRouteActivity) getActivity()).startNavigate();
                    // slide可用
                    ((OrderRouteActivity) getActivity()).setSlideEnabled(true);
                }
                //[切换算路路线]
                reportPassengerRoute(new PassengerRouteEntity(orderBean.orderUuid,path));
                reportRoute(path);
                break;
            }
        }
    }

    private void reportPassengerRoute(PassengerRouteEntity confirmRouteEntity) {
        if(confirmRouteEntity==null)return;
        AMapNaviPath path = confirmRouteEntity.path;
        // AMapHelper turns the path into LatLng points; a null result stops the report.
        List<LatLng> all = AMapHelper.getPathLatLngs(path);
        if (all == null) {
            return;
        }
        String coords = JSON.toJSONString(all);
        // Length divided by 1000 as text, e.g. 12345 gives "12.345".
        String distance = String.valueOf(path.getAllLength() /1000.0f);
        presenter.confirmLine(confirmRouteEntity.orderUuid,coords,distance);
    }

    private int findPassingPointIndex(LatLng latLng) {
        // 未找到时返回-1
        int index=-1;
        List<PassingPointsEntity> points = orderBean.passingPoints;
        for( int i=0;i<points.size();i++){
            LatLng wayPoint = new LatLng(points.get(i).lat, points.get(i).lon);
            // Both latitude and longitude must lie within 0.00001 degrees; e.g. 30.123456 against
            // 30.123462 differs by 0.000006 and matches. The first matching point wins.
            if (Math.abs(wayPoint.latitude - latLng.latitude) <= 0.00001 && Math.abs(wayPoint.longitude - latLng.longitude) <= 0.00001) {
                index=i;
                break;
            }
        }
        return index;
    }

    /**
     * Swaps the marker at index for a passed marker at the same position, then removes that
     * position from the manager's waypoints. An index from findPassingPointIndex fits wayMarkers,
     * since both follow orderBean.passingPoints one to one.
     */
    public void onWayPointArrived(int index) {
        LogExtHelper.log(TAG, "arriveWayPointSuccess:到达途径点成功 : " + index);
        Marker removed = wayMarkers.get(index);
        // The old marker comes off the map first, but its position is still read for the
        // replacement.
        removed.remove();
        LatLng wayPoint = new LatLng(removed.getPosition().latitude, removed.getPosition().longitude);
        Marker mark = createWayMarker(wayPoint, true);
        wayMarkers.set(index, mark);
        // The new marker's position equals the old one, so the manager drops the waypoint that was
        // reached.
        routeManager.removeWayPoint(wayMarkers.get(index).getPosition());
    }

    //站点编辑
    private void drawWayMarkers() {
        LogExtHelper.log(TAG, "drawWayMarker:绘制途经点");
        // Clearing first lets this run again without leaving old markers on the map.
        if (wayMarkers != null && EmptyUtil.isCollectionNotEmpty(wayMarkers)) {
            for (Marker marker : wayMarkers) {
                marker.remove();
            }
            wayMarkers.clear();
        }

        if (!EmptyUtil.isCollectionEmpty(orderBean.passingPoints)) {
            for (int i = 0; i < orderBean.passingPoints.size(); i++) {
                PassingPointsEntity point = orderBean.passingPoints.get(i);
                LatLng latLng = new LatLng(point.lat, point.lon);
                // Status 0 points are drawn as already passed and every other status as still to
                // visit.
                Marker marker = createWayMarker(latLng, point.status == 0);
                wayMarkers.add(marker);
            }
        }
    }

    private Marker createWayMarker(LatLng latLng, boolean isPassed) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromResource(isPassed ? R.drawable.ic_amap_way_passed
                : R.drawable.ic_by_way_of));
        // Adds to the map taken from mapView, the same map aMap holds once initMap has run.
        return mapView.getMap().addMarker(options);
    }

    /**
     * A null location leaves the camera where it is; the zoom never changes here.
     */
    public void moveToLocation(AMapLocation location) {
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

            //改变地图中心点
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    /**
     * Converts navigation coordinates to map LatLngs and draws them 30 px wide in the unselected
     * colour at zIndex 5, above the 0 and 1 that selectRoute later gives lines.
     */
    private Polyline addPolyline(List<NaviLatLng> polyLines) {
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng navi : polyLines) {
            points.add(new LatLng(navi.getLatitude(), navi.getLongitude()));
        }
        PolylineOptions options = new PolylineOptions();
        options
                .addAll(points)
                .width(30)
                .color(ContextCompat.getColor(getActivity(), R.color.route_unselected_color))
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .zIndex(5);
        return aMap.addPolyline(options);
    }

    /**
     * Removes every candidate line from the map, sets navStarted, shows both info views and starts
     * billing when hosted by an OrderRouteActivity. The removed lines stay in the polylines map,
     * so getRouteLatLngs can still read their points.
     */
    public void startNavi() {
        Log.e(TAG, "startNavi....");
        // route remain lines
        for (Polyline polyline : polylines.values()) {
            polyline.remove();
        }
        navStarted = true;
        //NavigateInfoView（导航信息）
        navigateInfoView.setVisibility(View.VISIBLE);
        routeInfoView.setVisibility(View.VISIBLE);
        if(getActivity() instanceof OrderRouteActivity){
            OrderRouteActivity activity = (OrderRouteActivity) getActivity();
            activity.startBilling();
        }
        Log.e("uploadNavigateChange","送乘：（修改终点：）规划路径成功，开始导航 ：startNavi" + ":subStatus" + orderBean.status);
    }

    /**
     * Returns the drawn points of a route, or a new empty list when the id has no line or the line
     * has no points.
     */
    public List<LatLng> getRouteLatLngs(int routeId) {
        List<LatLng> list = new ArrayList<>();
        Polyline polyline = polylines.get(routeId);
        if (polyline != null && polyline.getPoints() != null) {
            return polylines.get(routeId).getPoints();
        }
        return list;
    }

    /**
     * Returns the route's length divided by 1000 as text, e.g. 8500 gives "8.5", or null when
     * there are no paths or no path under that id.
     */
    public String getRouteDistance(int routeId) {
        LogExtHelper.log(TAG, "getPlanTrip : 获取路线里程数 : " + routeId);
        HashMap<Integer, AMapNaviPath> paths = aMapNavi.getNaviPaths();
        if (paths != null) {
            AMapNaviPath whichNaviPath = paths.get(routeId);
            if (whichNaviPath != null) {
                return String.valueOf(whichNaviPath.getAllLength() / 1000.0f);
            }
        }
        return null;
    }

    /**
     * Does nothing when the id has no line or the fragment is detached. The chosen line gets the
     * selected colour and zIndex 1, the others the unselected colour and zIndex 0, so it draws on
     * top.
     */
    public void selectRoute(int routeId) {
        LogExtHelper.log(TAG, "selectRoute : 选择路线 : " + routeId);
        Polyline polyline = polylines.get(routeId);
        if (polyline == null || getContext() == null) {
            return;
        }
        if (polylines == null) {
            return;
        }
        // 改变颜色，zIndex
        Collection<Polyline> lines = polylines.values();
        for (Polyline line : lines) {
            if (!line.equals(polyline)) {
                line.setColor(ContextCompat.getColor(getContext(), R.color.route_unselected_color));
                line.setZIndex(0);
            }
        }
        polyline.setColor(ContextCompat.getColor(getContext(), R.color.route_selected_color));
        polyline.setZIndex(1);


        // 选路逻辑
        HashMap<Integer, AMapNaviPath> paths = aMapNavi.getNaviPaths();
        // The route id is mapped to its path's long path id for the manager; with no paths or no
        // manager only the colours change.
        if (!EmptyUtil.isMapEmpty(paths)) {
            AMapNaviPath naviPath = paths.get(routeId);
            long pathId = naviPath.getPathid();
            if (routeManager != null) {
                boolean select = routeManager.selectRouteById(pathId);
                LogExtHelper.log(TAG, "selectRoute success : 选路成功？: " + select + " ;routeId : " + routeId + " ;pathid : " + pathId);
            }
        }
    }

    /**
     * Asks the manager to calculate again; results come back through the callback set in
     * initRouteManager.
     */
    public void reCalculateRoute() {
        LogExtHelper.log(TAG, "reCalculateRoute : 重新计算路线");
        routeManager.reCalculateRoute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover lifecycle calls that arrive before findViews has set mapView.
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
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Tears down in this order: map view, map overlays, navigator (stop, remove listener,
     * destroy), listener reference, route manager, then the superclass. routeManager is nulled so
     * a later selectRoute skips it.
     */
    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (aMap != null) {
            aMap.clear();
        }
        if (aMapNavi != null) {
            aMapNavi.stopNavi();
            aMapNavi.removeAMapNaviListener(naviListener);
            aMapNavi.destroy();
        }
        naviListener = null;
        if (routeManager != null) {
            routeManager.destroy();
            routeManager = null;
        }
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.d(TAG," -> onDestroy");
    }

    /**
     * Receives start, success and failure of route calculation; a null listener is allowed since
     * each call is null-checked.
     */
    public void setCalculateListener(OnCalculateListener listener) {
        this.calculateListener = listener;
    }

    /**
     * Returns the last known location from aMapManager as a LatLng.
     */
    public LatLng getCurrentLatLng() {
        Log.e("uploadNavigateChange", "getCurrentLatLnt:" + aMapManager.getLastLatitude() + "mAmapManager.getLastLongitude()");
        // Before the first fix there is no last location: 0, 0, as AMapManager's getLastLatitude and
        // getLastLongitude give it.
        AMapLocation aMapLocation = aMapManager.getLastLocation();
        if (aMapLocation == null) {
            return new LatLng(0D, 0D);
        }
        Log.e("uploadNavigateChange", "getCurrentLatLnt2:lat:" + String.valueOf(aMapLocation.getLatitude()) + "log:" + String.valueOf(aMapLocation.getLongitude()));
        return new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
    }
}
