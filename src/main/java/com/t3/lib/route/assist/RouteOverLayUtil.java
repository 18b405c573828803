/*
 * Draws a driving route on an AMap map as polylines, either from a search DrivePath or from a
 * navigation AMapNaviPath, and can colour a DrivePath by traffic. Each instance is built for one
 * of the two path types; the matching draw method rebuilds polylineOptions, gathers the route
 * points between the fixed start and end points and adds lines through addPolyline, which records
 * them in polylines. drawTrafficRoute walks those points against the traffic sections, cutting a
 * line wherever a section ends. clearOverlays removes what was drawn, and buildBounds covers
 * start, end, waypoints and route points.
 */
package com.t3.lib.route.assist;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.t3.lib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 画路线的工具类
 */
public class RouteOverLayUtil {

    private AMap map;
    private DrivePath drivePath;
    private AMapNaviPath naviPath;
    private PolylineOptions polylineOptions;
    /**
     * Last value passed to setMarkersVisible.
     */
    protected boolean markersVisible = true;    //marker可见
    protected List<Marker> markers = new ArrayList<>();
    protected List<Polyline> polylines = new ArrayList<>();
    //起点
    protected LatLng startPoint;
    // 终点
    protected LatLng endPoint;
    //画路线用
    private List<LatLng> routePoints;
    /**
     * Traffic sections in route order; each getDistance() is the metres of path one status covers,
     * consumed in turn by drawTrafficRoute.
     */
    private List<TMC> tmcList;
    private List<LatLonPoint> wayPoints; //途经点
    private boolean colorByTraffic = false;//是否按路况配色
    /**
     * Starting value only; each draw overwrites it in resetPolylineOptions.
     */
    private float lineWidth = 17;
    private List<Marker> extraMarkers = new ArrayList<>();
    private Context context;


    /**
     * For drawNaviRoute; drivePath stays null, so drawDriveRoute on this instance returns early.
     */
    public RouteOverLayUtil(AMap map, AMapNaviPath naviPath, LatLng startPoint, LatLng endPoint, List<LatLonPoint> wayPoints, Context context) {
        this.map = map;
        this.naviPath = naviPath;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.context = context;
        this.wayPoints = wayPoints;
    }

    /**
     * For drawDriveRoute; naviPath stays null, so drawNaviRoute on this instance returns early.
     */
    public RouteOverLayUtil(AMap map, DrivePath drivePath, LatLng startPoint, LatLng endPoint, List<LatLonPoint> wayPoints, Context context) {
        this.map = map;
        this.drivePath = drivePath;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.context = context;
        this.wayPoints = wayPoints;
    }

    /**
     * 设置显示交通路况
     */
    public void setColorByTraffic(boolean isColorfulLine) {
        // Read only by drawDriveRoute, so it must be set before drawing; traffic colours also need
        // at least one TMC in the path.
        colorByTraffic = isColorfulLine;
    }

    /**
     * 设置线宽
     */
    public void setLineWidth(float lineWidth) {
        // The value is replaced by the density-based width at the start of either draw method.
        this.lineWidth = lineWidth;
    }

    /**
     * 绘制路径
     */
    public void drawDriveRoute() {
        // Runs before the checks, so even an early return leaves fresh options and a recomputed
        // width.
        resetPolylineOptions();
        try {
            if (map == null) return;
            if (lineWidth == 0) return;
            if (drivePath == null) return;
            routePoints = new ArrayList<>();
            tmcList = new ArrayList<>();
            List<DriveStep> steps = drivePath.getSteps();

            // The options hold start, every step point and end; routePoints keeps only the step
            // points, which the traffic walk measures.
            polylineOptions.add(startPoint);

            for (DriveStep step : steps) {
                List<LatLonPoint> points = step.getPolyline();
                List<TMC> tmcs = step.getTMCs();
                tmcList.addAll(tmcs);
                for (LatLonPoint point : points) {
                    polylineOptions.add(toLatLng(point));
                    routePoints.add(toLatLng(point));
                }
            }
            polylineOptions.add(endPoint);

            //按道路行驶畅通情况显示路线色彩
            if (colorByTraffic && tmcList.size() > 0) {
                drawTrafficRoute(tmcList);
            } else {
                drawPolyline();
            }

        } catch (Throwable e) {
            // Throwable is caught, so any failure while reading the path or drawing is printed and
            // the lines already added stay on the map.
            e.printStackTrace();
        }

    }

