// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi.model;

/** A navigation event's data; the engine here reports none of these. */
public class AMapNaviRouteNotifyData {
}
