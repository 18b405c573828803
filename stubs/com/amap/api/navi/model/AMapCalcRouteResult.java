// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi.model;

/**
 * The outcome of a route calculation: error code 0 with the new route ids, or an error.
 * The type tells why it ran: 0 a request, 1 a deviation from the route, 200 a pushed route.
 */
public class AMapCalcRouteResult {
    private int errorCode;
    private int[] routeid = new int[0];
    private int calcRouteType;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int[] getRouteid() {
        return routeid;
    }

    public void setRouteid(int[] routeid) {
        this.routeid = routeid;
    }

    public int getCalcRouteType() {
        return calcRouteType;
    }

    public void setCalcRouteType(int type) {
        this.calcRouteType = type;
    }
}
