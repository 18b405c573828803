// Stand-in for the AMap search SDK (com.amap.api.services): the search server is not rebuilt; answers come from the HTTP API set in ServiceSettings (a loopback stand-in), else they are empty.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

/** A part of a place (a gate, a building). */
public class SubPoiItem {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String subName;

    public SubPoiItem(String poiId, LatLonPoint point, String title, String subName) {
        this.poiId = poiId;
        this.latLonPoint = point;
        this.title = title;
        this.subName = subName;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSubName() {
        return subName;
    }
}
