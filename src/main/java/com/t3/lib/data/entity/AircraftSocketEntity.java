/*
 * Serializable record of a trip's transport details: departure and arrival places and city codes,
 * planned, estimated and actual times, and driver and route ids. The times are boxed Long, so
 * missing values stay null.
 */
package com.t3.lib.data.entity;

import java.io.Serializable;

public class AircraftSocketEntity implements Serializable {
    public Long actualArrivalTime;
    public Long actualDepartTime;
    public String arrivalAddress;
    public String departAddress;
    public String deptCityCode;
    public String destCityCode;
    public String driverUuid;
    public Long estimatedArrivalTime;
    public Long estimatedDepartTime;
    public Long planArrivalTime;
    public Long planDepartTime;
    public int receiveDevice;
    public String routePlanUuid;
    public int status;
    public String trafficName;
    public String trafficNumber;
}
