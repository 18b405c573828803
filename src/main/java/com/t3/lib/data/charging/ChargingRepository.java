/*
 * Wraps the charging-related backend calls. Each public method builds an endpoint URL from an
 * ApiConfig base URL, puts its arguments into a ModelNetMap tagged with the caller's group, and
 * sends that map with a NetResponse through the client that NetProvider returns. Each NetResponse
 * passes onStart, onSuccess, onError and onComplete unchanged to the caller's NetCallback, so
 * results reach the caller only through that callback. Each method returns the String that
 * sendRequest gives back. The class keeps no fields, so one instance can serve any number of
 * concurrent calls. Every request uses the open-charging base URL except pay, which uses the
 * driver base URL.
 */
package com.t3.lib.data.charging;

import com.t3.lib.api.ApiConfig;
import com.t3.lib.data.bean.ChargingStationBean;
import com.t3.lib.data.entity.BalanceEntity;
import com.t3.lib.data.entity.BrandListEntity;
import com.t3.lib.data.entity.ChargingStationEntity;
import com.t3.lib.data.entity.CityAreaEntity;
import com.t3.lib.data.entity.CityEntity;
import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.data.entity.RechargeEntity;
import com.t3.lib.data.entity.UnPayOrderEntity;
import com.t3.lib.data.entity.UndoneOrderEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.utils.EmptyUtil;
import com.t3.network.NetProvider;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChargingRepository {

    @Inject
    public ChargingRepository() {

    }

    /**
     * Sends only the URL and group, with no request parameters. The caller receives a PageResponse
     * of CityEntity through onSuccess.
     */
    public String getCityList(String group, NetCallback<PageResponse<CityEntity>> callback) {
        String url = ApiConfig.getOpenChargingApiBaseUrl() + "api/charger/home/cityList";
        // This anonymous NetResponse is the pattern every method below repeats. Each of its four
        // methods passes the id, codes, result and message straight to callback, with no filtering
        // or conversion, so a null result from the client reaches the caller as null. callback is
        // dereferenced only when the first event arrives, so a null callback fails then rather
        // than at the call.
        return NetProvider.Companion.getClient().sendRequest(new ModelNetMap(url, group), new NetResponse<PageResponse<CityEntity>>() {

            @Override
            public void onStart(@NotNull String id) {
                callback.onStart(id);
            }

            @Override
            public void onSuccess(@NotNull String id, int requestCode, @Nullable PageResponse<CityEntity> result, @NotNull String msg) {
                callback.onSuccess(id, requestCode, result, msg);
            }

            @Override
            public void onError(@NotNull String id, int errorCode, @Nullable String errorMsg) {
                callback.onError(id, errorCode, errorMsg);
            }

            @Override
            public void onComplete(@NotNull String id) {
                callback.onComplete(id);
            }

        });
    }

    /**
     * Sends one parameter under the key "cityCode", the same key getBrandList uses. The value is
     * put as given, with no empty check, so a null cityCode goes into the map as null.
     */
    public String getAreaList(String cityCode, String group, NetCallback<PageResponse<CityAreaEntity>> callback) {
        String url = ApiConfig.getOpenChargingApiBaseUrl() + "api/charger/home/areaList";
        ModelNetMap map = new ModelNetMap(url, group);
        map.put("cityCode", cityCode);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<PageResponse<CityAreaEntity>>() {

            @Override
            public void onStart(@NotNull String id) {
                callback.onStart(id);
            }

            @Override
            public void onSuccess(@NotNull String id, int requestCode, @Nullable PageResponse<CityAreaEntity> result, @NotNull String msg) {
                callback.onSuccess(id, requestCode, result, msg);
            }

            @Override
            public void onError(@NotNull String id, int errorCode, @Nullable String errorMsg) {
                callback.onError(id, errorCode, errorMsg);
            }

            @Override
            public void onComplete(@NotNull String id) {
                callback.onComplete(id);
            }

        });
    }

    /**
     * Copies every field of bean into the map; bean is read directly, so it must not be null. The
     * station name and the four list filters are normalized: whatever EmptyUtil reports as empty
     * goes out as "" or a new empty ArrayList, so those keys never hold the caller's empty value.
     * Numeric fields go out unchanged. A fresh bean therefore sends distance 5.0, sort 1, pageSize
     * 20, curPage 1, and longitude and latitude 0.0 unless they were set.
     */
    public String getChargingStationList(ChargingStationBean bean,
                                         String group, NetCallback<PageResponse<ChargingStationEntity>> callback) {
        String url = ApiConfig.getOpenChargingApiBaseUrl() + "api/charger/home/chargingStationList";
        ModelNetMap map = new ModelNetMap(url, group);
        map.put("stationName", EmptyUtil.isStringEmpty(bean.stationName) ? "" : bean.stationName);
        map.put("areaUuidList", EmptyUtil.isCollectionEmpty(bean.areaUuidList) ? new ArrayList<String>() : bean.areaUuidList);
        map.put("fastChargeStatus", EmptyUtil.isCollectionEmpty(bean.fastChargeStatus) ? new ArrayList<String>() : bean.fastChargeStatus);
        map.put("parkFeeStatus", EmptyUtil.isCollectionEmpty(bean.parkFeeStatus) ? new ArrayList<String>() : bean.parkFeeStatus);
        map.put("supplierUuidList", EmptyUtil.isCollectionEmpty(bean.supplierUuidList) ? new ArrayList<String>() : bean.supplierUuidList);
        // These six numbers come straight from the bean with no range check, so a curPage or
        // pageSize of 0 or less is sent as it is.
        map.put("distance", bean.distance);
        map.put("sort", bean.sort);
        map.put("longitude", bean.longitude);
        map.put("latitude", bean.latitude);
        map.put("pageSize", bean.pageSize);
        map.put("curPage", bean.curPage);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<PageResponse<ChargingStationEntity>>() {

            @Override
            public void onStart(@NotNull String id) {
                callback.onStart(id);
            }

            @Override
            public void onSuccess(@NotNull String id, int requestCode, @Nullable PageResponse<ChargingStationEntity> result, @NotNull String msg) {
                callback.onSuccess(id, requestCode, result, msg);
            }

            @Override
            public void onError(@NotNull String id, int errorCode, @Nullable String errorMsg) {
                callback.onError(id, errorCode, errorMsg);
            }

            @Override
            public void onComplete(@NotNull String id) {
                callback.onComplete(id);
            }

        });
    }

    /**
     * Looks up by driverUuid alone. The result is a single UndoneOrderEntity, not a page, so the
     * caller handles at most one object from onSuccess.
     */
    public String getUndoneOrder(String driverUuid, String group, NetCallback<UndoneOrderEntity> callback) {
        String url = ApiConfig.getOpenChargingApiBaseUrl() + "api/charger/home/undoneOrder";
        ModelNetMap map = new ModelNetMap(url, group);
        map.put("driverUuid", driverUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<UndoneOrderEntity>() {

            @Override
            public void onStart(@NotNull String id) {
                callback.onStart(id);
            }

            @Override
            public void onSuccess(@NotNull String id, int requestCode, @Nullable UndoneOrderEntity result, @NotNull String msg) {
                callback.onSuccess(id, requestCode, result, msg);
            }

            @Override
            public void onError(@NotNull String id, int errorCode, @Nullable String errorMsg) {
                callback.onError(id, errorCode, errorMsg);
            }

            @Override
            public void onComplete(@NotNull String id) {
                callback.onComplete(id);
            }

        });
    }

    /**
     * Puts nothing into the map beyond the URL and group, so the request carries no driver or
     * paging parameter. The result is a PageResponse of UnPayOrderEntity.
     */
    public String getUnPayOrderList(String group, NetCallback<PageResponse<UnPayOrderEntity>> callback) {
        String url = ApiConfig.getOpenChargingApiBaseUrl() + "api/charger/home/unPayOrderList";
        ModelNetMap map = new ModelNetMap(url, group);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<PageResponse<UnPayOrderEntity>>() {

            @Override
            public void onStart(@NotNull String id) {
                callback.onStart(id);
            }

            @Override
            public void onSuccess(@NotNull String id, int requestCode, @Nullable PageResponse<UnPayOrderEntity> result, @NotNull String msg) {
                callback.onSuccess(id, requestCode, result, msg);
            }

            @Override
            public void onError(@NotNull String id, int errorCode, @Nullable String errorMsg) {
                callback.onError(id, errorCode, errorMsg);
            }

            @Override
            public void onComplete(@NotNull String id) {
                callback.onComplete(id);
            }

        });
    }

    /**
     * Takes its path from the station section rather than the home section used by the list calls
     * above, and sends cityCode under the same key as getAreaList.
     */
    public String getBrandList(String cityCode, String group, NetCallback<PageResponse<BrandListEntity>> callback) {
        String url = ApiConfig.getOpenChargingApiBaseUrl() + "api/charger/station/brandList";
        ModelNetMap map = new ModelNetMap(url, group);
        map.put("cityCode", cityCode);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<PageResponse<BrandListEntity>>() {

            @Override
            public void onStart(@NotNull String id) {
                callback.onStart(id);
            }

            @Override
            public void onSuccess(@NotNull String id, int requestCode, @Nullable PageResponse<BrandListEntity> result, @NotNull String msg) {
                callback.onSuccess(id, requestCode, result, msg);
            }

            @Override
            public void onError(@NotNull String id, int errorCode, @Nullable String errorMsg) {
                callback.onError(id, errorCode, errorMsg);
            }

            @Override
            public void onComplete(@NotNull String id) {
                callback.onComplete(id);
            }

        });
    }

    /**
     * Sends useBalance as a boolean and payWay as a String, both unchanged. Unlike every other
     * method here, it builds its URL from getDriverApiBaseUrl, so changing the open-charging base
     * URL does not move this call. The result type, PayEntity, is also the one rechargePay
     * returns.
     */
    public String pay(boolean useBalance, String payWay, String orderInfoUuid, String driverUuid, String group, NetCallback<PayEntity> callback) {
        String url = ApiConfig.getDriverApiBaseUrl() + "api/charger/order/pay";
        ModelNetMap map = new ModelNetMap(url, group);
        map.put("useBalance", useBalance);
        map.put("payWay", payWay);
        map.put("orderInfoUuid", orderInfoUuid);
        map.put("driverUuid", driverUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<PayEntity>() {

            @Override
            public void onStart(@NotNull String id) {
                callback.onStart(id);
            }

            @Override
            public void onSuccess(@NotNull String id, int requestCode, @Nullable PayEntity result, @NotNull String msg) {
                callback.onSuccess(id, requestCode, result, msg);
            }

            @Override
            public void onError(@NotNull String id, int errorCode, @Nullable String errorMsg) {
                callback.onError(id, errorCode, errorMsg);
            }

            @Override
            public void onComplete(@NotNull String id) {
                callback.onComplete(id);
            }

        });
    }

    /**
     * Sends only driverUuid and returns a single BalanceEntity through onSuccess.
     */
    public String balance(String driverUuid, String group, NetCallback<BalanceEntity> callback) {
        String url = ApiConfig.getOpenChargingApiBaseUrl() + "api/charger/account/balance";
        ModelNetMap map = new ModelNetMap(url, group);
        map.put("driverUuid", driverUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<BalanceEntity>() {

            @Override
            public void onStart(@NotNull String id) {
                callback.onStart(id);
            }

            @Override
            public void onSuccess(@NotNull String id, int requestCode, @Nullable BalanceEntity result, @NotNull String msg) {
                callback.onSuccess(id, requestCode, result, msg);
            }

            @Override
            public void onError(@NotNull String id, int errorCode, @Nullable String errorMsg) {
                callback.onError(id, errorCode, errorMsg);
            }

            @Override
            public void onComplete(@NotNull String id) {
                callback.onComplete(id);
            }

        });
    }

    /**
     * money is sent as the caller's String, with no numeric parsing or check here, so the caller
     * decides its format. The RechargeEntity result comes back through the callback.
     */
    public String recharge(String money, String driverUuid, String group, NetCallback<RechargeEntity> callback) {
        String url = ApiConfig.getOpenChargingApiBaseUrl() + "api/charger/account/recharge";
        ModelNetMap map = new ModelNetMap(url, group);
        map.put("money", money);
        map.put("driverUuid", driverUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<RechargeEntity>() {

            @Override
            public void onStart(@NotNull String id) {
                callback.onStart(id);
            }

            @Override
            public void onSuccess(@NotNull String id, int requestCode, @Nullable RechargeEntity result, @NotNull String msg) {
                callback.onSuccess(id, requestCode, result, msg);
            }

            @Override
            public void onError(@NotNull String id, int errorCode, @Nullable String errorMsg) {
                callback.onError(id, errorCode, errorMsg);
            }

            @Override
            public void onComplete(@NotNull String id) {
                callback.onComplete(id);
            }

        });
    }

    /**
     * payWay is an int here, while pay takes it as a String, so the same key "payWay" goes into
     * the map with a different value type on the two endpoints.
     */
    public String rechargePay(int payWay, String settlementUuid, String driverUuid, String group, NetCallback<PayEntity> callback) {
        String url = ApiConfig.getOpenChargingApiBaseUrl() + "api/charger/account/rechargePay";
        ModelNetMap map = new ModelNetMap(url, group);
        map.put("payWay", payWay);
        map.put("settlementUuid", settlementUuid);
        map.put("driverUuid", driverUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<PayEntity>() {

            @Override
            public void onStart(@NotNull String id) {
                callback.onStart(id);
            }

            @Override
            public void onSuccess(@NotNull String id, int requestCode, @Nullable PayEntity result, @NotNull String msg) {
                callback.onSuccess(id, requestCode, result, msg);
            }

            @Override
            public void onError(@NotNull String id, int errorCode, @Nullable String errorMsg) {
                callback.onError(id, errorCode, errorMsg);
            }

            @Override
            public void onComplete(@NotNull String id) {
                callback.onComplete(id);
            }

        });
    }

    /**
     * The result is typed as Object, so whatever the client produces on success reaches the caller
     * without conversion to a specific entity.
     */
    public String confirmUndoneOrder(String orderInfoUuid, String group, NetCallback<Object> callback) {
        String url = ApiConfig.getOpenChargingApiBaseUrl() + "api/charger/home/confirmUndoneOrder";
        ModelNetMap map = new ModelNetMap(url, group);
        map.put("orderInfoUuid", orderInfoUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<Object>() {

            @Override
            public void onStart(@NotNull String id) {
                callback.onStart(id);
            }

            @Override
            public void onSuccess(@NotNull String id, int requestCode, @Nullable Object result, @NotNull String msg) {
                callback.onSuccess(id, requestCode, result, msg);
            }

            @Override
            public void onError(@NotNull String id, int errorCode, @Nullable String errorMsg) {
                callback.onError(id, errorCode, errorMsg);
            }

            @Override
            public void onComplete(@NotNull String id) {
                callback.onComplete(id);
            }

        });
    }


}
