/*
 * Serializable address record with coordinates, area codes and change timestamps.
 */
package com.t3.lib.data.entity;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

public class AddressEntity implements Serializable {

    public double lat;
    public double lng;
    public String address;
    public double longitude;
    public double latitude;
    public String addressTitle;
    public String adCode;
    public String cityCode;
    public String district;
    public long changeDate;
    public long lastDate;
    public boolean change;


    /**
     * Uses only lat and lng and ignores latitude and longitude; it builds a new LatLng on each
     * call.
     */
    public LatLng getLatlng(){
        return new LatLng(lat,lng);
    }

}
