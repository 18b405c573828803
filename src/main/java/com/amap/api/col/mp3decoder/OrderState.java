package com.amap.api.col.mp3decoder;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

import java.util.List;

/** An order report: ids and state, and (when they changed) start, end and way points. */
public class OrderState {
    public String orderId;
    public int orderType;
    public int orderState;
    public Poi startPoi;
    public Poi endPoi;
    public List<WayPoint> wayPoints;
    public LatLng lastLocation;
    public String requestId;
}
