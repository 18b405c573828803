package com.amap.api.col.mp3decoder;

import com.amap.api.maps.model.LatLng;

/**
 * The route bound to an order on the service: status (1 chosen by the passenger, 2 bound),
 * route id, the route's data for navigation, and the end it leads to.
 */
public class RouteBindResult extends ResultData {
    public int status;
    public String routeId;
    public byte[] routeData;
    public LatLng endPoint;
}
