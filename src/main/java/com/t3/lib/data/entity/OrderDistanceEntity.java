/*
 * Pairs a driver id with a distance value.
 */
package com.t3.lib.data.entity;

public class OrderDistanceEntity {
    public String driverId;
    public double distance;
}
