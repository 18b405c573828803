/*
 * Pairs the filter screen's view, which receives a city's area and brand lists, with the presenter
 * calls that load them.
 */
package com.briletia.car.driver.charge.main.filter;

import com.t3.lib.data.entity.BrandListEntity;
import com.t3.lib.data.entity.CityAreaEntity;

import java.util.List;

/**
 * 筛选: the areas and the brands of a city.
 */
public interface ChargingAreaFilterContract {
    interface View {
        void showAreas(List<CityAreaEntity> areas);

        void showBrands(List<BrandListEntity> brands);
    }

    interface Presenter {
        void loadAreasByLocation();

        void loadAreas();

        void loadBrands();
    }
}
