package com.amap.api.col.mp3decoder;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * An order update from the service: new way points and/or a new start and end, each with the
 * time it was made (milliseconds, as text) and the JSON it came in.
 */
public class RouteUpdateInfo {
    public String wayPointsTime;
    public List<LatLng> wayPoints;
    public String startEndTime;
    public List<LatLng> startEndPoints;
    private String wayPointsJson;
    private String startEndJson;

    public String getWayPointsJson() {
        return wayPointsJson;
    }

    public void setWayPointsJson(String json) {
        this.wayPointsJson = json;
    }

    public String getStartEndJson() {
        return startEndJson;
    }

    public void setStartEndJson(String json) {
        this.startEndJson = json;
    }
}
