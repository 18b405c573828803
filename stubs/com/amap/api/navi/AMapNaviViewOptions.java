// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi;

import android.graphics.Bitmap;

import com.amap.api.navi.model.RouteOverlayOptions;

/** How the navigation view looks, as set by the app. */
public class AMapNaviViewOptions {
    /**
     * Every option here is only stored: apart from zoom through getZoom, nothing in this stub
     * reads these fields back, so setting them changes nothing on screen, unlike the SDK, whose
     * navigation view applies them.
     */
    private double tilt;
    private boolean layoutVisible = true;
    private Bitmap fourCornersBitmap;
    private Bitmap startPointBitmap;
    private Bitmap endPointBitmap;
    private boolean autoDrawRoute = true;
    private boolean laneInfoShow = true;
    private boolean routeListButtonShow = true;
    private boolean compassEnabled = true;
    private boolean trafficBarEnabled = true;
    private boolean screenAlwaysBright = true;
    private boolean cameraBubbleShow = true;
    private boolean autoChangeZoom = true;
    private int zoom = 16;
    private RouteOverlayOptions routeOverlayOptions;

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public void setLayoutVisible(boolean visible) {
        this.layoutVisible = visible;
    }

    public void setFourCornersBitmap(Bitmap bitmap) {
        this.fourCornersBitmap = bitmap;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        this.startPointBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        this.endPointBitmap = bitmap;
    }

    public void setAutoDrawRoute(boolean auto) {
        this.autoDrawRoute = auto;
    }

    public void setLaneInfoShow(boolean show) {
        this.laneInfoShow = show;
    }

    public void setRouteListButtonShow(boolean show) {
        this.routeListButtonShow = show;
    }

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }

    public void setTrafficBarEnabled(boolean enabled) {
        this.trafficBarEnabled = enabled;
    }

    public void setScreenAlwaysBright(boolean bright) {
        this.screenAlwaysBright = bright;
    }

    public void setCameraBubbleShow(boolean show) {
        this.cameraBubbleShow = show;
    }

    public void setAutoChangeZoom(boolean auto) {
        this.autoChangeZoom = auto;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getZoom() {
        return zoom;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        this.routeOverlayOptions = options;
    }
}
