/*
 * Declares the application-wide dependency graph built from BaseAppModule, exposing repositories,
 * the map manager, the SP helper and the Context to dependent components and to any code holding
 * the component.
 */
package com.t3.lib.base.app.dagger;

import android.content.Context;

import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vehiclemanager.VehicleManagerRepository;
import com.t3.lib.utils.SP;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {BaseAppModule.class})
public interface BaseAppComponent {

    UserRepository getUserRepository();

    OrderRepository getOrderRepository();

    VehicleManagerRepository getVehicleManagerRepository();

    ConfigRepository getConfigRepository();

    PictureRepository getPictureRepository();

    PayDepositRepository getPayDepositRepository();

    AMapManager getAMapManager();

    ChargingRepository getChargingRepository();

    SP getSP();

    Context getContext();
}
