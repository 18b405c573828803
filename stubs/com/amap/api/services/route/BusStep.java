// Stand-in for the AMap search SDK (com.amap.api.services): the search server is not rebuilt; answers come from the HTTP API set in ServiceSettings (a loopback stand-in), else they are empty.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusStep {
    private final List<RouteBusLineItem> busLines = new ArrayList<>();
    private RouteRailwayItem railway;

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    public RouteRailwayItem getRailway() {
        return railway;
    }
}
