// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi.model;

/** The car's position as navigation sees it. */
public class AMapNaviLocation {
    private NaviLatLng coord;
    private float bearing;
    private float speed;
    private float accuracy;
    private long time;

    public AMapNaviLocation(NaviLatLng coord, float bearing, float speed, float accuracy, long time) {
        this.coord = coord;
        this.bearing = bearing;
        this.speed = speed;
        this.accuracy = accuracy;
        this.time = time;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getBearing() {
        return bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }
}
