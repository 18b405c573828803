package com.beltenor.vehicle.proxy;

/**
 * Result of one VehicleNetworkManager request: onCompleted with the answer, or onException with
 * a cause code (-9 service away or call failed, -10 a required argument was null).
 */
public interface IVehicleNetworkCallback {
    void onCompleted(String content);

    void onException(int cause, String exception);
}
