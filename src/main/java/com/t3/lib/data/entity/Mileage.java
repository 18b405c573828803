/*
 * Ties a location point and a mileage value to an order UUID, with plain getters and setters and
 * no checks.
 */
package com.t3.lib.data.entity;

public class Mileage {
    private LatLngPoint latLng;
    private String orderUuid;
    private double mileage;

    /**
     * The accessor pair is named after LatLngPoint while the field is latLng; any mapping that
     * relies on accessor names sees "latLngPoint".
     */
    public LatLngPoint getLatLngPoint() {
        return latLng;
    }

    public void setLatLngPoint(LatLngPoint latLng) {
        this.latLng = latLng;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