    /**
     * 重置路径配置参数
     */
    private void resetPolylineOptions() {
        polylineOptions = null;
        polylineOptions = new PolylineOptions();
        // Width scales with screen density; for a density of 3 it is 16.98.
        lineWidth = ScreenUtil.getScreenDensity() * 5.66f;
        polylineOptions.color(getRouteColor()).width(lineWidth);

    }

    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    private void drawTrafficRoute(List<TMC> list) {
        if (map == null) return;
        // Nothing is drawn without route points or traffic sections.
        if (routePoints == null || routePoints.size() <= 0) return;
        if (list == null || list.size() <= 0) return;

        int i = 0;//list的index,自增
        int j = 0;//routePoints的index,自增

        // The first route point starts the first run; dotted lines then join startPoint and
        // endPoint to the route's ends, since those two are not in routePoints.
        LatLng lastPoint = routePoints.get(j);//起点
        List<LatLng> sameStatusLatLngs = new ArrayList<>();

        //绘制起点与第一个点间的路线
        addPolyline(new PolylineOptions().
                add(startPoint, lastPoint)
                .setDottedLine(true));
        //绘制终点与最后一个点间的路线
        addPolyline(new PolylineOptions().
                add(routePoints.get(routePoints.size() - 1), endPoint)
                .setDottedLine(true));

        double distance = 0;
        // Runs until points or sections run out. dp is the segment from lastPoint to the current
        // point; on the first pass both are routePoints[0], so dp is 0.
        while (j < routePoints.size() && i < list.size()) {
            TMC tmc = list.get(i);
            LatLng latLng = routePoints.get(j);
            float dp = AMapUtils.calculateLineDistance(lastPoint, latLng);
            distance += dp;
            // An overshoot of more than 1 m splits the segment at the section boundary. Example:
            // section 100 m, 80 m gathered, next segment 50 m: distance is 130, middle lies 50 -
            // 30 = 20 m along the segment, and j-- makes the same point be measured again from
            // middle, 30 m, for the next section.
            if (distance > tmc.getDistance() + 1) {
                LatLng middle = interpolate(lastPoint, latLng, dp - (distance - tmc.getDistance()));
                sameStatusLatLngs.add(middle);
                lastPoint = middle;
                j--;
            } else {
                sameStatusLatLngs.add(latLng);
                lastPoint = latLng;
            }
            // A run closes when its distance is reached or at the last point; the new run starts
            // with lastPoint so adjacent coloured lines meet.
            if (distance >= tmc.getDistance() || j == routePoints.size() - 1) { //弥补因decimal计算误差造成的问题
                //最后剩下的点就都是同一种颜色
                if (i == list.size() - 1 && j < routePoints.size() - 1) {
                    for (int k = j + 1; k < routePoints.size(); k++) {
                        sameStatusLatLngs.add(routePoints.get(k));
                    }
                }
                i++;
                // Status text is matched exactly; any other value, null included, gets #537edc.
                if ("畅通".equals(tmc.getStatus())) {
                    addPolyline(new PolylineOptions().addAll(sameStatusLatLngs).width(lineWidth).color(Color.GREEN));
                } else if ("缓行".equals(tmc.getStatus())) {
                    addPolyline(new PolylineOptions().addAll(sameStatusLatLngs).width(lineWidth).color(Color.YELLOW));
                } else if ("拥堵".equals(tmc.getStatus())) {
                    addPolyline(new PolylineOptions().addAll(sameStatusLatLngs).width(lineWidth).color(Color.RED));
                } else if ("严重拥堵".equals(tmc.getStatus())) {
                    addPolyline(new PolylineOptions().addAll(sameStatusLatLngs).width(lineWidth).color(Color.parseColor("#990033")));
                } else {
                    addPolyline(new PolylineOptions().addAll(sameStatusLatLngs).width(lineWidth).color(Color.parseColor("#537edc")));
                }
                sameStatusLatLngs.clear();
                sameStatusLatLngs.add(lastPoint);
                // The overshoot branch always reaches this reset, since more than the section
                // distance plus 1 m is also at least the section distance.
                distance = 0;
            }

            //绘制途中的虚拟路线
            if (j == routePoints.size() - 1) {
                addPolyline(new PolylineOptions().
                        add(latLng, endPoint)
                        .setDottedLine(true));
            }
            j++;
        }
    }

