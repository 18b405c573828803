package com.amap.sctx;

import com.amap.api.maps.model.LatLng;

/** The next (relay) order the driver takes after this one: its id and end point. */
public class SCTXRelayOrderInfo {
    private final String orderId;
    private final LatLng endPoint;

    public SCTXRelayOrderInfo(String orderId, LatLng endPoint) {
        this.orderId = orderId;
        this.endPoint = endPoint;
    }

    public String getOrderId() {
        return orderId;
    }

    public LatLng getEndPoint() {
        return endPoint;
    }
}
