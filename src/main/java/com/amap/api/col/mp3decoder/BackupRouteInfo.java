package com.amap.api.col.mp3decoder;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/** A backup route offered beside the main one: its id (the path id), points, length and time. */
public class BackupRouteInfo {
    private final String routeId;
    private final List<LatLng> points;
    private final int length;
    private final int time;

    public BackupRouteInfo(String routeId, List<LatLng> points, int length, int time) {
        this.routeId = routeId;
        this.points = points;
        this.length = length;
        this.time = time;
    }

    public String getRouteId() {
        return routeId;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getLength() {
        return length;
    }

    public int getTime() {
        return time;
    }
}
