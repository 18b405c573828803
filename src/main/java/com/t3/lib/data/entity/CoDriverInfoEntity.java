/*
 * Public fields for a co-driver's location, name, age and status.
 */
package com.t3.lib.data.entity;

/**
 * 副司机个人信息
 */
public class CoDriverInfoEntity {
    public String address;
    public double lat;
    public double lng;
    public String driverName;
    public int driverAge;
    public int status;
}
