/*
 * Registers one adapter on the navigator at construction and forwards a subset of its callbacks to
 * the listener; the rest are received and ignored. A successful calculation forwards the route
 * ids, the full result, the backup paths read from the navigator, and then a redraw request, in
 * that order; a navigation start forwards the start and then a redraw request. The listener must
 * be non-null whenever the navigator is, since forwarded events call it directly, and close must
 * run to stop the forwarding.
 */
package com.amap.api.col.mp3decoder;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.tbt.TrafficFacilityInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows an AMapNavi for the route manager: it registers on creation, passes the events the
 * manager uses on to its NaviListener, and unregisters on close. A finished calculation and a
 * navigation start also ask the manager to draw the (new) route.
 */
public class NaviSession {
    /**
     * May be null: then nothing is registered and close does nothing.
     */
    private final AMapNavi navi;
    private final NaviListener listener;
    /**
     * The same adapter object is kept so that close removes exactly the listener that was added.
     */
    private final AMapNaviListener naviListener = new Adapter();

    public NaviSession(AMapNavi navi, NaviListener listener) {
        this.navi = navi;
        this.listener = listener;
        if (navi != null) {
            navi.addAMapNaviListener(naviListener);
        }
    }

    /**
     * Stops forwarding; nothing registers the adapter again afterwards, so a closed session stays
     * silent.
     */
    public void close() {
        if (navi != null) {
            navi.removeAMapNaviListener(naviListener);
        }
    }

    /** Every calculated route that is not the main one. */
    private NaviPath[] backupPaths() {
        // Only called from a calculation success, which only arrives when the adapter was
        // registered, so navi is non-null here.
        List<NaviPath> list = new ArrayList<>();
        AMapNaviPath main = navi.getNaviPath();
        for (AMapNaviPath p : navi.getNaviPaths().values()) {
            // Paths are compared by path id; when the navigator has no main path yet, every
            // calculated path counts as a backup.
            if (main == null || p.getPathid() != main.getPathid()) {
                list.add(new NaviPath(p));
            }
        }
        return list.toArray(new NaviPath[0]);
    }

    /**
     * Implements every AMapNaviListener method because the interface requires it; only methods
     * with a body forward anything.
     */
    private final class Adapter implements AMapNaviListener {
        @Override
        public void onInitNaviFailure() {
        }

        @Override
        public void onInitNaviSuccess() {
        }

        @Override
        public void onStartNavi(int type) {
            // The listener learns navigation has started before it is asked to redraw the route.
            listener.onNaviStarted();
            listener.onRouteRecalcRequest();
        }

        @Override
        public void onTrafficStatusUpdate() {
            listener.onTrafficStatusUpdate();
        }

        @Override
        public void onLocationChange(AMapNaviLocation location) {
            listener.onLocationChange(location);
        }

        @Override
        public void onGetNavigationText(int type, String text) {
        }

        @Override
        public void onGetNavigationText(String text) {
        }

        @Override
        public void onEndEmulatorNavi() {
            listener.onEndEmulatorNavi();
        }

        @Override
        public void onArriveDestination() {
            listener.onArriveDestination();
        }

        /**
         * Failures are forwarded only through the AMapCalcRouteResult overload further down.
         */
        @Override
        public void onCalculateRouteFailure(int errorCode) {
        }

        @Override
        public void onReCalculateRouteForYaw() {
        }

        @Override
        public void onReCalculateRouteForTrafficJam() {
        }

        @Override
        public void onArrivedWayPoint(int wayPointIndex) {
            listener.onArrivedWayPoint(wayPointIndex);
        }

        @Override
        public void onGpsOpenStatus(boolean enabled) {
            // GPS being switched off is reported as a weak signal (true), switched on as false.
            listener.onGpsSignalWeak(!enabled);
        }

        @Override
        public void onNaviInfoUpdate(NaviInfo naviInfo) {
            listener.onNaviInfoUpdate(naviInfo);
        }

        @Override
        public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
        }

        @Override
        public void updateCameraInfo(AMapNaviCameraInfo[] infos) {
        }

        @Override
        public void updateIntervalCameraInfo(AMapNaviCameraInfo start, AMapNaviCameraInfo end, int status) {
        }

        @Override
        public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
        }

        @Override
        public void showCross(AMapNaviCross cross) {
        }

        @Override
        public void hideCross() {
        }

        @Override
        public void showModeCross(AMapModelCross cross) {
        }

        @Override
        public void hideModeCross() {
        }

        @Override
        public void showLaneInfo(AMapLaneInfo[] infos, byte[] background, byte[] recommended) {
        }

        @Override
        public void showLaneInfo(AMapLaneInfo info) {
        }

        @Override
        public void hideLaneInfo() {
        }

        /**
         * Route ids are forwarded from the AMapCalcRouteResult overload instead.
         */
        @Override
        public void onCalculateRouteSuccess(int[] routeIds) {
        }

        @Override
        public void notifyParallelRoad(int type) {
        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
        }

        @Override
        public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {
        }

        @Override
        public void updateAimlessModeStatistics(AimLessModeStat stat) {
        }

        @Override
        public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
        }

        @Override
        public void onPlayRing(int type) {
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
            // getRouteid gives the ids of the routes just calculated, passed on before the full
            // result.
            listener.onCalculateRouteSuccess(result.getRouteid());
            listener.onCalculateRouteSuccess2(result);
            // Backups are built from the navigator's current paths and main path, so they reflect
            // the selection at this moment; the redraw request comes last, after the backups have
            // been handed over.
            listener.updateBackupPath(backupPaths());
            listener.onRouteRecalcRequest();
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult result) {
            listener.onCalculateRouteFailure(result);
        }

        @Override
        public void onNaviRouteNotify(AMapNaviRouteNotifyData data) {
        }
    }
}
