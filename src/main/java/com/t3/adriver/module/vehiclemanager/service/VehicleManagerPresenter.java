/*
 * Loads vehicle info for the bind fragment and resolves coordinates to a readable address through
 * the map manager. onCreate starts the info request, and results reach the fragment only while
 * getView returns non-null. Address lookups are Rx subscriptions held in one disposable set that
 * release clears, with a delayed retry queued when no address is known yet. The loaded info is
 * cached for getVehicleInfo and getFuelCategory.
 */
package com.t3.adriver.module.vehiclemanager.service;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.VehicleInfoEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vehiclemanager.VehicleManagerRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.route.assist.MapUtils;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.lib.utils.RxUtil;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class VehicleManagerPresenter extends BasePresenter<BindVehicleFragment>
        implements VehicleManagerContract.Presenter {

    private static final int GEOCODE_RETRY_DELAY_MS = 1500;//逆地理编码的重试间隔

    private final AMapManager mapManager;

    private final VehicleManagerRepository vehicleRepository;

    final UserRepository userRepository;

    private CompositeDisposable disposables = new CompositeDisposable();

    private String plateNum;

    private double latitude = 0;

    private double longitude = 0;

    VehicleInfoEntity vehicleInfo;//车辆信息

    private RegeocodeAddress address;//逆地理编码数据

    /**
     * Retries left for this presenter's whole lifetime; it is only decremented, so at most two
     * retries ever run.
     */
    private int retryCount = 2;

    /**
     * Pending delayed retry; cancelRetry removes its callbacks and drops it when a lookup
     * finishes.
     */
    private Handler retryHandler;

    @Inject
    public VehicleManagerPresenter(BindVehicleFragment view, AMapManager mapManager,
            VehicleManagerRepository vehicleRepository, UserRepository userRepository) {
        super(view);
        this.mapManager = mapManager;
        this.vehicleRepository = vehicleRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        // Loading starts on the owner's create event, so the plate should be set before then.
        super.onCreate(owner);
        fetchVehicleInfo(plateNum);
    }

    /**
     * clear, not dispose, so the set still accepts later lookups.
     */
    public void release() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public LatLng getCurrentLatLng() {
        return userRepository.getLatLng();
    }

    @Override
    public void fetchVehicleInfo(String plateNum) {
        vehicleRepository.vehicleInfo(getTag(), new NetCallback<VehicleInfoEntity>() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable VehicleInfoEntity response, String message) {
                if (getView() != null) {
                    if (response == null || code != 200) {
                        onError(tag, code, message);
                        return;
                    }
                    vehicleInfo = response;
                    getView().showVehicleInfo(response);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String error) {
                // Hides loading and passes code and message to the shared exception handler along
                // with the fragment's activity.
                if (getView() != null) {
                    getView().hideLoading();
                    ExceptionUtil.handleException(new RequestErrorException(code, error),
                            userRepository, getView().getActivity());
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        });
    }

    @Override
    public void reverseGeocode(double latitude, double longitude) {
        disposables.add(mapManager.geocodeSearch(MapUtils.toLatLng(new LatLonPoint(latitude, longitude)))
                .compose(RxUtil.<RegeocodeAddress>getIoMainTransformer())
                .doFinally(this::cancelRetry)
                .subscribe(this::onAddressResolved, this::onGeocodeError));

        // Checked right after subscribing, so it sees whatever address is stored so far; while
        // none exists a retry is queued 1500 ms out.
        if (address == null) scheduleRetry(latitude, longitude);
    }

    private void cancelRetry() throws Exception {
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
            retryHandler = null;
        }
    }

    /**
     * Stores the result even when null; only a non-null result is shown, as its formatted address.
     */
    private void onAddressResolved(RegeocodeAddress result) throws Exception {
        address = result;
        if (address != null) {
            String address = result.getFormatAddress();
            getView().showAddress(address);
        }
    }

    /**
     * Errors go to the shared exception handler; nothing here queues a retry.
     */
    private void onGeocodeError(Throwable throwable) throws Exception {
        ExceptionUtil.handleException(throwable, userRepository, getView().getActivity());
    }

    private void scheduleRetry(double latitude, double longitude) {
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread
        // such as main.
        retryHandler = new Handler();
        retryHandler.postDelayed(() -> retryGeocode(latitude, longitude), GEOCODE_RETRY_DELAY_MS);
    }

    private void retryGeocode(double latitude, double longitude) {
        // Example: lookup still open after 1500 ms, retry runs with count 2 then 1; a second stall
        // runs it again, 1 then 0; a third stall stops here.
        if (address == null && retryCount > 0) {
            KLog.e("VehicleManagerPresenter", "经纬度转地址失败,再次获取...");
            reverseGeocode(latitude, longitude);
            --retryCount;
        }
    }

    public VehicleInfoEntity getVehicleInfo() {
        return vehicleInfo;
    }

    public String getRoadRescueMobile() {
        return userRepository.getRoadRescueMobile();
    }

    /**
     * Groups fuelType: 0 and 2 give 0, 1 and 3 give 1; no info loaded yet or any other type gives
     * -1.
     */
    public int getFuelCategory() {
        if (vehicleInfo == null) return -1;
        if (vehicleInfo.fuelType == 0 || vehicleInfo.fuelType == 2) return 0;
        if (vehicleInfo.fuelType == 1 || vehicleInfo.fuelType == 3) return 1;
        return -1;
    }
}
