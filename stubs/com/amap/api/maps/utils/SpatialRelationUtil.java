// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

/** Nearest points on a polyline. */
public class SpatialRelationUtil {
    public static final int MIN_OFFSET_DEGREE = 50;
    public static final int MIN_POLYLINE_POINT_SIZE = 2;

    /**
     * The point of the line nearest to the given one (projected onto each segment), with the
     * index of the segment's first point; null for a line of fewer than two points.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        return calShortestDistancePoint(points, point, -1.0F, 0.0);
    }

    /**
     * As above, but with a bearing >= 0 only segments whose own bearing lies within
     * MIN_OFFSET_DEGREE of it count; a segment within {@code minDistance} metres is taken at once.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point, float bearing,
                                                               double minDistance) {
        if (points == null || point == null || points.size() < MIN_POLYLINE_POINT_SIZE) {
            return null;
        }
        double best = Double.MAX_VALUE;
        Pair<Integer, LatLng> result = null;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            if (bearing >= 0 && !a.equals(b)) {
                float segBearing = bearing(a, b);
                float diff = Math.abs(segBearing - bearing) % 360;
                if (Math.min(diff, 360 - diff) > MIN_OFFSET_DEGREE) {
                    continue;
                }
            }
            LatLng foot = project(a, b, point);
            double d = AMapUtils.calculateLineDistance(foot, point);
            if (d < best) {
                best = d;
                result = new Pair<>(i, foot);
                if (d <= minDistance) {
                    break;
                }
            }
        }
        return result;
    }

    /** Initial bearing from a to b in degrees (0 = north, clockwise). */
    static float bearing(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /** The foot of the perpendicular from p onto segment ab, in a local flat frame. */
    static LatLng project(LatLng a, LatLng b, LatLng p) {
        double cos = Math.cos(Math.toRadians(a.latitude));
        double ax = a.longitude * cos, ay = a.latitude;
        double bx = b.longitude * cos, by = b.latitude;
        double px = p.longitude * cos, py = p.latitude;
        double dx = bx - ax, dy = by - ay;
        double len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : ((px - ax) * dx + (py - ay) * dy) / len;
        t = Math.max(0, Math.min(1, t));
        return new LatLng(ay + t * dy, (ax + t * dx) / cos);
    }
}
