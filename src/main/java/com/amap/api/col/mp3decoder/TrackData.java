package com.amap.api.col.mp3decoder;

import com.amap.api.maps.model.LatLng;
import com.amap.sctx.SCTXRelayOrderInfo;

import java.util.List;

/**
 * One track upload: the car's position and heading, the route (only on a full push), traffic,
 * way points or passengers, backup routes, what remains, and the relay order.
 */
public class TrackData {
    public String orderId;
    public int orderState;
    public String pathId;
    public List<LatLng> points;
    public String dataVersion;
    public String tollCost;
    public String traffic;
    public String userInfo;
    public LatLng position;
    public float bearing;
    public int sensorValue;
    public int remainDistance;
    public int remainTime;
    public int trafficLightCount;
    public List<BackupRouteInfo> backupPaths;
    public SCTXRelayOrderInfo relayOrderInfo;
    public int relayChanged;
}
