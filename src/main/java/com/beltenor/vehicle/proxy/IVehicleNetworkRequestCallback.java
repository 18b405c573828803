package com.beltenor.vehicle.proxy;

/**
 * Outcome and progress of one network request, upload or download.
 */
public interface IVehicleNetworkRequestCallback {
    void onSuccess(String content);

    void onError(int cause, String exception);

    void onProgress(float progress);
}
