// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int fillColor = 0xFF000000;
    int strokeColor = 0xFF000000;
    float strokeWidth = 10.0F;
    float zIndex;
    boolean visible = true;

    public PolygonOptions add(LatLng point) {
        if (point != null) {
            points.add(point);
        }
        return this;
    }

    public PolygonOptions add(LatLng... points) {
        for (LatLng p : points) {
            add(p);
        }
        return this;
    }

    public PolygonOptions addAll(Iterable<LatLng> points) {
        if (points != null) {
            for (LatLng p : points) {
                add(p);
            }
        }
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public PolygonOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolygonOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
