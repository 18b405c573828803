package com.amap.api.col.mp3decoder;

import com.amap.api.maps.model.LatLng;
import com.amap.sctx.WayPointInfo;

/**
 * A way point as the route manager tracks it: its place in the order's list, whether it starts
 * or ends the trip, where it lies on the current route, what remains to reach it, and whether
 * the car has arrived there (an arrived point is left out of new routes).
 */
public class WayPoint extends WayPointInfo {
    private final int index;
    private boolean start;
    private boolean end;
    private boolean arrived;
    private int routeIndex = -1;
    private int remainDistance;
    private int remainTime;

    public WayPoint(WayPointInfo info, int index) {
        super(info.getOrderId(), info.getType(), info.getLatLng(), info.getPoiId());
        this.index = index;
    }

    public WayPoint(LatLng latLng, String poiId, int index) {
        super(null, 0, latLng, poiId);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public boolean isStart() {
        return start;
    }

    public void setAsStart(boolean start) {
        this.start = start;
    }

    public boolean isEnd() {
        return end;
    }

    public void setAsEnd(boolean end) {
        this.end = end;
    }

    public boolean isArrived() {
        return arrived;
    }

    public void setArrived(boolean arrived) {
        this.arrived = arrived;
    }

    /** True once arrived: the point is no longer routed through. */
    public boolean isIgnored() {
        return arrived;
    }

    public int getRouteIndex() {
        return routeIndex;
    }

    public void setRouteIndex(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    public int getRemainDistance() {
        return remainDistance;
    }

    public void setRemainDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    @Override
    public String toString() {
        return "WayPoint{" + getLatLng() + ", type=" + getType() + ", order=" + getOrderId() + ", arrived=" + arrived + "}";
    }
}
