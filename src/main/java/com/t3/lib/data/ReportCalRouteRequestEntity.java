/*
 * Mutable bean for a route-plan report: plan uuid, path id, change reason and time, total time and
 * length, route status, path, passing points, timestamp and sub-status. Each value is read and
 * written through a plain getter/setter pair with no checks or conversion.
 */
package com.t3.lib.data;

public class ReportCalRouteRequestEntity {
    /**
     * Every field but subStatus is boxed and starts as null, so an unset value stays distinct from
     * zero; a caller that unboxes a getter, as in int t = getRouteAllTime(), throws a
     * NullPointerException while it is still unset.
     */
    private String routePlanUuid = null;
    private Long pathId = null;
    private Integer changeReason = null;
    private String changeTime = null;
    private Integer routeAllTime = null;
    private Integer routeAllLength = null;
    private Integer routeStatus = null;
    private String routePath = null;
    private String passingPointList = null;
    private Long timestamp = null;
    /**
     * A primitive int, so it starts at 0 and can never be null; an unset sub-status reads exactly
     * like one explicitly set to 0.
     */
    private int subStatus;

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    /**
     * routePath and passingPointList are plain Strings, stored and returned as given, with no
     * parsing or format check.
     */
    public String getPassingPointList() {
        return passingPointList;
    }

    public void setPassingPointList(String passingPointList) {
        this.passingPointList = passingPointList;
    }

    public String getRoutePlanUuid() {
        return routePlanUuid;
    }

    public void setRoutePlanUuid(String routePlanUuid) {
        this.routePlanUuid = routePlanUuid;
    }

    public Long getPathId() {
        return pathId;
    }

    public void setPathId(Long pathId) {
        this.pathId = pathId;
    }

    public Integer getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(Integer changeReason) {
        this.changeReason = changeReason;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public Integer getRouteAllTime() {
        return routeAllTime;
    }

    public void setRouteAllTime(Integer routeAllTime) {
        this.routeAllTime = routeAllTime;
    }

    public Integer getRouteAllLength() {
        return routeAllLength;
    }

    public void setRouteAllLength(Integer routeAllLength) {
        this.routeAllLength = routeAllLength;
    }

    public Integer getRouteStatus() {
        return routeStatus;
    }

    public void setRouteStatus(Integer routeStatus) {
        this.routeStatus = routeStatus;
    }

    public String getRoutePath() {
        return routePath;
    }

    public void setRoutePath(String routePath) {
        this.routePath = routePath;
    }

    /**
     * The timestamp is a boxed Long passed through unchanged; no unit or clock is applied here.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
