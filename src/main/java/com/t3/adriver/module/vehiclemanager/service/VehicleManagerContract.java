/*
 * Pairs the vehicle view's display callbacks with the presenter's two requests: load vehicle info
 * by plate, and turn coordinates into an address.
 */
package com.t3.adriver.module.vehiclemanager.service;

import com.t3.lib.data.entity.VehicleInfoEntity;

public interface VehicleManagerContract {

    interface View {

        void showVehicleInfo(VehicleInfoEntity vehicleInfoEntity);

        void showAddress(String address);

        void hideLoading();

    }

    interface Presenter {

        void fetchVehicleInfo(String plateNum);

        void reverseGeocode(double latitude, double longitude);
    }
}
