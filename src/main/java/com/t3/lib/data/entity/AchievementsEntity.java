/*
 * Plain data holder of public fields for driver work figures: order and route counts, reply rates,
 * cash and arrival flow, and online, charging, shift and peak durations.
 */
package com.t3.lib.data.entity;

public class AchievementsEntity {
    /**
     * appointCompletedOrderCount : 0
     * appointOrderCount : 0.0
     * arrivalFlow : 0.0
     * cashFlowAgg : 0.0
     * chargingDuration : null
     * description : 出车率=收工班次数/出班次数
     * finishReplyRouteRate : 0.0
     * finishRouteCnt : 0
     * onlineDuration : 0.0
     * peakDurationAll : 0.0
     * receiveReplyRoute : 0
     * receiveReplyRouteRate : 0.0
     * receiveRoute : 0
     * shiftAttendDuration : 12.867
     * shiftServiceDuration : 0.0
     */
    public Integer appointCompletedOrderCount;
    public Integer appointOrderCount;
    public double arrivalFlow;
    public double cashFlowAgg;
    /**
     * Boxed Double and Integer fields can stay null when a value is missing, as chargingDuration
     * does in the sample; primitive fields fall back to 0.
     */
    public Double chargingDuration;
    public String description;
    public String ds;
    public double finishReplyRouteRate;
    public int finishRouteCnt;
    public Double onlineDuration;
    public double peakDurationAll;
    public int receiveReplyRoute;
    public double receiveReplyRouteRate;
    public int receiveRoute;
    public Double shiftAttendDuration;
    public Double shiftServiceDuration;
}
