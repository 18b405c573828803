/*
 * Draws one driving route on an AMap. The constructor converts the start and end points and builds
 * the RouteOverLayUtil that owns the line. addToMap draws that line first and then adds the
 * markers. removeFromMap clears the line's overlays before the inherited clear. The node-icon flag
 * is read only when addToMap runs.
 */
package com.t3.lib.route.assist;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.t3.car.driver.base.lib.R;

import java.util.List;

/**
 * 驾车路线覆盖物: one driving path on the map. The line is drawn by RouteOverLayUtil (coloured by
 * traffic when asked); this adds the start, end and passing point markers and a node marker where
 * each step begins, unless node icons are turned off.
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private final DrivePath drivePath;
    private final List<LatLonPoint> throughPoints;
    private final RouteOverLayUtil routeLine;
    private boolean nodeIconVisible = true;

    public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start,
                               LatLonPoint target, List<LatLonPoint> throughPoints) {
        super(context);
        this.map = map;
        this.drivePath = path;
        this.startPoint = toLatLng(start);
        // toLatLng reads both points at once, so a null start or target throws here rather than
        // later in addToMap.
        this.endPoint = toLatLng(target);
        this.throughPoints = throughPoints;
        // This must come after startPoint and endPoint are set, because the line util is handed
        // those fields; built earlier, it would receive nulls.
        this.routeLine = new RouteOverLayUtil(map, path, startPoint, endPoint, throughPoints, context);
    }

    public void setNodeIconVisibility(boolean visible) {
        // This only affects node markers added by a later addToMap; markers already on the map
        // keep their visibility.
        nodeIconVisible = visible;
    }

    public void setColorfulLine(boolean colorful) {
        routeLine.setColorByTraffic(colorful);
    }

    public void addToMap() {
        routeLine.drawDriveRoute();
        startMarker = map.addMarker(new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_navigation_origin)));
        endMarker = map.addMarker(new MarkerOptions().position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_navigation_dest)));
        // A null list of passing points is allowed and simply adds no passing markers.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                addMarker(new MarkerOptions().position(toLatLng(point))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_by_way_of)));
            }
        }
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                // A step with a null or empty polyline gets no node marker, since its first point
                // would not exist.
                if (step.getPolyline() != null && !step.getPolyline().isEmpty()) {
                    // A node marker is shown only when both flags are on; for example, with node
                    // icons on but the inherited visible flag off, it is added hidden.
                    addMarker(new MarkerOptions().position(toLatLng(step.getPolyline().get(0)))
                            .anchor(0.5f, 0.5f).visible(nodeIconVisible && visible));
                }
            }
        }
    }

    public void removeFromMap() {
        routeLine.clearOverlays();
        clear();
    }

    /**
     * This builds a new LatLng from the two coordinates, so a null point throws
     * NullPointerException.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
