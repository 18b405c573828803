package com.amap.api.col.mp3decoder;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;

/** The navigation events the route manager follows, as a NaviSession passes them on. */
public interface NaviListener {
    void onNaviStarted();

    void onSelectRouteId(int routeId);

    void onChangeNaviPath(int routeId);

    void onTrafficStatusUpdate();

    void onLocationChange(AMapNaviLocation location);

    void onEndEmulatorNavi();

    void onArriveDestination();

    void onCalculateRouteFailure(AMapCalcRouteResult result);

    void onArrivedWayPoint(int index);

    void onNaviInfoUpdate(NaviInfo naviInfo);

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteSuccess2(AMapCalcRouteResult result);

    void updateBackupPath(NaviPath[] paths);

    /** A (new) route is in: draw and upload it. */
    void onRouteRecalcRequest();

    void onGpsSignalWeak(boolean weak);
}
