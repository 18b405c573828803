/*
 * Shows a map that overlays a weighted heat layer for the time picked on a time filter, outlined
 * scope polygons toggled by a checkbox, and the address under the map centre. A CountDownTimer
 * reloads the heat layer as soon as it starts and then every 15 minutes. Stopping the time filter
 * pauses that cycle for 15 minutes, after which a Handler runnable restarts it. Touch and camera
 * callbacks animate a centre pin and ask the presenter for the centre's address, which is used
 * with the last known position to open a navigation chooser. The fragment also acts as the map's
 * location source with a single high-accuracy fix, passes page-state and network details to the
 * presenter, and shows a status banner for network events from EventBus.
 */
package com.t3.adriver.module.heatmap;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatMapLayerOptions;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.WeightedLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.common.utils.AppExtKt;
import com.t3.lib.common.CommonHelper;
import com.t3.lib.common.dialog.MessageSendDialog;
import com.t3.lib.config.IConstants;
import com.t3.lib.data.OnLineStatus;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.entity.HeatMapEntity;
import com.t3.lib.data.entity.ScopeListEntity;
import com.t3.lib.event.NetworkEvent;
import com.t3.lib.utils.AMapUtil;
import com.t3.lib.utils.RxUtil;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.ToastUtilNew;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as the view for HeatMapPresenter, whose results come back through showHeatMap,
 * showScopeList, showAddress and showError, and as listener and location source for the AMap
 * obtained in initMap.
 */
