/*
 * Serves the heat map screen through three server calls and one reverse geocode lookup.
 * loadHeatMap, loadScopeList and loadHeatMapData go through userRepository with a NetCallback. The
 * first two show progress on start, hide it on complete, and treat anything but status 200 with
 * non-null data as an error. loadAddress wraps AMap's callback-based GeocodeSearch in an
 * Observable. Its subscription is kept in disposables until onDestroy.
 */
package com.t3.adriver.module.heatmap;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Build;
import android.support.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.common.utils.AppExtKt;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.entity.HeatMapEntity;
import com.t3.lib.data.entity.ScopeListEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.lib.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Drives the heat map screen: heat map data, scope list, the address at the map centre, and
 * reporting of the page state. Every view call checks getView() first because replies can arrive after
 * the view is gone.
 */
public class HeatMapPresenter extends BasePresenter<HeatMapFragment> implements HeatMapContract.Presenter {

  /**
   * Holds the address lookups. Once onDestroy disposes it, RxJava disposes anything added later at
   * once, so loadAddress stops delivering results.
   */
  protected CompositeDisposable disposables = new CompositeDisposable();
  final UserRepository userRepository;

  @Inject public HeatMapPresenter(HeatMapFragment baseFragment, UserRepository userRepository) {
    super(baseFragment);
    this.userRepository = userRepository;
  }

  public String getCityCode2(){
    return userRepository.getCityCode();
  }

  @Override public void loadHeatMap(String text) {
    userRepository.reqHeatMapData(text, getTag(), new NetCallback() {
      @Override public void onStart(String tag) {
        super.onStart(tag);
        if (getView() != null) {
          getView().showProgress(true);
        }
      }

      @Override public void onSuccess(String tag, int status, @Nullable Object data, String msg) {
        handleSuccess(tag, status, (PageResponse<HeatMapEntity>) data, msg);
      }

      // Only a 200 status with non-null data reaches the view. The heat map takes the page's list
      // field, not the whole response. Any other reply is passed to onError with the status as its
      // code.
      public void handleSuccess(String tag, int status, @Nullable PageResponse<HeatMapEntity> data, String msg) {
        if (getView() != null) {
          if (data != null && status == 200) {
            getView().showHeatMap(data.list);
          } else {
            onError(tag, status, msg);
          }
        }
      }

      @Override public void onError(String tag, int code, @Nullable String msg) {
        if (getView() != null) {
          getView().showError(msg);
        }
      }

      @Override public void onComplete(String tag) {
        super.onComplete(tag);
        if (getView() != null) {
          getView().hideProgress();
        }
      }
    });
  }

  @Override
  public void loadHeatMapData(String eventKey, String pageState, String networkType, String networkSubtype, String ipAddress, String simOperatorName) {
    // Device and app details are sent with the page state. The version code is always "1".
    String phoneCode = android.os.Build.MODEL;
    // For example, a device on release 9 yields "android 9".
    String osVersion = "android" + " " + Build.VERSION.RELEASE;
    String deviceCode = AppExtKt.getImei();
    String versionCode = "1";
    String versionName = AppExtKt.getAppVersionName();
    // The report's outcome is only logged. Neither success nor failure touches the view.
    userRepository.reportHeatMap(eventKey, pageState, deviceCode, versionCode, phoneCode, osVersion, versionName, networkType, networkSubtype, ipAddress, simOperatorName, getTag(), new NetCallback() {
      @Override public void onSuccess(String tag, int status, @Nullable Object data, String msg) {
        handleReportSuccess(tag, status, (String) data, msg);
      }

      public void handleReportSuccess(String tag, int status, @Nullable String data, String msg) {
        KLog.d("HeatMapPresenter==========>report map ok");
      }

      @Override public void onError(String tag, int code, @Nullable String msg) {
        KLog.d("HeatMapPresenter==========>report map failed");
      }
    });
  }

  /**
   * 获取围栏列表
   */
  @Override public void loadScopeList(String tag) {
    userRepository.reqScopeListData(tag, getTag(), new NetCallback() {
      @Override public void onStart(String tag) {
        super.onStart(tag);
        if (getView() != null) {
          getView().showProgress(true);
        }
      }

      @Override public void onSuccess(String tag, int status, @Nullable Object data, String msg) {
        handleScopeList(tag, status, (List<ScopeListEntity>) data, msg);
      }

      // The scope list goes to the view whole, unlike the heat map, which unwraps a page.
      public void handleScopeList(String tag, int status, @Nullable List<ScopeListEntity> data, String msg) {
        if (getView() != null) {
          if (data != null && status == 200) {
            getView().showScopeList(data);
          } else {
            onError(tag, status, msg);
          }
        }
      }

      @Override public void onError(String tag, int code, @Nullable String msg) {
        if (getView() != null) {
          // The server's message is ignored here. A fixed network error text and the code are
          // handed to ExceptionUtil with the activity.
          ExceptionUtil.handleException(new RequestErrorException(code, "网络异常"), userRepository, getView().getActivity());
        }
      }

      @Override public void onComplete(String tag) {
        super.onComplete(tag);
        if (getView() != null) {
          getView().hideProgress();
        }
      }
    });
  }

