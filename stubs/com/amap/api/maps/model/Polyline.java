// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

/** A line kept in its map's list until removed. */
public final class Polyline {
    private static int nextId = 0;
    private final String id;
    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();
    private float width;
    private int color;
    private float zIndex;
    private boolean visible;
    private boolean dottedLine;
    private BitmapDescriptor customTexture;
    private boolean removed;

    public Polyline(AMap map, PolylineOptions options) {
        this.id = "Polyline" + (nextId++);
        this.map = map;
        this.points.addAll(options.points);
        this.width = options.width;
        this.color = options.color;
        this.zIndex = options.zIndex;
        this.visible = options.visible;
        this.dottedLine = options.dottedLine;
        this.customTexture = options.customTexture;
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        if (points != null) {
            this.points.addAll(points);
        }
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public void setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
    }

    public void setCustomTexture(BitmapDescriptor texture) {
        this.customTexture = texture;
    }

    public BitmapDescriptor getCustomTexture() {
        return customTexture;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            if (map != null) {
                map.removeOverlay(this);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Polyline && ((Polyline) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
