/*
 * Lets the user pick a place by dragging the map under a fixed pin. The user can then either
 * return that place to the calling activity or open a navigation choice from the device's own
 * position to it. When the camera stops, its centre goes to the presenter for reverse geocoding.
 * The result comes back through showAddress, which also stores it as the selected point. A
 * single-shot location client, started when the map activates this class as its location source,
 * feeds the location dot and the navigation start point. Network events from EventBus drive a
 * status banner, and onDestroyView releases the map, the location client and the Rx subscriptions.
 */
package com.briletia.car.driver.order.point;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.MessageSendDialog;
import com.t3.lib.data.OnLineStatus;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.event.NetworkEvent;
import com.t3.lib.utils.AMapUtil;
import com.t3.lib.utils.RxUtil;
import com.briletia.car.driver.orderlib.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 地图选址
 */
public class SelectFromMapFragment extends BaseMvpFragment<SelectFromMapPresenter> implements AMapLocationListener, AMap.OnCameraChangeListener
        , AMap.OnMapTouchListener, LocationSource, SelectFromMapContract.View {
    @Inject
    AMapManager aMapManager;
    ImageView mapNail;
    TextView headAddressText;
    TextView addressText;
    LinearLayout backLayout;
    private MapView mapView;
    private AMap aMap;
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /*是否需要回调*/
    private boolean needCallBack;
    /**
     * Set when a drag has started the pin's lift animation and cleared when the camera stops, so
     * each drag plays the lift and settle pair once rather than on every move event.
     */
    private boolean nailAnimating;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared with later move events to tell a
     * drag from a tap.
     */
    private float touchDownX, touchDownY;
    private KProgressHUD progressHud;
    private TextView guideButton;
    /**
     * Device-scaled distance in pixels a finger must move before a touch counts as a drag; read in
     * initConfig.
     */
    private int touchSlop;
    private Animation moveAnimation;
    private Animation settleAnimation;
    //传入的初始位置
    private AddressEntity initialAddress;
    /*当前定位位置*/
    private LatLonPoint currentLatLonPoint;
    /*大头针所指位置的标点*/
    private AddressEntity selectedAddress;
    private AMapLocation currentLocation;
    ConstraintLayout networkStatusLayout;
    ImageView networkStatusIcon;
    TextView networkStatusText;
    /**
     * Static and volatile, so one value is shared by every instance of this fragment; here it is
     * only read, to pick the on-duty wording when the network comes back.
     */
    private static volatile OnLineStatus onlineStatus;
    /**
     * The running banner-hiding countdown, kept apart from the composite so a new connect event
     * can stop the old countdown before starting another.
     */
    private Disposable countdownDisposable;

    /**
     * Holds the countdown subscriptions; disposed in onDestroyView, after which anything added to
     * it is disposed at once.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * initView reads its mode and start point only from these arguments. The address may be null,
     * in which case the map opens on the device's last known location.
     */
    public static SelectFromMapFragment newInstance(boolean isNeedCallBack, AddressEntity addressEntity) {
        SelectFromMapFragment fragment = new SelectFromMapFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_is_need_call_back", isNeedCallBack);
        bundle.putSerializable("intent_location_data", addressEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; onNetworkEvent only receives events while
        // registered.
        EventBus.getDefault().register(this);
        // Arguments must be read before bindViews and initMap, because the button label depends on
        // needCallBack and the first camera position depends on initialAddress.
        Bundle queryFrom = getArguments();
        needCallBack = queryFrom.getBoolean("intent_is_need_call_back");
        initialAddress = (AddressEntity) queryFrom.getSerializable("intent_location_data");

        bindViews(view);
        initMap(savedInstanceState);
        initConfig();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_from_map;
    }

    private void initConfig() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        moveAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.map_search_ball_anim);
        settleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.map_search_ball_anim2);
        // The settle animation is forced to 300 ms whatever its resource declares.
        settleAnimation.setDuration(300);
        // Checked once at start and again in onActivityResult, so the prompt can reappear after
        // the user comes back from settings.
        checkLocationService();
    }

    private void bindViews(View root) {
        mapView = root.findViewById(R.id.map_view);
        mapNail = root.findViewById(R.id.iv_map_nail);
        headAddressText = root.findViewById(R.id.fh_tv_address);
        addressText = root.findViewById(R.id.fsfm_tv_address);
        backLayout = root.findViewById(R.id.ly_back);
        guideButton = root.findViewById(R.id.fsfm_btn_guide);
        networkStatusLayout = root.findViewById(R.id.cl_network_status);
        networkStatusIcon = root.findViewById(R.id.iv_network_status);
        networkStatusText = root.findViewById(R.id.tv_network_status);

        // In callback mode the button confirms a choice instead of starting navigation, so its
        // label changes to match.
        if (needCallBack) guideButton.setText(getString(R.string.sure));
        backLayout.setOnClickListener(this::onClick);
        guideButton.setOnClickListener(this::onClick);
    }

    private void checkLocationService() {
        // Exceptions from the check are only printed, so a failure here neither shows the dialog
        // nor stops the screen from loading.
        try {
            if (getActivity() == null) return;

            if (!AMapManager.isLocationServiceOpen(getActivity())) {
                showLocationServiceDialog();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * 提示开启定位服务dialog
     */
    public void showLocationServiceDialog() {
        new MessageSendDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle(getString(R.string.location_service_dlg_title))
                .setMessage(getString(R.string.location_service_dlg_msg))
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.setting))
                .setRightClickCallBack(str -> jumpToLocationSetting(str))
                .show();
    }

    private void jumpToLocationSetting(String str) {
        AMapManager.jump2LocationSetting(getActivity(), this);
    }

    private void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        // The guard keeps the start position and setupMap from running twice once the map is
        // obtained; the touch and camera listeners below are set on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            // 初始化地图
            if (initialAddress != null) {
                // A passed-in address wins over the device's last location; if neither exists the
                // camera is not moved and the map keeps its default view.
                moveCameraTo(new LatLng(initialAddress.latitude, initialAddress.longitude));
            } else {
                currentLocation = aMapManager.getLastLocation();
                if (currentLocation != null)
                    moveCameraTo(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            }
            setupMap();// 在 完成地图初始化时 被第一次调用
        }
        aMap.setOnMapTouchListener(this);
        aMap.setOnCameraChangeListener(this);
    }

    @Override
    public void onTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                // The confirm or guide button is hidden while a finger is on the map and shown
                // again on ACTION_UP.
                guideButton.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a move beyond touchSlop on either axis counts as a drag. For example, with
                // a slop of 16 px a finger that moved 20 px sideways starts the lift animation,
                // while one that moved 10 px does not.
                if (Math.abs(event.getRawX() - touchDownX) > touchSlop
                        || Math.abs(event.getRawY() - touchDownY) > touchSlop) {
                    if (!nailAnimating) {
                        nailAnimating = true;
                        mapNail.startAnimation(moveAnimation);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                guideButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showAddress(AddressEntity addressEntity) {
        // A null result is ignored, leaving the previous address and selection in place.
        if (addressEntity == null) return;
        headAddressText.setText(addressEntity.addressTitle);
        addressText.setText(addressEntity.addressTitle);
        // This is the only place selectedAddress is set, so the button always acts on the last
        // address the presenter delivered.
        selectedAddress = addressEntity;
    }

    /**
     * 设置定位蓝点样式及地图控件
     */
    public void setupMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_dir));
        myLocationStyle.radiusFillColor(getColor(R.color.amap_transparent_theme_color));
        myLocationStyle.strokeColor(getColor(R.color.amap_transparent_theme_color));
        myLocationStyle.strokeWidth(1.0f);
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(false);
        // Zoom is applied after any initial moveCamera, so the chosen start point stays centred
        // while the level becomes 15.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.0f));
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this fragment as location source together with setMyLocationEnabled(true) is
        // what leads the map to call activate, which starts the location client.
        aMap.setLocationSource(this);
        UiSettings uiSettings = aMap.getUiSettings();
        // Zooming keeps the map centre fixed, so the point under the pin does not shift during a
        // pinch.
        uiSettings.setGestureScaleByMapCenter(true);
        uiSettings.setZoomInByScreenCenter(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setLogoPosition(0);
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        AMapUtil.applyCustomMapStyle(aMap, getContext());
    }

    public void moveCameraTo(LatLng latLng) {
        // A null target is ignored rather than moving the camera.
        if (latLng == null) return;
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        KLog.d("CameraPosition " + cameraPosition.toString());
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        KLog.d("CameraPosition " + cameraPosition.toString());
        // Every camera stop the map reports asks the presenter to reverse geocode the new centre,
        // which is the point under the pin.
        presenter.onLatLngChanged(cameraPosition.target);
        // The settle animation plays only if a drag started the lift, so a stop without a drag
        // leaves the pin still.
        if (nailAnimating) {
            nailAnimating = false;
            mapNail.startAnimation(settleAnimation);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Event types other than 1 and 2 are ignored.
        switch (event.type) {
            case 1: // 网络已连接
                networkStatusIcon.setImageResource(R.drawable.ic_network_status_connect);
                if (onlineStatus == OnLineStatus.ONLINE) {
                    networkStatusText.setText(R.string.network_home_connect_hint_onduty);
                } else {
                    networkStatusText.setText(R.string.network_home_connect_hint);
                }

                // 启动倒计时
                if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                    // A second connect event cancels the running countdown, so only one timer can
                    // hide the banner.
                    countdownDisposable.dispose();
                }
                // Ticks start immediately at 0 and then come every second.
                countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(RxUtil.getIoMainTransformer())
                        .subscribe(this::onCountdownTick);
                disposables.add(countdownDisposable);
                break;
            case 2: // 网络已断开
                networkStatusLayout.setVisibility(View.VISIBLE);
                networkStatusIcon.setImageResource(R.drawable.ic_network_status_disconnect);
                networkStatusText.setText(R.string.network_home_disconnect_hint);
                break;
        }
    }

    private void onCountdownTick(Long count) throws Exception {
        // Counts run 0, 1, 2 and so on, so 5 arrives about five seconds after connecting; the
        // timer then hides the banner and disposes itself so it stops ticking.
        if (count == 5) {
            networkStatusLayout.setVisibility(View.GONE);
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // MapView needs the fragment's lifecycle callbacks forwarded; resume and pause mirror the
        // fragment's own.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Releases the map, the location client, the countdown subscriptions, the EventBus
        // registration and any shown HUD before the base class tears the view down.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        EventBus.getDefault().unregister(this);
        hideProgress();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards to the map so its own state is saved in the same bundle as the fragment's.
        mapView.onSaveInstanceState(outState);
    }

    public void onClick(View v) {
        // The back area closes the activity without setting a result.
        if (v.getId() == R.id.ly_back && getActivity() != null) {
            getActivity().finish();
        } else if (v.getId() == R.id.fsfm_btn_guide) {
            // In callback mode the activity returns RESULT_OK with the current selection under
            // intent_get_location_ok. The selection is null if no address has arrived from the
            // presenter yet.
            if (needCallBack) {
                Intent backIntent = new Intent();
                backIntent.putExtra("intent_get_location_ok", selectedAddress);
                getActivity().setResult(Activity.RESULT_OK, backIntent);
                getActivity().finish();
            } else if (currentLatLonPoint != null && selectedAddress != null) {
                GuideSelectionHelper.showGuideDialog(getActivity(),
                        currentLatLonPoint.getLatitude(),
                        currentLatLonPoint.getLongitude(),
                        selectedAddress.lat, selectedAddress.lng,
                        selectedAddress.addressTitle,
                        selectedAddress.address, false);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation mapLocation) {
        if (locationChangedListener != null && mapLocation != null) {
            // Only fixes with error code 0 reach the map's location dot or update
            // currentLatLonPoint.
            if (mapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(mapLocation); // 显示系统小蓝点
                // The navigation start point is read from AMapManager's last location rather than
                // from mapLocation itself.
                AMapLocation location = aMapManager.getLastLocation();
                if (location != null) {
                    currentLatLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                }
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        // A client is built once per activation; deactivate destroys it and clears the field, so
        // the next activate builds a fresh one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            // Single-shot and high accuracy, so each client delivers one fix for
            // currentLatLonPoint.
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

    private int getColor(@ColorRes int res) {
        return ContextCompat.getColor(getContext(), res);
    }

    /**
     * The parameter sets cancellability only when the HUD is first created; while an instance is
     * kept, later calls reuse it unchanged.
     */
    public void showProgress(boolean needCallBack) {
        if ((progressHud == null) && getActivity() != null) {
            progressHud = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setAnimationSpeed(2).setDimAmount(0.5f);
            progressHud.setCancellable(needCallBack);
        }

        if (progressHud != null) {
            boolean shown = progressHud.isShowing();
            if (!shown) progressHud.show();
        }
    }

    public void hideProgress() {
        // The HUD is dropped only if it was showing; one that was created but is hidden stays and
        // is reused by showProgress.
        if ((progressHud != null) && progressHud.isShowing()) {
            progressHud.dismiss();
            progressHud = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only AMapManager's request code is handled; the location service check runs again, so
        // the dialog reappears if the service is still off.
        if (requestCode == AMapManager.REQUEST_CODE) {
            checkLocationService();
        }
    }

}
