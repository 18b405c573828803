package com.amap.api.col.mp3decoder;

/** Asks the route-sharing service where the order's passenger is. */
public class UserQueryRequest {
    private final String orderId;

    public UserQueryRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
