/*
 * A holder with a getter and a setter per field. The coordinates and the distance are stored as
 * given; this class computes none of them.
 */
package com.t3.lib.data.entity;

/**
 * One place to navigate to: name, address, position and its distance in metres.
 */
public class NavigationItemEntity {
    private String name;
    private String address;
    /**
     * Doubles that default to 0.0 when unset, a point that looks like a real position.
     */
    private double lat;
    private double lng;
    /**
     * An int, so only whole metres are held; 0 when unset.
     */
    private int distance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
