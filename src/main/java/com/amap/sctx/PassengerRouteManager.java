package com.amap.sctx;

import com.amap.api.maps.model.LatLng;

/**
 * The passenger side of route sharing: the order's state, its pickup and destination, and a
 * callback that tells where the driver is.
 */
public class PassengerRouteManager {
    private DriverPositionCallback driverPositionCallback;
    private int orderState;
    private LatLng pickupPoint;
    private LatLng destinationPoint;

    public DriverPositionCallback getDriverPositionCallback() {
        return driverPositionCallback;
    }

    public void setDriverPositionCallback(DriverPositionCallback callback) {
        this.driverPositionCallback = callback;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public LatLng getPickupPoint() {
        return pickupPoint;
    }

    public LatLng getDestinationPoint() {
        return destinationPoint;
    }

    public void setOrderPoints(LatLng pickupPoint, LatLng destinationPoint) {
        this.pickupPoint = pickupPoint;
        this.destinationPoint = destinationPoint;
    }

    public interface DriverPositionCallback {
        LatLng getPosition();
    }
}
