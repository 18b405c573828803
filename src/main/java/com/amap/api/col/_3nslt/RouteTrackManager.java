/*
 * Routes the outcomes of track, location, route and keep-alive requests, and events from the push
 * listener, to one Callback. Each request method builds a request object, runs it through a task's
 * d() or g() call, and packs the outcome into a Message whose Bundle carries errorCode,
 * errorMessage and, when present, RESULT_KEY. Every such message goes to one Handler on the
 * ResponseThread HandlerThread, whose handleMessage calls onStart, onStop, onResult or onDataType
 * on whatever listener is set at dispatch time. Some methods run on the caller's thread and are
 * synchronized on this object, while others hand a Runnable to xo.a() and return at once.
 * connectPush must come before sendRouteTrackRequest for that request to carry the keep-alive
 * fields, and initRouteCalculator must come before the other route-calculator calls. destroy ends
 * all delivery by quitting the looper and clearing handler.
 */
package com.amap.api.col._3nslt;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.sctx.CarInfo;
import com.amap.sctx.OrderProperty;
import com.amap.sctx.PassengerRouteManager;
import com.amap.sctx.SCTXConfig;
import com.amap.sctx.trace.SCTXTraceLocation;
import com.amap.sctx.trace.SCTXTraceResult;
import com.autonavi.amap.mapcore.Inner_3dMap_location;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Each instance starts a HandlerThread in its constructor, and only destroy quits it.
 */
public class RouteTrackManager {

    /**
     * Holds the application context, not the one passed in. destroy sets it to null, and any
     * request task built after that receives null.
     */
    private Context context;
    /**
     * Created once in the constructor with pushListener. connectPush passes it the URL,
     * disconnectPush calls a() on it and destroy calls b() on it.
     */
    private vk pushClient;
    OrderProperty orderProperty;
    /**
     * Read by handleMessage as each message is dispatched, so a callback set or cleared later also
     * applies to messages already queued.
     */
    Callback listener;
    /**
     * Null until initHandler runs in the constructor, and null again after destroy. Every send in
     * this class checks it, so messages are dropped once the instance is destroyed.
     */
    Handler handler = null;
    private HandlerThread handlerThread = null;
    /**
     * Null until initRouteCalculator runs. While it is null, the route-calculator methods do
     * nothing and isRouteCalculatorActive returns false.
     */
    private vw routeCalculator;
    /**
     * Filled by connectPush and read by sendRouteTrackRequest. It stays null until connectPush is
     * called, so a request sent before then carries a vr with its default fields.
     */
    private vo keepAliveParams;

    public RouteTrackManager(Context context) {
		super();
		// getApplicationContext throws NullPointerException for a null context, before any thread
		// is started.
		this.context = context.getApplicationContext();
        // The handler exists before pushClient is created. pushListener is already assigned here
        // because Java runs field initializers before the rest of the constructor body, so vk
        // receives a non-null listener.
        initHandler();
        pushClient = new vk(context, pushListener);
    }

    public void setOrderProperty(OrderProperty orderProperty) {
        this.orderProperty = orderProperty;
    }

    public void setCallback(Callback listener) {
        this.listener = listener;
    }

    public void connectPush(String orderId, int userType) {
        // A new vo replaces any earlier one, so the fields that sendRouteTrackRequest copies
        // always come from the most recent connectPush call.
        keepAliveParams = new vo();
        keepAliveParams.a("sctx");
        keepAliveParams.a(userType);
        keepAliveParams.b(orderId);

        // The value from buildSignature goes into the vo through c(). vn.a then turns the whole vo
        // plus the context into the string passed to pushClient.
        String userId = buildSignature(context, orderId, userType);
        keepAliveParams.c(userId);

        String url = vn.a(keepAliveParams, context);

        if (pushClient != null) {
            up.b("RouteTrack", "RouteTrackRequestManager", "initApushClient", "建立push连接，orderId:" + orderId + ", userType:" + userType);
            pushClient.a(url);
        }
    }

