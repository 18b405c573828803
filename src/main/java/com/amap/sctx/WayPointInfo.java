package com.amap.sctx;

import com.amap.api.maps.model.LatLng;

/**
 * A way point of an order: the order it belongs to, its type (0 the passenger boards, 1 the
 * passenger gets off), its position and POI id.
 */
public class WayPointInfo {
    private final String orderId;
    private final int type;
    private final LatLng latLng;
    private final String poiId;

    public WayPointInfo(String orderId, int type, LatLng latLng, String poiId) {
        this.orderId = orderId;
        this.type = type;
        this.latLng = latLng;
        this.poiId = poiId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getPoiId() {
        return poiId;
    }
}
