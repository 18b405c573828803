/*
 * Shows charging stations as markers on an AMap map around a chosen point, and drives a status
 * button for the driver's current charging order. The shared stationBean holds the search point,
 * radius and filters. Each handler (device location, city or place pick, filter result, buttons)
 * changes it, passes it to presenter.setStationBean and usually calls refreshNearbyStations, which
 * asks presenter.initData for stations. The presenter answers through the View callbacks:
 * onStationList redraws markers, onUndoneOrder maps the order status to a ChargingStatus, updates
 * the button and may start a 3-second poll, and onUnPayOrderList feeds an unpaid-order reminder
 * that showPayReminder gates. initView must run first, since later handlers assume the views, aMap
 * and stationBean exist.
 */
package com.briletia.car.driver.charge.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.t3.lib.event.UserEvent;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.ExSweetAlertDialog;
import com.t3.lib.common.dialog.MessageSendDialog;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.bean.ChargingStationBean;
import com.t3.lib.data.entity.ChargingStationEntity;
import com.t3.lib.data.entity.CityAreaEntity;
import com.t3.lib.data.entity.CityEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.UnPayOrderEntity;
import com.t3.lib.data.entity.UndoneOrderEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.AMapUtil;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.PermissionHelper;
import com.t3.lib.utils.RxUtil;
import com.t3.lib.utils.ToastUtil;
import com.briletia.car.driver.charge.R;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListActivity;
import com.briletia.car.driver.charge.data.bean.FilterBean;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterActivity;
import com.briletia.car.driver.charge.myaccount.MyAccountActivity;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity;
import com.briletia.car.driver.charge.scan.ChargingScanActivity;
import com.briletia.car.driver.charge.selectcity.SelectCityActivity;
import com.briletia.car.driver.charge.selectcity.SelectCityFragmentNew;
import com.briletia.car.driver.charge.selectlocation.SelectLocationActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * @desc : 充电地图
 */
