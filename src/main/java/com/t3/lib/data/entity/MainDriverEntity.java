/*
 * Public data for one driver entry in a list, covering location, rating, experience, order count
 * and several status codes.
 */
package com.t3.lib.data.entity;

public class MainDriverEntity {
    public String name;
    public String driverAddress;
    public int distance;
    public String resumeId;
    public String longitude;
    public String latitude;
    public int drivingAge;
    public String score;
    public String hireDuration;
    public int orderCount;
    public int resumeStatus;
    public int driverIntent;
    public int phoneStatus;
    public int msgStatus;

    /**
     * A selection flag; it is the only field with an explicit initial value and starts false.
     */
    public boolean isSelect = false;
}
