// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps.model;

/** A custom map style's data, kept as given (nothing is rendered). */
public class CustomMapStyleOptions {
    private byte[] styleData;
    private byte[] styleExtraData;
    private boolean enable = true;

    public CustomMapStyleOptions setStyleData(byte[] data) {
        this.styleData = data;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraData(byte[] data) {
        this.styleExtraData = data;
        return this;
    }
}
