/*
 * Shows a map centred on the order's origin and plans the drive there with AMapNavi. onCreateView
 * reads the order from the arguments. Only when validateOrderBean accepts it does onCreateView set
 * origin, get the AMapNavi instance, register naviListener and call recalculate. Otherwise
 * aMapNavi and origin stay null and recalculate returns at once.
 */
package com.briletia.car.driver.order.route;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.t3.lib.data.ReportCalRouteRequestEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.route.listener.AbstractAMapNaviListener;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.LogExtHelper;
import com.briletia.car.driver.orderlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation to the passenger's pick-up point (order status 210): plans the drive from where the
 * car is to the order origin, starts navigation once the route is planned, and reports the
 * planned route through the host's presenter. The host hears start, success and failure of each
 * planning through OnCalculateListener.
 */
public class RouteNavigateMapFragment extends BaseMapFragment {

    private static final String TAG = "RouteNavigateMapFragment";

    /**
     * Set by RouteNavigateMapFragment_MembersInjector, so it is not private.
     */
    UserRepository userRepository;

    private TextureMapView mapView;
    private AMap aMap;
    private AMapNavi aMapNavi;
    private OrderBean order;
    private LatLng origin;
    private OnCalculateListener calculateListener;
    private boolean destroyed;

    /**
     * One callback serves every planning run; onDestroy removes it so the navigator stops calling
     * into this fragment once it is gone.
     */
    private final AbstractAMapNaviListener naviListener = new AbstractAMapNaviListener() {
        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
            LogExtHelper.log(TAG, "onCalculateRouteSuccess");
            if (calculateListener != null) {
                calculateListener.onCalculateSuccess();
            }
            // The listener hears success before navigation starts, and the report comes last;
            // reportRoute reads the path this plan produced from aMapNavi.
            aMapNavi.startNavi(AMapNavi.GPS);
            reportRoute(aMapNavi.getNaviPath());
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult result) {
            LogExtHelper.log(TAG, "onCalculateRouteFailure");
            // Failure only tells the listener and nothing retries; the host must call recalculate
            // again.
            if (calculateListener != null) {
                calculateListener.onCalculateFailure();
            }
        }
    };

    /**
     * The order is stored as a Parcelable under order_data, which onCreateView reads back; a
     * fragment built without it has no order and plans nothing.
     */
    public static RouteNavigateMapFragment newInstance(OrderBean order) {
        Bundle arg = new Bundle();
        arg.putParcelable("order_data", order);
        RouteNavigateMapFragment fragment = new RouteNavigateMapFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Set this before the view is created, because onCreateView already calls recalculate and its
     * onCalculateStart would otherwise reach no listener.
     */
    public void setOnCalculateListener(OnCalculateListener listener) {
        this.calculateListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.order_fragment_route_navigate_map, container, false);
        mapView = rootView.findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);
        order = getArguments() == null ? null : getArguments().getParcelable("order_data");
        if (validateOrderBean(order)) {
            origin = new LatLng(order.originLat, order.originLng);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(origin, 16));
            aMapNavi = AMapNavi.getInstance(getContext().getApplicationContext());
            aMapNavi.setUseInnerVoice(false);
            aMapNavi.addAMapNaviListener(naviListener);
            recalculate();
        }
        return rootView;
    }

    /**
     * Plans the drive again from the car's current position to the origin.
     */
    public void recalculate() {
        if (aMapNavi == null || origin == null) {
            return;
        }
        if (calculateListener != null) {
            calculateListener.onCalculateStart();
        }
        List<NaviLatLng> to = new ArrayList<>();
        to.add(new NaviLatLng(origin.latitude, origin.longitude));
        // An empty start list plans from the car's current position, and the last argument 10 is
        // passed unchanged. A false return is reported as failure at once, after onCalculateStart
        // was already sent, so the listener sees start followed by failure.
        if (!aMapNavi.calculateDriveRoute(new ArrayList<>(), to, null, 10) && calculateListener != null) {
            calculateListener.onCalculateFailure();
        }
    }

    /**
     * Reports the planned pick-up route (its points as a JSON list) for the order.
     */
    private void reportRoute(AMapNaviPath path) {
        // Only an OrderRouteActivity host has the presenter that takes the report; any other host,
        // or a null path, skips it.
        if (path == null || !(getActivity() instanceof OrderRouteActivity)) {
            return;
        }
        ReportCalRouteRequestEntity entity = new ReportCalRouteRequestEntity();
        entity.setRoutePlanUuid(order.orderUuid);
        entity.setSubStatus(order.orderStatus);
        entity.setChangeReason(0);
        entity.setRouteAllTime(path.getAllTime());
        entity.setRouteAllLength(path.getAllLength());
        entity.setPathId(path.getPathid());
        entity.setRoutePath(JSON.toJSONString(path.getCoordList()));
        entity.setChangeTime(DateUtil.formatMillis(System.currentTimeMillis(), DateUtil.DEFAULT_FORMAT));
        ((OrderRouteActivity) getActivity()).presenter.reportRouteRequest(entity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view exists only after onCreateView, so each lifecycle call checks it first.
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

    /**
     * The host may call this itself when it drops the page; a second call does nothing more.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy runs on every call, before the guard, so only the cleanup below is
        // skipped on a repeat.
        super.onDestroy();
        if (destroyed) {
            return;
        }
        destroyed = true;
        // Navigation stops before the listener is removed; aMapNavi is null when the order was
        // rejected, so there is then nothing to stop.
        if (aMapNavi != null) {
            aMapNavi.stopNavi();
            aMapNavi.removeAMapNaviListener(naviListener);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
