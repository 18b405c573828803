/*
 * Ranks driving routes the navigator has already calculated and turns them into labelled choices.
 * The three ranking methods each copy the given route ids, sort them with a comparator that looks
 * up each id's path in the navigator's path map, and take the first. planRouteProfiles runs these
 * rankings for best, fastest and shortest, collapses duplicate picks, and passes the ids, paths
 * and display profiles to the listener. calculateRouteForOrder starts a new calculation for an
 * order, and the paths it produces are what the other methods later read.
 */
package com.briletia.car.driver.order.route;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviPoi;
import com.socks.library.KLog;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.PassingPointsEntity;
import com.t3.lib.data.entity.RouteProfileEntity;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.route.OnExecuteRouteListener;
import com.t3.lib.utils.LogExtHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AMapNaviUtil {
    private AMapNaviUtil() {
    }

    /**
     * routeIds must hold at least one id or get(0) throws; the first id after sorting is the best
     * route.
     */
    public static int getBestRouteId(int[] routeIds, AMapNavi aMapNavi) {
        HashMap<Integer, AMapNaviPath> pathMap = aMapNavi.getNaviPaths();
        List<Integer> pathList = new ArrayList<>();
        for (int routeId : routeIds) {
            pathList.add(routeId);
        }
        Collections.sort(pathList, (left, right) -> compareBestRoutes(pathMap, left, right));
        return pathList.get(0).intValue();

    }

    /**
     * Sorts fewer congested metres first, then shorter total time, then shorter total length. For
     * example, jams of 800 and 300 put the second route first whatever the times. An id without a
     * path compares equal to any other.
     */
    private static int compareBestRoutes(HashMap<Integer, AMapNaviPath> pathMap, Integer left, Integer right) {
        int result1 = 0;
        AMapNaviPath path1 = pathMap.get(left);
        AMapNaviPath path2 = pathMap.get(right);
        if (path1 == null || path2 == null) {
            return result1;
        }

        // judge by traffic jam length
        int jamLen1 = getTrafficJamLength(path1);
        int jamLen2 = getTrafficJamLength(path2);

        if (jamLen1 > jamLen2) {
            return 1;
        }
        if (jamLen1 < jamLen2) {
            return -1;
        }
        // traffic jam length equal

        // judge by time
        if (path1.getAllTime() > path2.getAllTime()) {
            return 1;
        }
        if (path1.getAllTime() < path2.getAllTime()) {
            return -1;
        }

        // time equal

        // judge by length
        return Integer.compare(path1.getAllLength(), path2.getAllLength());
    }

    /**
     * With isTime true the smallest total time wins, otherwise the smallest total length; routeIds
     * must not be empty.
     */
    public static int getRouteIdByPreference(int[] routeIds, boolean isTime, AMapNavi aMapNavi) {
        HashMap<Integer, AMapNaviPath> pathMap = aMapNavi.getNaviPaths();
        List<Integer> pathList = new ArrayList<>();
        for (int routeId : routeIds) {
            pathList.add(routeId);
        }
        Collections.sort(pathList, (left, right) -> compareRoutesByPreference(pathMap, isTime, left, right));
        return pathList.get(0).intValue();
    }

    /**
     * On equal cost, the route with more congested length sorts first, and a missing path compares
     * equal.
     */
    private static int compareRoutesByPreference(HashMap<Integer, AMapNaviPath> pathMap, boolean isTime, Integer left, Integer right) {
        int result0 = 0;

        AMapNaviPath path1 = pathMap.get(left);
        AMapNaviPath path2 = pathMap.get(right);
        if (path1 == null || path2 == null) {
            return result0;
        }

        if (getPreferredCost(path1, isTime) > getPreferredCost(path2, isTime)) {
            return 1;
        }
        if (getPreferredCost(path1, isTime) < getPreferredCost(path2, isTime)) {
            return -1;
        }

        // time equal or length equal
        // judge by traffic jam length
        int jamLen1 = getTrafficJamLength(path1);
        int jamLen2 = getTrafficJamLength(path2);

        if (jamLen1 > jamLen2) {
            return -1;
        }
        if (jamLen1 < jamLen2) {
            return 1;
        }
        // traffic jam length equal

        return result0;
    }

    /**
     * Same ranking as getRouteIdByPreference but returns the path itself, or null if the winning
     * id has no path.
     */
    public static AMapNaviPath getBestRoutePath(int[] routeIds, boolean isTime, AMapNavi aMapNavi) {
        HashMap<Integer, AMapNaviPath> pathMap = aMapNavi.getNaviPaths();
        List<Integer> pathList = new ArrayList<>();
        for (int routeId : routeIds) {
            pathList.add(routeId);
        }
        Collections.sort(pathList, (left, right) -> compareRouteIdsByPreference(pathMap, isTime, left, right));
        return pathMap.get(pathList.get(0).intValue());
    }

    private static int compareRouteIdsByPreference(HashMap<Integer, AMapNaviPath> pathMap, boolean isTime, Integer left, Integer right) {
        int result0 = 0;

        AMapNaviPath path1 = pathMap.get(left);
        AMapNaviPath path2 = pathMap.get(right);
        if (path1 == null || path2 == null) {
            return result0;
        }

        if (getPreferredCost(path1, isTime) > getPreferredCost(path2, isTime)) {
            return 1;
        }
        if (getPreferredCost(path1, isTime) < getPreferredCost(path2, isTime)) {
            return -1;
        }

        // time equal or length equal
        // judge by traffic jam length
        int jamLen1 = getTrafficJamLength(path1);
        int jamLen2 = getTrafficJamLength(path2);

        if (jamLen1 > jamLen2) {
            return -1;
        }
        if (jamLen1 < jamLen2) {
            return 1;
        }
        // traffic jam length equal

        return result0;
    }

    /**
     * Sums the length of every traffic segment whose status is above 1. For example, segments
     * (status 1, 500 m), (2, 300 m) and (3, 200 m) give 500. A null path or an empty status list
     * gives 0.
     */
    private static int getTrafficJamLength(AMapNaviPath path) {
        if (path == null) {
            return 0;
        }
        List<AMapTrafficStatus> trafficStatuses = path.getTrafficStatuses();
        if (trafficStatuses == null || trafficStatuses.size() == 0) {
            return 0;
        }

        int trafficJamLength = 0;
        for (AMapTrafficStatus status : trafficStatuses) {
            if (status.getStatus() > 1) {
                trafficJamLength += status.getLength();
            }
        }
        return trafficJamLength;
    }

    private static int getPreferredCost(AMapNaviPath path, boolean isTime) {
        return isTime ? path.getAllTime() : path.getAllLength();
    }

    /**
     * Gives whole minutes by integer division of the total time, so 150 gives '2分钟'; anything
     * under 60 gives the less-than-one-minute text.
     */
    private static String formatDuration(AMapNaviPath path) {
        if (path.getAllTime() < 60) {
            return "小于1分钟";
        } else {
            return path.getAllTime() / 60 + "分钟";
        }
    }

    public static String describeDistance(AMapNaviPath path) {
        // Below 1000 the fixed less-than-1-km text is returned; otherwise 12800, for example,
        // gives '12.8km'.
        if (path.getAllLength() < 1000) {
            return "小于1km";
        }
        return formatKilometers(path.getAllLength()) + "km";
    }

    private static String formatKilometers(float meters) {
        // Always one decimal place and at least one integer digit.
        DecimalFormat format = new DecimalFormat("0.0");
        return format.format(meters / 1000);
    }

    /**
     * The three rankings run first, then matching ids are collapsed so each distinct route appears
     * once. ids and profiles are filled in the same order, with the best route always last, and
     * the listener gets the full path map synchronously.
     */
    public static void planRouteProfiles(AMapNavi aMapNavi, int[] allIds, OnExecuteRouteListener onExecuteRouteListener) {
        HashMap<Integer, AMapNaviPath> pathMaps = aMapNavi.getNaviPaths();
        int bestId = AMapNaviUtil.getBestRouteId(allIds, aMapNavi);
        int timeLestId = AMapNaviUtil.getRouteIdByPreference(allIds, true, aMapNavi);
        int distanceLestId = AMapNaviUtil.getRouteIdByPreference(allIds, false, aMapNavi);
        LogExtHelper.log("AMapNaviUtil:路径列表 : ", "bestId : " + bestId + " ; timeLestId : " + timeLestId + " ; distanceLestId : " + distanceLestId);

        List<Integer> ids = new ArrayList<>();
        ArrayList<RouteProfileEntity> profiles = new ArrayList<>();
        if (bestId == timeLestId && bestId == distanceLestId) {
            ids.add(bestId);
            AMapNaviPath best = pathMaps.get(bestId);
            profiles.add(new RouteProfileEntity("最优", AMapNaviUtil.formatDuration(best), AMapNaviUtil.describeDistance(best), bestId));
        } else if (timeLestId == bestId) {
            ids.add(distanceLestId);
            ids.add(bestId);
            AMapNaviPath distance = pathMaps.get(distanceLestId);
            AMapNaviPath best = pathMaps.get(bestId);
            profiles.add(new RouteProfileEntity("距离最短", AMapNaviUtil.formatDuration(distance), AMapNaviUtil.describeDistance(distance), distanceLestId));
            profiles.add(new RouteProfileEntity("最优", AMapNaviUtil.formatDuration(best), AMapNaviUtil.describeDistance(best), bestId));
        } else if (distanceLestId == bestId || timeLestId == distanceLestId) {
            ids.add(timeLestId);
            ids.add(bestId);
            AMapNaviPath time = pathMaps.get(timeLestId);
            AMapNaviPath best = pathMaps.get(bestId);
            profiles.add(new RouteProfileEntity("时间最短", AMapNaviUtil.formatDuration(time), AMapNaviUtil.describeDistance(time), timeLestId));
            profiles.add(new RouteProfileEntity("最优", AMapNaviUtil.formatDuration(best), AMapNaviUtil.describeDistance(best), bestId));
        } else {
            ids.add(timeLestId);
            ids.add(distanceLestId);
            ids.add(bestId);
            AMapNaviPath time = pathMaps.get(timeLestId);
            AMapNaviPath distance = pathMaps.get(distanceLestId);
            AMapNaviPath best = pathMaps.get(bestId);
            profiles.add(new RouteProfileEntity("时间最短", AMapNaviUtil.formatDuration(time), AMapNaviUtil.describeDistance(time), timeLestId));
            profiles.add(new RouteProfileEntity("距离最短", AMapNaviUtil.formatDuration(distance), AMapNaviUtil.describeDistance(distance), distanceLestId));
            profiles.add(new RouteProfileEntity("最优", AMapNaviUtil.formatDuration(best), AMapNaviUtil.describeDistance(best), bestId));
        }
        // 通知回调
        onExecuteRouteListener.OnExecuteRoute(pathMaps, ids, profiles);
    }

    /**
     * Offers only the first id, labelled as the default route, without any ranking; allIds must be
     * non-empty.
     */
    public static void planDefaultRoute(AMapNavi aMapNavi, int[] allIds, OnExecuteRouteListener listener) {
        HashMap<Integer, AMapNaviPath> pathMaps = aMapNavi.getNaviPaths();
        LogExtHelper.log("AMapNaviUtil:路径列表 : ", "DefaultId : " + allIds[0]);

        List<Integer> ids = new ArrayList<>();
        ArrayList<RouteProfileEntity> profiles = new ArrayList<>();
        int DefaultId = allIds[0];
        ids.add(DefaultId);
        AMapNaviPath defaultPath = pathMaps.get(DefaultId);
        profiles.add(new RouteProfileEntity("默认线路", AMapNaviUtil.formatDuration(defaultPath), AMapNaviUtil.describeDistance(defaultPath), DefaultId));

        listener.OnExecuteRoute(pathMaps, ids, profiles);
    }

    /**
     * @param bean 订单信息
     */
    public static void calculateRouteForOrder(AMapManager map, OrderBean bean, AMapNavi aMapNavi, OnCalculateListener listener) {
        // Starts a drive calculation from the driver's last known location to the point the order
        // status calls for. The resulting routes arrive later through the navigator's own
        // callbacks, not through this method.
        LogExtHelper.log("AMapNaviUtil", "calculateDriveRoute : 规划路径");
        // 起点
        NaviPoi driverPoi = new NaviPoi(null, new LatLng(map.getLastLatitude(), map.getLastLongitude()), null);
        NaviPoi destPoi;// 终点
        List<NaviPoi> passingPoiList = new ArrayList<>(); // 途经点
        // Status 300 routes to the order's destination in transport mode with its passing points.
        // Any other status routes to the pickup origin in pickup mode with no passing points.
        if (bean.orderStatus == 300) {
            aMapNavi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.TRANSPORT);
            destPoi = new NaviPoi(bean.destAddress, new LatLng(bean.destLat, bean.destLng), bean.destPoiId); // 终点
            if (bean.passingPoints != null && bean.passingPoints.size() != 0) {
                for (PassingPointsEntity passingPoint : bean.passingPoints) {
                    // Only passing points whose status is 1 are included, kept in list order.
                    if (passingPoint.status == 1) {
                        passingPoiList.add(new NaviPoi(passingPoint.address, new LatLng(passingPoint.lat, passingPoint.lon), passingPoint.poiId));
                    }
                }
            }
        } else {
            aMapNavi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.PICKUP);
            destPoi = new NaviPoi(bean.originAddress, new LatLng(bean.originLat, bean.originLng), bean.originPoiId);
        }
        KLog.d("TAG", JSON.toJSON(driverPoi));
        KLog.d("TAG", JSON.toJSON(destPoi));
        KLog.d("TAG", JSON.toJSON(passingPoiList));
        // 规划路径
        aMapNavi.calculateDriveRoute(driverPoi, destPoi, passingPoiList, 10);
        // onCalculateStart is reported after the request is issued, and only when a listener is
        // given.
        if (listener != null) {
            listener.onCalculateStart();
        }
    }
}
