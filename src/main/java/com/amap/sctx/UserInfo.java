package com.amap.sctx;

import com.amap.api.maps.model.LatLng;

/**
 * A passenger of a carpool order: where they board and get off, and the index of each of those
 * points among the order's way points (-1 when absent).
 */
public class UserInfo {
    protected WayPointInfo boardInfo;
    protected WayPointInfo getOffInfo;
    protected int boardIndex = -1;
    protected int getOffIndex = -1;

    public LatLng getBoardLatLng() {
        return boardInfo == null ? null : boardInfo.getLatLng();
    }

    public LatLng getGetOffLatLng() {
        return getOffInfo == null ? null : getOffInfo.getLatLng();
    }

    public int getBoardIndex() {
        return boardIndex;
    }

    public int getGetOffIndex() {
        return getOffIndex;
    }
}
