/*
 * One heat-map point: call latitude, longitude and a double route count.
 */
package com.t3.lib.data.entity;

public class HeatMapEntity {
    public double callLat;
    public double callLng;
    public double routeCount;
}