public class HeatMapFragment extends BaseMvpFragment<HeatMapPresenter> implements AMapLocationListener,
        AMap.OnCameraChangeListener, AMap.OnMapTouchListener, LocationSource, HeatMapContract.View {

    /**
     * Static and volatile, so it is shared by all instances; onNetworkEvent reads it only to
     * choose the on-duty hint when it equals ONLINE.
     */
    private static volatile OnLineStatus onLineStatus;

    public static final int TYPE_ORDER_MAP = 1; //订单密度
    public static final int TYPE_TRANSP_MAP = 2;//运力分布图

    /**
     * TYPE_ORDER equals TYPE_ORDER_MAP (1) and TYPE_TRANSP equals TYPE_TRANSP_MAP (2), so either
     * constant of a pair selects the same key in setHeatMapTypeKey.
     */
    public static final int TYPE_ORDER = 1; //订单密度
    public static final int TYPE_TRANSP = 2;//运力分布图
    public static final int TYPE_VEHICLE = 3; // 车辆分布

    private static final String ARG_HEAT_MAP_TYPE = "heatMapType";

    /**
     * Keys sent with every page-state report; setHeatMapTypeKey picks one from heatMapType.
     */
    private static final String KEY_ORDER = "50-HM-order";
    private static final String KEY_TRANSP = "50-HM-transp";
    private static final String KEY_VEHICLE = "50-HM-vehi";

    /**
     * Values for pageState: ENTER is set when the fragment becomes visible and OUTSIDE in onStop,
     * and each is reported right away.
     */
    private static final String STATE_OUTSIDE = "outside"; //离开页面
    private static final String STATE_INSIDE = "inside"; //内侧页面
    private static final String STATE_ENTER = "enter"; //进入页面

    private MapView mapView;
    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private AMap aMap;

    /**
     * Becomes true once a touch moves past touchSlop, so the lift animation plays only once per
     * drag; onCameraChangeFinish clears it and plays the reset animation.
     */
    private boolean pinDragging;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared against later moves.
     */
    private float downX, downY;
    private int touchSlop;

    private Animation ballAnimation, ballResetAnimation;

    /**
     * Refreshed from aMapManager on each successful location callback; onGuideClick needs both
     * this start point and currentAddress as the destination.
     */
    private LatLonPoint lastLatLonPoint;
    private AddressEntity currentAddress;

    /**
     * Cached so refreshHeatMap can redraw the polygons after aMap.clear(); scopeLoaded is set only
     * when showScopeList arrives, and yardChecked mirrors the checkbox for polygons drawn later.
     */
    private List<ScopeListEntity> scopeList;
    boolean yardChecked, scopeLoaded;

    /**
     * The running 1-second banner countdown; it is kept so a new connect event can dispose the
     * previous countdown first.
     */
    private Disposable networkTimerDisposable;

    @BindView(R.id.cl_network_status)
    ConstraintLayout mClNetworkStatus;
    @BindView(R.id.iv_network_status)
    ImageView mIvNetworkStatus;
    @BindView(R.id.tv_network_status)
    TextView mTvNetworkStatus;
    @BindView(R.id.iv_map_nail)
    ImageView mIvPinBall;
    @BindView(R.id.fh_tv_address)
    TextView mTvAddress;
    @BindView(R.id.fh_tv_heat_tip_more)
    TextView mTvTipMore;
    @BindView(R.id.fh_tv_heat_tip_less)
    TextView mTvTipLess;
    @BindView(R.id.fh_ll_guide)
    LinearLayout mGuideLL;
    @BindView(R.id.fh_cb_yard)
    CheckBox mYardCB;

    @Inject
    SP sp;
    /**
     * 运力分布、订单密度
     */

    private int heatMapType;
    /**
     * Time string read from timeFilterView just before each heat-map load.
     */
    private String selectedTime;

    /**
     * Remains null when heatMapType is not 1, 2 or 3, because the switch has no default
     * assignment.
     */
    private String heatMapTypeKey;

    /**
     * 页面状态(outside(离开页面),inside(内测页面),enter(进入页面))
     */
    private String pageState;

    TimeFilterView timeFilterView;
    /**
     * Handles of the polygons most recently drawn, so their visibility can follow the checkbox.
     */
    private List<Polygon> polygons = new ArrayList<>();

    /**
     * The type is stored in the arguments bundle and read back in initView.
     */
    public static HeatMapFragment newInstance(int heatMapType) {
        HeatMapFragment fragment = new HeatMapFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_HEAT_MAP_TYPE, heatMapType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heatmap;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come first because bindViews attaches listeners to the bound mGuideLL and
        // mYardCB.
        ButterKnife.bind(this, view);

        // A value in the saved bundle takes precedence over the arguments; in both cases a missing
        // key gives TYPE_ORDER_MAP.
        if (savedInstanceState != null) {
            heatMapType = savedInstanceState.getInt(ARG_HEAT_MAP_TYPE, TYPE_ORDER_MAP);
        } else {
            heatMapType = getArguments().getInt(ARG_HEAT_MAP_TYPE, TYPE_ORDER_MAP);
        }
        mHandler = new Handler();
        EventBus.getDefault().register(this);
        bindViews(view);
        initMap(savedInstanceState);
        // Must run after bindViews and initMap, because initState starts the timer, and its
        // immediate first tick calls refreshHeatMap, which uses timeFilterView and aMap.
        initState();
    }

    public HeatMapFragment() {
    }


    private int mapZoomLevel;

    private Handler mHandler;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pageState = STATE_ENTER;
            trackPageState();
        }
    }

    String sessionId;

    private void initState() {
        // The value is only passed on to presenter.loadScopeList.
        sessionId = presenter.getCityCode2();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        ballAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.map_search_ball_anim);
        ballResetAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.map_search_ball_anim2);
        // Overrides whatever duration the reset animation resource declares, so the pin settles in
        // 300 ms.
        ballResetAnimation.setDuration(300);
        initCountDownTimer();
        setHeatMapTypeKey();
    }

    /**
     * Maps heatMapType 1, 2 or 3 to its tracking key for trackPageState.
     */
    private void setHeatMapTypeKey() {
        switch (heatMapType) {
            case TYPE_ORDER:
                heatMapTypeKey = KEY_ORDER;
                break;
            case TYPE_TRANSP:
                heatMapTypeKey = KEY_TRANSP;
                break;
            case TYPE_VEHICLE:
                heatMapTypeKey = KEY_VEHICLE;
                break;
            default:
        }
    }

    private void bindViews(View view) {
        mapView = view.findViewById(R.id.map_view);
        timeFilterView = (TimeFilterView) view.findViewById(R.id.sb_select_time);
        mapZoomLevel = 2;
        // Only the end of a drag on the time filter triggers a reload, through onSeekBarStopped.
        timeFilterView.setOnSeekBarStopListener(() -> {
            onSeekBarStopped();
        });

        mGuideLL.setOnClickListener(v -> {
            onGuideClick(v);
        });

        mYardCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The scope list is requested only until showScopeList sets scopeLoaded, so each
                // toggle made before the reply arrives requests it again. Visibility applies at
                // once to polygons already drawn, and drawScopePolygons applies yardChecked to any
                // drawn later.
                if (!scopeLoaded) {
                    presenter.loadScopeList(sessionId);
                }
                yardChecked = isChecked;
                setPolygonsVisible(isChecked);
            }
        });

    }

    /**
     * Passes true, so this manual change also pauses the automatic 15-minute cycle.
     */
    private void onSeekBarStopped() {
        selectedTime = timeFilterView.getTime();
        refreshHeatMap(true);
    }

    private void onGuideClick(View v) {
        // Both a location fix and a resolved centre address are required; if either is missing, a
        // toast is shown and nothing opens.
        if (lastLatLonPoint == null || currentAddress == null) {
            ToastUtilNew.getInstance().showText("网络异常");
            return;
        }
        CommonHelper.showMapChooser(getActivity(), lastLatLonPoint.getLatitude(), lastLatLonPoint.getLongitude(),
                currentAddress.lat, currentAddress.lng, currentAddress.addressTitle, false);
    }

    /**
     * Applies to the polygons in the list only; an empty list does nothing.
     */
    private void setPolygonsVisible(boolean visible) {
        for (Polygon p : polygons) {
            p.setVisible(visible);
        }
    }

    /**
     * Restarting the timer gives an immediate tick, which resets the filter to now and reloads; it
     * is skipped once onDestroyView has set the timer to null.
     */
    private void refreshData() {
        if (countDownTimer != null)
            countDownTimer.start();
    }

    /**
     * Example: after a drag at 10:00 with reStartTimer true, the timer is cancelled and the
     * runnable is posted for 10:15, when refreshData starts the timer again. With false, only the
     * reload happens and the timer keeps running.
     */
    private void refreshHeatMap(boolean reStartTimer) {
        if (reStartTimer) {
            countDownTimer.cancel();
            mHandler.removeCallbacks(refreshRunnable);
            mHandler.postDelayed(refreshRunnable, 15 * 60 * 1000);
        }
        selectedTime = timeFilterView.getTime();
        // clear() removes the old heat layer and the polygons, so the polygons are redrawn from
        // the cache before the new heat data arrives in showHeatMap.
        aMap.clear();
        drawScopePolygons(scopeList);
        presenter.loadHeatMap(selectedTime);
    }

    Runnable refreshRunnable = () -> {
        refreshData();
    };

    private void checkLocationService() {
        try {
            // Returns quietly when the fragment is detached; any exception from the check is
            // printed and swallowed.
            if (getActivity() == null) return;
            if (!AMapManager.isLocationServiceOpen(getActivity())) {
                showLocationServiceDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLocationServiceDialog() {

        // Only the right button does anything in this code: it opens location settings.
        new MessageSendDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle(getString(R.string.charging_location_service_dlg_title))
                .setMessage(getString(R.string.charging_location_service_dlg_msg))
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.setting))
                .setRightClickCallBack((MessageSendDialog.RightClickCallBack) s -> goToLocationSettings(s)).show();
    }

    private void goToLocationSettings(String s) {
        // onActivityResult checks the service again when a result with AMapManager.REQUEST_CODE
        // arrives.
        AMapManager.jump2LocationSetting(getActivity(), this);
    }

    @Inject
    AMapManager aMapManager;


    private void initMap(Bundle savedInstanceState) {
        // onCreate has to run before getMap, and it restores map state from the saved bundle.
        mapView.onCreate(savedInstanceState);
        // Map setup runs once per created view; the listeners are re-attached on every
        // call.
        if (aMap == null) {
            aMap = mapView.getMap();

            // Centres the camera on the cached location before any new fix; when nothing is
            // cached, the camera stays where it is.
            AMapLocation lastLocation = aMapManager.getLastLocation();
            if (lastLocation != null) {
                moveCameraTo(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
            }
            setupMyLocation();
        }

        aMap.setOnMapTouchListener(this);
        aMap.setOnCameraChangeListener(this);
    }

    @Override
    public void showHeatMap(List<HeatMapEntity> heatMapEntities) {
        addHeatMapLayer(heatMapEntities);
    }

    private void drawScopePolygons(List<ScopeListEntity> scopeListEntities) {
        // Nothing is drawn before the scope list has loaded.
        if (scopeListEntities == null) return;
        // Only the handle list is cleared here; the map itself is cleared by refreshHeatMap before
        // it calls this.
        polygons.clear();
        for (ScopeListEntity scopeListEntity : scopeListEntities) {
            // Each inner scope entry becomes one polygon, with its area points joined in list
            // order.
            for (ScopeListEntity.ScopeListBean scopeListBean : scopeListEntity.getScopeList()) {
                PolygonOptions polygonOptions = new PolygonOptions();
                for (ScopeListEntity.ScopeListBean.AreaListBean areaBean : scopeListBean.getAreaList()) {
                    polygonOptions.add(new LatLng(areaBean.getLatitude(), areaBean.getLongitude()));
                }
                polygonOptions.strokeWidth(AutoSizeUtils.dp2px(getActivity(), 1.4f)) //边框1.4单位宽度
                        .strokeColor(getColor(R.color.amap_1D7EF5))
                        .fillColor(getColor(R.color.amap_transparent_1D7EF5)); // 内部颜色16进制务必不要忘记带上透明度;

                Polygon polygon = aMap.addPolygon(polygonOptions);
                polygons.add(polygon);
            }
        }
        // New polygons take the current checkbox state, so they stay hidden unless the yard box is
        // checked.
        setPolygonsVisible(yardChecked);
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Example: with a touchSlop of 8 px, a move of 5 px is ignored and a move of 12 px starts
        // the lift animation. ACTION_UP is not handled; onCameraChangeFinish resets the pin.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getRawX();
                downY = motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(motionEvent.getRawX() - downX) <= touchSlop
                        && Math.abs(motionEvent.getRawY() - downY) <= touchSlop) {
                    return;
                }
                if (!pinDragging) {
                    pinDragging = true;
                    mIvPinBall.startAnimation(ballAnimation);
                }
                break;
        }
    }

    @Override
    public void showError(String message) {
        ToastUtilNew.getInstance().showText(message);
    }

    @Override
    public void showScopeList(List<ScopeListEntity> scopeListEntities) {
        // Caches the list so refreshHeatMap can redraw it after clearing the map.
        scopeList = scopeListEntities;
        scopeLoaded = true;
        drawScopePolygons(scopeList);
    }

    @Override
    public void showAddress(AddressEntity addressEntity) {
        // A null result keeps the previous address and title.
        if (addressEntity == null) {
            return;
        }
        mTvAddress.setText(addressEntity.addressTitle);
        currentAddress = addressEntity;
    }

    /**
     * Zoom is limited to the range 11 to 14 and starts at 13. Setting this fragment as location
     * source and then enabling my-location makes the map call activate. The custom style is
     * applied last.
     */
    public void setupMyLocation() {

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_dir));
        myLocationStyle.radiusFillColor(getColor(R.color.amap_transparent_theme_color));
        myLocationStyle.strokeColor(getColor(R.color.amap_transparent_theme_color));
        myLocationStyle.strokeWidth(1);
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(false);

        aMap.setMaxZoomLevel(14);
        aMap.setMinZoomLevel(11);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));

        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setLocationSource(this);//设置定位监听
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setGestureScaleByMapCenter(true);
        uiSettings.setZoomInByScreenCenter(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setLogoPosition(0);
        uiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。

        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        AMapUtil.applyCustomMapStyle(aMap, getContext());
    }

    /**
     * Changes only the centre and keeps the zoom; a null point is ignored.
     */
    public void moveCameraTo(LatLng latLng) {
        if (latLng == null) return;
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    private void moveToLastLocation() {
        AMapLocation lastLocation = aMapManager.getLastLocation();
        if (lastLocation != null) {
            moveCameraTo(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // When the flag is set, it is reset and mapView.onResume is skipped for this one resume;
        // the next resume forwards normally.
        if (sp.getBoolean(IConstants.RECORD_STATUS_LATE_NIGHT_SERVICE_CARD)) {
            sp.put(IConstants.RECORD_STATUS_LATE_NIGHT_SERVICE_CARD, false);
        } else {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Setting aMap to null makes initMap repeat the full map setup for the next view.
        aMap = null;

        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
        
        countDownTimer.cancel();
        // Setting the timer to null makes refreshData skip any restart after this point.
        countDownTimer = null;
        mHandler.removeCallbacks(refreshRunnable);
        // clear() disposes the subscriptions but keeps the container usable for a later view.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        hideProgress();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the map view state is written into the bundle here.
        mapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.tv_location)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_location) {
            // Re-centres on the cached last location without requesting a new fix.
            moveToLastLocation();
        }
    }

    /**
     * 定位回调接口
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 reach the map listener and update lastLatLonPoint.
        if (locationListener != null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            locationListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            // The stored point comes from aMapManager's cached last location, not from the
            // argument of this callback.
            AMapLocation lastLocation = aMapManager.getLastLocation();
            if (lastLocation != null) {
                lastLatLonPoint = new LatLonPoint(lastLocation.getLatitude(), lastLocation.getLongitude());
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is saved before the client starts, so the fix callback can forward to it.
        locationListener = listener;
        // A client is created only when none exists; with the once option, each activation
        // produces a single fix.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            //设置为单次定位。如果不进行此设置，会默认进行连续定位；
            locationOption.setOnceLocation(true);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Releases the client, so the next activate builds a new one.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Builds a tile provider from the same weighted points, using the static three-colour
     * GRADIENT.
     */
    public HeatmapTileProvider createTileProvider(List<HeatMapEntity> heatMapEntities) {
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        WeightedLatLng[] latLngs = toWeightedLatLngs(heatMapEntities);
        // 构造热力图对象
        builder.weightedData(Arrays.asList(latLngs));
        builder.gradient(GRADIENT);
        return builder.build();
    }

    public HeatMapLayerOptions createHeatMapLayerOptions(List<HeatMapEntity> heatMapEntities) {
        int[] newColors = new int[]{
                Color.parseColor("#FFF2EA"),
                Color.parseColor("#FFDAC1"),
                Color.parseColor("#FFC299"),
                Color.parseColor("#FFA970"),
                Color.parseColor("#ff8533")
        };

        final float[] newStartPoints = new float[newColors.length];
        // Example: with 5 colours the start points are 0, 0.2, 0.4, 0.6 and 0.8.
        for (int i = 0; i < newStartPoints.length; i++) {
            newStartPoints[i] = (float) i / newStartPoints.length;
        }

        HeatMapLayerOptions heatMapOptions = new HeatMapLayerOptions();
        heatMapOptions.weightedData(Arrays.asList(toWeightedLatLngs(heatMapEntities)));
        heatMapOptions.gradient(new Gradient(newColors, newStartPoints));
        // 60 * 40 gives a size of 2400.
        heatMapOptions.size(60 * 40);
        heatMapOptions.gap(10);
        heatMapOptions.minZoom(5);
        heatMapOptions.maxZoom(19);
        heatMapOptions.opacity(0.9F); // 透明度
        heatMapOptions.type(2);
        heatMapOptions.zIndex(1); // 层级值越大，表示图层等级越高
        return heatMapOptions;
    }


    private WeightedLatLng[] toWeightedLatLngs(List<HeatMapEntity> heatMapEntities) {
        // Precondition: the list is non-null; an empty list gives an empty array.
        WeightedLatLng[] latLngs = new WeightedLatLng[heatMapEntities.size()];
        LatLng[] latLngsCenter = new LatLng[heatMapEntities.size()];
        for (int i = 0; i < heatMapEntities.size(); i++) {
            double lat = heatMapEntities.get(i).callLat;
            double lng = heatMapEntities.get(i).callLng;
            double value = heatMapEntities.get(i).routeCount;//作为热点数据源的强度值，根据该值的相对大小来设置颜色渐变，生成热力图
            LatLng latLng = new LatLng(lat, lng);//重心点
            latLngsCenter[i] = latLng;
            // Each point is weighted by routeCount at its call coordinates.
            WeightedLatLng weightedLatLng = new WeightedLatLng(latLngsCenter[i], value);
            latLngs[i] = weightedLatLng;
        }
        return latLngs;
    }

    public void addHeatMapLayer(List<HeatMapEntity> heatMapEntities) {
        /*
         * 添加热力图图层
         */
        aMap.addHeatMapLayer(createHeatMapLayerOptions(heatMapEntities));
    }

    private void trackPageState() {
        // Sends the type key, the page state, the network type and subtype, the IP address and the
        // SIM operator name.
        presenter.loadHeatMapData(heatMapTypeKey, pageState, HeatMapNetUtil.getNetworkType(getActivity()), HeatMapNetUtil.getNetworkSubtype(getActivity()), HeatMapNetUtil.getIpAddress(getActivity()), AppExtKt.getSimOperatorName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports leaving on every stop, which pairs with the ENTER report in setUserVisibleHint.
        pageState = STATE_OUTSIDE;
        trackPageState();
        KLog.e("HeatMapFragment-------------onStop");
    }
    
    private CountDownTimer countDownTimer;

    private void initCountDownTimer() {
        // The timer is created once per view, because onDestroyView sets it to null and the next
        // initView builds it again.
        if (countDownTimer == null) {
            // Ticks every 15 minutes; onFinish restarts it, so the cycle continues until it is
            // cancelled.
            countDownTimer = new CountDownTimer(540000000L, 1000 * 60 * 15) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.d("heatMapFragment", "== in CountDownTimer, onTick, refreshData... ");
                    long time = System.currentTimeMillis();
                    // Resets the filter to the current time before reloading, so an automatic
                    // refresh always shows now.
                    timeFilterView.setTime(time);
                    // Passes false, so the timer that is ticking is not cancelled.
                    refreshHeatMap(false);
                }

                @Override
                public void onFinish() {
                    Log.d("heatMapFragment", "== in CountDownTimer, countDownTimer, onFinish");
                    start();
                }
            };
        }
        restartCountDownTimer();
    }

    private void restartCountDownTimer() {
        // Cancelling before starting makes the cycle begin from zero, with an immediate tick.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * Shared by the network-banner timers and cleared in onDestroyView.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Needs an attached context.
     */
    private int getColor(@ColorRes int res) {
        return ContextCompat.getColor(getContext(), res);
    }

    private static final int[] COLORS = new int[]{
            Color.rgb(0, 0, 255),
            Color.rgb(34, 182, 0),
            Color.rgb(255, 92, 0)
    };

    /**
     * All three colours start at 1f in this gradient.
     */
    public static final float[] STARTS = new float[]{1f, 1f, 1f};

    public static final Gradient GRADIENT = new Gradient(COLORS, STARTS);


    /**
     * 900000 ms, equal to the literal delays used in refreshHeatMap and the timer interval.
     */
    private static final long REFRESH_INTERVAL_MS = 15 * 60 * 1000;

    private KProgressHUD progressHud;

    public void showProgress(boolean cancellable) {
        // The HUD is built lazily and only while attached; its cancellable flag is fixed at
        // creation until hideProgress drops it.
        if (progressHud == null && getActivity() != null) {
            progressHud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setCancellable(cancellable);
        }
        if (progressHud != null && !progressHud.isShowing()) {
            progressHud.show();
        }

    }

    public void hideProgress() {
        // A HUD that is showing is dismissed and dropped, so the next showProgress builds a new
        // one.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
            progressHud = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks again after returning from location settings, and shows the dialog again if the
        // service is still off.
        if (requestCode == AMapManager.REQUEST_CODE) {
            checkLocationService();
        }
    }


    @Override
    public void onCameraChange(CameraPosition position) {
        KLog.d("CameraPosition " + position.toString());
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        KLog.d("CameraPosition " + position.toString());
        // Looks up the address every time the camera stops, including after location jumps and not
        // only after drags.
        presenter.loadAddress(position.target);
        // The reset animation plays only if onTouch started a lift.
        if (pinDragging) {
            pinDragging = false;
            mIvPinBall.startAnimation(ballResetAnimation);
        }

    }

    /**
     * Delivered on the main thread, so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        switch (event.type) {
            case 1:
                mIvNetworkStatus.setImageResource(R.drawable.ic_network_status_connect);
                if (onLineStatus == OnLineStatus.ONLINE)
                    mTvNetworkStatus.setText(R.string.network_home_connect_hint_onduty);
                else {
                    mTvNetworkStatus.setText(R.string.network_home_connect_hint);
                }
                // Cancels any earlier countdown, so repeated events do not hide the banner early.
                if (networkTimerDisposable != null && !networkTimerDisposable.isDisposed()) {
                    networkTimerDisposable.dispose();
                }
                // Emits 0 right away and then one value per second, handled on the main thread;
                // onNetworkTimerTick hides the banner at value 5, about five seconds later.
                networkTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(RxUtil.getIoMainTransformer())
                        .subscribe(this::onNetworkTimerTick);
                disposables.add(networkTimerDisposable);
                break;
            case 2:
                // Clearing also stops any pending hide countdown, so the banner stays visible.
                // Event types other than 1 and 2 are ignored.
                if (disposables.size() > 0) {
                    disposables.clear();
                }
                mClNetworkStatus.setVisibility(View.VISIBLE);
                mIvNetworkStatus.setImageResource(R.drawable.ic_network_status_disconnect);
                mTvNetworkStatus.setText(R.string.network_home_disconnect_hint);
                break;
        }
    }

    private void onNetworkTimerTick(Long aLong) throws Exception {
        // The tick value counts from 0 at subscription, so 5 arrives about five seconds after it.
        if (aLong == 5) {
            mClNetworkStatus.setVisibility(View.GONE);
            if (networkTimerDisposable != null && !networkTimerDisposable.isDisposed()) {
                networkTimerDisposable.dispose();
            }
        }
    }
}