    private String buildSignature(Context context, String orderId, int userType) {
        // The token is read under "amap_sctx_config"/"deviceInfo". When it is empty, a fresh UUID
        // is generated and written back, so later calls reuse it. For example, the first call
        // finds nothing and stores a UUID, and a later call for another orderId reads that same
        // UUID.
        String deviceToken = xn.a(context, "amap_sctx_config", "deviceInfo");
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = UUID.randomUUID().toString();
            xn.a(context, "amap_sctx_config", "deviceInfo", deviceToken);
        }
        String signParam = xm.a(orderId, userType, deviceToken);
        // If xm.a yields an empty string, a random UUID is returned instead, and that value
        // differs on every call.
        if (TextUtils.isEmpty(signParam)) {
            signParam = UUID.randomUUID().toString();
        }

        return signParam;
    }

    public void disconnectPush() {
        // pushClient is assigned only in the constructor, so this check fails only if that
        // assignment threw.
        if (pushClient != null) {
            pushClient.a();
        }
    }

    /**
	 * 上传行程轨迹，同步方法
	 * 
	 * @return true - 上传成功
     */
    public synchronized boolean uploadRouteTrack(wm request) {
        try {
            // errorCode changes only when requestRouteTrack returns a non-null result. It
            // therefore stays 1000 after a ty, after any other throwable and after a null result,
            // and the method returns true only when result.a is 0.
            int errorCode = 1000;
            wp result = null;

            // The message is built before the request so the finally block can send it on every
            // path. what is always 10003, and arg1 starts at 20007.
            Message handlerMessage = new Message();
            handlerMessage.what = 10003;
            handlerMessage.arg1 = 20007;
            Bundle errorInfoBundle = new Bundle();

            try {
                // arg1 becomes 20002 when request.a().b is a non-empty list, or 20006 when
                // request.a().k is non-null. A null request throws here on request.a(), so it
                // lands in the Throwable branch with code 1000.
                if (request.a().b != null && request.a().b.size() > 0) {
                    handlerMessage.arg1 = 20002;
                } else if (request.a().k != null) {
                    handlerMessage.arg1 = 20006;
                }
                // Runs on the calling thread and holds this object's lock until wn's d() returns,
                // which blocks the other synchronized methods in the meantime.
                result = requestRouteTrack(request);
                // The default text is whatever SCTXConfig.a gives for 1000. A non-null result
                // overrides both the code and the text with its a and b fields.
                String detail = SCTXConfig.a(errorCode);
                if (result != null) {
                    errorCode = result.a;
                    detail = result.b;
                }
                errorInfoBundle.putInt("errorCode",
                        errorCode);
                errorInfoBundle.putString(
                        "errorMessage", detail);
            } catch (ty e) {
                errorInfoBundle.putInt("errorCode",
                        e.b());
                errorInfoBundle.putString(
                        "errorMessage", e.a());
            } catch (Throwable e) {
                e.printStackTrace();
                errorInfoBundle.putInt("errorCode", 1000);
                errorInfoBundle.putString("errorMessage", SCTXConfig.a(1000));
            } finally {
                // Runs whether or not an exception was caught, so each call posts exactly one
                // result while the handler exists. RESULT_KEY is added only for a non-null result.
                handlerMessage.obj = listener;
                if (result != null) {
                    errorInfoBundle.putParcelable("RESULT_KEY", result.f);
                }
                handlerMessage.setData(errorInfoBundle);
                if (handler != null) {
                    handler.sendMessage(handlerMessage);
                }
            }

            return errorCode == 0;
        } catch (Throwable t) {
            up.a("RouteTrack", "RouteTrackRequestManager", "uploadRouteTrack", "", t);
            rc.c(t, this.getClass().getSimpleName(), "uploadRouteTrack");
            return false;
        }
    }


    private wp requestRouteTrack(wm request) throws ty {
        if (request == null) {
            // ty carries the code from b() and the text from a(), and the callers copy these into
            // the Bundle.
            throw new ty("无效的参数 - IllegalArgumentException");
        }
        return (wp) new wn(context, request).d();
    }

    /**
     * 上传用户状态
     * @param orderId order id
     * @param location location info
     */
    public synchronized void uploadUserInfo(String orderId, Inner_3dMap_location location) {
        
        try {
            // Builds a wy from the location's accuracy, its formatted time and its coordinates, so
            // the result arrives as a what 10001 message with arg1 20001. A null location throws
            // here and is only logged.
            wy userInfo = new wy();
            userInfo.b(orderId);
            userInfo.a(location.getAccuracy());
            String dateTimeStr = xm.a(location.getTime());
            userInfo.a(dateTimeStr);
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            userInfo.a(latLng);
            // Calling the synchronized queryRouteTrack while already holding this lock is allowed
            // because Java monitors are reentrant.
            queryRouteTrack(userInfo);
        } catch (Throwable t) {
            rc.c(t, this.getClass().getSimpleName(), "uploadUserInfo");
            t.printStackTrace();
        }
    }
    
    /**
     * 查询轨迹信息
     * @param request request params object
     */
    public synchronized void queryRouteTrack(wi request) {
        try {
            // what 10001 and arg1 20001 are fixed. There is no return value, so callers learn the
            // outcome only through onResult.
            Message handlerMessage = new Message();
            handlerMessage.what = 10001;
            handlerMessage.arg1 = 20001;
            Bundle errorInfoBundle = new Bundle();
            wk result = null;

            try {
                // errorCode is declared inside the try, so a failure reaches the Bundle only
                // through the catch branches. A ty supplies its own code, and any other throwable
                // becomes 1000.
                result = requestRouteTrackSync(request);
                String detail = SCTXConfig.a(1000);
                int errorCode = 1000;
                if (result != null) {
                    errorCode = result.a;
                    detail = result.b;
                }
                errorInfoBundle.putInt("errorCode",
                        errorCode);
                errorInfoBundle.putString(
                        "errorMessage", detail);
            } catch (ty e) {
                errorInfoBundle.putInt("errorCode",
                        e.b());
                errorInfoBundle.putString(
                        "errorMessage", e.a());
            } catch (Throwable e) {
                e.printStackTrace();
                errorInfoBundle.putInt("errorCode", 1000);
                errorInfoBundle.putString("errorMessage", SCTXConfig.a(1000));
            } finally {
                handlerMessage.obj = listener;
                if (result != null) {
                    errorInfoBundle.putParcelable("RESULT_KEY", result.f);
                }
                handlerMessage.setData(errorInfoBundle);
                if (handler != null) {
                    handler.sendMessage(handlerMessage);
                }
            }
        } catch (Throwable t) {
            rc.c(t, this.getClass().getSimpleName(), "queryRouteTrack");
            t.printStackTrace();
        }
    }

    
    private wk requestRouteTrackSync(wi request) throws ty {
        if (request == null) {
            up.c("RouteTrack", "RouteTrackRequestManager", "queryRouteTrackSync", "请求参数为空！！！");
            throw new ty("无效的参数 - IllegalArgumentException");
        }

        // result is dereferenced before the inner try, so a null from wj's d() propagates to the
        // caller's Throwable branch. Everything after this point only edits result.f.
        wk result = (wk) new wj(context, request).d();
        //需要时用行程轨迹替换返回的路径
        wl line = result.f;
        try {
            //仅在传入OrderProperty时处理
            if (request.g() && line != null && orderProperty != null) {
                // Only a line whose d() is 3 and whose b() list has entries is replaced. b() is
                // later read at indices 0 and 1, so a one-entry list throws into the catch and the
                // line is left as returned.
                if (line.d() == 3 && line.b() != null && line.b().size() > 0) {
                    //结束时间，为空时取当前时间
                    String orderId = line.c();
                    // The value named orderId is line.c(), which xm.c converts into the long end
                    // time. When xm.d is true for it, the current clock is used instead.
                    long enTime = 0L;
                    if (xm.d(orderId)) {
                        enTime = System.currentTimeMillis();
                    } else {
                        String endTimeStr = orderId;
                        enTime = xm.c(endTimeStr);
                    }
                    //起始时间，未传入时取返回结果中的时间
                    long startTime = request.f();
                    // A start time of 0 from request.f() means none was supplied, and the result's
                    // n string is used then. If xm.d is also true for n, 0 is passed on.
                    if (startTime == 0) {
                        String startTimeStr = line.n;
                        if (!xm.d(startTimeStr)) {
                            startTime = xm.c(startTimeStr);
                        }
                    }

                    //查询行程轨迹
                    ws traceResponse = xm.a(context,
                            orderProperty.c(), orderProperty.d(), startTime, enTime);
                    // The trace is requested with orderProperty.c() and d() for the window from
                    // startTime to enTime. Only the first entry of traceResult.b is used, and only
                    // when it holds locations.
                    if (traceResponse != null) {
                        SCTXTraceResult traceResult = traceResponse.f;
                        if (traceResult != null) {
                            if (traceResult.b != null && traceResult.b.size() > 0) {
                                List<SCTXTraceLocation> locationList = traceResult.b.get(0).f();
                                if (locationList != null && locationList.size() > 0) {
                                    //用行程轨迹点替换返回的路径
                                    List<LatLng> trace = xm.c(locationList);
                                    //请求的起点
                                    LatLng fromPoint = (LatLng) line.b().get(0);
                                    //请求的终点
                                    LatLng toPoint = (LatLng) line.b().get(1);
                                    // pair.first is an index into trace. The cut keeps points up
                                    // to and including that index, capped at size minus one.
                                    // Example: with 10 points, pair.first 4 gives min(5, 9) = 5
                                    // and subList(0, 5), which is points 0 to 4; pair.first 9
                                    // gives min(10, 9) = 9, which is points 0 to 8.
                                    Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(trace, fromPoint, xm.a(fromPoint, toPoint), 2.0);
                                    if (pair != null) {
                                        int index = trace.size() - 1;
                                        index = Math.min(pair.first + 1, index);
                                        //截取行程轨迹至距起点最近的点
                                        line.d = trace.subList(0, index);
                                    } else {
                                        // With no pair, the whole trace replaces d. subList in the
                                        // other branch returns a view backed by trace, not a copy.
                                        line.d = trace;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // A failure while editing is only logged. The result from wj is returned either way,
            // edited or not.
            up.a("RouteTrack", "RouteTrackRequestManager", "queryRouteTrackSync", "", t);
        }
        
        return result;
    }

    public void onLocationUpdate(final Location location) {
        try {
            // The work goes to the xo.a() executor, so this method returns at once. orderProperty
            // is checked when the Runnable runs, not when it is queued, and any failure is only
            // printed.
            xo.a().a(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (orderProperty == null) {
                            return;
                        }
                        doVehicleInfoUpload(location);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void doVehicleInfoUpload(Location location) {
        CarInfo carInfo = orderProperty.e();
        // Four inputs are required: a location, a non-empty orderProperty.c(), a carInfo and a
        // non-empty carInfo.b(). If any one is missing, it logs and returns without building a
        // request.
        if (location == null || TextUtils.isEmpty(orderProperty.c()) || carInfo == null || TextUtils.isEmpty(carInfo.b())) {
            up.c("RouteTrack", "RouteTrackRequestManager", "doVehicleInfoUpload",
                    "上传车辆轨迹信息， 关键信息为空，无法进行上传");
            return;
        }

        up.b("RouteTrack", "RouteTrackRequestManager", "doVehicleInfoUpload",
                "上传车辆轨迹信息");

        xd vehicleUploadRequest = new xd();

        // The envelope carries qd.f(context), a fresh UUID for each upload, the current clock and
        // the fixed string "vehicles".
        String ak = qd.f(context);
        vehicleUploadRequest.d = ak;
        String requestId = UUID.randomUUID().toString();
        vehicleUploadRequest.a = requestId;
        long timeStamp = System.currentTimeMillis();
        vehicleUploadRequest.c = timeStamp;
        vehicleUploadRequest.b = "vehicles";

        List<xa> dataArray = new ArrayList<xa>();

        xa vehicleInfo = new xa();

        // carInfo.a() falls back to "010" when it is empty.
        String cType = !TextUtils.isEmpty(carInfo.a()) ? carInfo.a() : "010";
        vehicleInfo.c = cType;

        String vehicleId = carInfo.b();
        vehicleInfo.a = vehicleId;

        // Coordinates are cut to six decimals by truncating toward zero through an int. An int can
        // hold the value because 180 × 1e6 is well under its limit. Example: 39.9087654 becomes
        // 39908765 and then 39.908765, and -33.1234567 becomes -33.123456.
        int lat = (int)(location.getLatitude() * 1000000);
        int lng = (int)(location.getLongitude() * 1000000);
        double latDouble = lat / 1000000.0d;
        double lngDouble = lng / 1000000.0d;
        LatLng latLng = new LatLng(latDouble, lngDouble);
        vehicleInfo.b = latLng;

        String orderId = orderProperty.c();
        vehicleInfo.m = orderId;
        float acc = location.getAccuracy();
        vehicleInfo.g = acc;
        float speed = location.getSpeed();
        vehicleInfo.h = speed;

        float direction = location.getBearing();
        vehicleInfo.i = direction;
        int isValid = 1;
        // d is always 1. e is the fix time from the Location, which differs from the upload time
        // stored on the envelope.
        vehicleInfo.d = isValid;
        long locateTime = location.getTime();
        vehicleInfo.e = locateTime;
        String mobileType = carInfo.c();
        vehicleInfo.k = mobileType;

        // Each upload sends a list of exactly one vehicle entry.
        dataArray.add(vehicleInfo);
        vehicleUploadRequest.e = dataArray;

        xb realRequest = new xb(vehicleUploadRequest);

        // Only a ty is caught and logged here. Other throwables reach the Runnable's catch in
        // onLocationUpdate, and no Handler message is sent for this upload.
        try {
            sendVehicleInfo(realRequest);
        } catch (ty e) {
            up.a("RouteTrack", "RouteTrackRequestManager", "doVehicleInfoUpload", "", e);
        }
    }

    private xe sendVehicleInfo(xb request) throws ty {
        if (request == null) {
            throw new ty("无效的参数 - IllegalArgumentException");
        }
        // The cast relies on xc's d() returning an xe, the same pattern as the other execute
        // helpers.
        return (xe) new xc(context, request).d();
    }

    /**
     * 多个轨迹上传
     * @param request
     */
    public synchronized void uploadRouteTrack(xg request) {
        try {
            // Unlike the wm overload, this one queues the work on xo.a() and returns immediately.
            // The lock covers only the queuing, so the request itself runs on the executor without
            // this object's lock.
            xo.a().a(new Runnable() {
                @Override
                public void run() {
                    try {
                        Message handlerMessage = new Message();
                        // Results arrive as what 10006 with arg1 20005. errorCode stays 1000
                        // unless xh's d() returns a non-null xj.
                        handlerMessage.what = 10006;
                        handlerMessage.arg1 = 20005;
                        Bundle errorInfoBundle = new Bundle();
                        int errorCode = 1000;
                        xj result = null;

                        try {
                            result = executeUploadRouteTrack(request);
                            String detail = SCTXConfig.a(1000);
                            if (result != null) {
                                errorCode = result.a;
                                detail = result.b;
                            }
                            errorInfoBundle.putInt("errorCode",
                                    errorCode);
                            errorInfoBundle.putString(
                                    "errorMessage", detail);
                        } catch (ty e) {
                            errorInfoBundle.putInt("errorCode",
                                    e.b());
                            errorInfoBundle.putString(
                                    "errorMessage", e.a());
                        } catch (Throwable e) {
                            e.printStackTrace();
                            errorInfoBundle.putInt("errorCode", 1000);
                            errorInfoBundle.putString("errorMessage", SCTXConfig.a(1000));
                        } finally {
                            handlerMessage.obj = listener;
                            if (result != null) {
                                errorInfoBundle.putParcelable("RESULT_KEY", result.f);
                            }
                            handlerMessage.setData(errorInfoBundle);
                            if (handler != null) {
                                handler.sendMessage(handlerMessage);
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        } catch (Throwable t) {
            rc.c(t, this.getClass().getSimpleName(), "uploadRouteTrack");
            t.printStackTrace();
        }

    }

    private xj executeUploadRouteTrack(xg request) throws ty {
        if (request == null) {
            throw new ty("无效的参数 - IllegalArgumentException");
        }
        return (xj)new xh(context, request).d();
    }


    /**
     * 初始化回调handler
     */
    private void initHandler() {
        // Because of this dedicated thread, every Callback method runs on the thread named
        // ResponseThread, one message at a time in queue order, and never on the caller's thread.
        handlerThread = new HandlerThread("ResponseThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                try {
                    if (listener != null) {
                        // 30001 and 30002 carry no Bundle and map to onStart and onStop. Every
                        // other what goes to onResult with msg.arg1 as requestType, including
                        // 10001, 10003, 10006, 10007, 20009, 20010 and the values vb supplies.
                        if (msg.what == 30001) {
                            listener.onStart();
                        } else if (msg.what == 30002) {
                            listener.onStop();
                        } else {
                            Bundle bundle = msg.getData();
                            if (bundle != null) {
                                // getInt returns 0 when errorCode is absent, and getParcelable
                                // returns null when RESULT_KEY is absent, so a result without a
                                // payload reaches onResult as null.
                                int errCode = bundle.getInt("errorCode");
                                String errMsg = bundle.getString("errorMessage");
                                Parcelable result = msg.getData().getParcelable("RESULT_KEY");
                                listener.onResult(result, msg.arg1,
                                        errCode, errMsg);

                                // Push events get onDataType in addition to onResult, but only
                                // when the Bundle's dataType is non-empty.
                                if (msg.what == 30003) {
                                    String dataType = bundle.getString("dataType");
                                    if (!TextUtils.isEmpty(dataType)) {
                                        listener.onDataType(dataType);
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    // A callback that throws is logged and swallowed, so the looper keeps running
                    // for later messages.
                    rc.c(t, this.getClass().getSimpleName(), "handleMessage");
                    t.printStackTrace();
                }
            }
        };
    }

    /**
     * Its methods post to handler and read orderProperty at the moment each event arrives.
     */
    private vk.b pushListener = new vk.b() {

        @Override
        public void a(String url, String data) {
            // Empty data is ignored. Otherwise data, url and the current orderProperty go to vm.a,
            // and a null return is dropped.
            if (!TextUtils.isEmpty(data)) {
                vl result = vm.a(url, data, orderProperty);
                if (result != null) {
                    String dataType = result.b();
                    Message handlerMessage = new Message();
                    handlerMessage.what = 30003;
                    // arg1 comes from result.d(), so onResult's requestType for a push event is
                    // set by the event itself. obj holds dataType so that removeMessages can match
                    // on it.
                    handlerMessage.arg1 = result.d();
                    handlerMessage.obj = dataType;
                    Bundle errorInfoBundle = new Bundle();
                    errorInfoBundle.putInt("errorCode", 0);
                    errorInfoBundle.putString("errorMessage", "ok");
                    errorInfoBundle.putString("dataType", dataType);
                    errorInfoBundle.putParcelable("RESULT_KEY", result.c());
                    handlerMessage.setData(errorInfoBundle);
                    if (handler != null) {

                        //0_0类型的消息全部保留
                        //其他类型只保留最新的一条
                        //消息延迟一段时间再发送处理
                        if (!"0_0".equals(dataType)) {
                            // removeMessages drops only pending 30003 messages whose obj matches.
                            // Together with the 100 ms delay, this lets a new event remove an
                            // older queued one of the same type before the handler runs it.
                            handler.removeMessages(30003,
                                    result.b());
                        }
                        boolean debugMessage = xl.a;
                        if (debugMessage) {
                            xl.a("onenvent " + " datatype:" + result.b());
                        }
                        handler.sendMessageDelayed(handlerMessage, 100);
                    }
                }
            }
        }

        @Override
        public void a() {
            try {

                if (handler != null) {
                    // onStart is signalled through the queue rather than by calling the listener
                    // directly, so it runs on ResponseThread in order with the results.
                    handler.sendEmptyMessage(30001);
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

        @Override
        public void b() {
            try {

                if (handler != null) {
                    // onStop is queued in the same way, so it cannot overtake results that were
                    // posted before it.
                    handler.sendEmptyMessage(30002);
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * All four methods are called on ResponseThread, and only while listener is non-null.
     */
    public interface Callback {
        
        /**
         * @param result 接口请求结果
         * @param requestType 该结果对应的请求类型
         * @param errorCode 错误代码
         *                  0 - 返回成功
         *                  非0 - 返回失败
         * @param errorMessage 接口返回的错误描述信息
         */
        void onResult(Object result, int requestType, int errorCode, String errorMessage);

        /**
         * 行程状态更新事件回调
         * @param dataType 更新类型
         */
        void onDataType(String dataType);

        /**
         * push线回调
         */
        void onStart();

        /**
         * push线回调
         */
        void onStop();
    }

    /**
     * 初始化路径规划管理
     * @param context
     * @param routeManager
     */
    public void initRouteCalculator(Context context, PassengerRouteManager routeManager){
        // Uses the context passed in here, not the stored one. Drive and walk results come back
        // through RouteCallbackImpl as messages 20009 and 20010.
        routeCalculator = new vw(context, routeManager);
        routeCalculator.a(new RouteCallbackImpl());
    }

    /**
     * 关闭路径规划管理
     */
    public void stopRouteCalculator(){
        if(routeCalculator != null){
            // Does nothing before initRouteCalculator. After it, c() is called on the same vw
            // every time.
            routeCalculator.c();
        }
    }


    public boolean isRouteCalculatorActive(){
        if(routeCalculator != null){
            // Reports false until initRouteCalculator has run. After that, the answer comes from
            // vw's b().
            return routeCalculator.b();
        }
        return false;
    }


    /**
     * 启动路径规划管理，需先调用initRouteCalculator
     */
    public void startRouteCalculator(){
        if(routeCalculator != null){
            // Calls made before initRouteCalculator are dropped silently, not queued.
            routeCalculator.a();
        }
    }

    /**
     * 规划起点到终点的路径
     * @param from 起点坐标
     * @param to 终点坐标
     * @param needUpload
     */
    public void calculateRoute(LatLng from, LatLng to, boolean needUpload){
        if(routeCalculator != null){
            // Dropped silently before initRouteCalculator. from, to and needUpload are passed
            // unchanged to vw.
            routeCalculator.a(from, to, needUpload);
        }
    }

    /**
     * 选择页路径计算
     * @param request
     */
    public void calculateRouteForSelect(final vb request) {
        try {
            // what and arg1 come from the vb itself, so the caller decides how handleMessage
            // routes the result. RESULT_KEY here is result.d, not result.f.
            xo.a().a(new Runnable() {
                @Override
                public void run() {
                    try {
                        Message handlerMessage = new Message();
                        handlerMessage.what = request.a();
                        handlerMessage.arg1 = request.b();
                        Bundle errorInfoBundle = new Bundle();
                        int errorCode = 1000;
                        vd result = null;

                        try {
                            result = executeCalculateRoute(request);
                            String detail = SCTXConfig.a(1000);
                            if (result != null) {
                                errorCode = result.a;
                                detail = result.b;
                            }
                            errorInfoBundle.putInt("errorCode",
                                    errorCode);
                            errorInfoBundle.putString(
                                    "errorMessage", detail);
                        } catch (ty e) {
                            errorInfoBundle.putInt("errorCode",
                                    e.b());
                            errorInfoBundle.putString(
                                    "errorMessage", e.a());
                        } catch (Throwable e) {
                            e.printStackTrace();
                            errorInfoBundle.putInt("errorCode", 1000);
                            errorInfoBundle.putString("errorMessage", SCTXConfig.a(1000));
                        } finally {
                            handlerMessage.obj = listener;
                            if (result != null) {
                                errorInfoBundle.putParcelable("RESULT_KEY", result.d);
                            }
                            handlerMessage.setData(errorInfoBundle);
                            if (handler != null) {
                                handler.sendMessage(handlerMessage);
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        } catch (Throwable t) {
            rc.c(t, this.getClass().getSimpleName(), "calculateRouteForSelect");
            t.printStackTrace();
        }

    }

    private vd executeCalculateRoute(vb request) throws ty {
        if (request == null) {
            throw new ty("无效的参数 - IllegalArgumentException");
        }
        // request.a(context) builds the task and g() runs it. A null task gives a null result,
        // which the caller reports as code 1000 with the SCTXConfig.a(1000) text.
        vc task = request.a(context);
        return task!= null ? task.g() : null;
    }

    public void sendRouteTrackRequestAsync(final String orderId, final int type) {
        try {
            // Queues the synchronized sendRouteTrackRequest on xo.a(), so concurrent async calls
            // still run one at a time against this object's lock.
            xo.a().a(new Runnable() {
                @Override
                public void run() {
                    sendRouteTrackRequest(orderId, type);
                }
            });

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public synchronized void sendRouteTrackRequest(String orderId, int sourceType) {
        try {
            // what is 10007 and arg1 is 20015, and no obj is set. The field copies below happen
            // only after connectPush has filled keepAliveParams.
            Message handlerMessage = new Message();
            handlerMessage.what = 10007;
            handlerMessage.arg1 = 20015;
            Bundle errorInfoBundle = new Bundle();

            try {
                vr request = new vr();
                if (keepAliveParams != null) {
                    request.a = keepAliveParams.a();
                    // f is always "0" and g is always 1. sourceType and orderId come from the
                    // caller, and the rest comes from keepAliveParams.
                    request.f = "0";
                    request.c = keepAliveParams.b();
                    request.h = sourceType;
                    request.g = 1;
                    request.d = keepAliveParams.c();
                    request.b = keepAliveParams.e();
                    request.e = keepAliveParams.d();
                    request.i = orderId;
                }

                vu params = new vu(request);
                // The code is 1000 unless vq's d() returns a non-null vs, whose a and b then
                // supply the code and the text.
                vs result = executeRouteTrackRequest(params);
                String detail = SCTXConfig.a(1000);
                int errorCode = 1000;
                if (result != null) {
                    errorCode = result.a;
                    detail = result.b;
                }
                errorInfoBundle.putInt("errorCode",
                        errorCode);
                errorInfoBundle.putString(
                        "errorMessage", detail);
            } catch (ty e) {
                errorInfoBundle.putInt("errorCode",
                        e.b());
                errorInfoBundle.putString(
                        "errorMessage", e.a());
            } catch (Throwable e) {
                e.printStackTrace();
                errorInfoBundle.putInt("errorCode", 1000);
                errorInfoBundle.putString("errorMessage", SCTXConfig.a(1000));
            } finally {
                handlerMessage.setData(errorInfoBundle);
                if (handler != null) {
                    handler.sendMessage(handlerMessage);
                }
            }
        } catch (Throwable t) {
            rc.c(t, this.getClass().getSimpleName(), "uploadRouteTrack");
            t.printStackTrace();
        }
    }

    private vs executeRouteTrackRequest(vu request) throws ty {
        if (request == null) {
            throw new ty("无效的参数 - IllegalArgumentException");
        }
        return (vs) new vq(context, request).d();
    }


    public void destroy(){
        try {
            // xo.b() runs first, and any failure from it is only printed, so the push client is
            // still shut down afterwards.
            xo.b();
        } catch (Throwable t){
            t.printStackTrace();
        }
        if (pushClient != null) {
            pushClient.b();
        }
        context = null;
        orderProperty = null;
        listener = null;
        // quit ends ResponseThread and discards queued messages, so pending results and push
        // events are never delivered. handler is then cleared so later sends are skipped, and a
        // second destroy finds handlerThread null and skips this block.
        if (handlerThread != null) {
            handlerThread.getLooper().quit();
            handlerThread = null;
        }
        handler = null;
    }

    /**
     * Turns vw's route results into handler messages, which always report code 0 and "ok".
     */
    private class RouteCallbackImpl implements vw.a {

        @Override
        public void a(DriveRouteResult driveRouteResult) {
            // A null drive result sends nothing at all.
            if (driveRouteResult != null) {
                try {
                    Message handlerMessage = new Message();
                    handlerMessage.what = 20009;
                    handlerMessage.arg1 = 20009;
                    Bundle errorInfoBundle = new Bundle();

                    try {
                        errorInfoBundle.putInt("errorCode", 0);
                        errorInfoBundle.putString("errorMessage", "ok");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        handlerMessage.obj = listener;
                        if (driveRouteResult != null) {
                            errorInfoBundle.putParcelable("RESULT_KEY", driveRouteResult);
                        }
                        handlerMessage.setData(errorInfoBundle);
                        if (handler != null) {
                            handler.sendMessage(handlerMessage);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

        @Override
        public void a(WalkRouteResult walkRouteResult) {
            // Unlike the drive variant, a null walk result still sends a message, so onResult
            // receives a null result with code 0 and requestType 20010.
            try {
                Message handlerMessage = new Message();
                handlerMessage.what = 20010;
                handlerMessage.arg1 = 20010;
                Bundle errorInfoBundle = new Bundle();

                try {
                    errorInfoBundle.putInt("errorCode", 0);
                    errorInfoBundle.putString("errorMessage", "ok");
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    handlerMessage.obj = listener;
                    if (walkRouteResult != null) {
                        errorInfoBundle.putParcelable("RESULT_KEY", walkRouteResult);
                    }
                    handlerMessage.setData(errorInfoBundle);
                    if (handler != null) {
                        handler.sendMessage(handlerMessage);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

}
