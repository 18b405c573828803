/*
 * Static helpers for map and navigation screens that convert between the coordinate types of the
 * map, search and navigation libraries. They also build text summaries of transit and driving
 * paths and configure a map or navigation view (camera, gestures, custom style). The route helpers
 * look up a path in a sparse array of overlays keyed by route id and turn its navigation
 * coordinates into map coordinates. The camera helper picks the speed of the nearest qualifying
 * camera. No method keeps state of its own except getMarker, which returns one static marker
 * shared by all callers.
 */
package com.briletia.car.driver.order.route;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.EmptyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AMapHelper {
    public static final int ROUTE_STATE_IDLE = 0;
    public static final int ROUTE_STATE_ACTIVE = 1;
    public static final int ROUTE_STATE_ROUTING = 2;
    public static final int ROUTE_STATE_NAVIGATING = 3;
    public static final int ROUTE_STATE_FINISHED = 4;
    public static final int MAP_STYLE_DAY = 0;
    public static final int MAP_STYLE_NIGHT = 1;
    public static final int DEFAULT_TILT_ZOOM = 8;
    private static Marker marker;

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * Keeps the input order; an empty list gives an empty list, and a null list throws on
     * iterator().
     */
    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> latLonPoints) {
        ArrayList<LatLng> latLngs = new ArrayList();
        Iterator pointIterator = latLonPoints.iterator();

        while(pointIterator.hasNext()) {
            LatLonPoint latLonPoint = (LatLonPoint)pointIterator.next();
            latLngs.add(toLatLng(latLonPoint));
        }

        return latLngs;
    }

    /**
     * Joins each step's bus line names (parentheses removed, alternatives separated by ' / ') and
     * each railway leg written as trip(departure - arrival), with ' > ' between segments. For
     * example, a step with lines '1路(A-B)' and '2路' followed by a railway 'G1' from X to Y gives
     * '1路 / 2路 > G1(X - Y)'.
     */
    public static String describeBusPath(BusPath busPath) {
        if (busPath == null) {
            return "";
        } else {
            List<BusStep> busSteps = busPath.getSteps();
            if (busSteps == null) {
                return "";
            } else {
                StringBuffer description = new StringBuffer();
                Iterator stepIterator = busSteps.iterator();

                while(stepIterator.hasNext()) {
                    BusStep step = (BusStep)stepIterator.next();
                    StringBuffer buslineSegment = new StringBuffer();
                    Iterator lineIterator;
                    if (step.getBusLines().size() > 0) {
                        lineIterator = step.getBusLines().iterator();

                        while(lineIterator.hasNext()) {
                            RouteBusLineItem busline = (RouteBusLineItem)lineIterator.next();
                            if (busline == null) {
                                continue;
                            }

                            buslineSegment.append(stripParentheses(busline.getBusLineName()));
                            buslineSegment.append(" / ");
                        }

                        // Drops the trailing ' / ', which is 3 characters, after the last line
                        // name of this step.
                        description.append(buslineSegment.substring(0, buslineSegment.length() - 3));
                        description.append(" > ");
                    }

                    if (step.getRailway() != null) {
                        RouteRailwayItem railway = step.getRailway();
                        description.append(railway.getTrip() + "(" + railway.getDeparturestop().getName() + " - " + railway.getArrivalstop().getName() + ")");
                        description.append(" > ");
                    }
                }

                // Drops the final ' > ' separator; a path whose steps carry neither bus lines nor
                // a railway yields an empty string.
                return description.length() == 0 ? "" : description.substring(0, description.length() - 3);
            }
        }
    }

    public static String stripParentheses(String text) {
        // The pattern is non-greedy, so each parenthesised group is removed on its own: 'A(x)B(y)'
        // becomes 'AB' and the B between the groups is kept.
        return text == null ? "" : text.replaceAll("\\(.*?\\)", "");
    }

    public static void zoomToBounds(AMap aMap, LatLng start, LatLng end, int left, int right, int top, int bottom) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(start);
        builder.include(end);
        // The four paddings are passed in the same left, right, top, bottom order the bounds-rect
        // factory takes, and the camera animates over 500 ms with no completion callback.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), left, right, top, bottom), 500L, null);
    }

    public static void configureNaviView(Context context, AMap aMap, AMapNaviView aMapNaviView, UserRepository userRepository) {
        // Rotate and tilt gestures and the compass are turned off, so touch cannot rotate or tilt
        // the view.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        // Hides the built-in layout, the corner bitmap and the start and end bitmaps, and fixes
        // the zoom at 15 with automatic zoom off. The route is still drawn automatically, with red
        // arrows and lane info shown.
        AMapNaviViewOptions options = aMapNaviView.getViewOptions();
        options.setTilt(0);
        options.setLayoutVisible(false);
        options.setFourCornersBitmap(null);
        options.setStartPointBitmap(null);
        options.setEndPointBitmap(null);
        options.setAutoDrawRoute(true);
        options.setLaneInfoShow(true);
        options.setRouteListButtonShow(false);
        options.setCompassEnabled(false);
        options.setTrafficBarEnabled(false);
        options.setScreenAlwaysBright(true);
        options.setCameraBubbleShow(false);
        options.setAutoChangeZoom(false);
        options.setZoom(15);
        RouteOverlayOptions routeOverlayOptions = new RouteOverlayOptions();
        routeOverlayOptions.setArrowColor(Color.RED);
        options.setRouteOverlayOptions(routeOverlayOptions);
        // Writes the edited options back to the view once every setter above has run.
        aMapNaviView.setViewOptions(options);
    }

    public static Marker getMarker() {
        return marker;
    }

    public static LatLonPoint toLatLonPointFromLatLng(LatLng point) {
        return new LatLonPoint(point.latitude, point.longitude);
    }

    public static NaviLatLng toNaviLatLng(LatLng latLng) {
        return new NaviLatLng(latLng.latitude, latLng.longitude);
    }

    public static NaviLatLng toNaviLatLngFromPoint(LatLonPoint point) {
        return new NaviLatLng(point.getLatitude(), point.getLongitude());
    }

    public static LatLng toLatLngFromNavi(NaviLatLng latLng) {
        return new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    public static LatLonPoint toLatLonPointFromNavi(NaviLatLng naviLatLng) {
        return new LatLonPoint(naviLatLng.getLatitude(), naviLatLng.getLongitude());
    }

    public static boolean isValidCoordinate(double latitude, double longitude) {
        // Only strictly positive values pass, so (0, 0), any southern latitude and any western
        // longitude all count as invalid.
        return latitude > 0.0D && longitude > 0.0D;
    }

    public static boolean isPositiveLatLng(LatLng latLng) {
        // Same test as isValidCoordinate but on a LatLng; a null argument throws.
        return latLng.latitude > 0.0D && latLng.longitude > 0.0D;
    }

    public static NaviPoi choosePoi(double lat, double lng, String poiId, double otherLat, double otherLng, String otherPoiId, String name) {
        // Uses the first point and its poi id when both of its values are positive; otherwise it
        // uses the second point and id without checking them, and the name is used in both cases.
        // For example, (0, 0) with a fallback of (31.2, 121.5) yields a poi at the fallback.
        return isValidCoordinate(lat, lng)
                ? new NaviPoi(name, new LatLng(lat, lng), poiId)
                : new NaviPoi(name, new LatLng(otherLat, otherLng), otherPoiId);
    }

    public static void applyCustomMapStyle(Context context, AMap aMap) {
        // Without a context the assets cannot be opened, so the map keeps its current style.
        if (context == null) {
            return;
        }

        try {
            // Both asset files are read into one options object and applied together at the end,
            // so an IOException on either file skips setCustomMapStyle entirely.
            InputStream inputStream = context.getAssets().open("amap/style.data");
            byte[] data = new byte[inputStream.available()];
            inputStream.read(data);
            inputStream.close();
            CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
            customMapStyleOptions.setStyleData(data);
            inputStream = context.getAssets().open("amap/style_extra.data");
            data = new byte[inputStream.available()];
            inputStream.read(data);
            inputStream.close();
            customMapStyleOptions.setStyleExtraData(data);
            aMap.setCustomMapStyle(customMapStyleOptions);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Orders by camera distance ascending, then by speed ascending; it never returns 0, so two
     * cameras equal in both compare as 1.
     */
    private static int compareCameraInfo(AMapNaviCameraInfo infoa, AMapNaviCameraInfo infob) {
        if (infoa.getCameraDistance() < infob.getCameraDistance()) {
            return -1;
        } else if (infoa.getCameraDistance() > infob.getCameraDistance()) {
            return 1;
        } else {
            return infoa.getCameraSpeed() < infob.getCameraSpeed() ? -1 : 1;
        }
    }

    /**
     * Returns 0 for an empty array and when no camera qualifies.
     */
    public static int getNearestCameraSpeed(AMapNaviCameraInfo[] cameraInfos) {
        if (EmptyUtil.isArrayEmpty(cameraInfos)) {
            return 0;
        } else {
            List<AMapNaviCameraInfo> cameras = new ArrayList();

            for(int i = 0; i < cameraInfos.length; ++i) {
                AMapNaviCameraInfo cameraInfo = cameraInfos[i];
                // Only cameras of type 0 with a positive speed are candidates.
                boolean isVariableSpeedZone = cameraInfo.getCameraType() == 0;
                if (isVariableSpeedZone && cameraInfos[i].getCameraSpeed() > 0) {
                    cameras.add(cameraInfo);
                }
            }

            if (EmptyUtil.isCollectionEmpty(cameras)) {
                return 0;
            } else {
                // The minimum under compareCameraInfo is the closest candidate, with the lower
                // speed winning ties. For example, cameras (300 m, 60), (120 m, 80) and (120 m,
                // 40) give 40.
                return ((AMapNaviCameraInfo) Collections.min(cameras, AMapHelper::compareCameraInfo)).getCameraSpeed();
            }
        }
    }

    public static String describePath(AMapNaviPath path) {
        // Formats a path's total time, total length and labels for logging; a null path gives an
        // empty string.
        return path == null ? "" : "AMapNaviPath{time=" + path.getAllTime() + ", length=" + path.getAllLength() + ", label=" + path.getLabels() + "}";
    }

    /**
     * An empty polygon list sets no restriction and returns true. Otherwise the loop returns true
     * as soon as one polygon contains the point, and false once none is left.
     */
    public static boolean isInPolygons(List<Polygon> polygons, LatLng latLng) {
        if (EmptyUtil.isCollectionEmpty(polygons)) {
            return true;
        } else {
            Iterator polygonIterator = polygons.iterator();

            Polygon polygon;
            do {
                if (!polygonIterator.hasNext()) {
                    return false;
                }

                polygon = (Polygon)polygonIterator.next();
            } while(!polygon.contains(latLng));

            return true;
        }
    }

    /**
     * Returns null when the array is null or holds no overlay under routeId; otherwise it returns
     * that overlay's path coordinates.
     */
    public static List<LatLng> getRoutePoints(SparseArray<RouteOverLay> sparseArray, int routeId) {
        if (sparseArray == null) {
            return null;
        } else {
            RouteOverLay aMapNaviPath = sparseArray.get(routeId);
            return aMapNaviPath == null ? null : getPathLatLngs(aMapNaviPath.getAMapNaviPath());
        }
    }

    /**
     * Converts each navigation coordinate of the path, in order, into a map LatLng; a null path
     * gives null.
     */
    public static List<LatLng> getPathLatLngs(AMapNaviPath path) {
        if (path == null) {
            return null;
        } else {
            List<NaviLatLng> naviLatLngs = path.getCoordList();
            List<LatLng> latLngs = new ArrayList();
            Iterator coordIterator = naviLatLngs.iterator();

            while(coordIterator.hasNext()) {
                NaviLatLng naviLatLng = (NaviLatLng)coordIterator.next();
                latLngs.add(new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude()));
            }

            return latLngs;
        }
    }
}
