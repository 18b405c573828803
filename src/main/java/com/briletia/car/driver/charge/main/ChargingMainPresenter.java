/*
 * initData fans out into separate requests. One gets the stations for the current bean and one
 * gets the undone order. The last is either a city lookup that chains into the area list or a
 * direct area reload. Every callback first checks getView(). Failures reach the view as a
 * RequestErrorException with the reply's code and message, each through its own error method.
 * Nothing in this class calls loadUnPayOrders or confirmUndoneOrder; they wait for outside calls.
 */
package com.briletia.car.driver.charge.main;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.bean.ChargingStationBean;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.entity.ChargingStationEntity;
import com.t3.lib.data.entity.CityAreaEntity;
import com.t3.lib.data.entity.CityEntity;
import com.t3.lib.data.entity.UnPayOrderEntity;
import com.t3.lib.data.entity.UndoneOrderEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.EmptyUtil;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 充电地图 Presenter: loads the stations around the bean's point, the city and its areas, the
 * undone charging order and the unpaid ones. Replies that come after the view is gone are
 * dropped.
 */
public class ChargingMainPresenter extends BasePresenter<ChargingMainFragment> implements ChargingMainContract.Presenter {
    private final ChargingRepository chargingRepository;
    final UserRepository userRepository;
    private final AMapManager aMapManager;
    /**
     * The query loadStations sends; it is read at call time, so a later setStationBean only
     * affects the next load.
     */
    ChargingStationBean stationBean;

    @Inject
    public ChargingMainPresenter(ChargingMainFragment view, ChargingRepository chargingRepository,
                                 UserRepository userRepository, AMapManager aMapManager) {
        super(view);
        this.chargingRepository = chargingRepository;
        this.userRepository = userRepository;
        this.aMapManager = aMapManager;
    }

    @Override
    public void setStationBean(ChargingStationBean bean) {
        this.stationBean = bean;
    }

    /**
     * Loads the stations for the bean, the undone order, and the city: with no city code yet the
     * city is matched from the last fix and its areas follow (onCityList, onAreaList); with one
     * the areas of that city are reloaded (onAreaListUpdated).
     */
    @Override
    public void initData(ChargingStationBean bean, String cityCode) {
        // Stored before loadStations because that method reads the field, not the argument.
        stationBean = bean;
        loadStations();
        loadUndoneOrder();
        // Null and "" both count as no code and start the city lookup.
        if (TextUtils.isEmpty(cityCode)) {
            loadCityList();
        } else {
            // true routes the result to onAreaListUpdated instead of onAreaList.
            loadAreaList(cityCode, true);
        }
    }

    private void loadStations() {
        chargingRepository.getChargingStationList(stationBean, getTag(), new NetCallback<PageResponse<ChargingStationEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<ChargingStationEntity> data, String msg) {
                if (getView() == null) {
                    return;
                }
                // A 200 reply with no body is reported as an error; data.list itself may still be
                // null and is passed on as is.
                if (code == 200 && data != null) {
                    getView().onStationList(data.list);
                } else {
                    getView().onStationListError(new RequestErrorException(code, msg));
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().onStationListError(new RequestErrorException(code, msg));
                }
            }

            // onAllDataLoaded is tied to this request only.
            @Override
            public void onComplete(String tag) {
                if (getView() != null) {
                    getView().onAllDataLoaded();
                }
            }
        });
    }

    /**
     * An empty reply (no order id) means no undone order and is passed on as null.
     */
    @Override
    public void loadUndoneOrder() {
        // The driver id is read from local storage at call time.
        String driverUuid = userRepository.getLocalDriverUuid();
        chargingRepository.getUndoneOrder(driverUuid, getTag(), new NetCallback<UndoneOrderEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable UndoneOrderEntity data, String msg) {
                if (getView() == null) {
                    return;
                }
                if (code == 200) {
                    // A 200 reply without a body, or with an empty orderInfoUuid, reaches the view
                    // as null.
                    getView().onUndoneOrder(data == null || TextUtils.isEmpty(data.orderInfoUuid) ? null : data);
                } else {
                    getView().onUndoneOrderError(new RequestErrorException(code, msg));
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().onUndoneOrderError(new RequestErrorException(code, msg));
                }
            }
        });
    }

    @Override
    public void loadUnPayOrders() {
        chargingRepository.getUnPayOrderList(getTag(), new NetCallback<PageResponse<UnPayOrderEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<UnPayOrderEntity> data, String msg) {
                if (getView() == null) {
                    return;
                }
                // Unlike the station list, a 200 reply with no body is not an error here; the view
                // gets a null list.
                if (code == 200) {
                    getView().onUnPayOrderList(data == null ? null : data.list);
                } else {
                    getView().onUnPayOrderError(new RequestErrorException(code, msg));
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().onUnPayOrderError(new RequestErrorException(code, msg));
                }
            }
        });
    }

    /**
     * Confirms (closes) the failed undone order so a new one can be started.
     */
    @Override
    public void confirmUndoneOrder(String orderInfoUuid) {
        chargingRepository.confirmUndoneOrder(orderInfoUuid, getTag(), new NetCallback<Object>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                if (getView() != null) {
                    // Any code other than 200 counts as a failed confirm.
                    getView().onConfirmResult(code == 200);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().onConfirmResult(false);
                }
            }
        });
    }

    private void loadCityList() {
        chargingRepository.getCityList(getTag(), new NetCallback<PageResponse<CityEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<CityEntity> data, String msg) {
                if (getView() == null) {
                    return;
                }
                // A non-200 code or a missing body both go to onCityListError, and no area request
                // follows.
                if (code != 200 || data == null) {
                    getView().onCityListError(new RequestErrorException(code, msg));
                    return;
                }
                // Without a fix or a match the view gets "" as the code and no area request is
                // made.
                String cityCode = findCityCode(data.list);
                getView().onCityList(data.list, cityCode);
                if (!TextUtils.isEmpty(cityCode)) {
                    // false routes the areas to onAreaList, the first-load path.
                    loadAreaList(cityCode, false);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().onCityListError(new RequestErrorException(code, msg));
                }
            }
        });
    }

    private void loadAreaList(String cityCode, boolean update) {
        chargingRepository.getAreaList(cityCode, getTag(), new NetCallback<PageResponse<CityAreaEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<CityAreaEntity> data, String msg) {
                if (getView() == null) {
                    return;
                }
                // A non-200 code or a missing body is an error whichever way update is set.
                if (code != 200 || data == null) {
                    getView().onAreaListError(new RequestErrorException(code, msg));
                } else if (update) {
                    getView().onAreaListUpdated(data.list);
                } else {
                    getView().onAreaList(data.list);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().onAreaListError(new RequestErrorException(code, msg));
                }
            }
        });
    }

    /**
     * The code of the first city whose name contains the city of the last fix; "" without a fix
     * or a match.
     */
    private String findCityCode(List<CityEntity> cityList) {
        // The fix is read when the city reply arrives. No fix, an empty list or a fix without a
        // city name all give "".
        AMapLocation location = aMapManager.getLastLocation();
        if (location == null || EmptyUtil.isCollectionEmpty(cityList) || TextUtils.isEmpty(location.getCity())) {
            return "";
        }
        for (CityEntity city : cityList) {
            // The fix's city must be contained in the server's name. For example, a fix city
            // "Suzhou" matches "Suzhou City", and the first such entry in the list wins.
            if (!TextUtils.isEmpty(city.cityName) && city.cityName.contains(location.getCity())) {
                return city.cityCode;
            }
        }
        return "";
    }
}
