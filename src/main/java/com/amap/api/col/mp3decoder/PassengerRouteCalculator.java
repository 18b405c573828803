package com.amap.api.col.mp3decoder;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.sctx.PassengerRouteManager;

public class PassengerRouteCalculator{

    private Context context;
    private PassengerRouteManager routeManager;
    /**
     * Read inside the search listener when a drive result arrives, not when the search is started.
     */
    boolean active = false;
    RouteCallback callback;

    public PassengerRouteCalculator(Context context, PassengerRouteManager routeManager) {
        this.context =context;
        this.routeManager = routeManager;
    }

    /**
     * 启动计算
     */
    public void start() {
        // Set before searching so the drive result of this first search passes the active check.
        active = true;
        recalculateRoute();
    }

    /**
     * 路线计算已经开启
     * @return true/false
     */
    public boolean isActive() {
        return active;
    }

    /**
     * 关闭路线计算
     */
    public void stop() {
        active = false;
    }

    private void recalculateRoute() {
        if (routeManager == null) {
            return;
        }

        PassengerRouteManager.DriverPositionCallback driverCallback = routeManager.getDriverPositionCallback();
        if (driverCallback == null) {
            return;
        }
        // Only states 1 and 3 start a search: state 1 routes to the pickup point and state 3 to
        // the destination, and any other state does nothing.
        int orderState = routeManager.getOrderState();
        LatLng driverPoint = driverCallback.getPosition();
        if (orderState == 1) {
            LatLng pickupPoint = routeManager.getPickupPoint();
            calculateRoute(driverPoint, pickupPoint,true);
        }

        if (orderState == 3) {
            LatLng endPoint = routeManager.getDestinationPoint();
            calculateRoute(driverPoint, endPoint,true);
        }


    }

    public void calculateRoute(LatLng startPosition, LatLng endPosition, final boolean drive) {
        // A null point ends the call before any search, so no callback fires.
        if (startPosition == null || endPosition == null) {
            return;
        }

        if(DebugLogger.enabled) {
            DebugLogger.log("calculateRoute  startPosition:" + startPosition + " | endPosition:" + endPosition);
        }

            // Each call makes a new search object and listener; results use whatever callback
            // field is set when they arrive.
            RouteSearch routeSearch = new RouteSearch(context);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(startPosition.latitude, startPosition.longitude),
                    new LatLonPoint(endPosition.latitude, endPosition.longitude));
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

                    if (!active) {
                        return;
                    }

                    // Only result code 1000 is forwarded; drive results with any other code
                    // produce no callback at all.
                    if (1000 == i && null != callback) {
                        callback.onDriveRouteResult(driveRouteResult);
                    }
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                    // Walk results skip the active check, and any code other than 1000 still calls
                    // back, with null.
                    if (null == callback) {
                        return;
                    }
                    if (1000 == i) {
                        callback.onWalkRouteResult(walkRouteResult);
                    } else {
                        callback.onWalkRouteResult(null);
                    }
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }

            });

        if (drive) {
            // 驾车路线规划请求
            routeSearch.calculateDriveRouteAsyn(
                    new RouteSearch.DriveRouteQuery(fromAndTo, 10, null, null, ""));

        } else {
            routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo));
        }
    }

    public void setCallback(RouteCallback callback) {
        this.callback = callback;
    }

    public interface RouteCallback{

        void onWalkRouteResult(WalkRouteResult walkRouteResult);

        void onDriveRouteResult(DriveRouteResult driveRouteResult);
    }

}
