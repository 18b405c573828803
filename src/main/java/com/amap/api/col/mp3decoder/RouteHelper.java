package com.amap.api.col.mp3decoder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.amap.sctx.NaviPathInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads navigation routes for the route manager. A route is named by its path id as text; the
 * routes of a calculation are in the order of their route ids (the first is the main one).
 */
public class RouteHelper {
    /** The path's points into latLngs and its traffic, as point ranges, into segments. */
    public static void extractSegments(AMapNaviPath path, List<LatLng> latLngs, List<RouteSegment> segments) {
        if (path == null) {
            return;
        }
        List<NaviLatLng> coords = path.getCoordList();
        for (NaviLatLng c : coords) {
            latLngs.add(new LatLng(c.getLatitude(), c.getLongitude()));
        }
        List<AMapTrafficStatus> statuses = path.getTrafficStatuses();
        if (statuses == null || latLngs.size() < 2) {
            return;
        }
        int index = 0;
        double along = 0;
        for (AMapTrafficStatus status : statuses) {
            int start = index;
            double target = along + status.getLength();
            while (index < latLngs.size() - 1 && along < target) {
                along += AMapUtils.calculateLineDistance(latLngs.get(index), latLngs.get(index + 1));
                index++;
            }
            segments.add(new RouteSegment(start, index, status.getLength(), status.getStatus()));
        }
    }

    /** The routes of the last calculation, main route first. */
    static List<AMapNaviPath> orderedPaths(AMapNavi navi) {
        List<AMapNaviPath> list = new ArrayList<>();
        if (navi == null || navi.getNaviPaths() == null) {
            return list;
        }
        List<Integer> ids = new ArrayList<>(navi.getNaviPaths().keySet());
        Collections.sort(ids);
        for (Integer id : ids) {
            list.add(navi.getNaviPaths().get(id));
        }
        return list;
    }

    public static List<NaviPathInfo> getNaviPathInfos(AMapNavi navi) {
        List<NaviPathInfo> infos = new ArrayList<>();
        for (AMapNaviPath p : orderedPaths(navi)) {
            List<LatLng> points = new ArrayList<>();
            extractSegments(p, points, new ArrayList<RouteSegment>());
            infos.add(new NaviPathInfo(String.valueOf(p.getPathid()), p.getLabels(), p.getAllLength(),
                    p.getAllTime(), p.getTollCost(), points));
        }
        return infos;
    }

    /** The position of the route among the calculated ones (0 = main), -1 when unknown. */
    public static int getRouteIndex(AMapNavi navi, String routeId) {
        List<AMapNaviPath> paths = orderedPaths(navi);
        for (int i = 0; i < paths.size(); i++) {
            if (String.valueOf(paths.get(i).getPathid()).equals(routeId)) {
                return i;
            }
        }
        return -1;
    }

    /** Makes the route navigation's main route; false when no calculated route has that id. */
    public static boolean selectRouteById(AMapNavi navi, String routeId) {
        if (navi == null || routeId == null) {
            return false;
        }
        for (Map.Entry<Integer, AMapNaviPath> e : navi.getNaviPaths().entrySet()) {
            if (String.valueOf(e.getValue().getPathid()).equals(routeId)) {
                return navi.selectRouteId(e.getKey());
            }
        }
        return false;
    }

    /** The backup routes: every given path but the main one. */
    public static List<BackupRouteInfo> extractBackupPaths(AMapNaviPath main, NaviPath[] paths) {
        List<BackupRouteInfo> infos = new ArrayList<>();
        if (paths == null) {
            return infos;
        }
        for (NaviPath p : paths) {
            AMapNaviPath path = p.getAmapNaviPath();
            if (path == null || (main != null && path.getPathid() == main.getPathid())) {
                continue;
            }
            List<LatLng> points = new ArrayList<>();
            extractSegments(path, points, new ArrayList<RouteSegment>());
            infos.add(new BackupRouteInfo(String.valueOf(path.getPathid()), points, path.getAllLength(), path.getAllTime()));
        }
        return infos;
    }
}
