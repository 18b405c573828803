package com.amap.api.col.mp3decoder;

/** The answer to a route calculation: the routes found. */
public class RouteCalcResult extends ResultData {
    public RouteList data;
}
