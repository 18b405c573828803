// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi;

/** What the navigation page reports back. */
public interface INaviInfoCallback {
    void onInitNaviFailure();

    void onStartNavi(int type);

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onArrivedWayPoint(int index);

    void onArriveDestination(boolean isEmulator);

    void onReCalculateRoute(int type);
}
