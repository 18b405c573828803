/*
 * Serializes one TrackData into the JSON object of a track upload. Order id and state, position,
 * bearing, sensor value, remaining distance and time, and traffic light count are always written.
 * The route, version, toll, traffic, passenger info, backup routes and relay order are written
 * only when set.
 */
package com.amap.api.col.mp3decoder;

import com.amap.api.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A track upload as sent to the route-sharing service; unset parts are left out. */
public class TrackRequest {
    private final TrackData data;

    public TrackRequest(TrackData data) {
        this.data = data;
    }

    public TrackData getData() {
        return data;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("orderId", data.orderId);
        o.put("orderState", data.orderState);
        if (data.pathId != null) {
            o.put("pathId", data.pathId);
        }
        if (data.points != null) {
            StringBuilder sb = new StringBuilder();
            for (LatLng p : data.points) {
                // Points are joined as "lng,lat;lng,lat", with ';' only between entries; a
                // non-null empty list still sends "points" as "".
                sb.append(sb.length() == 0 ? "" : ";").append(RouteUtils.toText(p));
            }
            o.put("points", sb.toString());
        }
        if (data.dataVersion != null) {
            o.put("dataVersion", data.dataVersion);
        }
        if (data.tollCost != null) {
            o.put("tollCost", data.tollCost);
        }
        if (data.traffic != null) {
            o.put("traffic", data.traffic);
        }
        if (data.userInfo != null) {
            o.put("userInfo", data.userInfo);
        }
        // A null position gives null text, and org.json then leaves the "position" key out.
        o.put("position", RouteUtils.toText(data.position));
        o.put("bearing", data.bearing);
        // Some field names differ from their JSON keys: sensorValue is sent as "sensor" and
        // trafficLightCount as "trafficLights".
        o.put("sensor", data.sensorValue);
        o.put("remainDistance", data.remainDistance);
        o.put("remainTime", data.remainTime);
        o.put("trafficLights", data.trafficLightCount);
        // An empty backup list is treated like null and sends no "backupPaths".
        if (data.backupPaths != null && !data.backupPaths.isEmpty()) {
            JSONArray backups = new JSONArray();
            for (BackupRouteInfo b : data.backupPaths) {
                JSONObject j = new JSONObject();
                j.put("routeId", b.getRouteId());
                j.put("length", b.getLength());
                j.put("time", b.getTime());
                backups.put(j);
            }
            o.put("backupPaths", backups);
        }
        if (data.relayOrderInfo != null) {
            JSONObject relay = new JSONObject();
            relay.put("orderId", data.relayOrderInfo.getOrderId());
            relay.put("end", RouteUtils.toText(data.relayOrderInfo.getEndPoint()));
            // relayChanged is sent inside the relay object, and only when a relay order is set.
            relay.put("changed", data.relayChanged);
            o.put("relayOrder", relay);
        }
        return o;
    }
}
