/*
 * Each public method builds a RouteServiceTask, runs it and passes the parsed ResultData to
 * report, which maps it onto one onServerMessage call. The listener and order id are fields read
 * when the work runs, not when it is queued. Queued work runs one item at a time in the order
 * submitted; release stops the queue, and later calls are then dropped.
 */
package com.amap.api.col.mp3decoder;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.sctx.OrderProperty;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the driver's track, order state and messages to the route-sharing service (see
 * RouteServiceTask for its URL) and reports the answers to its listener, each under its type:
 * 20002 track upload, 20007 order state, 20004 an order update carried by that answer, 20013 the
 * route bound to the order, 20019 the passenger's position. The code is 0 for success, the
 * service's code otherwise, and -1 when the service could not be reached. Track uploads are
 * synchronous; everything else runs on the uploader's own thread.
 */
public class RouteUploader {
    private final Context context;
    /**
     * One thread, so order states, user queries, route queries and messages never overlap and run
     * in call order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private UploadListener listener;
    private OrderProperty orderProperty;
    /**
     * Read by uploadMessage when the queued task runs, so an updateOrder made before then changes
     * the order id sent.
     */
    private String orderId;
    private int orderStatus;

    public RouteUploader(Context context) {
        this.context = context;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public void setOrderProperty(OrderProperty orderProperty) {
        this.orderProperty = orderProperty;
    }

    public void updateOrder(String orderId, int status) {
        this.orderId = orderId;
        this.orderStatus = status;
    }

    /** Posts the track; true when the service took it. */
    public boolean uploadTrack(TrackRequest request) {
        // Runs the HTTP call on the calling thread, blocking it for up to the connect and read
        // timeouts.
        JsonTask task = new JsonTask(context, "v1/track/upload", request, null);
        ResultData result = (ResultData) task.execute();
        report(result, 20002, null);
        // The answer is reported in any case; true only when the service's errcode is 10000.
        return result != null && result.errorCode == 10000;
    }

    public void uploadOrderState(final OrderStateRequest request) {
        run(new Runnable() {
            @Override
            public void run() {
                JsonTask task = new JsonTask(context, "v1/order/state", null, request);
                ResultData result = (ResultData) task.execute();
                // Always reported, with -1 when unreachable; a second report under 20004 follows
                // only when the parser found an order update.
                report(result, 20007, null);
                if (result != null && task.update != null) {
                    report(result, 20004, task.update);
                }
            }
        });
    }

    public void queryUserInfo(final UserQueryRequest request) {
        run(new Runnable() {
            @Override
            public void run() {
                PassengerQueryTask task = new PassengerQueryTask(context, request);
                ResultData result = (ResultData) task.execute();
                // Reported only when the answer has a readable location; a failure or an answer
                // without one gives the listener nothing.
                if (result != null && task.location != null) {
                    report(result, 20019, task.location);
                }
            }
        });
    }

    /** Sends the SDK versions with a route query; the answer is the route bound to the order. */
    public void uploadSdkVersion(final DriveRouteRequest request) {
        run(new Runnable() {
            @Override
            public void run() {
                // Relies on the request's task answering with a RouteQueryResult; the report uses
                // the request's own result code.
                RouteQueryResult result = (RouteQueryResult) request.createTask(context).execute();
                report(result, request.getResultCode(), result == null ? null : result.data);
            }
        });
    }

    public void uploadRouteSelection(String message, int type) {
        uploadMessage(message, type);
    }

    public void uploadMessage(final String message, final int type) {
        run(new Runnable() {
            @Override
            public void run() {
                // The answer is not read and nothing is reported.
                new ExchangeTask(context, new ExchangeParams(new PushData(orderId, type, message))).execute();
            }
        });
    }

    public void release() {
        // Interrupts the running task and drops queued ones; run then ignores new work.
        executor.shutdownNow();
    }

    private void run(Runnable work) {
        // After release, work is silently dropped.
        if (!executor.isShutdown()) {
            executor.execute(work);
        }
    }

    private void report(ResultData result, int type, Object message) {
        // Read once, so a single report uses one listener even if it is replaced meanwhile.
        UploadListener l = listener;
        if (l == null) {
            return;
        }
        if (result == null) {
            l.onServerMessage(null, type, -1, "route-sharing service unreachable");
        } else {
            // errcode 10000 becomes 0 and other codes pass through. A missing errcode parses as
            // -1, the same code as an unreachable service.
            l.onServerMessage(message, type, result.errorCode == 10000 ? 0 : result.errorCode, result.errorMessage);
        }
    }

    /** POSTs a track or an order state as JSON; an order state's answer may carry an order update. */
    private static final class JsonTask extends RouteServiceTask {
        private final String path;
        private final TrackRequest track;
        private final OrderStateRequest state;
        RouteUpdateInfo update;

        JsonTask(Context context, String path, TrackRequest track, OrderStateRequest state) {
            // The base request field holds whichever of the two was given; getEntityBytes prefers
            // the track when both are set.
            super(context, track != null ? track : state);
            this.path = path;
            this.track = track;
            this.state = state;
        }

        @Override
        public Map<String, String> getParams() {
            Map<String, String> params = new HashMap<>();
            // Because getEntityBytes always returns a body, execute puts this key in the URL
            // query, not the body.
            params.put("key", AppInfo.getKey(context));
            return params;
        }

        @Override
        public Map<String, String> getRequestHead() {
            Map<String, String> head = super.getRequestHead();
            // Replaces the form content type the base class sets.
            head.put("Content-Type", "application/json");
            return head;
        }

        @Override
        public byte[] getEntityBytes() {
            try {
                JSONObject body = track != null ? track.toJson() : state.toJson();
                return body.toString().getBytes("UTF-8");
            } catch (Exception e) {
                ErrorReporter.report(e, "RouteUploader", "getEntityBytes");
                // On a serialisation failure an empty body is still posted.
                return new byte[0];
            }
        }

        @Override
        protected String getApiPath() {
            return path;
        }

        @Override
        protected Object parseResponse(String content) throws Throwable {
            JSONObject object = new JSONObject(content);
            ResultData result = new ResultData();
            result.errorCode = object.optInt("errcode", -1);
            result.errorMessage = object.optString("errmsg");
            JSONObject data = object.optJSONObject("data");
            // An update is created only when data holds wayPoints or startEnd; a missing time
            // defaults to "0".
            if (data != null && (data.has("wayPoints") || data.has("startEnd"))) {
                update = new RouteUpdateInfo();
                if (data.has("wayPoints")) {
                    update.setWayPointsJson(data.optString("wayPoints"));
                    // The raw JSON text is kept alongside the parsed points.
                    update.wayPoints = points(data.optString("wayPoints"));
                    update.wayPointsTime = data.optString("wayPointsTime", "0");
                }
                if (data.has("startEnd")) {
                    update.setStartEndJson(data.optString("startEnd"));
                    update.startEndPoints = points(data.optString("startEnd"));
                    update.startEndTime = data.optString("startEndTime", "0");
                }
            }
            return result;
        }

        private static List<LatLng> points(String text) {
            List<LatLng> list = new ArrayList<>();
            // Points are separated by ";"; entries RouteUtils.fromText cannot turn into a LatLng
            // are dropped.
            for (String p : text.split(";")) {
                LatLng latLng = RouteUtils.fromText(p);
                if (latLng != null) {
                    list.add(latLng);
                }
            }
            return list;
        }
    }

    /** GETs the passenger's position: {"errcode", "data": {"location": "lng,lat", "time"}}. */
    private static final class PassengerQueryTask extends RouteServiceTask {
        /**
         * Set by parseResponse only when the answer has a readable location; otherwise it stays
         * null.
         */
        PassengerLocation location;

        PassengerQueryTask(Context context, UserQueryRequest request) {
            super(context, request);
            // A GET, so execute puts key and orderId in the URL.
            isPostRequest = false;
        }

        @Override
        public Map<String, String> getParams() {
            Map<String, String> params = new HashMap<>();
            params.put("key", AppInfo.getKey(context));
            params.put("orderId", ((UserQueryRequest) request).getOrderId());
            return params;
        }

        @Override
        protected String getApiPath() {
            return "v1/user/query";
        }

        @Override
        protected Object parseResponse(String content) throws Throwable {
            JSONObject object = new JSONObject(content);
            ResultData result = new ResultData();
            result.errorCode = object.optInt("errcode", -1);
            result.errorMessage = object.optString("errmsg");
            JSONObject data = object.optJSONObject("data");
            // A missing or unreadable location leaves location null; time defaults to 0 when
            // absent.
            if (data != null && RouteUtils.fromText(data.optString("location", null)) != null) {
                location = new PassengerLocation();
                location.location = RouteUtils.fromText(data.optString("location"));
                location.time = data.optLong("time");
            }
            return result;
        }
    }

    /**
     * Of these callbacks, this class calls only onServerMessage.
     */
    public interface UploadListener {
        /** An answer of the service, by type; see the class comment. */
        void onServerMessage(Object message, int type, int code, String msg);

        /** An event pushed by the service, such as "0_3". */
        void onPushEvent(String event);

        void onPushServerConnect();

        void onPushServerDisConnect();
    }
}