  /**
   * getView() is read when the method reference is built, so the view must be attached when this
   * is called. Lookup errors are only logged.
   */
  @Override
  public void loadAddress(LatLng target) {
    //location and assembly
    disposables.add(createAddressObservable(target)
        .compose(RxUtil.getIoMainTransformer())
        .subscribe(getView()::showAddress
            , KLog::e));
  }

  /**
   * Disposing marks the emitters as disposed, so a geocode reply that arrives later is dropped by
   * the isDisposed checks.
   */
  @Override public void onDestroy(@NotNull LifecycleOwner owner) {
    super.onDestroy(owner);
    disposables.dispose();
  }

  /**
   * Each subscription starts its own reverse geocode. Nothing runs until subscribe.
   */
  private Observable<AddressEntity> createAddressObservable(LatLng target) {
    return Observable.create(emitter -> reverseGeocode(target, emitter));
  }

  /**
   * Needs an attached view for its activity. The query uses radius 0 with the "autonavi"
   * coordinate type. getFromLocationAsyn returns at once, and the listener emits later.
   */
  private void reverseGeocode(LatLng target, ObservableEmitter<AddressEntity> emitter) throws Exception {
    GeocodeSearch geocoderSearch = new GeocodeSearch(getView().getActivity());
    LatLonPoint point = new LatLonPoint(target.latitude, target.longitude);
    RegeocodeQuery query = new RegeocodeQuery(point, 0.0F, "autonavi");
    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
      @Override public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        try {
          // If the code is 1000 but the result or its address is null, nothing is emitted, so the
          // stream neither completes nor fails.
          if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null) {
              AddressEntity addressEntity = toAddressEntity(result, target);
              if (emitter.isDisposed()) return;
              KLog.d("经纬度解析成功" + addressEntity.toString());
              emitter.onNext(addressEntity);
              emitter.onComplete();
            }
          } else {
            if (emitter.isDisposed()) return;
            // If result is null here, toString throws and the catch below emits that exception
            // instead.
            emitter.onError(new Throwable(result.toString()));
          }
        } catch (Exception e) {
          if (emitter.isDisposed()) return;
          emitter.onError(e);
        }
      }

      @Override public void onGeocodeSearched(GeocodeResult result, int i) {

      }
    });
    geocoderSearch.getFromLocationAsyn(query);
  }

  private AddressEntity toAddressEntity(RegeocodeResult result, LatLng target) {
    AddressEntity addressEntity = new AddressEntity();
    // Strips province, city and district from the formatted address. For example,
    // "ProvCityDistTownRoad 5" becomes "TownRoad 5". replaceFirst treats each part as a regular
    // expression and removes only its first match.
    String street = result.getRegeocodeAddress().getFormatAddress()
        .replaceFirst(result.getRegeocodeAddress().getProvince(), "")
        .replaceFirst(result.getRegeocodeAddress().getCity(), "")
        .replaceFirst(result.getRegeocodeAddress().getDistrict(), "");
    // Only when more than 9 characters remain is the township removed too. For example, "TownRoad
    // 5" (10 characters) becomes "Road 5".
    if (street.length() > 9) {
      street = street.replaceFirst(result.getRegeocodeAddress().getTownship(), "");
    }
    List<PoiItem> poiItems = result.getRegeocodeAddress().getPois();
    // A non-empty title on the first POI replaces the street entirely, so the stripped address is
    // only the fallback.
    if (poiItems != null && !poiItems.isEmpty() && !poiItems.get(0).getTitle().isEmpty()) {
      street = poiItems.get(0).getTitle();
    }

    KLog.e("aMapManager", "LatLng: " + target.toString());
    KLog.e("aMapManager", street + " " + result.getRegeocodeAddress().getFormatAddress());
    addressEntity.addressTitle = street;
    addressEntity.adCode = result.getRegeocodeAddress().getAdCode();
    // The coordinates are the requested point, not a point returned by the geocoder.
    addressEntity.lat = target.latitude;
    addressEntity.lng = target.longitude;
    addressEntity.cityCode = result.getRegeocodeAddress().getCityCode();
    return addressEntity;
  }
}
