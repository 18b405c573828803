/*
 * Collects display and timing settings for the route overlay in builder style: each setter stores
 * its value and returns this object, so calls chain, as in new
 * RouteOverlayOptions().setCarIcon(icon).setRouteWidth(12.0F). Nothing is checked or applied here;
 * the getters hand the values back to the code that draws and uploads the route. By default
 * traffic, arrows and labels are shown, while the passenger position and history trace are hidden.
 */
package com.amap.sctx;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;

/**
 * How the route overlay looks and how often the route is uploaded: icons for start, end, car,
 * way points and passenger, the line width and colours, and the switches for traffic, arrows,
 * labels, passenger position and the history trace.
 */
public class RouteOverlayOptions {
    /**
     * Each icon stays null until its setter supplies one.
     */
    private BitmapDescriptor startPointIcon;
    private BitmapDescriptor endPointIcon;
    private BitmapDescriptor carIcon;
    private BitmapDescriptor wayPointIcon;
    private BitmapDescriptor passedWayPointIcon;
    private BitmapDescriptor getOffPointIcon;
    private BitmapDescriptor passengerIcon;
    /**
     * The line width defaults to 20.0.
     */
    private float routeWidth = 20.0F;
    private AMap.InfoWindowAdapter infoWindowAdapter;
    private boolean showPassengerPosition = false;
    private boolean drawHistoryTrace = false;
    private boolean trafficEnabled = true;
    private boolean arrowEnabled = true;
    private boolean labelEnabled = true;
    /**
     * Defaults are 10000 ms between uploads (10 s) and 2000 for refresh.
     */
    private int uploadInterval = 10000;
    private int refreshInterval = 2000;
    /**
     * The default colours use Android's Color.parseColor at construction, so building the object
     * calls into the Android framework; each becomes an ARGB int.
     */
    private int colorDay = Color.parseColor("#3C8CFF");
    private int colorDayPassed = Color.parseColor("#B2B2B2");
    private int colorNight = Color.parseColor("#2A62B2");
    private int colorNightPassed = Color.parseColor("#7C7C7C");

    public BitmapDescriptor getStartPointIcon() {
        return startPointIcon;
    }

    public RouteOverlayOptions setStartPointIcon(BitmapDescriptor icon) {
        this.startPointIcon = icon;
        return this;
    }

    public BitmapDescriptor getEndPointIcon() {
        return endPointIcon;
    }

    public RouteOverlayOptions setEndPointIcon(BitmapDescriptor icon) {
        this.endPointIcon = icon;
        return this;
    }

    public BitmapDescriptor getCarIcon() {
        return carIcon;
    }

    public RouteOverlayOptions setCarIcon(BitmapDescriptor icon) {
        this.carIcon = icon;
        return this;
    }

    public BitmapDescriptor getWayPointIcon() {
        return wayPointIcon;
    }

    public RouteOverlayOptions setWayPointIcon(BitmapDescriptor icon) {
        this.wayPointIcon = icon;
        return this;
    }

    public BitmapDescriptor getPassedWayPointIcon() {
        return passedWayPointIcon;
    }

    public RouteOverlayOptions setPassedWayPointIcon(BitmapDescriptor icon) {
        this.passedWayPointIcon = icon;
        return this;
    }

    public BitmapDescriptor getGetOffPointIcon() {
        return getOffPointIcon;
    }

    public RouteOverlayOptions setGetOffPointIcon(BitmapDescriptor icon) {
        this.getOffPointIcon = icon;
        return this;
    }

    public BitmapDescriptor getPassengerIcon() {
        return passengerIcon;
    }

    public RouteOverlayOptions setPassengerIcon(BitmapDescriptor icon) {
        this.passengerIcon = icon;
        return this;
    }

    public float getRouteWidth() {
        return routeWidth;
    }

    public RouteOverlayOptions setRouteWidth(float width) {
        // The width is stored as given, with no check for zero or negative values.
        this.routeWidth = width;
        return this;
    }

    public AMap.InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public RouteOverlayOptions setInfoWindowAdapter(AMap.InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
        return this;
    }

    public boolean isShowPassengerPosition() {
        return showPassengerPosition;
    }

    public RouteOverlayOptions setShowPassengerPosition(boolean show) {
        this.showPassengerPosition = show;
        return this;
    }

    public boolean isDrawHistoryTrace() {
        return drawHistoryTrace;
    }

    public RouteOverlayOptions setDrawHistoryTrace(boolean draw) {
        this.drawHistoryTrace = draw;
        return this;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public RouteOverlayOptions setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
        return this;
    }

    public boolean isArrowEnabled() {
        return arrowEnabled;
    }

    public RouteOverlayOptions setArrowEnabled(boolean enabled) {
        this.arrowEnabled = enabled;
        return this;
    }

    public boolean isLabelEnabled() {
        return labelEnabled;
    }

    public RouteOverlayOptions setLabelEnabled(boolean enabled) {
        this.labelEnabled = enabled;
        return this;
    }

    /** Milliseconds between whole track uploads. */
    public int getUploadInterval() {
        return uploadInterval;
    }

    public RouteOverlayOptions setUploadInterval(int interval) {
        // The interval is stored as given; zero or negative values are not rejected here.
        this.uploadInterval = interval;
        return this;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public RouteOverlayOptions setRefreshInterval(int interval) {
        // The refresh interval is stored as given, like the upload interval.
        this.refreshInterval = interval;
        return this;
    }

    /** Line colours by day and night, for the route ahead and the part already driven. */
    public RouteOverlayOptions setRouteStyle(int colorDay, int colorDayPassed, int colorNight, int colorNightPassed) {
        // All four colours are set together and there is no setter for a single one, so to change
        // one, pass the other three back from their getters.
        this.colorDay = colorDay;
        this.colorDayPassed = colorDayPassed;
        this.colorNight = colorNight;
        this.colorNightPassed = colorNightPassed;
        return this;
    }

    public int getColorDay() {
        return colorDay;
    }

    public int getColorDayPassed() {
        return colorDayPassed;
    }

    public int getColorNight() {
        return colorNight;
    }

    public int getColorNightPassed() {
        return colorNightPassed;
    }
}
