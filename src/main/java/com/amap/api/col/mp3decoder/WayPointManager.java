package com.amap.api.col.mp3decoder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;

import java.util.ArrayList;
import java.util.List;

/**
 * The way points of the current order, in driving order, with their place on the current route
 * and what remains to reach each. Arrived points stay in the list (marked arrived) until removed.
 */
public class WayPointManager {
    /** Within this many metres two positions are the same way point. */
    static final float SAME_POINT_M = 10.0F;
    private final List<WayPoint> wayPoints = new ArrayList<>();
    private final Object owner;
    private AMapNaviPath path;
    private int[] routeIndexes;

    /** The owner is kept for the caller's bookkeeping; it may be null. */
    public WayPointManager(Object owner) {
        this.owner = owner;
    }

    public synchronized void setPois(List<Poi> pois) {
        wayPoints.clear();
        if (pois != null) {
            for (int i = 0; i < pois.size(); i++) {
                Poi poi = pois.get(i);
                if (poi != null && poi.getCoordinate() != null) {
                    wayPoints.add(new WayPoint(poi.getCoordinate(), poi.getPoiId(), wayPoints.size()));
                }
            }
        }
    }

    public synchronized void setLatLngs(List<LatLng> latLngs) {
        wayPoints.clear();
        if (latLngs != null) {
            for (LatLng latLng : latLngs) {
                if (latLng != null) {
                    wayPoints.add(new WayPoint(latLng, null, wayPoints.size()));
                }
            }
        }
    }

    public synchronized void addWayPoint(WayPoint point) {
        if (point != null) {
            wayPoints.add(point);
        }
    }

    public synchronized void clear() {
        wayPoints.clear();
        path = null;
        routeIndexes = null;
    }

    /** The list itself: changes to it change the manager's points. */
    public List<WayPoint> getWayPoints() {
        return wayPoints;
    }

    /** The points a new route must still pass: those not yet arrived at. */
    public synchronized List<WayPoint> getRouteWayPoints() {
        List<WayPoint> list = new ArrayList<>();
        for (WayPoint p : wayPoints) {
            if (!p.isArrived()) {
                list.add(p);
            }
        }
        return list;
    }

    public synchronized List<LatLng> getLatLngs() {
        List<LatLng> list = new ArrayList<>();
        for (WayPoint p : wayPoints) {
            list.add(p.getLatLng());
        }
        return list;
    }

    public synchronized int getCount() {
        return wayPoints.size();
    }

    /** Removes the first point within 10 m of the position; false when there is none. */
    public synchronized boolean removeWayPoint(LatLng latLng) {
        for (int i = 0; i < wayPoints.size(); i++) {
            if (AMapUtils.calculateLineDistance(wayPoints.get(i).getLatLng(), latLng) <= SAME_POINT_M) {
                wayPoints.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * The point navigation has just reached: the first one in route order not yet arrived at,
     * or null when all are.
     */
    public synchronized WayPoint getArrivedWayPoint() {
        for (WayPoint p : wayPoints) {
            if (!p.isArrived()) {
                return p;
            }
        }
        return null;
    }

    /**
     * Takes back an arrival the driver drove away from: true when the point is still one of the
     * order's (so a route through it is needed again), false when it has been removed.
     */
    public synchronized boolean restoreWayPoint(WayPoint point) {
        return point != null && wayPoints.contains(point);
    }

    /** Ties the not-yet-arrived points, in order, to their indexes on the path's points. */
    public synchronized void bindPath(AMapNaviPath path, int[] indexes) {
        this.path = path;
        this.routeIndexes = indexes;
        if (indexes == null) {
            return;
        }
        int k = 0;
        for (WayPoint p : wayPoints) {
            if (!p.isArrived() && k < indexes.length) {
                p.setRouteIndex(indexes[k++]);
            }
        }
    }

    /**
     * Updates what remains to each not-yet-arrived point from the navigation progress: the rest
     * of the current step plus the steps between it and the point's step.
     */
    public synchronized void updateProgress(AMapNavi navi, int step, int retainTime, int retainDistance) {
        AMapNaviPath current = navi != null && navi.getNaviPath() != null ? navi.getNaviPath() : path;
        if (current == null) {
            return;
        }
        List<AMapNaviStep> steps = current.getSteps();
        for (WayPoint p : wayPoints) {
            if (p.isArrived() || p.getRouteIndex() < 0) {
                continue;
            }
            int distance = retainDistance;
            int time = retainTime;
            for (int i = step + 1; i < steps.size(); i++) {
                if (steps.get(i).getStartIndex() >= p.getRouteIndex()) {
                    break;
                }
                distance += steps.get(i).getLength();
                time += steps.get(i).getTime();
            }
            p.setRemainDistance(distance);
            p.setRemainTime(time);
        }
    }
}
