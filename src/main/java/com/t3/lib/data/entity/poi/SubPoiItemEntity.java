/*
 * Plain holder for one sub-point of a place: its map position, as the map search library's
 * LatLonPoint, plus a sub name and a title. The setters keep the references they are given.
 */
package com.t3.lib.data.entity.poi;

import com.amap.api.services.core.LatLonPoint;

/**
 * A part of a found place (an entrance, a gate).
 */
public class SubPoiItemEntity {
    private LatLonPoint latLonPoint;
    private String subName;
    private String title;

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
