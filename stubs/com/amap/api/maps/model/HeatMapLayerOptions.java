// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A heat map layer's data and look, as the app sets them. */
public class HeatMapLayerOptions {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_HEXAGON = 2;

    private List<WeightedLatLng> data = new ArrayList<>();
    private Gradient gradient;
    private float size = 2000.0F;
    private float gap;
    private float minZoom = 3.0F;
    private float maxZoom = 20.0F;
    private float opacity = 1.0F;
    private int type = TYPE_NORMAL;
    private float zIndex;

    public HeatMapLayerOptions weightedData(Collection<WeightedLatLng> points) {
        data = new ArrayList<>(points);
        return this;
    }

    public HeatMapLayerOptions gradient(Gradient gradient) {
        this.gradient = gradient;
        return this;
    }

    public HeatMapLayerOptions size(float size) {
        this.size = size;
        return this;
    }

    public HeatMapLayerOptions gap(float gap) {
        this.gap = gap;
        return this;
    }

    public HeatMapLayerOptions minZoom(float zoom) {
        this.minZoom = zoom;
        return this;
    }

    public HeatMapLayerOptions maxZoom(float zoom) {
        this.maxZoom = zoom;
        return this;
    }

    public HeatMapLayerOptions opacity(float opacity) {
        this.opacity = opacity;
        return this;
    }

    public HeatMapLayerOptions type(int type) {
        this.type = type;
        return this;
    }

    public HeatMapLayerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public List<WeightedLatLng> getData() {
        return data;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public float getSize() {
        return size;
    }

    public float getOpacity() {
        return opacity;
    }

    public int getType() {
        return type;
    }

    public float getZIndex() {
        return zIndex;
    }
}
