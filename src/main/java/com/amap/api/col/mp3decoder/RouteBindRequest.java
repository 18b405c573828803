package com.amap.api.col.mp3decoder;

import android.content.Context;

public class RouteBindRequest extends RouteServiceRequest {

    private String orderId;
    private String routeId;
    /**
     * Defaults to 0 when never set, and is sent as that number.
     */
    private int orderStatus;

    @Override
    public RouteServiceTask createTask(Context context) {
        return new RouteBindTask(context, this);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public int getRequestType() {
        return 10011;
    }

    @Override
    public int getResultCode() {
        return 20014;
    }
}
