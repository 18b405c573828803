package com.t3.lib.data.entity;

/**
 * A position of a Mileage record.
 */
public class LatLngPoint {
    public double latitude;
    public double longitude;
}
