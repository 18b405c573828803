/*
 * Holds the way points and optional start and end that RouteUtils.buildWayPointJson writes, each
 * part only when set.
 */
package com.amap.api.col.mp3decoder;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/** The way points and/or start and end sent with a track upload. */
public class WayPointSet {
    private List<WayPoint> wayPoints;
    private LatLng startPoint;
    private LatLng endPoint;

    public List<WayPoint> getWayPoints() {
        return wayPoints;
    }

    public void setWayPoints(List<WayPoint> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public LatLng getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }

    public LatLng getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    public boolean hasData() {
        // True when any part is set; a non-null but empty way point list alone counts as no data.
        return (wayPoints != null && !wayPoints.isEmpty()) || startPoint != null || endPoint != null;
    }
}
