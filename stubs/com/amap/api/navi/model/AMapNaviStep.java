// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

/** One leg of a route: its points (and their range in the route), length (m) and time (s). */
public class AMapNaviStep {
    private final List<NaviLatLng> coords = new ArrayList<>();
    private int length;
    private int time;
    private int startIndex;
    private int endIndex;

    public AMapNaviStep(List<NaviLatLng> coords, int startIndex, int length, int time) {
        this.coords.addAll(coords);
        this.startIndex = startIndex;
        this.endIndex = startIndex + coords.size() - 1;
        this.length = length;
        this.time = time;
    }

    public int getLength() {
        return length;
    }

    public int getTime() {
        return time;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }
}
