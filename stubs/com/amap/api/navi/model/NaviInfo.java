// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi.model;

/** Progress along the route: the current leg and what remains of it and of the route. */
public class NaviInfo {
    private int curStep;
    private int curStepRetainDistance;
    private int curStepRetainTime;
    private int pathRetainDistance;
    private int pathRetainTime;
    private NaviLatLng coord;

    public int getCurStep() {
        return curStep;
    }

    public void setCurStep(int step) {
        this.curStep = step;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public void setCurStepRetainDistance(int d) {
        this.curStepRetainDistance = d;
    }

    public int getCurStepRetainTime() {
        return curStepRetainTime;
    }

    public void setCurStepRetainTime(int t) {
        this.curStepRetainTime = t;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public void setPathRetainDistance(int d) {
        this.pathRetainDistance = d;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public void setPathRetainTime(int t) {
        this.pathRetainTime = t;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public void setCoord(NaviLatLng coord) {
        this.coord = coord;
    }
}
