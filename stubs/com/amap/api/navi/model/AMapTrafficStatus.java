// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi.model;

/** A stretch of a route with its traffic status (0 unknown, 1 smooth, 2 slow, 3 jam, 4 heavy jam). */
public class AMapTrafficStatus {
    private final int length;
    private final int status;

    public AMapTrafficStatus(int length, int status) {
        this.length = length;
        this.status = status;
    }

    public int getLength() {
        return length;
    }

    public int getStatus() {
        return status;
    }
}