public class ChargingMainFragment extends BaseMvpFragment<ChargingMainPresenter>
        implements AMapLocationListener,
        AMap.InfoWindowAdapter,
        AMap.OnCameraChangeListener,
        LocationSource,
        ChargingMainContract.View {
    /**
     * Source of the last known device location, used as the fallback for the camera, stationBean
     * coordinates and the district name, and the owner of the location-settings request code.
     */
    @Inject
    AMapManager mapManager;
    /**
     * Supplies the driver's uuid for the wallet, payment and charging pages; each of those methods
     * returns without opening anything when getUserInfo() is null.
     */
    @Inject
    UserRepository userRepository;
    public static final String TAG = "ChargingMainFragment";
    private static final String EXTRA_IS_LISTENING_ORDER = "extra_is_listening_order";
    private TextView positionView; //显示城市名
    private MapView mapView; //地图
    private TextView chargingStatusView; //充电状态
    private ImageView refreshView; //刷新
    private AMap aMap;//地图
    private LocationSource.OnLocationChangedListener locationChangedListener; //位置变化监听
    private AMapLocationClient locationClient;//定位
    private AMapLocationClientOption locationOption;//定位设置
    /**
     * Shared query state: each handler changes fields in place and then hands the same object to
     * the presenter. It is built in initStationBean, so any handler that runs before initView
     * would find it null.
     */
    ChargingStationBean stationBean;//参数类
    /**
     * Null until the first onUndoneOrder; onChargingStatusClick ignores clicks while it is null,
     * and updateStatusButton reads its bean.
     */
    private ChargingStatus chargingStatus;//充电状态
    /**
     * onCityList sets this to the same value as cityCode; onAreaList only preselects a district
     * when it is non-empty and equal to cityCode.
     */
    private String cityName; //城市列表返回的城市编码
    /**
     * Sent with each station refresh and to the list, filter, wallet, scan and pay-detail pages;
     * also limits the geocode query for a filtered area.
     */
    private String cityCode; //城市号码
    private UndoneOrderEntity undoneOrder;//未完成订单
    private List<UnPayOrderEntity> unPayOrders; //未支付订单
    /**
     * Kept so that a newer unpaid reminder can dismiss the one still showing.
     */
    private MessageSendDialog unpaidDialog;
    private LayoutInflater inflater; //获取内容布局
    /**
     * Read from the arguments in onCreate; when true, scanForCharging shows a dialog instead of
     * opening the scanner.
     */
    private boolean isListeningOrder; //是否接单
    /**
     * Interval that reloads the undone order while an order is preparing; disposed at the start of
     * every onUndoneOrder, in onPause and in onDestroyView.
     */
    private Disposable pollSubscription; //轮训
    /**
     * Reset to false on each resume and set by onUndoneOrder, so an unpaid list that arrives
     * before the order status shows nothing. onUndoneOrder then shows the reminder itself, except
     * while charging or after a failed charging request.
     */
    private boolean showPayReminder = false; //是否显示支付
    /**
     * True from the start and during each refresh, and cleared by either undone-order callback;
     * onResume asks for the undone order itself only when this is false.
     */
    private boolean refreshPending = true; //刷新
    /**
     * Lets the charging hint dialog appear at most on the first onUndoneOrder, because it is
     * cleared after that call whatever the status was.
     */
    private boolean chargingHintPending = true; //充电提示
    /**
     * Replaced on each scan permission request; permission and activity results are forwarded to
     * the current one.
     */
    private PermissionHelper permissionHelper;//权限

    /**
     * The flag goes into the arguments Bundle, so it is still there when the system recreates the
     * fragment; onCreate reads it back with a default of false.
     */
    public static ChargingMainFragment newInstance(boolean isListeningOrder) {
        ChargingMainFragment fragment = new ChargingMainFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_LISTENING_ORDER, isListeningOrder);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isListeningOrder = getArguments().getBoolean(EXTRA_IS_LISTENING_ORDER, false);
    }

    private void initViews(View view) {
        positionView = view.findViewById(R.id.tv_position);
        mapView = view.findViewById(R.id.map_view);
        chargingStatusView = view.findViewById(R.id.tv_charging_status);
        refreshView = view.findViewById(R.id.tv_refresh);

        // Every clickable view goes to the single onClick method, which dispatches on the view id.
        positionView.setOnClickListener(this::onClick);
        chargingStatusView.setOnClickListener(this::onClick);

        view.findViewById(R.id.iv_charging_main_back).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_search).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_list).setOnClickListener(this::onClick);
        view.findViewById(R.id.iv_charging_main_filter).setOnClickListener(this::onClick);
        view.findViewById(R.id.iv_charging_main_wallet).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_location).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_refresh).setOnClickListener(this::onClick);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);//保存地图当前的状态
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two separate checks follow: the requestCode check handles the return from system
        // location settings, and the switch on resultCode handles pages started from here.
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d(this.getClass().getSimpleName() + " ; onActivityResult");
        if (permissionHelper != null) {
            permissionHelper.onActivityResult(requestCode, resultCode, data);
        }
        //从定位设置页返回
        if (requestCode == AMapManager.REQUEST_CODE) {
            checkLocationAndLocate();
        }
        // The pages return their own constant as the result code, so the switch keys on
        // resultCode. Each case reads extras from data and so expects the page to return an
        // Intent.
        switch (resultCode) {
            //选择城市
            case SelectCityFragmentNew.REQUEST_CODE:
                String cityNames = data.getStringExtra("cityName");
                String cityCodes = data.getStringExtra("cityCode");
                // Both coordinates default to 0 when the extra is absent.
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                stationBean.longitude = longitude;
                stationBean.latitude = latitude;
                // the areas chosen so far are the previous city's
                stationBean.areaUuidList = null;
                // cityCode is replaced before refreshNearbyStations, so presenter.initData
                // receives the new city together with the new coordinates.
                cityCode = cityCodes;
                positionView.setText(cityNames);
                presenter.setStationBean(stationBean);
                moveCameraTo(new LatLng(latitude, longitude));
                refreshNearbyStations();
                break;
            //高德地图选择
            case SelectLocationActivity.RESULT_LOCATION:
                String Lat = data.getStringExtra("Lat");
                String Lng = data.getStringExtra("Lng");
                String addr = data.getStringExtra("addr");
                // The coordinates arrive as strings. A value that is not numeric throws
                // NumberFormatException here, outside the try that only wraps the camera move.
                stationBean.longitude = Double.parseDouble(Lng);
                stationBean.latitude = Double.parseDouble(Lat);
                // the areas chosen so far may not hold the place
                stationBean.areaUuidList = null;
                presenter.setStationBean(stationBean);
                try {
                    moveCameraTo(new LatLng(Double.parseDouble(Lat), Double.parseDouble(Lng)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshNearbyStations();
                break;
            //筛选
            case ChargingAreaFilterActivity.RESULT_FILTER:
                FilterBean filterBean = data.getParcelableExtra("EXTRA_FilterBean");
                KLog.d(TAG, JSONObject.toJSONString(filterBean));
                // The five filter fields are copied onto the shared bean; areaName is used only to
                // decide where to search, below.
                ArrayList<String> fastChargeStatus = filterBean.type;
                ArrayList<String> parkFeeStatus = filterBean.park;
                double distance = filterBean.distance;
                ArrayList<String> areaUuidList = filterBean.areaId;
                ArrayList<String> supplierUuidList = filterBean.brand;
                stationBean.fastChargeStatus = fastChargeStatus;
                stationBean.parkFeeStatus = parkFeeStatus;
                stationBean.distance = distance;
                stationBean.areaUuidList = areaUuidList;
                stationBean.supplierUuidList = supplierUuidList;
                KLog.d(TAG, JSON.toJSONString(stationBean));
                presenter.setStationBean(stationBean);
                // Geocoding runs when the current district is unknown or differs from the filtered
                // area. The query is the shown city text plus the area name, limited to cityCode.
                // Without an area the search stays where the map is (the city or place chosen).
                if (TextUtils.isEmpty(filterBean.areaName)) {
                    refreshNearbyStations();
                } else if (TextUtils.isEmpty(getDistrictName()) || !TextUtils.equals(getDistrictName(), filterBean.areaName)) {
                    // 地理编码解析类
                    GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
                    //添加监听器
                    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        //查询地理编码经纬度
                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                            // The bean moves only on success with at least one address, to the
                            // first match; otherwise the refresh below searches from the previous
                            // point.
                            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                                List<GeocodeAddress> geocodeAddressList = geocodeResult.getGeocodeAddressList();
                                if (!EmptyUtil.isCollectionEmpty(geocodeAddressList)) {
                                    LatLonPoint latLonPoint = geocodeAddressList.get(0).getLatLonPoint();
                                    double queryLatitude = latLonPoint.getLatitude();
                                    double queryLongitude = latLonPoint.getLongitude();
                                    stationBean.latitude = queryLatitude;
                                    stationBean.longitude = queryLongitude;
                                    KLog.d(TAG, "queryLatitude : " + queryLatitude + " ;queryLongitude : " + queryLongitude);
                                    try {
                                        String districtName = getDistrictName();
                                        moveCameraTo(new LatLng(queryLatitude, queryLongitude));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Runs for every geocode answer, successful or not, so the station
                            // list always reloads with the new filters.
                            refreshNearbyStations();
                        }

                        // 根据经纬度解析地址
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                        }
                    });
                    // City text and area name are joined with no separator; for example shown text
                    // "CityX" and area "AreaY" give the query "CityXAreaY".
                    String fullAddress = positionView.getText().toString() + filterBean.areaName;// 创建地理编码查询
                    // fullAddress表示详细地址 cityCode 城市编码
                    GeocodeQuery query = new GeocodeQuery(fullAddress, cityCode);// 通过GeocodeQuery设置查询参数
                    geocoderSearch.getFromLocationNameAsyn(query);// 开始异步解析
                } else {
                    // moveToCurrentLocation already copies the last location into the bean and
                    // moves the camera; nothing moves when no last location exists, and the search
                    // then keeps the previous point.
                    moveToCurrentLocation();
                    AMapLocation lastLocatione = mapManager.getLastLocation();
                    if (lastLocatione != null) {
                        double latitude1 = lastLocatione.getLatitude();
                        double longitude1 = lastLocatione.getLongitude();
                        stationBean.latitude = latitude1;
                        stationBean.longitude = longitude1;
                    }
                    refreshNearbyStations();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Each resume reloads unpaid orders from scratch, clearing the old list first so a stale
        // count cannot reach the reminder.
        super.onResume();
        mapView.onResume();
        showPayReminder = false;
        if (!EmptyUtil.isCollectionEmpty(unPayOrders)) {
            unPayOrders.clear();
        }
        // On the first resume refreshPending is still true, so the undone order is not requested
        // here then.
        if (!refreshPending) {
            presenter.loadUndoneOrder();
        }
        presenter.loadUnPayOrders();

    }

    @Override
    public void onPause() {
        // Polling stops while the fragment is not visible; it starts again only when a later
        // onUndoneOrder reports a preparing order.
        super.onPause();
        mapView.onPause();
        RxUtil.disposeQuietly(pollSubscription);
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (aMap != null) {
            aMap.clear();
            aMap = null;
        }
        RxUtil.disposeQuietly(pollSubscription);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With location services on and a last location known, it shows that city and refreshes at
     * once. Without a last location it starts the client created in activate, and the answer
     * arrives in onLocationChanged. With services off it shows the settings dialog, and the return
     * from settings runs this method again. Exceptions are printed and swallowed.
     */
    private void checkLocationAndLocate() {
        try {
            if (AMapManager.isLocationServiceOpen(getActivity())) {
                AMapLocation lastLocation = mapManager.getLastLocation();
                if (lastLocation != null) {
                    final String city = lastLocation.getCity(); // 获取当前城市信息
                    positionView.setText(city);
                    refreshNearbyStations();
                } else {
                    locationClient.startLocation();
                }
            } else {
                //如果没开始定位就提示开定位
                showLocationServiceDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //手机的定位服务没有打开时提示信息
    public void showLocationServiceDialog() {
        new MessageSendDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle(getString(R.string.charging_location_service_dlg_title))
                .setMessage(getString(R.string.charging_location_service_dlg_msg))
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.setting))
                .setRightClickCallBack(s -> openLocationSettings(s))
                .show();
    }

    private void openLocationSettings(String s) {
        // The fragment is passed so the settings result comes back to onActivityResult with
        // AMapManager.REQUEST_CODE.
        AMapManager.jump2LocationSetting(getActivity(), this);
    }


    /**
     * Sets zoom 15, centres on the last known location if any, and applies the style, but only
     * when aMap is null, that is on first creation or after onDestroyView.
     */
    private void initMap(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(getActivity());
        mapView.onCreate(null);
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            AMapLocation lastLocation = mapManager.getLastLocation();
            if (lastLocation != null) {
                moveCameraTo(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
            }
            setupMapStyle();
        }
    }


    /**
     * Registers this fragment as the map's location source, so the location dot follows what
     * onLocationChanged passes to locationChangedListener. It also disables zoom buttons, the
     * location button, rotation and tilt, and routes marker clicks to onMarkerClicked.
     */
    public void setupMapStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_dir));
        locationStyle.radiusFillColor(ActivityCompat.getColor(getContext(), R.color.amap_transparent_theme_color));
        locationStyle.strokeColor(ActivityCompat.getColor(getContext(), R.color.amap_transparent_theme_color));
        locationStyle.strokeWidth(1);
        locationStyle.myLocationType(5);//定位蓝点展现模式
        locationStyle.showMyLocation(true);
        // Repeats the zoom of 15 so the style setup also leaves the camera at that zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setMyLocationStyle(locationStyle);
        //自实现定位蓝点
        aMap.setLocationSource(this);
        aMap.setInfoWindowAdapter(this);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false); //放大缩小按钮是否显示
        uiSettings.setLogoPosition(0);//设置 logo 位置
        uiSettings.setMyLocationButtonEnabled(false);//定位按钮是否显示
        uiSettings.setRotateGesturesEnabled(false);//地图是否可通过手势旋转
        uiSettings.setTiltGesturesEnabled(false);//地图是否可通过手势倾斜
        // With a location source set, enabling the location layer makes the map call activate,
        // which creates and starts the location client.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMarkerClickListener(marker -> onMarkerClicked(marker));
        //地图样式
        AMapUtil.applyCustomMapStyle(aMap, getContext());
    }

    /**
     * The marker's object is the entity stored by addStationMarker. Its marker is removed and
     * re-added with selected set, so the icon is redrawn in the selected look before the popup
     * opens. Returning false leaves the map's own marker-click handling in place.
     */
    private boolean onMarkerClicked(Marker marker) {
        //先更新地图中图标，后显示popup mark和popup的同步问题
        ChargingStationEntity entity = (ChargingStationEntity) marker.getObject();
        entity.selected = true;
        removeStationMarker(entity);
        addStationMarker(entity);

        showStationPopup(entity);
        return false;
    }

    private void showStationPopup(ChargingStationEntity entity) {
        // A new popup is built on each click and anchored to the bottom of the window that holds
        // positionView.
        ChargingApInfoPop pop = new ChargingApInfoPop(getActivity());
        pop.bindStation(entity);
        pop.setAMapManager(mapManager);
        pop.setSourcePage(userRepository.getLocalDriverUuid());
        pop.setOnDismissListener(() -> onPopupDismissed(entity));
        pop.showAtLocation(positionView, Gravity.BOTTOM, 0, 0);
    }

    //刷新popup的选中状态
    private void onPopupDismissed(ChargingStationEntity entity) {
        // Clears the selection and replaces the marker, so the icon returns to the unselected look
        // once the popup closes.
        entity.selected = false;
        if (!EmptyUtil.isObjectEmpty(entity)) {
            removeStationMarker(entity);
            addStationMarker(entity);
        }
    }

    //清除地图并重新添加标识
    private void refreshStationMarkers(List<ChargingStationEntity> list) {
        clearMap();
        if (EmptyUtil.isCollectionEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            addStationMarker(list.get(i));
        }
    }

    //添加标识
    public void addStationMarker(ChargingStationEntity entity) {
        // zIndex -100 draws station markers below other map overlays; the icon is a bitmap made
        // from the view built by createMarkerView.
        Marker marker = aMap.addMarker(new MarkerOptions().zIndex(-100.0F)//标记的位置
                .position(new LatLng(entity.latitude, entity.longitude))
                .title(entity.stationName)//标记标题
                .icon(BitmapDescriptorFactory.fromView(createMarkerView(entity))));//标记图片
        // Storing the entity lets onMarkerClicked and removeStationMarker find the station behind
        // a marker.
        marker.setObject(entity);
    }

    /**
     * Selected markers hide both charger counts and the normal park icon and show the selected
     * park icon. parkFeeStatus 1 picks the free icons and 2 the fee icons. Any other value leaves
     * the unselected icon as in the layout, because the resource stays 0, while the selected icon
     * falls back to the free one; for example status 3 shows the layout's icon unselected and the
     * free icon when selected.
     */
    public View createMarkerView(ChargingStationEntity entity) {
        View contentView = inflater.inflate(R.layout.item_charging_ap_info, null);
        ImageView parkIconImg = (ImageView) contentView.findViewById(R.id.iv_charging_ap_park);
        ImageView parkClickedIconImg = (ImageView) contentView.findViewById(R.id.iv_charging_ap_park_clicked);
        TextView quickChargingNumTv = (TextView) contentView.findViewById(R.id.tv_quick_charging_num);
        TextView slowChargingNumTv = (TextView) contentView.findViewById(R.id.tv_slow_charging_num);
        boolean isClick = entity.selected;
        quickChargingNumTv.setText(String.valueOf(entity.fastChargesEnableNum));
        slowChargingNumTv.setText(String.valueOf(entity.slowChargesEnableNum));
        quickChargingNumTv.setVisibility(isClick ? View.GONE : View.VISIBLE);
        slowChargingNumTv.setVisibility(isClick ? View.GONE : View.VISIBLE);
        parkIconImg.setVisibility(isClick ? View.GONE : View.VISIBLE);
        parkClickedIconImg.setVisibility(isClick ? View.VISIBLE : View.GONE);

        int parkIconRes = 0;
        if (entity.parkFeeStatus == 1) {
            parkIconRes = R.drawable.ic_charging_map_park_free_un_select;
        } else if (entity.parkFeeStatus == 2) {
            parkIconRes = R.drawable.ic_charging_map_park_fee_un_select;
        }
        int parkClickedIconRes = R.drawable.ic_charging_map_park_free_select;
        if (entity.parkFeeStatus == 1) {
            parkClickedIconRes = R.drawable.ic_charging_map_park_free_select;
        } else if (entity.parkFeeStatus == 2) {
            parkClickedIconRes = R.drawable.ic_charging_map_park_fee_select;
        }
        if (parkIconRes != 0) {
            parkIconImg.setImageResource(parkIconRes);
        }

        if (parkClickedIconRes != 0) {
            parkClickedIconImg.setImageResource(parkClickedIconRes);
        }
        return contentView;
    }

    //删除标识
    private void removeStationMarker(ChargingStationEntity entity) {
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        for (int i = 0; i < mapScreenMarkers.size(); i++) {
            Object stationObject = mapScreenMarkers.get(i).getObject();
            ChargingStationEntity entity1 = (ChargingStationEntity) stationObject;
            if (entity1 == null) {
                continue;
            }
            if (TextUtils.equals(entity1.address, entity.address)) {
                mapScreenMarkers.get(i).remove();
                break;
            }
        }
    }

    /**
     * 区名
     */
    final String getDistrictName() {
        AMapLocation location = mapManager.getLastLocation();
        if (location == null) {
            return null;
        }
        return location.getDistrict();
    }

    /**
     * 清除地图标识
     */
    private void clearMap() {
        // The true argument keeps the my-location overlay while removing the station markers.
        aMap.clear(true);
    }

    /**
     * 初始化参数类
     */
    private void initStationBean() {
        stationBean = buildStationBean();
        checkLocationAndLocate();
    }

    /**
     * 构造参数类
     */
    private ChargingStationBean buildStationBean() {
        ChargingStationBean bean = new ChargingStationBean();
        AMapLocation lastLocation = mapManager.getLastLocation();
        double latitude = 0, longitude = 0;
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        }
        bean.latitude = latitude;
        bean.longitude = longitude;
        bean.distance = 5.0;
        bean.pageSize = 50;
        KLog.d(TAG, "initChargingStationBean : " + JSONObject.toJSONString(bean));
        return bean;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_charging_main_back) {
            //返回
            getActivity().finish();
        } else if (view.getId() == R.id.tv_position) {
            //位置选择
            openSelectCityPage();

        } else if (view.getId() == R.id.tv_search) {
            //搜索
            openSearch();

        } else if (view.getId() == R.id.tv_list) {
            //充电桩列表
            openStationList();

        } else if (view.getId() == R.id.iv_charging_main_filter) {
            //筛选
            openFilter();

        } else if (view.getId() == R.id.iv_charging_main_wallet) {
            //跳转钱包
            openWallet();
        } else if (view.getId() == R.id.tv_charging_status) {
            //当前状态
            onChargingStatusClick();
        } else if (view.getId() == R.id.tv_location) {
            //定位
            moveToCurrentLocation();
        } else if (view.getId() == R.id.tv_refresh) {
            //刷新
            refreshNearbyStations();
        }
    }


    /**
     * 选择城市列表
     */
    private void openSelectCityPage() {
        // The chosen city comes back to onActivityResult with SelectCityFragmentNew.REQUEST_CODE
        // as the result code.
        SelectCityActivity.start(this);
    }

    /**
     * 搜索
     */
    private void openSearch() {
        // The chosen place comes back with SelectLocationActivity.RESULT_LOCATION, carrying
        // coordinates as strings.
        SelectLocationActivity.startForResult(this);
    }

    /**
     * 进入地图列表
     */
    private void openStationList() {
        // The list takes a copy of the map's city, place and filter (its UserEvent 13) when it
        // starts; its pages and sorts stay off the map's bean.
        EventBus.getDefault().postSticky(new UserEvent(13, JSON.parseObject(JSON.toJSONString(stationBean), ChargingStationBean.class)));
        ChargePileListActivity.start(getContext(), cityCode);
    }

    /**
     * 进入筛选条件页面
     */
    private void openFilter() {
        KLog.d(TAG, JSON.toJSONString(stationBean));
        FilterBean filterBean = new FilterBean();
        filterBean.type = stationBean.fastChargeStatus;
        filterBean.park = stationBean.parkFeeStatus;
        filterBean.distance = stationBean.distance;
        filterBean.areaId = stationBean.areaUuidList;
        filterBean.brand = stationBean.supplierUuidList;
        ChargingAreaFilterActivity.startFromFragment(getActivity(), this, filterBean, cityCode);
    }

    /**
     * 进入钱包
     */
    private void openWallet() {
        DriverEntity entity = userRepository.getUserInfo();
        if (entity == null) {
            return;
        }
        MyAccountActivity.start(getActivity(), cityCode, entity.uuid);
    }

    /**
     * Ignored until the first order status is known; stopping, stop-failed and idle statuses all
     * lead to the scanner.
     */
    private void onChargingStatusClick() {
        if (chargingStatus == null) {
            return;
        }
        switch (chargingStatus) {
            case STATUS_STOPPING_OR_STOP_FAIL: //停止充电中或停止失败
            case STATUS_SCAN_FOR_CHARGING: //打开扫码枪
                scanForCharging();
                break;
            case STATUS_REQUEST_CHARGING_FAIL: //充电失败
                showRequestFailDialog();
                break;
            case STATUS_WAIT_PAY: //待付款
                if (!EmptyUtil.isObjectEmpty(undoneOrder)) {
                    openPaymentPage(undoneOrder.orderInfoUuid);
                }
                break;
            case STATUS_PREPARING: //准备充电
                showToastRes(R.string.charging_loading);
                break;
            case STATUS_CHARGING: //充电中
                openChargingPage();
                break;
            default:
        }
    }


    /**
     * 进行扫码充电
     */
    private void scanForCharging() {
        if (isListeningOrder) {
            new MessageSendDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setTitle(getString(R.string.pls_off_line_for_scan))
                    .setLeftText("")
                    .setRightText(getString(R.string.confirm))
                    .setSingleButton(true)
                    .setRightButtonBackground(R.drawable.shape_message_send_dlg_radio_left_right_bottom)
                    .show();
        } else {
            permissionHelper = new PermissionHelper(this) {
                @Override
                protected void showPermissionFailedDialog(String[] permissionNames) {
                    new ExSweetAlertDialog(ChargingMainFragment.this.getContext(),
                            ExSweetAlertDialog.AlertDialogType.ERROR_TYPE)
                            .setContentText("获取权限失败，退出应用？")
                            .setConfirmText("确定")
                            .show();
                }
            };
            permissionHelper.requestPermissions(
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"},
                    () -> openScan(),
                    () -> onPermissionDenied(),
                    "需要拍照权限和存储权限才能正常使用应用");
        }
    }


    private void openScan() {
        ChargingScanActivity.start(getActivity(), cityCode);
    }

    //权限获取失败
    private void onPermissionDenied() {
    }

    /**
     * Both buttons confirm the current undone order through the presenter; the scan button then
     * starts a new scan flow. The presenter answers in onConfirmResult.
     */
    private void showRequestFailDialog() {
        new MessageSendDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(getString(R.string.charging_status_charging_request_fail_hint))
                .setLeftText(getString(R.string.got_it))
                .setRightText(getString(R.string.scan_for_charging))
                .setLeftClickCallBack(s -> onRequestFailCancel(s))
                .setRightClickCallBack(s -> onRequestFailRetry(s))
                .show();
    }

    private void onRequestFailCancel(String s) {
        cancelCurrentOrder();
    }

    private void onRequestFailRetry(String s) {
        cancelCurrentOrder();
        scanForCharging();
    }

    private void cancelCurrentOrder() {
        if (!EmptyUtil.isObjectEmpty(undoneOrder)) {
            presenter.confirmUndoneOrder(undoneOrder.orderInfoUuid);
        }
    }

    public void showToast(String string) {
        ToastUtil.getInstance().show(string);
    }


    public void showToastRes(int textRes) {
        ToastUtil.getInstance().showById(textRes);
    }


    /**
     * Shown only from the first onUndoneOrder that reports charging; its right button opens the
     * charging page.
     */
    private void showChargingHintDialog() {
        new MessageSendDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(getString(R.string.charging_status_charging_hint))
                .setLeftText(getString(R.string.got_it))
                .setRightText(getString(R.string.check_order))
                .setRightClickCallBack(s -> onChargingHintConfirmed(s))
                .show();
    }

    private void onChargingHintConfirmed(String s) {
        openChargingPage();
    }

    /**
     * Needs both a current undone order and driver info; without either nothing opens.
     */
    private void openChargingPage() {
        if (!EmptyUtil.isObjectEmpty(undoneOrder)) {
            DriverEntity entity = userRepository.getUserInfo();
            if (entity == null) {
                return;
            }
            ChargeWebActivity.openChangeingPage(getActivity(), undoneOrder.orderInfoUuid, entity.uuid);
        }
    }


    /**
     * Shows nothing unless onUndoneOrder has allowed reminders and the list holds at least one
     * order.
     */
    private void showUnpaidOrderReminder() {
        if (!showPayReminder) {
            return;
        }
        if (EmptyUtil.isCollectionEmpty(unPayOrders)) {
            return;
        }
        if (unPayOrders.size() > 0) {
            showUnpaidDialog();
        }
    }

    private void showUnpaidDialog() {
        // The title shows the number of unpaid orders, for example 2 gives "您有2个订单未支付，请尽快支付".
        // An earlier reminder still showing is dismissed first, so only one stands.
        String content = String.format("您有%d个订单未支付，请尽快支付", unPayOrders.size());
        if (unpaidDialog != null) {
            unpaidDialog.dismissAllowingStateLoss();
        }
        unpaidDialog = new MessageSendDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(content)
                .setRightText(getString(R.string.pay))
                .setRightClickCallBack(s -> onUnpaidDialogConfirmed(s))
                .show();
    }

    private void onUnpaidDialogConfirmed(String s) {
        payUnpaidOrders();
    }

    /**
     * More than one unpaid order opens the pay-detail page for the driver and city; exactly one
     * opens that order's payment page. For example, three orders go to the detail page and one
     * order goes to its own uuid.
     */
    private void payUnpaidOrders() {
        if (!EmptyUtil.isCollectionEmpty(unPayOrders) && unPayOrders.size() > 1) {
            openPayDetailPage();
        } else if (!EmptyUtil.isCollectionEmpty(unPayOrders) && unPayOrders.size() == 1) {
            UnPayOrderEntity entity = unPayOrders.get(0);
            if (!EmptyUtil.isObjectEmpty(entity)) {
                openPaymentPage(entity.orderInfoUuid);
            }
        }
    }

    private void openPaymentPage(String orderUuid) {
        DriverEntity entity = userRepository.getUserInfo();
        if (entity == null) {
            return;
        }
        ChargeWebActivity.openChangePayPage(getActivity(), orderUuid, entity.uuid);
    }

    private void openPayDetailPage() {
        DriverEntity entity = userRepository.getUserInfo();
        if (entity == null) {
            return;
        }
        ChargeWebActivity.openPayDetailPage(getActivity(), entity.uuid, cityCode);
    }

    /**
     * 当前位置
     */
    private void moveToCurrentLocation() {
        AMapLocation lastLocationa = mapManager.getLastLocation();
        if (lastLocationa != null) {
            LatLng latLng = new LatLng(lastLocationa.getLatitude(), lastLocationa.getLongitude());
            stationBean.longitude = lastLocationa.getLongitude();
            stationBean.latitude = lastLocationa.getLatitude();
            presenter.setStationBean(stationBean);
            moveCameraTo(latLng);
        }
    }

    /**
     * 移动地图位置
     */
    public void moveCameraTo(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng)); //移动地图
    }

    /**
     * 刷新
     */
    final void refreshNearbyStations() {
        refreshPending = true;
        startRefreshAnimation();
        KLog.d(TAG, JSON.toJSONString(stationBean));
        presenter.initData(stationBean, cityCode);
    }

    //更新充电状态按钮
    private void updateStatusButton() {
        chargingStatusView.setEnabled(true);
        ChargingStatusBean statusBean = chargingStatus.bean;
        int iconRes = statusBean.iconRes;
        int textRes = statusBean.textRes;
        chargingStatusView.setBackgroundResource(iconRes);
        chargingStatusView.setText(textRes);
    }

    private void startRefreshAnimation() {
        // Turns 0 to 359 degrees about the view's centre, once per second at constant speed,
        // repeating until stopRefreshAnimation clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        refreshView.startAnimation(rotateAnimation);
    }

    private void stopRefreshAnimation() {
        refreshView.clearAnimation();
    }

    //轮训定时任务
    private void startPolling() {
        // First tick after 3 seconds, then every 3 seconds. Each reply in onUndoneOrder disposes
        // this interval first and starts a new one only if the order is still preparing.
        pollSubscription = Observable.interval(3, 3, TimeUnit.SECONDS)
                .subscribe(this::onPollTick);
    }

    private void onPollTick(Long count) throws Exception {
        presenter.loadUndoneOrder();
    }


    @Override
    public void onLocationChanged(AMapLocation location) {
        if (locationChangedListener != null && location != null) {
            if (location != null
                    && location.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(location);// 显示系统小蓝点
                stationBean.latitude = location.getLatitude();
                stationBean.longitude = location.getLongitude();
                positionView.setText(location.getCity());
                refreshNearbyStations();
                return;
            }
        }
    }

    //激活定位并设置回调
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        KLog.d("TAG", "activate activate");
        locationChangedListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;

    }

    @Override
    public void onAllDataLoaded() {
        stopRefreshAnimation();
    }

    @Override
    public void onLoadError(Throwable e) {

    }

    @Override
    public void onStationList(List<ChargingStationEntity> stations) {
        refreshStationMarkers(stations);
    }

    @Override
    public void onStationListError(Throwable e) {

    }

    @Override
    public void onUndoneOrder(UndoneOrderEntity undoneOrder) {
        this.undoneOrder = undoneOrder;
        RxUtil.disposeQuietly(pollSubscription);
        if (EmptyUtil.isObjectEmpty(undoneOrder)) {
            chargingStatus = ChargingStatus.STATUS_SCAN_FOR_CHARGING;
            showPayReminder = true;
            showUnpaidOrderReminder();
        } else {
            switch (undoneOrder.status) {
                case 2:
                    chargingStatus = ChargingStatus.STATUS_REQUEST_CHARGING_FAIL;
                    showRequestFailDialog();
                    break;
                case 4:
                    chargingStatus = ChargingStatus.STATUS_WAIT_PAY;
                    break;
                case 1:
                    chargingStatus = ChargingStatus.STATUS_PREPARING;
                    startPolling();
                    break;
                case 3:
                    chargingStatus = ChargingStatus.STATUS_CHARGING;
                    if (chargingHintPending) {
                        showChargingHintDialog();
                    }
                    break;
                case 6:
                case 7:
                    chargingStatus = ChargingStatus.STATUS_STOPPING_OR_STOP_FAIL;
                    break;
                case 5:
                    chargingStatus = ChargingStatus.STATUS_SCAN_FOR_CHARGING;
                    break;
                default:
                    chargingStatus = ChargingStatus.STATUS_SCAN_FOR_CHARGING;
            }
            // Reminders are withheld only for charging and for a failed request, where another
            // dialog already covers the screen.
            showPayReminder = chargingStatus != ChargingStatus.STATUS_CHARGING && chargingStatus != ChargingStatus.STATUS_REQUEST_CHARGING_FAIL;
            if (showPayReminder) {
                showUnpaidOrderReminder();
            }
        }
        // After the button is updated, both flags are cleared, which lets later resumes request
        // the order and prevents the charging hint from appearing again.
        updateStatusButton();
        refreshPending = false;
        chargingHintPending = false;
    }

    @Override
    public void onUndoneOrderError(Throwable e) {
        // Clears the flag so the next resume requests the order again; the status button keeps its
        // last state.
        refreshPending = false;
        KLog.d(TAG, "onGetUndoneOrderFail : " + e.getMessage());
    }

    @Override
    public void onUnPayOrderList(List<UnPayOrderEntity> entityList) {
        // Stores the list for the reminder and payment paths; the dialog only appears if
        // onUndoneOrder has already allowed reminders.
        unPayOrders = entityList;
        if (!EmptyUtil.isCollectionEmpty(unPayOrders) && unPayOrders.size() > 0) {
            showUnpaidOrderReminder();
        }

    }

    @Override
    public void onUnPayOrderError(Throwable e) {
        KLog.d(TAG, "onGetUnPayOrderListFailure : " + e.getMessage());
    }

    @Override
    public void onConfirmResult(boolean success) {
        // Only the stored status changes, so a later click on the status button opens the scan
        // flow.
        if (success) {
            chargingStatus = ChargingStatus.STATUS_SCAN_FOR_CHARGING;
        }
    }

    @Override
    public void onCityList(List<CityEntity> bean, String cityCode) {
        // Both fields take the city code the presenter reports; the city list itself is only
        // logged.
        cityName = cityCode;
        this.cityCode = cityCode;
        if (!EmptyUtil.isCollectionEmpty(bean)) {
            int size = EmptyUtil.isCollectionEmpty(bean) ? 0 : bean.size();
            KLog.d(TAG, "onGetCityListSuccess: " + bean.toString() + " : " + size + " mCityCode : " + this.cityCode);
        }
    }

    @Override
    public void onCityListError(Throwable e) {
        KLog.d(TAG, "onGetCityListFail : " + e.getMessage());
    }

    @Override
    public void onAreaList(List<CityAreaEntity> bean) {
        AMapLocation lastLocation = mapManager.getLastLocation();
        if (!EmptyUtil.isObjectEmpty(lastLocation) && !EmptyUtil.isStringEmpty(cityName) && TextUtils.equals(cityName, cityCode) && !EmptyUtil.isCollectionEmpty(bean) && EmptyUtil.isCollectionEmpty(stationBean.areaUuidList)) {
            //默认选中当前定位所在的区
            for (CityAreaEntity entity : bean) {
                if (TextUtils.equals(entity.areaName, lastLocation.getDistrict())) {
                    ArrayList<String> areaUuidList = new ArrayList<>();
                    areaUuidList.add(entity.areaUuid);
                    stationBean.areaUuidList = areaUuidList;
                    presenter.setStationBean(stationBean);
                    break;
                }
            }
        }
        if (!EmptyUtil.isCollectionEmpty(bean)) {
            int size = EmptyUtil.isCollectionEmpty(bean) ? 0 : bean.size();
            KLog.d(TAG, "onGetCityListSuccess: " + bean.toString() + " : " + size);
        }
    }

    @Override
    public void onAreaListError(Throwable e) {
        KLog.d(TAG, "onGetAreaListFail : " + e.getMessage());
    }

    @Override
    public void onAreaListUpdated(List<CityAreaEntity> bean) {

    }

    @Override
    public void onRefreshFinished() {
        // Resets the stored status to idle scanning without redrawing the button.
        chargingStatus = ChargingStatus.STATUS_SCAN_FOR_CHARGING;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
        initMap(savedInstanceState);
        initStationBean();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charging_main;
    }
}
