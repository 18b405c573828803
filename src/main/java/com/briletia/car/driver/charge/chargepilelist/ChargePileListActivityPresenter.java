/*
 * Runs the city lookup for ChargePileListActivity. It fetches the server's city list, then matches
 * it against the activity's own AMapManager's last fix. On the first match it calls back
 * onCityCode. A failed request is handed to ExceptionUtil together with the user repository and
 * the view.
 */
package com.briletia.car.driver.charge.chargepilelist;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.entity.CityEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * Finds the code of the city the driver is in, for the filter page.
 */
public class ChargePileListActivityPresenter extends BasePresenter<ChargePileListActivity> {
    private final ChargingRepository chargingRepository;
    /**
     * Package-visible and only used here for error handling in onError.
     */
    final UserRepository userRepository;

    @Inject
    public ChargePileListActivityPresenter(ChargePileListActivity view, ChargingRepository chargingRepository,
                                           UserRepository userRepository) {
        super(view);
        this.chargingRepository = chargingRepository;
        this.userRepository = userRepository;
    }

    /**
     * Matches the city of the activity's last fix against the server's cities; no fix or no match
     * leaves the code unset.
     */
    public void loadCityCode() {
        // The reply code is not checked; any non-null list is searched.
        chargingRepository.getCityList(getTag(), new NetCallback<PageResponse<CityEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<CityEntity> data, String msg) {
                ChargePileListActivity view = getView();
                if (view == null || data == null || data.list == null) {
                    return;
                }
                // The fix is read when the reply arrives, not when the request starts, so a fix
                // gained in between still counts.
                AMapLocation location = view.aMapManager.getLastLocation();
                if (location == null || TextUtils.isEmpty(location.getCity())) {
                    return;
                }
                // Match is by containment of the fix's city in the server's name. For example, a
                // fix city "Suzhou" matches a listed "Suzhou City", and the first such entry wins.
                for (CityEntity city : data.list) {
                    if (!TextUtils.isEmpty(city.cityName) && city.cityName.contains(location.getCity())) {
                        view.onCityCode(city.cityCode);
                        return;
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                // A reply after the activity is gone is dropped without reporting.
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView());
                }
            }
        });
    }
}
