/*
 * Holds one immutable point of a recorded trace, a latitude, a longitude and a time value, all
 * fixed at construction and read back only through the three getters.
 */
package com.amap.sctx.trace;

/** A recorded point of an order's trace. */
public class SCTXTraceLocation {
    private final double latitude;
    private final double longitude;
    private final long time;

    public SCTXTraceLocation(double latitude, double longitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTime() {
        return time;
    }
}
