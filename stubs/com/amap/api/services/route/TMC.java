// Stand-in for the AMap search SDK (com.amap.api.services): the search server is not rebuilt; answers come from the HTTP API set in ServiceSettings (a loopback stand-in), else they are empty.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/** A traffic section: its length in metres and status ("畅通", "缓行", "拥堵", "未知"). */
public class TMC {
    private int distance;
    private String status;
    private List<LatLonPoint> polyline = new ArrayList<>();

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }
}
