/*
 * Holds an interval order's ids, times, status codes and aircraft details.
 */
package com.t3.lib.data.entity;

public class IntervalOrderDetailEntity {

    public String uuid;
    public String deparTime;
    public String processStatus;
    public AircraftBeanEntity aircraftBean;
    public int status;
    public int canReassign; //canReassign：是否可改派（0:否，1:是）
    public int routeStatus;//0:待发出1:待收单X:已收单
    public int typeTrip;//0:常规订单 149:拼车


    /**
     * Inner, not static, so creating one needs an enclosing IntervalOrderDetailEntity instance.
     */
    public class AircraftBeanEntity {
       public int flightNo;
       public int airlineName;
       public int flightStatus;
    }
}
