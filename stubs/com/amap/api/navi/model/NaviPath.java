// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi.model;

/** A backup route offered beside the main one. */
public class NaviPath {
    private final AMapNaviPath path;

    public NaviPath(AMapNaviPath path) {
        this.path = path;
    }

    public AMapNaviPath getAmapNaviPath() {
        return path;
    }

    public long getPathId() {
        return path.getPathid();
    }
}
