/*
 * Mutable state for the current route and car, changed through plain setters and cleared by reset.
 * reset puts in fresh lists instead of clearing the old ones, so a list handed out earlier keeps
 * its contents. Only reset and the two route point accessors take the object's lock; getters
 * return the stored lists themselves, not copies.
 */
package com.amap.api.col.mp3decoder;

import com.amap.api.maps.model.LatLng;
import com.amap.sctx.SCTXRelayOrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the route manager knows of the current route and car: the route points and their path id,
 * traffic, backup routes, history, where the car is and heads, and what remains.
 */
public class RouteData {
    private List<LatLng> routePoints = new ArrayList<>();
    /**
     * -1 means no route; reset puts it back.
     */
    private long pathId = -1L;
    /**
     * Starts empty rather than null, as do route points and backup paths, so they can be iterated
     * without a null check until a setter stores null.
     */
    private List<RouteSegment> trafficSegments = new ArrayList<>();
    private List<BackupRouteInfo> backupPaths = new ArrayList<>();
    /**
     * Unlike the other lists this starts as null and reset sets it back to null, so readers must
     * handle null.
     */
    private List<LatLng> historyPoints;
    private int tollCost;
    private int trafficLightCount;
    private String dataVersion;
    private LatLng startPoint;
    private float bearing;
    private int remainDistance;
    private int remainTime;
    private int orderState;
    private int orderType;
    private long startTime;
    private SCTXRelayOrderInfo relayOrderInfo;

    /** Drops the route, its traffic and backups, and what remains; the car's position stays. */
    public synchronized void reset() {
        // Besides the car's position and bearing, the order state and type, start time and relay
        // order info also survive reset.
        routePoints = new ArrayList<>();
        pathId = -1L;
        trafficSegments = new ArrayList<>();
        backupPaths = new ArrayList<>();
        historyPoints = null;
        tollCost = 0;
        trafficLightCount = 0;
        dataVersion = null;
        remainDistance = 0;
        remainTime = 0;
    }

    public synchronized List<LatLng> getRoutePoints() {
        // Returns the stored list itself, so changes made through it are seen by every holder
        // until the next setRoutePoints or reset.
        return routePoints;
    }

    public synchronized void setRoutePoints(List<LatLng> routePoints) {
        // Stores the given list as is; a null argument makes getRoutePoints return null until the
        // next reset.
        this.routePoints = routePoints;
    }

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public List<RouteSegment> getTrafficSegments() {
        return trafficSegments;
    }

    public void setTrafficSegments(List<RouteSegment> trafficSegments) {
        // Segments built by RouteHelper.extractSegments index into the point list filled in the
        // same call, so the two belong together.
        this.trafficSegments = trafficSegments;
    }

    public List<BackupRouteInfo> getBackupPaths() {
        return backupPaths;
    }

    public void setBackupPaths(List<BackupRouteInfo> backupPaths) {
        this.backupPaths = backupPaths;
    }

    public List<LatLng> getHistoryPoints() {
        return historyPoints;
    }

    public void setHistoryPoints(List<LatLng> historyPoints) {
        this.historyPoints = historyPoints;
    }

    public int getTollCost() {
        return tollCost;
    }

    public void setTollCost(int tollCost) {
        this.tollCost = tollCost;
    }

    public int getTrafficLightCount() {
        return trafficLightCount;
    }

    public void setTrafficLightCount(int trafficLightCount) {
        this.trafficLightCount = trafficLightCount;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public LatLng getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public int getRemainDistance() {
        return remainDistance;
    }

    public void setRemainDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public SCTXRelayOrderInfo getRelayOrderInfo() {
        return relayOrderInfo;
    }

    public void setRelayOrderInfo(SCTXRelayOrderInfo relayOrderInfo) {
        this.relayOrderInfo = relayOrderInfo;
    }
}