    private void drawPolyline() {
        addPolyline(polylineOptions);
    }

    private int getRouteColor(){
        return Color.parseColor("#00CAC0");
    }

    /**
     * 添加路径线时添加进集合，方便删除
     */
    private void addPolyline(PolylineOptions options) {
        // map is not null-checked here; both draw paths check it before any line is added.
        if (options == null) {
            return;
        }
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /**
     * Moves distance metres from leftPoint towards rightPoint by scaling both coordinate
     * differences by distance / total; for total 50 and distance 20 the point lies 0.4 of the way.
     */
    private LatLng interpolate(LatLng leftPoint,LatLng rightPoint,double distance){
        double total = AMapUtils.calculateLineDistance(leftPoint, rightPoint);
        double per = distance / total;
        double lat = leftPoint.latitude + (rightPoint.latitude - leftPoint.latitude) * per;
        double lng = leftPoint.longitude + (rightPoint.longitude - leftPoint.longitude) * per;
        return new LatLng(lat, lng);
    }

    /**
     * 绘制实景路线
     */
    public void drawNaviRoute(){
        // Same steps as drawDriveRoute but from the navigation coordinate list, always as one line
        // in the route colour; colorByTraffic has no effect here.
        resetPolylineOptions();

        try {
            if (map == null) return;
            if (lineWidth == 0) return;
            if (naviPath==null) return;

            routePoints = new ArrayList<>();
            tmcList = new ArrayList<>();
            List<NaviLatLng> naviLatLngs = naviPath.getCoordList();

            polylineOptions.add(startPoint);

            for (NaviLatLng naviLatLng:naviLatLngs){
                polylineOptions.add(toLatLng(naviLatLng));
                routePoints.add(toLatLng(naviLatLng));
            }

            polylineOptions.add(endPoint);
            drawPolyline();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private LatLng toLatLng(NaviLatLng naviLatLng){
        return new LatLng(naviLatLng.getLatitude(),naviLatLng.getLongitude());
    }

    /**
     * 计算包含起终点、途经点和路线点的边界
     *
     * @return 边界
     */
    private LatLngBounds buildBounds() {
        // startPoint and endPoint must be set; waypoints and route points are added when present,
        // so after a draw the bounds cover the drawn line.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
        builder.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (wayPoints != null && wayPoints.size() > 0) {
            for (int i = 0; i < wayPoints.size(); i++) {
                builder.include(new LatLng(wayPoints.get(i).getLatitude(), wayPoints.get(i).getLongitude()));
            }
        }

        if (routePoints != null && routePoints.size() > 0) {
            for (int i = 0; i < routePoints.size(); i++) {
                builder.include(new LatLng(routePoints.get(i).latitude, routePoints.get(i).longitude));
            }
        }
        return builder.build();
    }

    /**
     * 设置额外标记是否可见
     */
    public void setExtraMarkersVisible(boolean visiable) {
        // An exception from any marker is printed and stops the loop at that marker.
        try {
            if (extraMarkers != null && extraMarkers.size() > 0) {
                for (int i = 0; i < extraMarkers.size(); i++) {
                    extraMarkers.get(i).setVisible(visiable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置标记是否可见
     */
    public void setMarkersVisible(boolean visiable) {
        try {
            // The flag is set first, so it holds even if a marker fails.
            markersVisible = visiable;
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(visiable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除覆盖物
     */
    public void clearOverlays() {
        // Only extraMarkers is emptied; markers and polylines keep their entries after removal
        // from the map. An exception in an earlier loop skips the later ones.
        try {
            for (Marker marker : markers) {
                marker.remove();
            }
            for (Polyline polyline : polylines) {
                polyline.remove();
            }

            if (extraMarkers != null && extraMarkers.size() > 0) {
                for (int i = 0; i < extraMarkers.size(); i++) {
                    extraMarkers.get(i).remove();
                }
                extraMarkers.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
