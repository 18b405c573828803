/*
 * Shared stateless helpers for the route manager. They compute point geometry (bearing, 50 m end
 * point match, list equality), convert between LatLng and the "lng,lat" text the service uses,
 * build JSON for track segments, passengers and way points, and query the trace history. toText
 * and fromText define the text form that the JSON builders, SctxUtils and TrackRequest all share.
 * Each JSON builder reports a JSONException through ErrorReporter and still returns the text built
 * up to that point.
 */
package com.amap.api.col.mp3decoder;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.sctx.trace.SCTXTraceLocation;
import com.amap.sctx.trace.SCTXTraceResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** Geometry, ids and JSON of the route manager. */
public class RouteUtils {
    /** Two end points within this many metres are the same. */
    static final float SAME_END_M = 50.0F;

    public static boolean isEmptyId(String id) {
        // The literal text "null" counts like a null or empty id, so an id that arrived as that
        // string is treated as unset.
        return TextUtils.isEmpty(id) || "null".equals(id);
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /** The initial bearing from a to b in degrees (0 north, clockwise); 0 when either is missing. */
    public static float computeBearing(LatLng a, LatLng b) {
        // A missing end gives bearing 0, the same value as due north, so callers can't tell the
        // two apart.
        if (a == null || b == null) {
            return 0.0F;
        }
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        // This is the great-circle initial bearing: y and x are the east and north parts of the
        // direction at a, and atan2 gives -180 to 180 degrees. For example, a (0,0) and b (0,1)
        // give y > 0 and x = 0, so 90 (east); b (-1,0) gives y = 0 and x < 0, so 180.
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        // Adding 360 before the modulo maps negative angles into 0 to 360; for example, -90
        // becomes 270 (west).
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0);
    }

    public static boolean isSameEndPoint(LatLng a, LatLng b) {
        if (a == null || b == null) {
            return a == b;
        }
        // The straight-line distance is in metres, so points exactly 50 m apart still count as the
        // same.
        return AMapUtils.calculateLineDistance(a, b) <= SAME_END_M;
    }

    /** Same size and the same points in the same order. */
    public static boolean isSameLatLngs(List<LatLng> a, List<LatLng> b) {
        if (a == null || b == null) {
            // Null and empty count as equal: null against an empty list is true, but null against
            // a non-empty list is false.
            return (a == null || a.isEmpty()) && (b == null || b.isEmpty());
        }
        // List.equals pairs the elements in order and compares each with LatLng.equals, with no
        // metre tolerance like isSameEndPoint's.
        return a.equals(b);
    }

    public static List<LatLng> toLatLngs(List<SCTXTraceLocation> traces) {
        List<LatLng> list = new ArrayList<>();
        // Only latitude and longitude are kept, and each location's time is dropped; traces must
        // not be null.
        for (SCTXTraceLocation t : traces) {
            list.add(new LatLng(t.getLatitude(), t.getLongitude()));
        }
        return list;
    }

    /** "lng,lat" with six decimals. */
    public static String toText(LatLng p) {
        // Longitude comes first. Locale.US keeps a '.' decimal point on devices whose locale uses
        // ',', which would otherwise clash with the separator; for example, lat 39.9, lng 116.4
        // gives "116.400000,39.900000".
        return p == null ? null : String.format(Locale.US, "%.6f,%.6f", p.longitude, p.latitude);
    }

