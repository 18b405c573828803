/*
 * Declares the route-loading contract: the presenter takes two points, and the view receives
 * either a walking route result or a failure.
 */
package com.t3.adriver.module.vehiclemanager.location;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkRouteResult;

public interface CarLocationContract {
    interface Presenter {

        void loadRoute(LatLonPoint start, LatLonPoint end);
    }

    interface View {
        void showWalkRoute(WalkRouteResult result) ;
        void showRouteFailure();
    }

}
