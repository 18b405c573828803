package com.briletia.car.driver.order.route;

import com.amap.sctx.DriverRouteManager;

/**
 * Hears which planned route the passenger picked: the route id and its type. It is a
 * DriverRouteManager.OnSelectRouteListener, so the route manager can take it directly.
 */
public interface IRouteListener extends DriverRouteManager.OnSelectRouteListener {

    void onSelectRoute(String routeId, int type);

    @Override
    default void onSelectRouteId(String route, int type) {
        onSelectRoute(route, type);
    }
}
