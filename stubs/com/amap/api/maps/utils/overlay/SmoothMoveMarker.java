// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A marker that moves along a list of points over a total duration, in steps of 50 ms on the main
 * looper, with speed even over distance.
 */
public class SmoothMoveMarker {
    private static final long STEP_MS = 50L;
    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private Marker marker;
    private BitmapDescriptor descriptor;
    private long totalDurationMs = 10000L;
    private long elapsed;
    private double totalDistance;
    private boolean moving;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        if (points != null) {
            this.points.addAll(points);
        }
        totalDistance = 0;
        for (int i = 0; i + 1 < this.points.size(); i++) {
            totalDistance += AMapUtils.calculateLineDistance(this.points.get(i), this.points.get(i + 1));
        }
        if (!this.points.isEmpty()) {
            ensureMarker().setPosition(this.points.get(0));
        }
    }

    /** In seconds. */
    public void setTotalDuration(int seconds) {
        this.totalDurationMs = seconds * 1000L;
    }

    public Marker getMarker() {
        return ensureMarker();
    }

    public LatLng getPosition() {
        return marker == null ? null : marker.getPosition();
    }

    private Marker ensureMarker() {
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().icon(descriptor).anchor(0.5F, 0.5F)
                    .position(points.isEmpty() ? null : points.get(0)));
        }
        return marker;
    }

    public void startSmoothMove() {
        if (points.size() < 2) {
            return;
        }
        elapsed = 0;
        moving = true;
        handler.removeCallbacks(step);
        handler.postDelayed(step, STEP_MS);
    }

    public void stopMove() {
        moving = false;
        handler.removeCallbacks(step);
    }

    public void destroy() {
        stopMove();
        if (marker != null) {
            marker.remove();
        }
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!moving) {
                return;
            }
            elapsed += STEP_MS;
            double fraction = totalDurationMs <= 0 ? 1.0 : Math.min(1.0, (double) elapsed / totalDurationMs);
            // The marker's rotation is never set as it moves, whereas the real SmoothMoveMarker
            // turns the marker to the heading of the segment it is on.
            ensureMarker().setPosition(pointAt(fraction * totalDistance));
            if (fraction < 1.0) {
                handler.postDelayed(this, STEP_MS);
            } else {
                moving = false;
            }
        }
    };

    private LatLng pointAt(double distance) {
        double walked = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double d = AMapUtils.calculateLineDistance(a, b);
            if (walked + d >= distance && d > 0) {
                double t = (distance - walked) / d;
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
            }
            walked += d;
        }
        return points.get(points.size() - 1);
    }
}
