/*
 * Contract for location and map search obtained through injection: callers read the last known
 * coordinates, start or stop location updates, and receive reverse-geocode, drive-route and
 * walk-route results as Observables, which in the shown implementation report failures through
 * onError.
 */
package com.t3.lib.data.amap;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.WalkRouteResult;

import io.reactivex.Observable;

import java.util.List;

public interface AMapSource {
    AMapLocationClient getLocationClient();

    double getLastLatitude();

    double getLastLongitude();

    void finishLocation();

    Observable<RegeocodeAddress> geocodeSearch(LatLng latLng);

    Observable<DriveRouteResult> routeSearch(LatLonPoint startPoint, LatLonPoint endPoint, List<LatLonPoint> mPassedByPoints);

    Observable<WalkRouteResult> routeWalkSearch(LatLonPoint startPoint, LatLonPoint endPoint);
}
