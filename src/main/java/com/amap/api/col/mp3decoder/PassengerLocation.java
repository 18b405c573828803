package com.amap.api.col.mp3decoder;

import com.amap.api.maps.model.LatLng;

/** Where the service last saw the passenger. */
public class PassengerLocation {
    public LatLng location;
    public long time;
}
