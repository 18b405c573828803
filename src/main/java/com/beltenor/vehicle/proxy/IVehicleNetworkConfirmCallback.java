package com.beltenor.vehicle.proxy;

/**
 * The button the user pressed in a confirm dialog.
 */
public interface IVehicleNetworkConfirmCallback {
    void onClick(int which);
}
