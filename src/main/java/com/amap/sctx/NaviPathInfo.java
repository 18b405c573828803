/*
 * Holds one calculated route offered for selection; its fields are fixed at construction and read
 * back through plain getters.
 */
package com.amap.sctx;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/** One calculated route offered for selection: its id (the path id), label, length and time. */
public class NaviPathInfo {
    private final String routeId;
    private final String label;
    private final int length;
    private final int time;
    private final int tollCost;
    private final List<LatLng> points;

    public NaviPathInfo(String routeId, String label, int length, int time, int tollCost, List<LatLng> points) {
        this.routeId = routeId;
        this.label = label;
        this.length = length;
        this.time = time;
        this.tollCost = tollCost;
        // The points list is kept as passed, not copied, so later changes to that list show
        // through getPoints.
        this.points = points;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getLabel() {
        return label;
    }

    /** Metres. */
    public int getLength() {
        return length;
    }

    /** Seconds. */
    public int getTime() {
        return time;
    }

    public int getTollCost() {
        return tollCost;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
