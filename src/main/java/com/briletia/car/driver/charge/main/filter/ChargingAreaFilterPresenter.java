/*
 * Presenter for the charging filter screen that fetches business areas and brands for one city and
 * pushes them to the fragment. The city comes either from setCityCode or from loadAreasByLocation.
 * loadAreasByLocation fetches the city list, matches it against the last known location in
 * findCityCode, stores the code and calls reload. reload starts loadAreas and loadBrands, which
 * both read the shared cityCode field at request time, so the code must be set before they run.
 * Each callback checks the view first, shows an empty list on an empty reply and passes failures
 * to ExceptionUtil.
 */
package com.briletia.car.driver.charge.main.filter;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.entity.BrandListEntity;
import com.t3.lib.data.entity.CityAreaEntity;
import com.t3.lib.data.entity.CityEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ExceptionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 描述 : 商圈 Presenter
 */
public class ChargingAreaFilterPresenter extends BasePresenter<ChargingAreaFilterFragment> implements ChargingAreaFilterContract.Presenter {
    /**
     * Used only when request errors are passed to ExceptionUtil.
     */
    UserRepository userRepository;
    private ChargingRepository chargingRepository;
    private AMapManager aMapManager;

    /**
     * City code sent with the area and brand requests; loadAreasByLocation overwrites it, possibly
     * with an empty string.
     */
    String cityCode;
    /**
     * Set to true when the brand request completes and reset to false by reload.
     */
    boolean brandLoaded;
    private boolean cityAreaLoaded;

    @Inject
    public ChargingAreaFilterPresenter(ChargingAreaFilterFragment view,
                                       UserRepository userRepository,
                                       ChargingRepository chargingRepository,
                                       AMapManager aMapManager) {
        super(view);
        this.userRepository = userRepository;
        this.chargingRepository = chargingRepository;
        this.aMapManager = aMapManager;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Clears both flags, then starts the area request (loadAreas) and the brand request
     * (loadBrands). Both requests read the cityCode current at this moment.
     */
    public void reload() {
        cityAreaLoaded = false;
        brandLoaded = false;
        loadAreas();
        loadBrands();
    }

    @Override
    public void loadAreasByLocation() {
        // The view is captured once when the request starts, so the callbacks check this snapshot
        // rather than calling getView again.
        final ChargingAreaFilterFragment view = getView();
        chargingRepository.getCityList(getTag(), new NetCallback<PageResponse<CityEntity>>() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);

            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<CityEntity> response, String msg) {
                // A null view, a null response or an empty list all go through onError with code 0
                // instead of reloading.
                if (view != null && response != null && !EmptyUtil.isCollectionEmpty(response.list)) {
                    // findCityCode can return an empty string; it is still stored, and reload
                    // still runs with it.
                    String cityCode = findCityCode(response.list);
                    ChargingAreaFilterPresenter.this.cityCode = cityCode;
                    ChargingAreaFilterPresenter.this.reload();
                } else {
                    onError(tag, 0, "the response is empty");
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (view != null) {
                    // Uses the fragment's context here, while the area and brand errors pass
                    // getActivity().
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, view.getContext());
                }
            }
        });
    }

    @Override
    public void loadAreas() {
        chargingRepository.getAreaList(cityCode, getTag(), new NetCallback<PageResponse<CityAreaEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<CityAreaEntity> response, String msg) {
                // getView is checked in each callback because the response may arrive after the
                // view has gone.
                if (getView() == null) {
                    return;
                }
                // A null or empty reply shows an empty list, so entries from an earlier city do
                // not remain.
                if (response == null || EmptyUtil.isCollectionEmpty(response.list)) {
                    getView().showAreas(new ArrayList<>());
                    return;
                }
                getView().showAreas(response.list);
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void loadBrands() {
        chargingRepository.getBrandList(cityCode, getTag(), new NetCallback<PageResponse<BrandListEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<BrandListEntity> response, String msg) {
                if (getView() == null) {
                    return;
                }
                if (response == null || EmptyUtil.isCollectionEmpty(response.list)) {
                    getView().showBrands(new ArrayList<>());
                    return;
                }
                getView().showBrands(response.list);
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                // Runs after the base onComplete and marks the brand request as finished for code
                // that reads brandLoaded.
                ChargingAreaFilterPresenter.this.brandLoaded = true;
            }
        });
    }

    /**
     * Returns "" when the list is empty, when there is no last location, when the location has no
     * city name, or when no entry matches. Matching is by substring and the first match wins: if
     * the location city is "A" and the list holds "AB" and then "A", the code of "AB" is returned.
     */
    private String findCityCode(List<CityEntity> cityList) {
        if (EmptyUtil.isCollectionEmpty(cityList)) {
            return "";
        }
        AMapLocation location = aMapManager.getLastLocation();
        if (location == null) {
            return "";
        }
        String cityName = location.getCity();
        if (TextUtils.isEmpty(cityName)) {
            return "";
        }
        String code = "";
        for (CityEntity cityEntity : cityList) {
            if (!TextUtils.isEmpty(cityEntity.cityName) && cityEntity.cityName.contains(cityName)) {
                code = cityEntity.cityCode;
                break;
            }
        }
        return code;
    }

}
