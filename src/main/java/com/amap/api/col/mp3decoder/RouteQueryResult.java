package com.amap.api.col.mp3decoder;

/** The answer to a route query: the route bound to the order, if any. */
public class RouteQueryResult extends ResultData {
    public RouteBindResult data;
}
