// Stand-in for the AMap search SDK (com.amap.api.services): the search server is not rebuilt; answers come from the HTTP API set in ServiceSettings (a loopback stand-in), else they are empty.
package com.amap.api.services.route;

public class RouteBusLineItem {
    private String busLineName;

    public String getBusLineName() {
        return busLineName;
    }
}
