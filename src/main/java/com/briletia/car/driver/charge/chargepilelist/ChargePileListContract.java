/*
 * The view gets one page of stations per call with its page number and type, so replies can be
 * matched to the tab and page that asked.
 */
package com.briletia.car.driver.charge.chargepilelist;

import com.t3.lib.data.entity.ChargingStationEntity;
import com.t3.lib.data.entity.CityEntity;

import java.util.List;

/**
 * 充电桩列表: paged stations and the city list.
 */
public interface ChargePileListContract {
    interface View {
        void showStations(int page, int type, List<ChargingStationEntity> list, boolean isFinish);

        /**
         * The page number lets the view tell a failed first load from a failed later page.
         */
        void showError(int page, Throwable t);

        void showCityList(List<CityEntity> list);
    }

    interface Presenter {
        void loadPage(int page, int type);

        void loadData();
    }
}
