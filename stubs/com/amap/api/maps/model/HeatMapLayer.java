// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps.model;

/** A heat map layer added to the map. */
public class HeatMapLayer {
    private final HeatMapLayerOptions options;

    public HeatMapLayer(HeatMapLayerOptions options) {
        this.options = options;
    }

    public HeatMapLayerOptions getOptions() {
        return options;
    }
}
