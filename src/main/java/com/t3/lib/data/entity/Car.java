package com.t3.lib.data.entity;

/**
 * A car shown as a moving marker on the map (MapUtils): its id, position, heading, icon (0 for
 * the default car icon) and whether its info window shows.
 */
public class Car {
    private String id;
    private double lat;
    private double lng;
    private float angle;
    private int resId;
    private boolean showInfoWindow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isShowInfoWindow() {
        return showInfoWindow;
    }

    public void setShowInfoWindow(boolean showInfoWindow) {
        this.showInfoWindow = showInfoWindow;
    }
}
