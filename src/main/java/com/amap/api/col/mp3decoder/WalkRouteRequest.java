package com.amap.api.col.mp3decoder;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class WalkRouteRequest extends RouteServiceRequest {

    private LatLng start;
    /**
     * Never assigned in this class, so it stays null and WalkRouteTask leaves out startID; endId
     * is the same.
     */
    private String startId;
    private LatLng end;
    private String endId;
    private String orderId;

    public WalkRouteRequest(LatLng start, LatLng end){
        this.start = start;
        this.end= end;
    }

    public LatLng getStart() {
        return start;
    }

    public String getStartId() {
        return startId;
    }

    public LatLng getEnd() {
        return end;
    }

    public String getEndId() {
        return endId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public RouteServiceTask createTask(Context context) {
        return new WalkRouteTask(context, this);
    }

    @Override
    public int getRequestType() {
        return 10008;
    }

    @Override
    public int getResultCode() {
        return 20011;
    }

}
