// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi;

/** Navigation settings; the ride-hailing id ties a route to an order on the route-sharing side. */
public class NaviSetting {
    private String onlineCarHailingId;

    public void setOnlineCarHailingId(String id) {
        this.onlineCarHailingId = id;
    }
}
