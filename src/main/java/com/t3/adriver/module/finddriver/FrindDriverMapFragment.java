/*
 * Shows drivers around the user's position on an AMap map, with a detail panel for one selected
 * driver. The presenter drives it through the contract view methods. moveCamera stores the
 * position, marks it and asks for drivers, and showDrivers or showDriverList rebuild every driver
 * marker from the incoming list, keeping the selection by resumeId. drivers, driverMarkers and
 * selectedDriver are shared state: each redraw clears the markers first, then adds one marker per
 * entry with the entity attached, so a marker tap can reselect it. The fragment is also the map's
 * location source, runs a one-shot high-accuracy AMapLocationClient, and opens a call dialog for
 * phone results.
 */
package com.t3.adriver.module.finddriver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.t3.adriver.R;
import com.t3.adriver.widget.dialog.CallPhoneDialog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.MainDriverEntity;
import com.t3.lib.data.entity.PhoneEntity;
import com.t3.lib.utils.SystemIntentUtil;
import com.t3.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FrindDriverMapFragment extends BaseMvpFragment<FrindDriverMapPresenter> implements AMapLocationListener, LocationSource,
    FrindDriverMapContract.View {

  @BindView(R.id.map_view)
  MapView mMapView;
  @BindView(R.id.tv_driver_name)
  AppCompatTextView mDriverName;
  @BindView(R.id.tv_main_status)
  AppCompatTextView mTvStatus;
  @BindView(R.id.tv_join_time)
  AppCompatTextView mTvTime;
  @BindView(R.id.tv_evaluate)
  AppCompatTextView mTvScore;
  @BindView(R.id.tv_order_count)
  AppCompatTextView mTvOrderCount;
  @BindView(R.id.tv_main_address)
  AppCompatTextView mTvAddress;
  @BindView(R.id.tv_intention)
  AppCompatTextView mTvIntention;
  @BindView(R.id.cl_co_driver_info)
  ConstraintLayout mClCoRoot;
  @BindView(R.id.tv_co_name)
  AppCompatTextView mCoDriverName;
  @BindView(R.id.tv_co_status)
  AppCompatTextView mTvCoStatus;
  @BindView(R.id.tv_co_address)
  AppCompatTextView mTvCoAddress;
  @BindView(R.id.tv_co_age)
  AppCompatTextView mTvCoAge;
  @BindView(R.id.tv_messgae)
  AppCompatTextView mTvCoMessage;
  @BindView(R.id.cl_main_driver_info)
  ConstraintLayout mClMainRoot;
  //定位源
  private OnLocationChangedListener locationListener = null;
  /**
   * Supplies the last known location to onLocationChanged and hideLocating. It is set directly by
   * FrindDriverMapFragment_MembersInjector, which is why it is not private.
   */
  @Inject
  AMapManager mapManager;
  // 地图控制
  private AMap aMap;
  //定位的客户端
  private AMapLocationClient locationClient;
  //定位的参数
  private AMapLocationClientOption locationOption;
  /**
   * Entries currently drawn on the map. Each list redraw clears it and refills it from the
   * incoming list, and selectDriver walks it to rebuild the markers.
   */
  private List<MainDriverEntity> drivers = new ArrayList<>();
  /**
   * Last known own position. showPlaceholderMarker adds nothing while this is null.
   */
  private LatLng currentLatLng;
  /**
   * Markers for the entries in drivers, in the same order. clearMarkers removes them from the map
   * and empties the list.
   */
  private List<Marker> driverMarkers = new ArrayList<>();
  /**
   * Kept across list refreshes and matched by resumeId. onClick reads its resumeId, so the buttons
   * require a selection.
   */
  private MainDriverEntity selectedDriver;
  /**
   * Chooses which panel showDriverInfo fills: true for the main-driver panel, false for the
   * co-driver panel. Only showDriverList changes it.
   */
  private boolean mainMode = false;

  private CallPhoneDialog callPhoneDialog;
  /**
   * Placeholder at currentLatLng, shown while there are no drivers. Null means none is on the map.
   */
  private Marker placeholderMarker;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_find_driver_map;
  }

  @Override
  public void onResume() {
    super.onResume();
    mMapView.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mMapView.onSaveInstanceState(outState);
  }

  /**
   * Stops and releases the location client before the map view and the superclass are torn down.
   * Nulling the field makes a later deactivate skip the client.
   */
  @Override
  public void onDestroy() {
    if (locationClient != null) {
      locationClient.stopLocation();
      locationClient.onDestroy();
      locationClient = null;
    }
    if (mMapView != null) {
      mMapView.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  protected void initView(@NotNull View mainView, @Nullable Bundle bundle) {
    // Binding must come first because initMap uses mMapView.
    ButterKnife.bind(this, mainView);
    initMap(bundle);
    presenter.stopLocating();
  }

  /**
   * mMapView.onCreate has to run before getMap. The client is created here, so activate finds it
   * non-null and only records the listener, unless deactivate has cleared the field in between.
   */
  private void initMap(Bundle bundle) {
    mMapView.onCreate(bundle);
    locationClient = new AMapLocationClient(getContext());
    if (aMap == null) {
      aMap = mMapView.getMap();
    }
    //1.设置地图加载监听器
    aMap.setOnMapLoadedListener(FrindDriverMapFragment::onMapLoaded);
    //2.隐藏缩放控件
    aMap.getUiSettings().setZoomControlsEnabled(false);
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    //3.设置定位模式，系统将根据定位模式显示不同的用户位置状态。
    myLocationStyle.myLocationType(1);
    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
    myLocationStyle.radiusFillColor(getColor(R.color.transparent));
    myLocationStyle.strokeColor(getColor(R.color.transparent));
    myLocationStyle.strokeWidth(1);
    aMap.setMinZoomLevel(10.5f);
    aMap.getUiSettings().setTiltGesturesEnabled(false);
    aMap.getUiSettings().setRotateGesturesEnabled(false);
    mapManager.getLastLocation();
    aMap.setMyLocationStyle(myLocationStyle);
    // Registering this fragment as the location source before enabling my-location lets the map
    // call activate and deactivate on it.
    aMap.setLocationSource(this);
    aMap.setMyLocationEnabled(true);
    EmptyWindowAdapter adapter = new EmptyWindowAdapter(getActivity());
    aMap.setInfoWindowAdapter(adapter);
    aMap.setOnMarkerClickListener(marker -> {
      return handleMarkerClick(marker);
    });
  }

  /**
   * Only markers carrying a MainDriverEntity, attached in createDriverMarker, change the
   * selection. Returning true for every marker consumes the click, so the map does not run its own
   * default marker handling.
   */
  private boolean handleMarkerClick(Marker marker) {
    if (marker.getObject() instanceof MainDriverEntity) {
      selectDriver((MainDriverEntity) marker.getObject());
    }
    return true;
  }

  /**
   * All three buttons use selectedDriver.resumeId: message calls the presenter's callDriver,
   * intention calls loadDriversByType, and phone calls the presenter's selectDriver.
   */
  @OnClick({R.id.tv_intention, R.id.tv_messgae, R.id.tv_phone})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_messgae:
        presenter.callDriver(selectedDriver.resumeId);
        break;
      case R.id.tv_intention:
        presenter.loadDriversByType(selectedDriver.resumeId);
        break;
      case R.id.tv_phone:
        presenter.selectDriver(selectedDriver.resumeId);
        break;
      default:
        break;
    }
  }

  /**
   * Reconfigures the existing locationClient for a single high-accuracy fix that includes the
   * address. It builds a local option, so the locationOption field keeps its earlier value.
   */
  private void initLocationClient() {
    //初始化定位参数
    AMapLocationClientOption locationOption = new AMapLocationClientOption();
    //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    locationOption.setOnceLocation(true);
    locationOption.setOnceLocationLatest(true);
    //设置定位间隔,单位毫秒
    locationOption.setInterval(1000);
    locationOption.setMockEnable(false);
    locationOption.setLocationCacheEnable(true);
    locationOption.setNeedAddress(true);
    //设置定位参数
    locationClient.setLocationOption(locationOption);
    // 设置定位监听
    locationClient.setLocationListener(this);
  }

  /**
   * Stopping before starting makes a client that is already running begin a new request. With no
   * client it does nothing.
   */
  public void restartLocation() {
    if (null != locationClient) {
      locationClient.stopLocation();
      locationClient.startLocation();
    }
  }

  private int getColor(@ColorRes int color) {
    return ContextCompat.getColor(getContext(), color);
  }

  @Override
  public void activate(OnLocationChangedListener onLocationChangedListener) {
    // onLocationChanged ignores results while this listener is null.
    locationListener = onLocationChangedListener;
    if (null == locationClient) {
      locationClient = new AMapLocationClient(getContext());
      locationOption = new AMapLocationClientOption();
      //设置定位监听
      locationClient.setLocationListener(this);
      //单次定位，高精度模式
      locationOption.setOnceLocation(true);
      locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      //设置定位参数
      locationClient.setLocationOption(locationOption);
      locationClient.startLocation();
    }
  }

  /**
   * 停止定位。
   */
  @Override
  public void deactivate() {
    // Clearing the listener first turns any late callback into a no-op in onLocationChanged. The
    // client is destroyed and dropped, so a later activate builds a new one.
    locationListener = null;
    if (locationClient != null) {
      locationClient.stopLocation();
      locationClient.onDestroy();
    }
    locationClient = null;
  }

  /**
   * 定位结果回调，定位成功时记录当前位置
   */
  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    // The fix is used only as a trigger. When a listener is set, the result is non-null and the
    // error code is 0, the position is read from mapManager.getLastLocation() rather than from
    // aMapLocation, and nothing is passed on to locationListener.
    if (locationListener != null && aMapLocation != null) {
      if (aMapLocation.getErrorCode() == 0) {
        AMapLocation lastLocation = mapManager.getLastLocation();
        if (lastLocation != null) {
          currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
      }
    }
  }

  /**
   * Latitude and longitude are strings parsed with Double.parseDouble, which throws on null or
   * non-numeric values. The centred anchor puts the icon's middle on the point, the icon follows
   * isSelect, and the entity is attached so handleMarkerClick can recover it.
   */
  private Marker createDriverMarker(MainDriverEntity entity) {
    MarkerOptions options = new MarkerOptions();
    options.position(new LatLng(Double.parseDouble(entity.latitude), Double.parseDouble(entity.longitude)));
    options.anchor(0.5f, 0.5f);
    options.icon(BitmapDescriptorFactory.fromResource(entity.isSelect ? R.drawable.icon_filter_blue_select : R.drawable.icon_filter_blue_unselect));
    Marker marker = aMap.addMarker(options);
    marker.setObject(entity);
    return marker;
  }

  /**
   * Fills only the panel that matches mainMode, and data must be non-null. A non-zero distance is
   * divided by 1000 and shown with two decimals: 1234 gives "(1.23公里)" after the address. A zero
   * distance shows the address alone.
   */
  private void showDriverInfo(MainDriverEntity data) {
    if (mainMode) {
      //主驾信息
      mDriverName.setText(data.name);
      // driverIntent 0 gives a blue status and shows the intention button. Any other value greys
      // the status and hides the button.
      mTvStatus.setText(data.driverIntent == 0 ? "未邀请" : "已邀请");
      mTvStatus.setTextColor(getColor(data.driverIntent == 0 ? R.color.color_3a7cf0 : R.color.color_999999));
      mTvIntention.setVisibility(data.driverIntent == 0 ? View.VISIBLE : View.GONE);
      // A null or empty hireDuration shows "0个月".
      mTvTime.setText(TextUtils.isEmpty(data.hireDuration) ? "0个月" : data.hireDuration + "个月");
      mTvOrderCount.setText(data.orderCount + "单");
      mTvScore.setText(data.score);
      if (data.distance == 0) {
        mTvAddress.setText(data.driverAddress);
      } else {
        mTvAddress.setText(data.driverAddress + "(" + String.format("%.2f", (double) data.distance / 1000) + "公里)");
      }
    } else {
      //副驾信息
      mCoDriverName.setText(data.name);
      if (data.driverIntent == 0) {
        // The status reads "待沟通" only while both msgStatus and phoneStatus are 0. Any non-zero
        // value gives "沟通中".
        mTvCoStatus.setText(data.msgStatus == 0 && data.phoneStatus == 0 ? "待沟通" : "沟通中");
        mTvCoStatus.setTextColor(getColor(R.color.color_3a7cf0));
      } else {
        mTvCoStatus.setText("有意向");
        mTvCoStatus.setTextColor(getColor(R.color.color_ff8533));
      }
      if (data.distance == 0) {
        mTvCoAddress.setText(data.driverAddress);
      } else {
        mTvCoAddress.setText(data.driverAddress + "(" + String.format("%.2f", (double) data.distance / 1000) + "公里)");
      }
      mTvCoAge.setText(data.drivingAge + "年");
    }
  }

  /**
   * Replaces the whole list and sets mainMode. With no earlier selection, the first entry is
   * selected: [A, B, C] marks A and stores it in selectedDriver. Otherwise the entry with a
   * matching resumeId is marked, but selectedDriver keeps the earlier object, and that object is
   * what the panel shows.
   */
  public void showDriverList(List<MainDriverEntity> data, boolean mode) {
    // 显示司机列表
    clearMarkers();
    drivers.clear();
    mainMode = mode;
    if (data != null && data.size() > 0) {
      //第一次加载完数据，设置第一条为选中数据
      if (mainMode) {
        // Only the panel for the new mode is made visible. The other keeps its current visibility.
        mClMainRoot.setVisibility(View.VISIBLE);
      } else {
        mClCoRoot.setVisibility(View.VISIBLE);
      }
      for (int i = 0; i < data.size(); i++) {
        if (selectedDriver != null) {
          //重新刷新数据，查询列表数据
          if (TextUtils.equals(data.get(i).resumeId, selectedDriver.resumeId)) {
            data.get(i).isSelect = true;
          } else {
            data.get(i).isSelect = false;
          }
        } else {
          //选择第一条
          if (i == 0) {
            data.get(i).isSelect = true;
            selectedDriver = data.get(i);
          } else {
            data.get(i).isSelect = false;
          }
        }
        driverMarkers.add(createDriverMarker(data.get(i)));
      }
      drivers.addAll(data);
      showDriverInfo(selectedDriver);
    } else {
      //无司机
      mClMainRoot.setVisibility(View.GONE);
      mClCoRoot.setVisibility(View.GONE);
      // clearMarkers above has already removed any placeholder, so this check always passes and a
      // fresh one is drawn whenever currentLatLng is known.
      if (placeholderMarker == null) {
        showPlaceholderMarker();
      }
    }
  }

  /**
   * Acts only when no drivers are held. With drivers present, the map and panels stay unchanged.
   */
  public void showEmptyState() {
    if (drivers == null || drivers.size() == 0) {
      clearMarkers();
      if (drivers.size() == 0) {
        if (placeholderMarker == null) {
          showPlaceholderMarker();
        }
        mClCoRoot.setVisibility(View.GONE);
        mClMainRoot.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Rebuilds every marker so the icons reflect the new selection. The entity's driverIntent is
   * copied onto the matching list entry, so later redraws from drivers keep the updated status
   * even when entity is a separate object.
   */
  public void selectDriver(MainDriverEntity entity) {
    //选择其中一个副驾或者主驾
    this.selectedDriver = entity;
    showDriverInfo(entity);
    clearMarkers();
    for (int i = 0; i < drivers.size(); i++) {
      if (TextUtils.equals(drivers.get(i).resumeId, entity.resumeId)) {
        drivers.get(i).isSelect = true;
        //更新driver status
        drivers.get(i).driverIntent = entity.driverIntent;
      } else {
        drivers.get(i).isSelect = false;
      }
      driverMarkers.add(createDriverMarker(drivers.get(i)));
    }
  }

  /**
   * Removes only the markers this fragment tracks: the driver markers and the placeholder. The
   * position marker added in moveCamera is not held in a field, so it remains.
   */
  public void clearMarkers() {
    for (int i = 0; i < driverMarkers.size(); i++) {
      driverMarkers.get(i).remove();
    }
    driverMarkers.clear();
    if (placeholderMarker != null) {
      placeholderMarker.remove();
      placeholderMarker = null;
    }
  }

  @Override
  public void hideLoading() {
    // Each hideLoading call asks the presenter for drivers again.
    presenter.loadDrivers();
  }

  @Override
  public void showDrivers(List<MainDriverEntity> drivers) {
    // Before any selection, the list goes through showDriverList in main mode, which picks the
    // first driver. After that the list refreshes in the current mode. The entry with the selected
    // resumeId replaces selectedDriver, so the panel shows its new data. If no entry matches, the
    // old object stays selected.
    if (selectedDriver == null) {
      // The first list (the main drivers around) selects its first driver.
      showDriverList(drivers, true);
      return;
    }
    clearMarkers();
    this.drivers.clear();
    //重新刷新数据，查询列表数据
    if (drivers != null && drivers.size() > 0) {
      for (int i = 0; i < drivers.size(); i++) {
        if (TextUtils.equals(drivers.get(i).resumeId, selectedDriver.resumeId)) {
          drivers.get(i).isSelect = true;
          selectedDriver = drivers.get(i);
        } else {
          drivers.get(i).isSelect = false;
        }
        driverMarkers.add(createDriverMarker(drivers.get(i)));
      }
      this.drivers.addAll(drivers);
      showDriverInfo(selectedDriver);
    } else {
      //无司机
      mClMainRoot.setVisibility(View.GONE);
      mClCoRoot.setVisibility(View.GONE);
      // Always true after the clearMarkers above, so the placeholder is redrawn at currentLatLng.
      if (placeholderMarker == null) {
        showPlaceholderMarker();
      }
    }
  }

  @Override
  public void showDriverPhone(PhoneEntity entity) {
    //拨打司机电话
    presenter.startLocating();
    callPhoneDialog = CallPhoneDialog.newInstance();
    callPhoneDialog.show(getChildFragmentManager(), "CallPhoneDialog");
    callPhoneDialog.setCallBack(new CallPhoneDialog.PhoneClickCallBack() {
      @Override
      public void onPhoneClick() {
        if (!TextUtils.isEmpty(entity.phone)) {
          callNumber(entity.phone);
        }
      }

      @Override
      public void onCancel() {
      }
    });
  }

  @Override
  public void showLocating() {
    ToastUtil.getInstance().show("短信已发送");
    presenter.startLocating();
  }

  @Override
  public void showMessage(String message) {
    new CommonDialog.Builder(getActivity()).setContent(message).build();
  }

  /**
   * Zooms to level 15 on the new position. With no drivers held, a placeholder is added first, and
   * the clearMarkers in the next non-empty redraw removes it. The location marker added after it
   * is not stored in any field.
   */
  @Override
  public void moveCamera(LatLng latLng) {
    currentLatLng = latLng;
    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    if ((this.drivers == null || this.drivers.size() == 0) && this.placeholderMarker == null) {
      showPlaceholderMarker();
    }
    final MarkerOptions markerOptions = new MarkerOptions();
    // 设置Marker覆盖物的位置坐标。
    markerOptions.position(currentLatLng);
    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
    aMap.addMarker(markerOptions);
    // With the driver's own position known, the drivers around are loaded.
    presenter.loadDrivers();
  }

  /**
   * With a cached location, this only recentres the camera at zoom 15; it adds no marker and
   * requests no drivers. Without one, it configures and restarts the client, whose result arrives
   * in onLocationChanged.
   */
  @Override
  public void hideLocating() {
    AMapLocation lastLocation = mapManager.getLastLocation();
    if (lastLocation != null) {
      currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
      aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15));
    } else {
      // 没有上次定位时重新定位
      initLocationClient();
      restartLocation();
    }
  }

  /**
   * Hyphens are stripped before dialing, so "12-34-56" becomes "123456". The MissingPermission
   * suppression only silences the lint check on the call permission.
   */
  @SuppressLint("MissingPermission")
  private void callNumber(String phoneNum) {
    String num = !TextUtils.isEmpty(phoneNum) && phoneNum.contains("-") ? phoneNum.replace("-", "") : phoneNum;
    SystemIntentUtil.call(getActivity(), num);
  }

  private static void onMapLoaded() {
    // 地图加载完成时无需处理
  }

  /**
   * With no currentLatLng, nothing is added and placeholderMarker stays null, so a later call
   * tries again. The info window opens at once and goes through the EmptyWindowAdapter set in
   * initMap.
   */
  private void showPlaceholderMarker() {
    if (currentLatLng != null) {
      MarkerOptions optionsPlaceholder = new MarkerOptions();
      optionsPlaceholder.position(currentLatLng);
      optionsPlaceholder.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_amap_place_holder));
      placeholderMarker = aMap.addMarker(optionsPlaceholder);
      placeholderMarker.showInfoWindow();
    }
  }
}
