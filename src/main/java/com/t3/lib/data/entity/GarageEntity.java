/*
 * A plain holder with a getter and a setter per field.
 */
package com.t3.lib.data.entity;

/**
 * A garage a maintenance can be booked at.
 */
public class GarageEntity {
    /**
     * An int that defaults to 0 when the data carries no id, so 0 cannot tell an unset garage from
     * one with id 0.
     */
    private int id;
    private String garageName;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGarageName() {
        return garageName;
    }

    public void setGarageName(String garageName) {
        this.garageName = garageName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
