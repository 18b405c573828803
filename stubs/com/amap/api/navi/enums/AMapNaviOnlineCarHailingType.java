// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi.enums;

/** Ride-hailing mode of route calculation: none, to the pickup, carrying the passenger. */
public enum AMapNaviOnlineCarHailingType {
    NONE, PICKUP, TRANSPORT
}
