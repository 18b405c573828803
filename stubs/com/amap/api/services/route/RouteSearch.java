// Stand-in for the AMap search SDK (com.amap.api.services): the search server is not rebuilt; answers come from the HTTP API set in ServiceSettings (a loopback stand-in), else they are empty.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SearchHttp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Driving and walking routes through the API's /v3/direction/driving and /v3/direction/walking;
 * the async calls answer on the main looper.
 */
public class RouteSearch {
    public static final int DrivingDefault = 0;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    /**
     * The context is not used, unlike the AMap SDK, which reads its key and settings through it.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        // Origin, destination, strategy, the two POI ids and the waypoints are the only request
        // parameters. The avoid polygons and avoid road held by DriveRouteQuery are never sent,
        // whereas the AMap SDK passes them on so that the route keeps clear of those areas and
        // that road.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("origin", SearchHttp.text(query.getFromAndTo().getFrom()));
        params.put("destination", SearchHttp.text(query.getFromAndTo().getTo()));
        params.put("strategy", String.valueOf(query.getMode()));
        params.put("origin_id", query.getFromAndTo().getStartPoiID());
        params.put("destination_id", query.getFromAndTo().getDestinationPoiID());
        if (query.getPassedByPoints() != null && !query.getPassedByPoints().isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (LatLonPoint p : query.getPassedByPoints()) {
                sb.append(sb.length() == 0 ? "" : ";").append(SearchHttp.text(p));
            }
            params.put("waypoints", sb.toString());
        }
        JSONObject json = SearchHttp.get("/v3/direction/driving", params);
        DriveRouteResult result = new DriveRouteResult(query.getFromAndTo());
        JSONArray paths = json.optJSONObject("route") == null ? null : json.optJSONObject("route").optJSONArray("paths");
        if (paths != null) {
            for (int i = 0; i < paths.length(); i++) {
                JSONObject p = paths.optJSONObject(i);
                DrivePath path = new DrivePath();
                path.setDistance((float) p.optDouble("distance", 0));
                path.setDuration(p.optLong("duration"));
                path.setTolls((float) p.optDouble("tolls", 0));
                JSONArray steps = p.optJSONArray("steps");
                for (int j = 0; steps != null && j < steps.length(); j++) {
                    JSONObject s = steps.optJSONObject(j);
                    DriveStep step = new DriveStep();
                    step.setInstruction(s.optString("instruction"));
                    step.setRoad(s.optString("road"));
                    step.setDistance((float) s.optDouble("distance", 0));
                    step.setDuration((float) s.optDouble("duration", 0));
                    step.setPolyline(SearchHttp.points(s.optString("polyline")));
                    JSONArray tmcs = s.optJSONArray("tmcs");
                    for (int k = 0; tmcs != null && k < tmcs.length(); k++) {
                        JSONObject t = tmcs.optJSONObject(k);
                        TMC tmc = new TMC();
                        tmc.setDistance(t.optInt("distance"));
                        tmc.setStatus(t.optString("status"));
                        tmc.setPolyline(SearchHttp.points(t.optString("polyline")));
                        step.getTMCs().add(tmc);
                    }
                    path.getSteps().add(step);
                }
                result.getPaths().add(path);
            }
        }
        return result;
    }

    public WalkRouteResult calculateWalkRoute(WalkRouteQuery query) throws AMapException {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("origin", SearchHttp.text(query.getFromAndTo().getFrom()));
        params.put("destination", SearchHttp.text(query.getFromAndTo().getTo()));
        JSONObject json = SearchHttp.get("/v3/direction/walking", params);
        WalkRouteResult result = new WalkRouteResult(query.getFromAndTo());
        JSONArray paths = json.optJSONObject("route") == null ? null : json.optJSONObject("route").optJSONArray("paths");
        if (paths != null) {
            for (int i = 0; i < paths.length(); i++) {
                JSONObject p = paths.optJSONObject(i);
                WalkPath path = new WalkPath();
                path.setDistance((float) p.optDouble("distance", 0));
                path.setDuration(p.optLong("duration"));
                JSONArray steps = p.optJSONArray("steps");
                for (int j = 0; steps != null && j < steps.length(); j++) {
                    // Walk steps are not built here. Each step only adds its polyline points to
                    // the path's single line, while the AMap SDK keeps every WalkStep with its own
                    // instruction, road, distance and polyline.
                    path.getPolyline().addAll(SearchHttp.points(steps.optJSONObject(j).optString("polyline")));
                }
                result.getPaths().add(path);
            }
        }
        return result;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DriveRouteResult r;
                int code;
                try {
                    r = calculateDriveRoute(query);
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (AMapException e) {
                    r = new DriveRouteResult(query.getFromAndTo());
                    code = e.getErrorCode();
                }
                final DriveRouteResult result = r;
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onDriveRouteSearched(result, rCode);
                        }
                    }
                });
            }
        }, "RouteSearch").start();
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WalkRouteResult r;
                int code;
                try {
                    r = calculateWalkRoute(query);
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (AMapException e) {
                    r = new WalkRouteResult(query.getFromAndTo());
                    code = e.getErrorCode();
                }
                final WalkRouteResult result = r;
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onWalkRouteSearched(result, rCode);
                        }
                    }
                });
            }
        }, "RouteSearch").start();
    }

    /**
     * Only the drive and walk callbacks are ever called, because this class has no bus or ride
     * search. The AMap SDK offers both through their own query types and async calls.
     */
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;
        private String startPoiId;
        private String destinationPoiId;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public void setStartPoiID(String id) {
            this.startPoiId = id;
        }

        public String getStartPoiID() {
            return startPoiId;
        }

        public void setDestinationPoiID(String id) {
            this.destinationPoiId = id;
        }

        public String getDestinationPoiID() {
            return destinationPoiId;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public String getAvoidRoad() {
            return avoidRoad;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }
}
