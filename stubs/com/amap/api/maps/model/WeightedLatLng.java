// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps.model;

/** A heat map point with its intensity. */
public class WeightedLatLng {
    public final LatLng latLng;
    public final double intensity;

    public WeightedLatLng(LatLng latLng, double intensity) {
        this.latLng = latLng;
        this.intensity = intensity >= 0 ? intensity : 1.0;
    }

    public WeightedLatLng(LatLng latLng) {
        this(latLng, 1.0);
    }
}
