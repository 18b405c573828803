package com.amap.api.col.mp3decoder;

/** Events of the route overlay. */
public interface RouteEventListener {
    /** A backup route was tapped on the map. */
    void onFocusRoute(BackupRouteInfo info);
}
