/*
 * Serializable flight record: airline, flight number, status code and three long timestamps.
 */
package com.t3.lib.data.entity;

import java.io.Serializable;

/** 航班 */
public class AircraftBeanEntity implements Serializable {
    public String airlineName;
    public long ata;
    public long eta;
    public String flightNo;
    public int flightStatus;
    public long sta;
}
