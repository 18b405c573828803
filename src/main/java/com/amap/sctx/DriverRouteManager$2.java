/*
 * Handles the driver's location callback. Each non-null fix is first stored as lastLocation; with
 * an active order (orderState not 0) it then decides whether to upload the fix and checks whether
 * the car has passed the end of the navigation path. It reads state set elsewhere on the manager:
 * useNetworkLocation, which DriverRouteManager$1 switches through messages 1013 and 1014, plus
 * arrivedDestination, orderState and navi. Past those checks, in orderState 3 with routing
 * enabled, fixes are also forwarded to the uploader no more often than the configured interval.
 */
package com.amap.sctx;

import com.amap.api.col.mp3decoder.ul;
import com.amap.api.col.mp3decoder.un;
import com.amap.api.col.mp3decoder.up;
import com.amap.api.col.mp3decoder.xm;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.amap.mapcore.Inner_3dMap_location;

import java.util.List;

class DriverRouteManager$2 implements un.a {
    final DriverRouteManager manager;

    DriverRouteManager$2(DriverRouteManager driverRouteManager) {
        this.manager = driverRouteManager;
    }

    @Override
    public void a(Inner_3dMap_location location) {
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            this.manager.lastLocation = latLng;
            // A null fix or orderState 0 returns early, and so skips the throttled forwarding
            // further down. A fix with accuracy 50 or worse skips only the upload and overshoot
            // checks and still reaches that forwarding.
            if (this.manager.orderState != 0) {
                if (location.getAccuracy() < 50.0f) {
                    boolean isNetworkPoint;
                    boolean isArrived = true;
                    // Despite its name, isNetworkPoint means "upload this fix". With
                    // useNetworkLocation off nothing is uploaded. With it on, in orderState 1 or 3
                    // a fix is uploaded only once arrivedDestination is set. In any other state it
                    // is always uploaded.
                    if (!this.manager.useNetworkLocation) {
                        isNetworkPoint = false;
                    } else if (this.manager.orderState == 1 || this.manager.orderState == 3) {
                        int i;
                        if (this.manager.arrivedDestination) {
                            i = 0;
                        } else {
                            i = 1;
                        }
                        if (i != 0) {
                            up.a("sctx_driver", "DriverRouteManager", "onLocationChanged", "导航过程中不上传网络定位点");
                            isNetworkPoint = false;
                        } else {
                            isNetworkPoint = true;
                        }
                    } else {
                        isNetworkPoint = true;
                    }
                    if (isNetworkPoint) {
                        this.manager.uploadPosition(location.getBearing(), latLng);
                    }
                    // isArrived stays true only when arrivedDestination is set and orderState is 1
                    // or 3. Only then is the fix compared with the last point of the navigation
                    // path.
                    if (!this.manager.arrivedDestination || (this.manager.orderState != 1 && this.manager.orderState != 3)) {
                        isArrived = false;
                    }
                    if (isArrived && this.manager.navi != null) {
                        AMapNaviPath path = this.manager.navi.getNaviPath();
                        if (path != null) {
                            List<NaviLatLng> coordList = path.getCoordList();
                            if (!xm.e(coordList)) {
                                NaviLatLng targetLatLng = coordList.get(coordList.size() - 1);
                                // The log message treats trackBatchSize as a distance in metres
                                // past the last path point. When ul.a reports the fix is beyond
                                // it, message 1005 is posted, and DriverRouteManager$1 turns that
                                // into calculateRoute(true).
                                if (ul.a(latLng, location.getLocationType(), new LatLng(targetLatLng.getLatitude(), targetLatLng.getLongitude()), this.manager.trackBatchSize)) {
                                    up.b("sctx_driver", "DriverRouteManager", "locationListener", "驶过终点" + this.manager.trackBatchSize + "米，触发重新算路！！");
                                    this.manager.postMessage(1005, 100);
                                }
                            }
                        }
                    }
                }
            } else {
                return;
            }
        } else {
            return;
        }
        // Throttled forwarding. With the default 5000 ms, pendingTime 10000 and a fix at 14000,
        // the gap is 4000, so the fix is skipped. A fix at 15000 is forwarded and becomes the new
        // pendingTime. While pendingTime is still 0, the first fix always passes.
        if (this.manager.routeEnabled && this.manager.uploader != null && this.manager.orderState == 3) {
            long timeInterval = 5000;
            if (this.manager.options != null) {
                timeInterval = this.manager.options.O();
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime - this.manager.pendingTime >= timeInterval) {
                this.manager.uploader.a(location);
                this.manager.pendingTime = currentTime;
            }
        }
    }
}
