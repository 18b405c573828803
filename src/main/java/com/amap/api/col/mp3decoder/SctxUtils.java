/*
 * Turns the data objects of route query and route calculation responses into result objects, and
 * gzips request bodies. Coordinates go through RouteUtils.fromText, so they use the same "lng,lat"
 * form as the rest of the route code.
 */
package com.amap.api.col.mp3decoder;

import com.amap.api.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/** Parsing and encoding for the service tasks. */
public class SctxUtils {
    public static boolean isEmpty(String s) {
        // As in RouteUtils.isEmptyId, the text "null" counts as empty.
        return s == null || s.length() == 0 || "null".equals(s);
    }

    /** {"status", "routeId", "routeData" (base 64), "end" ("lng,lat")} to the bound route. */
    public static RouteBindResult parseRouteQueryData(JSONObject data) {
        RouteBindResult r = new RouteBindResult();
        // Missing fields fall back: status to 0, routeId and endPoint to null. routeData is
        // decoded from base 64 only when present.
        r.status = data.optInt("status");
        r.routeId = data.optString("routeId", null);
        String routeData = data.optString("routeData", null);
        if (!isEmpty(routeData)) {
            r.routeData = android.util.Base64.decode(routeData, android.util.Base64.DEFAULT);
        }
        r.endPoint = RouteUtils.fromText(data.optString("end", null));
        return r;
    }

    /** {"routes": [{"routeId", "distance", "duration", "points" ("lng,lat;...")}]} to the routes. */
    public static RouteList parseRouteCalcData(JSONObject data) {
        RouteList list = new RouteList();
        list.routes = new java.util.ArrayList<>();
        JSONArray routes = data.optJSONArray("routes");
        // A missing "routes" array leaves the list empty, never null.
        for (int i = 0; routes != null && i < routes.length(); i++) {
            JSONObject o = routes.optJSONObject(i);
            RouteInfo info = new RouteInfo();
            info.routeId = o.optString("routeId");
            info.distance = o.optInt("distance");
            info.duration = o.optInt("duration");
            // Points that fromText can't parse, such as an empty entry, are dropped without
            // failing the route.
            for (String p : o.optString("points").split(";")) {
                LatLng latLng = RouteUtils.fromText(p);
                if (latLng != null) {
                    info.points.add(latLng);
                }
            }
            list.routes.add(info);
        }
        return list;
    }

    /** Gzip of the entity. */
    public static byte[] encodeEntity(byte[] data) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(data);
            // close() must come before toByteArray because it writes the last compressed block and
            // the gzip trailer. On an IOException the input is returned uncompressed.
            gzip.close();
            return out.toByteArray();
        } catch (IOException e) {
            return data;
        }
    }
}
