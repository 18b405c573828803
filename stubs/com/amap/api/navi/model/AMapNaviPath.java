// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** A calculated route: its points, legs, way points, length and time. */
public class AMapNaviPath {
    private final long pathid;
    private final List<NaviLatLng> coordList;
    private final List<AMapNaviStep> steps;
    private final List<NaviLatLng> wayPoints;
    private final int[] wayPointIndex;
    private final int allLength;
    private final int allTime;
    private final String labels;
    private final int strategy;
    private final List<AMapTrafficStatus> trafficStatuses = new ArrayList<>();

    public AMapNaviPath(long pathid, List<NaviLatLng> coordList, List<AMapNaviStep> steps, List<NaviLatLng> wayPoints,
                        int[] wayPointIndex, String labels, int strategy) {
        this.pathid = pathid;
        this.coordList = coordList;
        this.steps = steps;
        this.wayPoints = wayPoints;
        this.wayPointIndex = wayPointIndex;
        this.labels = labels;
        this.strategy = strategy;
        int length = 0;
        int time = 0;
        for (AMapNaviStep s : steps) {
            length += s.getLength();
            time += s.getTime();
        }
        this.allLength = length;
        this.allTime = time;
        // No traffic data is known: the whole route is one stretch of unknown status.
        trafficStatuses.add(new AMapTrafficStatus(length, 0));
    }

    public long getPathid() {
        return pathid;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public List<AMapNaviStep> getSteps() {
        return steps;
    }

    public List<NaviLatLng> getWayPoint() {
        return wayPoints;
    }

    /** Index in getCoordList() of each way point, in order. */
    public int[] getWayPointIndex() {
        return wayPointIndex;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public String getLabels() {
        return labels;
    }

    public int getTollCost() {
        return 0;
    }

    /** Traffic lights on the route: none are known. */
    public List<NaviLatLng> getLightList() {
        return new ArrayList<>();
    }

    public List<AMapTrafficStatus> getTrafficStatuses() {
        return trafficStatuses;
    }

    /** The route data's version; routes made here carry none. */
    public String getDataVersion() {
        return "";
    }

    public NaviLatLng getStartPoint() {
        return coordList.isEmpty() ? null : coordList.get(0);
    }

    public NaviLatLng getEndPoint() {
        return coordList.isEmpty() ? null : coordList.get(coordList.size() - 1);
    }

    public List<LatLng> getLatLngs() {
        List<LatLng> list = new ArrayList<>();
        for (NaviLatLng n : coordList) {
            list.add(new LatLng(n.getLatitude(), n.getLongitude()));
        }
        return list;
    }
}