    public static LatLng fromText(String text) {
        if (text == null) {
            return null;
        }
        // Parts after the second are ignored, so "lng,lat,time" also parses; an empty string
        // splits into one part and gives null.
        String[] parts = text.split(",");
        if (parts.length < 2) {
            return null;
        }
        try {
            // Part 0 is longitude and part 1 latitude, the reverse of the LatLng constructor's
            // order, matching toText.
            return new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** [{"start": index, "end": index, "length": m, "status": s}, ...]. */
    public static String buildTrackJson(List<RouteSegment> segments) {
        JSONArray array = new JSONArray();
        try {
            // A JSONException ends the loop early, and the array then holds only the segments
            // added before it; segments must not be null.
            for (RouteSegment s : segments) {
                JSONObject o = new JSONObject();
                o.put("start", s.getStartIndex());
                o.put("end", s.getEndIndex());
                o.put("length", s.getLength());
                o.put("status", s.getStatus());
                array.put(o);
            }
        } catch (JSONException e) {
            ErrorReporter.report(e, "RouteUtils", "buildTrackJson");
        }
        return array.toString();
    }

    /** [{"orderId", "status", "board": "lng,lat", "getOff": "lng,lat"}, ...]. */
    public static String buildUserInfoJson(List<WayPointGroup> groups) {
        JSONArray array = new JSONArray();
        try {
            for (WayPointGroup g : groups) {
                JSONObject o = new JSONObject();
                o.put("orderId", g.getOrderId());
                o.put("status", g.getStatus());
                // The board and getOff keys are left out when the passenger has no such point.
                if (g.getBoardLatLng() != null) {
                    o.put("board", toText(g.getBoardLatLng()));
                }
                if (g.getGetOffLatLng() != null) {
                    o.put("getOff", toText(g.getGetOffLatLng()));
                }
                array.put(o);
            }
        } catch (JSONException e) {
            ErrorReporter.report(e, "RouteUtils", "buildUserInfoJson");
        }
        return array.toString();
    }

    /** {"wayPoints": [{"location", "arrived"}], "start", "end"}, each part only when set. */
    public static String buildWayPointJson(WayPointSet set) {
        JSONObject o = new JSONObject();
        try {
            if (set.getWayPoints() != null) {
                JSONArray points = new JSONArray();
                for (WayPoint p : set.getWayPoints()) {
                    JSONObject j = new JSONObject();
                    // org.json removes a key put with a null value, so a way point without a
                    // position gets no "location" entry.
                    j.put("location", toText(p.getLatLng()));
                    j.put("arrived", p.isArrived() ? 1 : 0);
                    points.put(j);
                }
                o.put("wayPoints", points);
            }
            if (set.getStartPoint() != null) {
                o.put("start", toText(set.getStartPoint()));
            }
            if (set.getEndPoint() != null) {
                o.put("end", toText(set.getEndPoint()));
            }
        } catch (JSONException e) {
            ErrorReporter.report(e, "RouteUtils", "buildWayPointJson");
        }
        return o.toString();
    }

    /**
     * The order's recorded trace between two times, from the service's "v1/trace/query"
     * ({"errcode", "data": {"traces": [{"points": "lng,lat,time;..."}]}}); null when no service
     * is set or it fails.
     */
    public static TraceQueryResult queryTraceHistory(Context context, final String orderId, final String traceId,
                                                     final long startTime, final long endTime) {
        // An anonymous RouteServiceTask supplies the query parameters, the API path and the parser
        // that builds a TraceQueryResult from the response text.
        RouteServiceTask task = new RouteServiceTask(context, null) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("key", AppInfo.getKey(context));
                params.put("orderId", orderId);
                params.put("traceId", traceId);
                params.put("startTime", String.valueOf(startTime));
                params.put("endTime", String.valueOf(endTime));
                return params;
            }

            @Override
            protected String getApiPath() {
                return "v1/trace/query";
            }

            @Override
            protected Object parseResponse(String content) throws Throwable {
                JSONObject object = new JSONObject(content);
                TraceQueryResult result = new TraceQueryResult();
                // errcode defaults to -1 when absent, and traceResult stays null unless errcode is
                // 10000 and a data object is present.
                result.errorCode = object.optInt("errcode", -1);
                result.errorMessage = object.optString("errmsg");
                JSONObject data = object.optJSONObject("data");
                if (result.errorCode == 10000 && data != null) {
                    SCTXTraceResult traces = new SCTXTraceResult();
                    JSONArray array = data.optJSONArray("traces");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        List<SCTXTraceLocation> locations = new ArrayList<>();
                        // Each points string is "lng,lat[,time];...", so
                        // "116.4,39.9,1700;116.5,39.8" gives two locations, the second with time
                        // 0. Entries with fewer than two parts, such as the empty one after a
                        // trailing ';', are skipped.
                        for (String p : array.optJSONObject(i).optString("points").split(";")) {
                            String[] parts = p.split(",");
                            if (parts.length >= 2) {
                                long time = parts.length > 2 ? Long.parseLong(parts[2].trim()) : 0L;
                                locations.add(new SCTXTraceLocation(Double.parseDouble(parts[1]),
                                        Double.parseDouble(parts[0]), time));
                            }
                        }
                        // A trace whose points yield no location is still added, as an empty
                        // Trace.
                        traces.traces.add(new SCTXTraceResult.Trace(locations));
                    }
                    result.traceResult = traces;
                }
                return result;
            }
        };
        // The request is not sent as a POST.
        task.isPostRequest = false;
        return (TraceQueryResult) task.execute();
    }
}
