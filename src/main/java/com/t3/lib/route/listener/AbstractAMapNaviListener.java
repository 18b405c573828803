/*
 * Each callback of AMapNaviListener overridden here has an empty body, so a subclass overrides
 * only the navigation events it handles and inherits no-ops for the rest. The class is abstract,
 * so it is used only through a subclass. It keeps no state and needs no call order. Several events
 * come as independent overloads (text, route success, route failure, lane info, traffic facility).
 * Overriding one overload does not forward the others to it.
 */
package com.t3.lib.route.listener;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

/**
 * @description 导航监听器抽象
 */
public abstract class AbstractAMapNaviListener implements AMapNaviListener {

    /**
     * Both init outcomes are ignored unless a subclass overrides them.
     */
    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onInitNaviFailure() {
    }

    /**
     * This and the (int, String) overload at the next text callback are separate; overriding only
     * one leaves the other a no-op.
     */
    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
    }

    @Override
    public void onGetNavigationText(int i, String s) {
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    /**
     * The int-code and AMapCalcRouteResult failure overloads are independent, so a subclass that
     * wants every failure must override both.
     */
    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    /**
     * @param aMapNaviInfo 包含导航状态信息。
     */
    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }


    /**
     * This is one of three OnUpdateTrafficFacility overloads, taking a TrafficFacilityInfo, an
     * array or a single AMapNaviTrafficFacilityInfo; each stays empty unless overridden on its
     * own.
     */
    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] cameraInfos) {

    }

    /**
     * The array form with lane byte arrays and the single AMapLaneInfo form further down are
     * separate callbacks. hideLaneInfo is also a no-op here.
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * The int[] and AMapCalcRouteResult success overloads are separate, just as the failure ones
     * are.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] trafficFacilityInfos) {

    }

    /**
     * The two camera infos and the int are ignored here; a subclass decides what they mean.
     */
    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo infos, AMapNaviCameraInfo infos1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreas) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

}
