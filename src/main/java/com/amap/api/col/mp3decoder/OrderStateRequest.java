/*
 * Turns an order report into the service's JSON: ids, type and state always, and start, end, way
 * points and last location only when set, each coordinate written through RouteUtils.toText.
 */
package com.amap.api.col.mp3decoder;

import org.json.JSONException;
import org.json.JSONObject;

/** The order report as sent to the route-sharing service. */
public class OrderStateRequest {
    private final OrderState state;

    public OrderStateRequest(OrderState state) {
        this.state = state;
    }

    public OrderState getState() {
        return state;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("orderId", state.orderId);
        o.put("orderType", state.orderType);
        o.put("orderState", state.orderState);
        // org.json drops a key whose value is null, so a missing request id, like a missing order
        // id, leaves no key at all.
        o.put("requestId", state.requestId);
        if (state.startPoi != null) {
            o.put("start", RouteUtils.toText(state.startPoi.getCoordinate()));
            o.put("startPoiId", state.startPoi.getPoiId());
        }
        if (state.endPoi != null) {
            o.put("end", RouteUtils.toText(state.endPoi.getCoordinate()));
            o.put("endPoiId", state.endPoi.getPoiId());
        }
        if (state.wayPoints != null) {
            StringBuilder sb = new StringBuilder();
            for (WayPoint p : state.wayPoints) {
                // Points are joined with ';' and no leading separator, so three points give
                // "a;b;c"; an empty list writes an empty string.
                sb.append(sb.length() == 0 ? "" : ";").append(RouteUtils.toText(p.getLatLng()));
            }
            o.put("wayPoints", sb.toString());
        }
        if (state.lastLocation != null) {
            o.put("location", RouteUtils.toText(state.lastLocation));
        }
        return o;
    }
}
