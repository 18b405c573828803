/*
 * Holds the order ID and two version strings for a drive-route query, and createTask hands this
 * request to a DriveRouteTask, which reads the fields back when it builds its parameters.
 */
package com.amap.api.col.mp3decoder;

import android.content.Context;

public class DriveRouteRequest extends RouteServiceRequest {

    private String orderId;
    private String sdkVersion;
    private String encoderVersion;

    @Override
    public RouteServiceTask createTask(Context context) {
        return new DriveRouteTask(context, this);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getEncoderVersion() {
        return encoderVersion;
    }

    public void setEncoderVersion(String encoderVersion) {
        this.encoderVersion = encoderVersion;
    }

    /**
     * Both codes are constants, the same for every instance whatever fields are set.
     */
    @Override
    public int getRequestType() {
        return 10010;
    }

    @Override
    public int getResultCode() {
        return 20013;
    }
}
