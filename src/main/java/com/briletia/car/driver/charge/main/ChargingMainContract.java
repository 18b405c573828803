/*
 * Pairs the charging map's view callbacks with the requests that feed them. Each load has a
 * success callback and its own error callback, so one failed request doesn't hide the others.
 */
package com.briletia.car.driver.charge.main;

import com.t3.lib.data.bean.ChargingStationBean;
import com.t3.lib.data.entity.ChargingStationEntity;
import com.t3.lib.data.entity.CityAreaEntity;
import com.t3.lib.data.entity.CityEntity;
import com.t3.lib.data.entity.UnPayOrderEntity;
import com.t3.lib.data.entity.UndoneOrderEntity;

import java.util.List;

/**
 * 充电地图: stations around a point, the driver's undone and unpaid charging orders, the city and
 * its areas.
 */
public interface ChargingMainContract {
    interface View {
        /**
         * ChargingMainPresenter calls this when the station request completes; it doesn't wait for
         * the order, city or area requests.
         */
        void onAllDataLoaded();

        void onLoadError(Throwable e);

        void onStationList(List<ChargingStationEntity> stations);

        void onStationListError(Throwable e);

        /** undoneOrder is null when the driver has no undone order. */
        void onUndoneOrder(UndoneOrderEntity undoneOrder);

        void onUndoneOrderError(Throwable e);

        void onUnPayOrderList(List<UnPayOrderEntity> entityList);

        void onUnPayOrderError(Throwable e);

        /**
         * True only for a reply with code 200; any other code or a failed request gives false.
         */
        void onConfirmResult(boolean success);

        /**
         * cityCode is "" when the last fix matched no listed city.
         */
        void onCityList(List<CityEntity> bean, String cityCode);

        void onCityListError(Throwable e);

        void onAreaList(List<CityAreaEntity> bean);

        void onAreaListError(Throwable e);

        /**
         * Used when the areas are loaded for a known city code, as opposed to onAreaList after the
         * city lookup.
         */
        void onAreaListUpdated(List<CityAreaEntity> bean);

        void onRefreshFinished();
    }

    interface Presenter {
        void setStationBean(ChargingStationBean bean);

        void initData(ChargingStationBean bean, String cityCode);

        void loadUndoneOrder();

        void loadUnPayOrders();

        void confirmUndoneOrder(String orderInfoUuid);
    }
}
