/*
 * Shows a map for a charter order, centred on the order's pickup point, where the AMap route
 * manager draws a car icon and a start-point icon. newInstance puts the order into the fragment
 * arguments. onCreateView then binds the views, reads and checks the order, and sets up the map,
 * in that order, because initMap needs the origin that initData computes. If the order fails the
 * check, origin stays null: the map is styled, but there is no camera move, no route overlay and
 * no search click handlers. Either search view opens the address search screen. The map view and
 * the route manager follow the fragment lifecycle and are released in onDestroyView.
 */
package com.briletia.car.driver.order.route;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.sctx.DriverRouteManager;
import com.amap.sctx.OrderProperty;
import com.amap.sctx.RouteOverlayOptions;
import com.socks.library.KLog;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.utils.AMapUtil;
import com.briletia.car.driver.order.search.SearchAddressActivity;
import com.briletia.car.driver.orderlib.R;

public class OrderCharterMapFragment extends BaseMapFragment {

    private TextureMapView mapView;
    private ImageView searchImage;
    private TextView searchText;

    /**
     * Pickup coordinate built from the order; initMap treats null here as the signal to skip the
     * camera move and the route overlay.
     */
    private LatLng origin;

    private OrderBean order;
    private DriverRouteManager routeManager;
    /**
     * Pickup point handed to the route manager, with an empty name and the order's POI id.
     */
    private Poi originPoi;

    /**
     * The order travels in the arguments bundle under "order_data", and initData reads it back
     * under that key, so the two must match.
     */
    public static OrderCharterMapFragment newInstance(OrderBean order) {
        Bundle arg = new Bundle();
        arg.putParcelable("order_data", order);
        OrderCharterMapFragment fragment = new OrderCharterMapFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_charter_map, container, false);

        // The order matters: initData uses the search views bound by initViews, and initMap reads
        // origin, which initData sets.
        initViews(rootView);
        initData();
        initMap(savedInstanceState);

        return rootView;
    }

    private void initViews(View rootView) {
        mapView = rootView.findViewById(R.id.map_view);
        searchImage = rootView.findViewById(R.id.img_search);
        searchText = rootView.findViewById(R.id.tv_search);
    }

    private void initData() {
        Bundle arguments = getArguments();
        // Relies on the arguments bundle that newInstance set.
        order = arguments.getParcelable("order_data");

        // validateOrderBean comes from BaseMapFragment; when it fails, the click listeners below
        // are not attached either.
        if (!validateOrderBean(order)) {
            return;
        }

        origin = new LatLng(order.originLat, order.originLng);
        originPoi = new Poi("", origin, order.originPoiId);

        // Both views lead to the same search screen.
        searchImage.setOnClickListener(view -> onSearchImageClick(view));
        searchText.setOnClickListener(view -> onSearchTextClick(view));
    }

    private void onSearchImageClick(View v) {
        startSearchActivity(getActivity());
    }

    private void onSearchTextClick(View v) {
        startSearchActivity(getActivity());
    }

    private void initMap(Bundle savedInstanceState) {
        // The map view must get onCreate with the saved state before getMap or any other map call.
        mapView.onCreate(savedInstanceState);

        //获取amap对象
        AMap amap = mapView.getMap();
        amap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        amap.getUiSettings().setZoomControlsEnabled(false);
        amap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        amap.getUiSettings().setZoomControlsEnabled(false);
        amap.getUiSettings().setLogoPosition(8388691);//高德logo放在左下角
        amap.getUiSettings().setLogoBottomMargin(-80);//高德logo距离底部-80px
        // Sets zoom 16 at once; the later animateCamera only pans to origin and keeps this zoom.
        amap.moveCamera(CameraUpdateFactory.zoomTo(16));
        //自定义定位相关
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        myLocationStyle
                .myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_amap_place_holder));
        myLocationStyle.strokeColor(Color.TRANSPARENT);//边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//填充颜色
        myLocationStyle.strokeWidth(0);//边框宽度

        myLocationStyle.myLocationType(5);
        amap.setMyLocationStyle(myLocationStyle);
        //应用自定义样式
        AMapUtil.applyCustomMapStyle(amap, getContext());
        // Without a valid order there is no pickup point, so the map keeps its default view with
        // only the location layer.
        if (origin == null) {
            return;
        }
        //移动到起点
        amap.animateCamera(CameraUpdateFactory.newLatLng(origin));
        //初始化路线图标
        initRouteOverlay();
    }

    /**
     * Runs only after origin has been set, so order is non-null here. The overlay draws on the
     * same AMap instance that initMap configured.
     */
    private void initRouteOverlay() {
        RouteOverlayOptions options = new RouteOverlayOptions();
        // A vehicleLevel of 1 gets one car drawable; every other value gets the other.
        if (order.vehicleLevel != 1) {
            options.setCarIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ehs3));
        } else {
            options.setCarIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_icon_car));
        }
        options.setStartPointIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.ic_amap_place_holder));
        routeManager = new DriverRouteManager(getContext(), mapView.getMap(), options);

        OrderProperty property = new OrderProperty(5, order.orderUuid);
        // Only the pickup POI is passed, with null for the other two. If AMapException is thrown,
        // it is only logged and setOrderState still runs.
        try {
            routeManager.setOrderWithPois(property, originPoi, null, null);
        } catch (AMapException e) {
            KLog.d(e.getMessage());
        }
        routeManager.setOrderState(3);
    }

    /**
     * Starts the search screen with the hosting activity as context and no extras, so it receives
     * no order data from here.
     */
    private void startSearchActivity(Context context) {
        Intent intent = new Intent(context, SearchAddressActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // mapView is null until onCreateView has run, so the lifecycle callbacks check it first.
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
        // The map view is destroyed first, then the route manager through clearRoute.
        if (mapView != null) {
            mapView.onDestroy();
        }
        clearRoute();
        super.onDestroyView();
    }

    /**
     * Public; it sets routeManager to null after destroying it, so a second call does nothing.
     */
    public void clearRoute() {
        if (routeManager != null) {
            routeManager.destroy();
            routeManager = null;
        }
    }
}
