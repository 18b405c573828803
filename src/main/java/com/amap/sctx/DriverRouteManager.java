/*
 * Runs the driver side of a ride order. It holds the pickup point, the destination and any way
 * points, has the AMapNavi engine calculate and follow a route, draws that route on an AMap
 * through a RouteOverlay, and reports position, route and order state to a server through a
 * RouteUploader. Public setters and the inner DriverRouteListener run on their callers' threads.
 * They pass heavier work to one HandlerThread by posting numbered messages, and that thread's
 * handler dispatches each message to route calculation, drawing or upload methods. Both sides read
 * and write the same fields: orderState, orderType, startPoi/endPoi, routeData and several
 * timestamps. The expected order of calls is: construct (init builds navi, uploader and handler),
 * set an order through a setOrder* method, drive it with setOrderState(1..4), then call destroy.
 */
package com.amap.sctx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.amap.api.col.mp3decoder.BackupRouteInfo;
import com.amap.api.col.mp3decoder.ConfigStore;
import com.amap.api.col.mp3decoder.DriveRouteRequest;
import com.amap.api.col.mp3decoder.ErrorReporter;
import com.amap.api.col.mp3decoder.Logger;
import com.amap.api.col.mp3decoder.LocationSensor;
import com.amap.api.col.mp3decoder.NaviListener;
import com.amap.api.col.mp3decoder.NaviSession;
import com.amap.api.col.mp3decoder.OrderState;
import com.amap.api.col.mp3decoder.OrderStateRequest;
import com.amap.api.col.mp3decoder.PassengerLocation;
import com.amap.api.col.mp3decoder.PushMessageBuilder;
import com.amap.api.col.mp3decoder.RouteBindResult;
import com.amap.api.col.mp3decoder.RouteData;
import com.amap.api.col.mp3decoder.RouteEventListener;
import com.amap.api.col.mp3decoder.RouteHelper;
import com.amap.api.col.mp3decoder.RouteOverlay;
import com.amap.api.col.mp3decoder.RouteSegment;
import com.amap.api.col.mp3decoder.RouteUpdateInfo;
import com.amap.api.col.mp3decoder.RouteUploader;
import com.amap.api.col.mp3decoder.RouteUtils;
import com.amap.api.col.mp3decoder.ServiceResultInfo;
import com.amap.api.col.mp3decoder.TrackData;
import com.amap.api.col.mp3decoder.TrackRequest;
import com.amap.api.col.mp3decoder.TraceQueryResult;
import com.amap.api.col.mp3decoder.UserQueryRequest;
import com.amap.api.col.mp3decoder.WayPoint;
import com.amap.api.col.mp3decoder.WayPointGroup;
import com.amap.api.col.mp3decoder.WayPointManager;
import com.amap.api.col.mp3decoder.WayPointSet;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BasePointOverlay;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.NaviPoi;
import com.amap.sctx.trace.SCTXTraceLocation;
import com.amap.sctx.trace.SCTXTraceResult;
import com.amap.sctx.ui.SCTXInfoWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DriverRouteManager {
    /**
     * Lazily created singleton, returned by getInstance and cleared by destroy; the public
     * constructor never assigns it.
     */
    private static DriverRouteManager instance;
    /**
     * Navigation engine obtained in init; route calculation, navigation start/stop, path queries
     * and route restore all go through it, and releaseNavi destroys it.
     */
    AMapNavi navi;
    /**
     * Session built over navi with the shared listener so engine events reach DriverRouteListener;
     * releaseNavi closes it.
     */
    private NaviSession routeProvider;
    /**
     * One object that takes navigation events, route events, upload results and info-window
     * requests; created first in init because the session, the uploader and the map adapter all
     * receive it.
     */
    private DriverRouteListener listener;
    // 需要重绘
    private boolean needRedraw = false;
    /**
     * Set when the server moves the pickup or destination point; the next successful
     * calculateRoute turns it into needRedraw and clears it.
     */
    private boolean routeChanged = false;
    private RouteOverlay routeOverlay;
    /**
     * Never null after the constructor, because a null argument is replaced by default options.
     */
    RouteOverlayOptions options;
    private DriverRouteCallback callback;
    private OnSelectRouteListener selectRouteListener;
    RouteUploader uploader;
    private SCTXInfoWindow infoWindow;
    /**
     * Route ids from the latest onCalculateRouteSuccess, handed back unchanged to the callback.
     */
    private int[] routeIndexes;
    private Context context;

    private Poi startPoi;
    private Poi endPoi;
    /**
     * Pickup taken from the first car-pool way point, only while orderReady is set; parseWayPoints
     * then copies it into startPoi.
     */
    private WayPoint firstWayPoint;
    /**
     * Final entry of the car-pool way point list; it doubles as the destination, so it is kept out
     * of wayPointManager and its remaining distance/time follow the whole path.
     */
    private WayPoint lastWayPoint;
    /**
     * First way point reached since the last calculation; onLocationChange measures the driver's
     * distance from it, and calculateRoute and handleFinishState clear it.
     */
    private WayPoint arrivedWayPoint;
    /**
     * Time of the last start/end update applied from the server; an update counts only when its
     * time is strictly greater.
     */
    private long endPointUpdateTime; // 起终点更新时间
    /**
     * Time of the last server way point delivery, compared the same way so older or repeated
     * deliveries are dropped.
     */
    private long lastDeliveryTime; // 途径点更新时间

    private RouteData routeData;
    private AMap map;
    private HandlerThread updateThread;
    private Handler handler;
    /**
     * Milliseconds between position uploads. Default 10000, raised to 60000 after ten upload
     * failures in a row, restored from options on the next result, and never set below 3000 by
     * setRerouteInterval.
     */
    private int uploadInterval = 10000;
    /**
     * Copied from options in init, even when the options value is zero or negative.
     */
    private int refreshInterval = 2000;
    /**
     * Start of a 60 s window after a route is drawn or focused; inside that window uploadPosition
     * uploads every 3000 ms.
     */
    private long lastRouteTime; // 上次算路和重算路线的时间
    private long lastUploadTime = 0L; // 上次上传时间
    /**
     * Set only after a successful full track upload; both throttles measure their waits from it.
     */
    private long lastTrackTime = 0L; // 上次轨迹上传时间
    /**
     * Updated on the handler thread each time message 1013 reports a fresh location.
     */
    long lastLocationTime = 0L;
    /**
     * One WayPointGroup per car-pool sub-order, rebuilt by parseWayPoints while holding this
     * object's lock, and serialised into track uploads for car-pool orders.
     */
    private List<WayPointGroup> userInfos = new ArrayList<>();
    private LocationSensor locationSensor;
    private LatLng userLocation;
    LatLng lastLocation = null;
    /**
     * Remaining route length and time, taken from the path in draw, from NaviInfo during
     * navigation, or from the first way point for car-pool orders.
     */
    private int remainDistance;
    private int remainTime;

    /**
     * 0 means no active order: uploads and location handling stop. setOrderState gives states 1 to
     * 4 their own handlers; in route logic 1 is pickup, 2 waiting for the passenger and 3 the
     * trip.
     */
    int orderState = 0;
    private OrderProperty orderProperty;
    /**
     * 0 for a normal order and 1 for a car-pool order; many branches (overlay creation, way point
     * parsing, targets) depend on it.
     */
    private int orderType = 0;
    /**
     * Latest value from the location sensor callback, sent with each track upload.
     */
    private int sensorValue = 0;
    private String orderId;
    /**
     * Base for the elapsed time given to onRouteStatusChange; refreshRoute resets it only while
     * navigation has not started.
     */
    private long navStartTime = 0L;
    private boolean naviStarted = false;
    /**
     * True after a successful full track upload. Later whole uploads (messages 1001/1007) then
     * send only the lighter payload until a 1003 upload forces a full one.
     */
    private boolean trackPending = false;
    private AMap.InfoWindowAdapter infoWindowAdapter = null;
    /**
     * Used only when onlineCarHailing is off; with it on, calculateRoute picks 17 for pickup and
     * 10 for the trip.
     */
    private int routeStrategy = 10;
    /**
     * 1 after the caller sets way points, 0 after the server delivers them.
     */
    private int wayPointChanged = 0;
    /**
     * Batch size limited to 50..1000 by setTrackBatchSize.
     */
    int trackBatchSize = 200;

    // 导航类型
    private int naviType = 1;
    /**
     * Toggled only through setRouteEnabled.
     */
    boolean routeEnabled = false;
    boolean routeVisible = true;

    /**
     * Passenger status from setPassengerStatus; handleOnboardState runs an SDK-version upload for
     * 1 and stops navigation and clears the route for 2.
     */
    private int navigationMode = 0;
    /**
     * True only for passenger status 1. In state 2 it moves the route target from pickup to
     * destination and leaves the route line out of track uploads.
     */
    private boolean passengerFlag = false;
    private boolean orderReady = false; // 订单是否已经初始化好
    /**
     * Allows passenger-side route choice: backup paths are uploaded in state 3, extra push
     * messages are sent after recalculation, and selection hints go to the route listener.
     */
    private boolean selectRouteMode = false;
    /**
     * True while the callback asks the driver to pick one of several routes; it blocks
     * refreshRoute and the automatic navigation start until selectRoute consumes it.
     */
    private boolean routeSelectPending = false;
    /**
     * Optional calculation origin; used only for message 1005 calculations and only when both
     * coordinates are above zero.
     */
    private LatLng customLocation;
    /**
     * When positive, getStartTime returns this instead of the stored order start time.
     */
    private long customStartTime = 0L;
    private boolean multipleRouteMode = true; // 是否开启多路线模式
    private boolean pushConnected = false; // push是否连接
    /**
     * Id of the backup route the driver last focused through onFocusRoute.
     */
    private String focusedRouteId = null; // 最新指定的路线ID
    /**
     * Metres the driver may move from an arrived car-pool way point before that point is restored;
     * setDeviateDistance keeps it within 50..1000.
     */
    private float deviateDistance = 100.0F;
    private boolean onlineCarHailing = true; // 是否开启网约车模式
    private boolean relayChanged = false; // 是否接力单发生变化
    private boolean routeRestored = false; // 是否完成路线还原

    // A lambda, not an anonymous class: DriverRouteManager$1 and $2 are separate files.
    private LocationSensor.SensorCallback sensorCallback = value -> {
            // The callback only stores the value; updateTrack reads it at upload time.
            sensorValue = value;
    };

    /**
     * The application context is stored instead of the argument. A failure in init is logged and
     * reported rather than thrown, so a new object can still have a null navi or handler;
     * postMessage then drops messages quietly.
     */
    public DriverRouteManager(Context context, AMap map, RouteOverlayOptions overlayOptions) {
        Logger.info("sctx_driver", "DriverRouteManager", "<init>", "初始化DriverRouteManager");
        this.map = map;
        // Null options become defaults so later code can read intervals and flags without checking
        // the argument.
        if (overlayOptions == null) {
            options = new RouteOverlayOptions();
        } else {
            options = overlayOptions;
        }
        if (context != null) {
            this.context = context.getApplicationContext();
        }

        try {
            init();
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager", "<init>", "", e);
            ErrorReporter.report(e, getClass().getSimpleName(), "DriverRouteManager");
        }
    }

    /**
     * The first call decides context, map and options; later calls return the same object and
     * ignore their arguments until destroy clears the instance.
     */
    public static DriverRouteManager getInstance(final Context context, final AMap map, final RouteOverlayOptions options) {
        if (instance == null) {
            instance = new DriverRouteManager(context, map, options);
        }
        return instance;
    }

    /**
     * 设置调单参数
     *
     * @param orderProperty 需要传递的调单参数
     * @throws AMapException
     */
    public void setOrderProperty(final OrderProperty orderProperty) throws AMapException {
        initOrderProperty(orderProperty);
    }

    /**
     * 传上车点、终点和途径点poi集合设置订单信息
     *
     * @param orderProperty 需要传递的调单参数
     * @param startPoi      上车点
     * @param endPoi        终点
     * @param wayPointList  途径点poi序列
     * @throws AMapException
     */
    public void setOrderWithPois(final OrderProperty orderProperty, final Poi startPoi, final Poi endPoi,
                                 final List<Poi> wayPointList) throws AMapException {
        // The pickup must have a coordinate or a POI id; destination and way points are not
        // checked. The POIs are stored before initOrderProperty checks the order id, so a blank id
        // throws but leaves these fields changed.
        if (startPoi == null || (startPoi.getCoordinate() == null && TextUtils.isEmpty(startPoi.getPoiId()))) {
            Logger.warn("sctx_driver", "DriverRouteManager", "setOrderProperty1", "上车点参数有误！");
            throw new AMapException("上车点参数有误！");
        }
        this.startPoi = startPoi;
        this.endPoi = endPoi;
        // wayPointChanged=1 marks that the caller supplied the way point list.
        if (wayPointManager != null) {
            wayPointChanged = 1;
            wayPointManager.setPois(wayPointList);
        }
        initOrderProperty(orderProperty);
    }

    /**
     * 传上车点、终点和途径点坐标集合设置订单信息
     *
     * @param orderProperty 需要传递的调单参数
     * @param start         上车点
     * @param end           终点
     * @param wayPoints     途径点序列
     * @throws AMapException
     */
    public void setOrderWithLatLngs(final OrderProperty orderProperty, final LatLng start, final LatLng end,
                                    final List<LatLng> wayPoints) throws AMapException {
        if (orderProperty == null || start == null) {
            Logger.warn("sctx_driver", "DriverRouteManager", "setOrderProperty2", "上车点或者终点为空！");
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        startPoi = new Poi(null, start, null);
        // A null destination keeps the previous endPoi instead of clearing it.
        if (end != null) {
            endPoi = new Poi(null, end, null);
        }
        if (wayPointManager != null) {
            wayPointChanged = 1;
            wayPointManager.setLatLngs(wayPoints);
        }
        initOrderProperty(orderProperty);
    }

    public void setOrderWithLatLngPair(final OrderProperty orderProperty, final LatLng start, final LatLng end) throws AMapException {
        if (orderProperty == null || start == null) {
            Logger.warn("sctx_driver", "DriverRouteManager", "setOrderProperty3", "上车点或者终点为空！");
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        startPoi = new Poi(null, start, null);
        if (end != null) {
            endPoi = new Poi(null, end, null);
        }
        // This variant clears any existing way points instead of replacing them.
        if (wayPointManager != null) {
            wayPointManager.clear();
        }
        initOrderProperty(orderProperty);
    }

    /**
     * Shared tail of the setOrder* methods. An empty order id throws AMapException before any
     * state changes; later failures are only logged. orderReady lets the next parseWayPoints take
     * its first entry as the pickup. The uploader gets the property before the type 0 order
     * upload, which sends start, end and way points.
     */
    private void initOrderProperty(OrderProperty orderProperty) throws AMapException {
        this.orderProperty = orderProperty;
        orderType = orderProperty.getOrderType();
        orderId = orderProperty.getOrderId();
        if (RouteUtils.isEmptyId(orderId)) {
            Logger.warn("sctx_driver", "DriverRouteManager",
                    "initOrderProperty", "订单ID为空！");
            throw new AMapException("订单ID为空");
        }
        try {
            Logger.info("sctx_driver", "DriverRouteManager",
                    "initOrderProperty", "初始化订单信息，" +
                            " orderID:" + orderProperty.getOrderId());
            // Only normal orders get an overlay here; car-pool overlays are created lazily in draw
            // once a path exists.
            if (orderType == 0) {
                initRouteOverlay();
            }
            orderReady = true;
            if (routeData != null) {
                routeData.setOrderType(orderProperty.getOrderType());
            }
            if (uploader != null) {
                uploader.setOrderProperty(orderProperty);
                uploader.updateOrder(orderId, 1);
            }
            // Does nothing if the sensor is already running; finishing the order stops it, and
            // this restarts it for the next order.
            startLocationSensor();
            uploadOrderInfo(0);
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager",
                    "initOrderProperty", "", e);
        }
    }

    /**
     * 设置订单ID和上车点、终点
     *
     * @param orderID       需要设置的订单ID
     * @param currentPoint  不在此函数中使用
     * @param startPoint    上车点
     * @param customPoint   终点
     * @throws AMapException
     */
    public void setOrderId(final String orderID, final LatLng currentPoint,
                           final LatLng startPoint, final LatLng customPoint) throws AMapException {
        // The type is forced to normal before validation. Unlike initOrderProperty, orderProperty
        // and orderReady stay as they were; the uploader gets a fresh OrderProperty built from the
        // type and id.
        this.orderType = 0;
        if (TextUtils.isEmpty(orderID) || startPoint == null) {
            Logger.warn("sctx_driver", "DriverRouteManager", "setOrderProperty4",
                    "订单id或者上车点为空！");
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        Logger.info("sctx_driver", "DriverRouteManager",
                "setOrderProperty", "设置订单信息，" + " orderID:" + orderID);
        startPoi = new Poi(null, startPoint, null);
        if (customPoint != null) {
            endPoi = new Poi(null, customPoint, null);
        }
        this.orderId = orderID;
        if (uploader != null) {
            uploader.setOrderProperty(new OrderProperty(this.orderType, this.orderId));
            uploader.updateOrder(this.orderId, 1);
        }
        initRouteOverlay();
        uploadOrderInfo(0);
    }

    /**
     * Reuses an existing overlay and only moves its markers; with no map nothing is drawn.
     * needRedraw is set even without a map, so later track uploads include the start and end
     * points.
     */
    private void initRouteOverlay() {
        needRedraw = true;
        LatLng start = null, end = null;
        if (startPoi != null) {
            start = startPoi.getCoordinate();
        }
        if (endPoi != null) {
            end = endPoi.getCoordinate();
        }
        if (map != null) {
            if (routeOverlay == null) {
                routeOverlay = new RouteOverlay(context, map, options, start, end, listener, true);
            } else {
                routeOverlay.setStartPoint(start);
                routeOverlay.setEndPoint(end);
            }
        }
    }

    /**
     * Order matters: the listener must exist before the session, the uploader and the map adapter
     * that receive it, and the handler must exist before anything posts messages. Any exception
     * stops the remaining steps, so later fields can stay null.
     */
    private void init() {
        try {
            Logger.info("sctx_driver", "DriverRouteManager", "init", "初始化信息");
            listener = new DriverRouteListener();
            navi = AMapNavi.getInstance(context);
            // 默认为true,true表示多路线模式，false表示单路线模式
            navi.setMultipleRouteNaviMode(multipleRouteMode);
            routeProvider = new NaviSession(navi, listener);
            wayPointManager = new WayPointManager(null);
            routeData = new RouteData();
            uploader = new RouteUploader(context);
            uploader.setListener(listener);
            initHandler();

            // A non-positive upload interval in options keeps the 10000 ms default.
            if (options != null && options.getUploadInterval() > 0) {
                uploadInterval = options.getUploadInterval();
            }
            if (options != null) {
                refreshInterval = options.getRefreshInterval();
            }
            // An adapter from options wins; otherwise the listener supplies the SCTXInfoWindow
            // that onNaviInfoUpdate refreshes.
            if (map != null) {
                if (options != null && options.getInfoWindowAdapter() != null) {
                    map.setInfoWindowAdapter(options.getInfoWindowAdapter());
                } else {
                    map.setInfoWindowAdapter(listener);
                }
            }

            resetStrategy();
            startLocationSensor();
            Logger.info("sctx_driver", "DriverRouteManager", "init", "初始化完成");
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager", "init", "初始化出错！", e);
            ErrorReporter.report(e, getClass().getSimpleName(), "init");
        }
    }

    /**
     * All route work runs one message at a time on the "RouteUpdateThread" looper, so calculation,
     * drawing and uploads never overlap. Each message is wrapped in try/catch so one failure
     * cannot end the thread, and returning true marks the message as handled.
     */
    private void initHandler() {
        try {
            updateThread = new HandlerThread("RouteUpdateThread");
            updateThread.start();
            handler = new Handler(updateThread.getLooper(), msg -> {
                    try {
                        switch (msg.what) {
                            case 1001: // 发送数据到服务器
                                updateTrackThrottled();
                                break;
                            // 1003 is the incremental upload: a full route push, limited to one
                            // per second inside updateTrack.
                            case 1003:
                                updateTrack(false, false);
                                break;
                            // 1004 redraws from the engine's current path.
                            case 1004:
                                refreshRoute();
                                break;
                            // 1005 and 1008 both calculate; only 1005 may use customLocation as
                            // origin.
                            case 1005:
                                calculateRoute(true);
                                break;
                            // 1007 forces a whole upload without the interval check that 1001
                            // applies.
                            case 1007: // 延时发送数据到服务器
                                updateTrack(true, true);
                                break;
                            case 1008: // 途经点变化后重新算路
                                calculateRoute(false);
                                break;
                            case 1009: // 修改接力单信息
                                applyRelayOrderInfo((SCTXRelayOrderInfo) msg.obj);
                                break;
                            case 1010: // 上报订单信息
                                sendOrderState((OrderState) msg.obj);
                                break;
                            case 1011:
                                queryUserInfo();
                                break;
                            case 1012:
                                uploadSdkVersion();
                                break;
                            // 1013 and 1014 form a watchdog that onLocationChange re-arms with
                            // each fix; after 30 s with no location, 1014 still posts an upload.
                            case 1013: // 收到定位
                                lastLocationTime = System.currentTimeMillis();
                                break;
                            case 1014: // 30秒内没有新的定位
                                postMessage(1001, 0);
                                break;
                            default:
                                break;
                        }
                    } catch (Throwable e) {
                        Logger.error("sctx_driver", "DriverRouteManager", "handleMessage", "", e);
                    }
                    return true;
            });
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager", "initHandler", "", e);
            e.printStackTrace();
        }
    }

    /**
     * Runs on the handler thread via message 1010, so order-state uploads queue behind route work.
     */
    private void sendOrderState(OrderState orderState) {
        if (uploader != null) {
            OrderStateRequest request = new OrderStateRequest(orderState);
            uploader.uploadOrderState(request);
        }
    }

    /**
     * 主动查询乘客位置
     */
    final void queryUserInfo() {
        // Polls only in states 0 to 2. The answer comes back as server type 20019 into
        // processTrafficUpdate, which posts 1011 again after 10 s, so polling continues while
        // enabled.
        if (uploader != null && orderState <= 2) {
            Logger.warn("sctx_driver", "DriverRouteManager", "doQueryUserInfo", "主动查询乘客位置！");
            UserQueryRequest userStatusRequest = new UserQueryRequest(orderId);
            uploader.queryUserInfo(userStatusRequest);
        }
    }

    /**
     * 恢复默认的算路策略
     */
    @SuppressLint("NewApi")
    private void resetStrategy() {
        // Clears four strategy flags in the "NAVI_STRATEGY" preferences, then writes them
        // asynchronously with apply. A null context throws here and is only logged.
        try {
            Logger.info("sctx_driver", "DriverRouteManager", "resetStrategy",
                    "恢复司机设置的算路策略");
            SharedPreferences sharePref = context.getSharedPreferences(
                    "NAVI_STRATEGY", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharePref.edit();
            editor.putBoolean("NAVI_STRATEGY_TAB1", false);
            editor.putBoolean("NAVI_STRATEGY_TAB2", false);
            editor.putBoolean("NAVI_STRATEGY_TAB3", false);
            editor.putBoolean("NAVI_STRATEGY_TAB4", false);
            editor.apply();
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager", "resetStrategy",
                    "恢复司机设置的算路策略失败！", e);
        }
    }

    /**
     * 设置地图对象
     *
     * @param map
     */
    public void setMap(final AMap map) {
        // Passing the current map does nothing. Otherwise the old overlay is always released; a
        // null map leaves no overlay, and a new map gets one rebuilt from the current points,
        // route data and way points. In state 2 the route points are emptied before the overlay
        // receives them.
        if (this.map != map) {
            if (routeOverlay != null) {
                routeOverlay.release();
                routeOverlay = null;
            }
            this.map = map;
            if (this.map != null) {
                if (options != null && options.getInfoWindowAdapter() != null) {
                    this.map.setInfoWindowAdapter(options.getInfoWindowAdapter());
                } else {
                    this.map.setInfoWindowAdapter(listener);
                }
                LatLng start = null, end = null;
                if (startPoi != null) {
                    start = startPoi.getCoordinate();
                }
                if (endPoi != null) {
                    end = endPoi.getCoordinate();
                }
                routeOverlay = new RouteOverlay(context, this.map, options, start, end, listener, true);
                if (orderState == 2) {
                    routeData.setRoutePoints(new ArrayList<LatLng>());
                }
                routeOverlay.updateRoute(routeData, true, passengerFlag, arrivedDestination);
                // wayPointManager is created in init, so it is used here without a null check.
                routeOverlay.setWayPoints(wayPointManager.getWayPoints());
                BasePointOverlay overlay = routeOverlay.getOverlay();
                if (overlay != null) {
                    overlay.showInfoWindow();
                }
            }
        }
    }

    /**
     * 更新订单状态
     *
     * @param state
     */
    public void setOrderState(final int state) {
        // The state is stored before anything else so the order upload and the state handlers see
        // the new value. Type 2 has no case in uploadOrderInfo, so this upload carries no points.
        orderState = state;
        try {
            Logger.info("sctx_driver", "DriverRouteManager", "setOrderState",
                    "更新订单状态： " + state);
            uploadOrderInfo(2);
            switch (state) {
                case 1:
                    handlePickupState();
                    break;
                case 2:
                    handleOnboardState();
                    break;
                case 3:
                    handleArrivedState();
                    break;
                case 4:
                    handleFinishState();
                    break;
                // States 0 and any unknown value only update routeData, with no calculation or
                // upload.
                default:
                    routeData.setOrderState(state);
                    break;
            }
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager", "setOrderState", "更新订单状态失败！", e);
            ErrorReporter.report(e, getClass().getSimpleName(), "setOrderState");
        }
    }

    /**
     * naviStarted is reset so the next refreshRoute restarts the elapsed-time base. Calculation
     * runs 100 ms later on the handler thread, and passenger-position polling starts too when the
     * options enable it.
     */
    private void handlePickupState() {
        naviStarted = false;
        routeData.setOrderState(orderState);
        postMessage(1005, 100);
        boolean queryLocation = false;
        if (options != null) {
            queryLocation = options.isShowPassengerPosition();
        }
        if (queryLocation) {
            postMessage(1011, 100);
        }
    }

    /**
     * Car-pool orders return before anything runs. When routeData has no points (mode 2 just reset
     * it), the overlay gets the state directly. A whole upload is always posted at the end.
     */
    private void handleOnboardState() {
        if (orderType == 1) {
            return;
        }
        if (navigationMode == 1) {
            if (uploader != null) {
                postMessage(1012, 0);
            }
        } else if (navigationMode == 2) {
            removeMessages(1005);
            if (navi != null) {
                navi.stopNavi();
            }
            if (routeData != null) {
                routeData.reset();
            }
            if (routeOverlay != null) {
                routeOverlay.clearPassedRoute();
            }
        }
        List<LatLng> ret = routeData.getRoutePoints();
        if (ret == null || ret.size() == 0) {
            routeData.setOrderState(orderState);
            if (routeOverlay != null) {
                routeOverlay.setOrderState(orderState);
            }
        }
        postMessage(1001, 0);
    }

    /**
     * Remaining values are zeroed together with the route reset, passenger polling (1011) is
     * cancelled and the passenger marker hidden. saveStartTime must run before
     * routeData.setOrderState, because it records a start time only while routeData still holds
     * the old state.
     */
    private void handleArrivedState() {
        if (orderType == 1) {
            return;
        }
        naviStarted = false;
        if (routeData != null) {
            routeData.reset();
            remainDistance = 0;
            remainTime = 0;
        }
        if (handler != null) {
            handler.removeMessages(1011);
        }
        if (uploader != null) {
            postMessage(1012, 0);
        }
        if (routeOverlay != null) {
            routeOverlay.hidePassengerMarker();
            routeOverlay.clearPassedRoute();
        }
        saveStartTime(orderState);
        routeData.setOrderState(orderState);
    }

    /**
     * The sensor stops first; then navigation stops, one last upload is queued and the overlay is
     * stripped to a final refresh. arrivedWayPoint is cleared so no deviation check continues.
     */
    private void handleFinishState() {
        stopLocationSensor();
        routeData.setOrderState(orderState);
        if (navi != null) {
            navi.stopNavi();
        }
        postMessage(1001, 0);
        if (routeOverlay != null) {
            routeOverlay.setOrderState(orderState);
            routeOverlay.clearMarkers();
            routeOverlay.setTrafficVisible(false);
            routeOverlay.refresh();
        }
        arrivedWayPoint = null;
    }

    /**
     * 上传sdk和编码信息
     */
    final void uploadSdkVersion() {
        // Needs both uploader and navi; sends the order id with the engine's route SDK and route
        // versions.
        if (uploader != null && navi != null) {
            DriveRouteRequest driverRouteRequest = new DriveRouteRequest();
            driverRouteRequest.setOrderId(orderId);
            driverRouteRequest.setSdkVersion(navi.getRouteSdkVersion());
            driverRouteRequest.setEncoderVersion(navi.getRouteVersion());
            uploader.uploadSdkVersion(driverRouteRequest);
        }
    }

    /**
     * Runs only when the state really changes. It keeps an existing start time (custom, stored or
     * routeData) and falls back to now, then saves it under the order id in "amap_sctx_config" so
     * later history queries can use it; destroy removes it.
     */
    private void saveStartTime(int state) {
        if (routeData.getOrderState() != state) {
            long startTime = getStartTime();
            if (startTime == 0L) {
                startTime = System.currentTimeMillis();
            }
            routeData.setStartTime(startTime);
            ConfigStore.save(context, "amap_sctx_config", orderId, Long.valueOf(startTime));
        }
    }

    /**
     * 设置接力单信息
     *
     * @param info 接力单信息
     * @throws AMapException
     */
    public void setRelayOrderInfo(final SCTXRelayOrderInfo info) throws AMapException {
        // A null argument is ignored silently, while a blank order id or missing end point throws.
        // Valid info is applied on the handler thread.
        if (info == null) {
            return;
        }
        Logger.info("sctx_driver", "DriverRouteManager", "setRelayOrderInfo", "设置接力单信息");
        if (TextUtils.isEmpty(info.getOrderId()) || info.getEndPoint() == null) {
            Logger.warn("sctx_driver", "DriverRouteManager", "setRelayOrderInfo", "接力单订单信息设置有误");
            throw new AMapException("接力单订单信息设置有误");
        }
        postMessageWithArg(1009, 0, 0, info);
    }

    /**
     * relayChanged makes the next upload carry relayChanged=1; updateTrack clears it only after an
     * upload succeeds.
     */
    private void applyRelayOrderInfo(SCTXRelayOrderInfo relayOrderInfo) {
        if (routeData != null) {
            routeData.setRelayOrderInfo(relayOrderInfo);
            relayChanged = true;
            postMessage(1001, 0);
        }
    }

    /**
     * 设置拼车单途经点
     *
     * @param wayPoints
     */
    public void setWayPoints(final List<WayPointInfo> wayPoints) {
        // Only car-pool orders accept this list, and an empty or null list changes nothing.
        // Recalculation follows only in states 1 and 3, 100 ms later.
        Logger.info("sctx_driver", "DriverRouteManager", "setWayPoints", "设置拼车单的途经点信息");
        if (orderType != 1) {
            Logger.warn("sctx_driver", "DriverRouteManager", "setWayPoints",
                    "订单类型[" + orderType + "] 无法设置拼车单途经点");
            return;
        }
        if (wayPoints != null && wayPoints.size() > 0) {
            parseWayPoints(wayPoints);
            uploadOrderInfo(1);
            if (orderState == 1 || orderState == 3) {
                Logger.info("sctx_driver", "DriverRouteManager", "setWayPoints",
                        "orderID:" + orderId + "途径点更新，发送算路消息");
                postMessage(1005, 100);
            }
        }
    }

    /**
     * 解析新的用户以及途径点信息
     *
     * @param wayPoints
     */
    private void parseWayPoints(final List<WayPointInfo> wayPoints) {
        // Wraps each entry as a WayPoint with its list index and groups entries by sub-order id.
        // The last entry becomes the destination; the rest go to wayPointManager. Example: [A
        // board o1, B board o2, C off o1, D off o2] gives D as lastWayPoint and endPoi, A, B and C
        // as managed way points, and groups o1{A,C} and o2{B,D}.
        try {
            if (wayPoints == null || wayPoints.size() == 0) {
                return;
            }
            // The lock covers the whole rebuild of userInfos and the way point list.
            synchronized (this) {
                if (userInfos == null) {
                    userInfos = new ArrayList<>();
                }
                if (wayPointManager != null) {
                    wayPointManager.clear();
                }

                Map<String, WayPointGroup> infoMap = new HashMap<>();
                int size = wayPoints.size();
                WayPointInfo point;
                for (int index = 0; index < size; index++) {
                    point = wayPoints.get(index);
                    if (point != null) {
                        WayPointGroup info = infoMap.get(point.getOrderId());
                        if (info == null) {
                            info = new WayPointGroup();
                            info.setOrderId(point.getOrderId());
                            infoMap.put(point.getOrderId(), info);
                        }
                        WayPoint logicPoint = new WayPoint(point, index);
                        // The first entry becomes the pickup only if it is a boarding point, the
                        // list has at least two entries, an order was just set, and any earlier
                        // pickup's group still has status 0. isWayPointValid reads the old
                        // userInfos, because they are replaced only after the loop.
                        if (index == 0 && size >= 2 && logicPoint.getType() == 0) {
                            if (orderReady && (firstWayPoint == null || isWayPointValid(firstWayPoint))) {
                                firstWayPoint = logicPoint;// 获取上车点
                                firstWayPoint.setAsStart(true);
                            }
                            if (firstWayPoint != null && firstWayPoint.getOrderId().equals(info.getOrderId())
                                    && info.getStatus() == 0) {
                                logicPoint.setAsStart(true);
                            }
                        }
                        if (index == wayPoints.size() - 1) {
                            // 最后一个途经点也是目的地
                            lastWayPoint = logicPoint;
                            lastWayPoint.setAsEnd(true);
                            LatLng latLng = lastWayPoint.getLatLng();
                            endPoi = new Poi(null, latLng, null);
                            if (routeOverlay != null) {
                                routeOverlay.setEndPoint(latLng);
                            }
                        } else {
                            if (wayPointManager != null) {
                                wayPointManager.addWayPoint(logicPoint);
                            }
                        }
                        // Type 1 is treated as a get-off point. A group whose get-off point shows
                        // up before any boarding point gets status 1.
                        if (logicPoint.getType() == 1) {
                            info.setGetOffPoint(logicPoint);
                            if (info.getBoardPoint() == null) {
                                info.setStatus(1);
                            }
                        } else {
                            info.setBoardPoint(logicPoint);
                        }
                    }
                }

                userInfos.clear();
                userInfos.addAll(infoMap.values());
                // orderReady is consumed here, so the pickup is copied into startPoi only once
                // after each order setup.
                if (orderReady && firstWayPoint != null) {
                    orderReady = false;
                    LatLng latLng = firstWayPoint.getLatLng();
                    startPoi = new Poi(null, latLng, null);
                    if (routeOverlay != null) {
                        routeOverlay.setStartPoint(latLng);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager", "parseUserInfoWithWayPoints", "", e);
        }
    }

    /**
     * Returns true when there are no groups or none matches the point's order id; otherwise true
     * only if the matching group's status is 0.
     */
    private boolean isWayPointValid(WayPoint point) {
        if (userInfos == null || userInfos.size() == 0) {
            return true;
        }
        for (WayPointGroup group : userInfos) {
            if (group.getOrderId().equals(point.getOrderId())) {
                return group.getStatus() == 0;
            }
        }
        return true;
    }

    /**
     * 移除指定的途径点
     *
     * @param wayPoint
     */
    public void removeWayPoint(final LatLng wayPoint) {
        // A null point is ignored. Calculation is posted only when the manager actually removed
        // the point.
        if (wayPoint == null) {
            return;
        }
        Logger.info("sctx_driver", "DriverRouteManager", "removeWayPoint",
                "手动移除途经点: " + wayPoint.toString());
        if (wayPointManager != null) {
            boolean ret = wayPointManager.removeWayPoint(wayPoint);
            if (ret) {
                Logger.info("sctx_driver", "DriverRouteManager", "removeWayPoint",
                        "手动移除途经点: " + wayPoint.toString() + "成功，发起算路");
                postMessage(1005, 100);
            } else {
                Logger.warn("sctx_driver", "DriverRouteManager", "removeWayPoint",
                        "手动移除途经点: " + wayPoint.toString() + "失败！");
            }
        }
    }

    /**
     * Returns the manager's coordinates, or null if the manager was never created.
     */
    public List<LatLng> getWayPoints() {
        if (wayPointManager != null) {
            return wayPointManager.getLatLngs();
        }
        return null;
    }

    private WayPointManager wayPointManager;

    /**
     * In select-route mode during the trip, before a server route restore has run, this posts
     * message 1012 (the SDK-version upload) instead of a plain calculation; every other case posts
     * 1005.
     */
    public void reCalculateRoute() {
        StringBuilder builder = new StringBuilder();
        builder.append("手动发起重新算路");
        if (selectRouteMode && orderState == 3 && !routeRestored) {
            Logger.info("sctx_driver", "DriverRouteManager", "reCalculateRoute",
                    builder.append("，根据指定路线进行重算").toString());
            postMessage(1012, 100);
        } else {
            Logger.info("sctx_driver", "DriverRouteManager", "reCalculateRoute",
                    builder.toString());
            postMessage(1005, 100);
        }
    }

    /**
     * Guarded by the null check, so repeated calls register the callback only once.
     */
    private void startLocationSensor() {
        if (locationSensor == null) {
            locationSensor = LocationSensor.getInstance(context);
            if (locationSensor != null) {
                locationSensor.addCallback(sensorCallback);
                locationSensor.start();
            }
        }
    }

    public Marker getStartMarker() {
        if (routeOverlay != null) {
            return routeOverlay.getStartMarker();
        }
        return null;
    }

    public Marker getEndMarker() {
        if (routeOverlay != null) {
            return routeOverlay.getEndMarker();
        }
        return null;
    }

    public BasePointOverlay getOverlay() {
        if (routeOverlay != null) {
            return routeOverlay.getOverlay();
        }
        return null;
    }

    /**
     * Clears the field so startLocationSensor can start a new sensor for the next order.
     */
    private void stopLocationSensor() {
        if (locationSensor != null) {
            locationSensor.removeCallback(sensorCallback);
            locationSensor.stop();
            locationSensor = null;
        }
    }

    /**
     * Picks the target from order type and state, chooses origin, way points and strategy, then
     * asks the engine for a route. A false return is reported as a failure at once; a success
     * arrives later through the listener. Example: normal order in state 2 with passengerFlag true
     * targets endPoi with TRANSPORT and strategy 10 when onlineCarHailing is on.
     */
    private void calculateRoute(boolean useOrigin) {
        try {
            // Navigation stops first so the engine is idle; arrivedWayPoint is cleared so
            // deviation checks start again on the new route.
            navi.stopNavi();
            arrivedWayPoint = null;
            StringBuilder builder = new StringBuilder();
            builder.append("司机端，发起算路");
            boolean useWayPoints;
            int strategy = routeStrategy;
            Poi target = null;
            AMapNaviOnlineCarHailingType highPriority = AMapNaviOnlineCarHailingType.PICKUP;
            // Normal orders: state 1 heads to pickup, 3 to destination, and 2 to pickup or
            // destination depending on passengerFlag. States 0 and 4 leave the target null.
            if (orderType == 0) {
                builder.append("，普通订单");
                if (orderState == 1) {
                    builder.append(", 接驾模式");
                    if (startPoi == null) {
                        Logger.warn("sctx_driver", "DriverRouteManager", "calculateRoute",
                                builder.append(", 无法进行算路，上车点为空！").toString());
                        return;
                    }
                    target = startPoi;
                } else if (orderState == 3) {
                    builder.append(", 送驾模式");
                    if (endPoi == null) {
                        Logger.warn("sctx_driver", "DriverRouteManager", "calculateRoute",
                                builder.append(", 无法进行算路，终点为空！").toString());
                        return;
                    }
                    target = endPoi;
                    highPriority = AMapNaviOnlineCarHailingType.TRANSPORT;
                } else if (orderState == 2) {
                    builder.append(", 等待乘客上车");
                    if (!passengerFlag) {
                        if (startPoi == null) {
                            Logger.warn("sctx_driver", "DriverRouteManager", "calculateRoute",
                                    builder.append("，无法进行算路，终点为空！").toString());
                            return;
                        }
                        target = startPoi;
                    } else {
                        if (endPoi == null) {
                            Logger.warn("sctx_driver", "DriverRouteManager", "calculateRoute",
                                    builder.append("，无法进行算路，终点为空！").toString());
                            return;
                        }
                        target = endPoi;
                        highPriority = AMapNaviOnlineCarHailingType.TRANSPORT;
                    }
                }
            }
            List<WayPoint> wayPoints = null;
            if (wayPointManager != null) {
                wayPoints = wayPointManager.getRouteWayPoints();
            }
            // Car-pool orders calculate toward endPoi (the last way point) with way points only in
            // states 1 and 3; in other states the target stays null and way points are left out.
            if (orderType == 1) {
                builder.append("，拼车订单");
                if (orderState != 1 && orderState != 3) {
                    useWayPoints = false;
                } else {
                    if (endPoi == null) {
                        Logger.warn("sctx_driver", "DriverRouteManager", "calculateRoute",
                                builder.append("终点为空，无法进行算路！").toString());
                        return;
                    }
                    target = endPoi;
                    useWayPoints = true;
                }
            } else {
                // Normal orders send way points only on the trip leg: state 3, or state 2 once
                // passengerFlag is set.
                useWayPoints = wayPoints != null && wayPoints.size() > 0
                        && (orderState == 3
                        || (orderState == 2 && passengerFlag));
            }
            Poi om = null;
            if (customLocation != null && customLocation.latitude > 0 && customLocation.longitude > 0) {
                om = new Poi(null, customLocation, null);
            }
            // With online car hailing on, routeStrategy is ignored: 17 for pickup, 10 for the
            // trip. With it off, a negative routeStrategy skips calculation entirely.
            if (onlineCarHailing) {
                navi.setAMapNaviOnlineCarHailingType(highPriority);
                if (highPriority == AMapNaviOnlineCarHailingType.PICKUP) {
                    strategy = 17;
                } else {
                    strategy = 10;
                }
            } else {
                navi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.NONE);
            }
            if (strategy >= 0) {
                Poi cos = om;
                // The custom origin is dropped for message 1008 calculations.
                if (!useOrigin || cos == null) {
                    cos = null;
                }
                List<NaviPoi> extras = new ArrayList<>();
                for (int k = 0; k < wayPoints.size(); k++) {
                    WayPoint mid = wayPoints.get(k);
                    if (mid.isIgnored()) {
                        continue;
                    }
                    LatLng latLng = mid.getLatLng();
                    extras.add(new NaviPoi(null, latLng, mid.getPoiId()));
                }
                NaviPoi oo = null;
                if (cos != null) {
                    oo = new NaviPoi(cos.getName(), cos.getCoordinate(), cos.getPoiId());
                }
                NaviPoi en = null;
                if (target != null) {
                    en = new NaviPoi(target.getName(), target.getCoordinate(), target.getPoiId());
                }
                // The list of extras is always built, but it is passed only when useWayPoints is
                // true.
                boolean ret = navi.calculateDriveRoute(oo, en, useWayPoints ? extras : null, strategy);
                if (!ret) {
                    Logger.warn("sctx_driver", "DriverRouteManager", "calculateRoute",
                            builder.append("， 失败！！").toString());
                    if (callback != null) {
                        // The "-1]" suffix tells a local refusal apart from engine failures, which
                        // append their own error code.
                        callback.onStatusUpdate(1001, SCTXConfig.getMessage(1001) + "-1]");
                        callback.onCalculateRouteFailure();
                    }
                } else {
                    Logger.info("sctx_driver", "DriverRouteManager", "calculateRoute",
                            builder.append("， 成功！！").toString());
                    // A pending start/end change becomes needRedraw only after a calculation was
                    // accepted.
                    if (routeChanged) {
                        needRedraw = true;
                        routeChanged = false;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager", "calculateRoute",
                    "算路异常！", e);
            ErrorReporter.report(e, getClass().getSimpleName(), "calculateRoute");
        }
    }

    public void setCallback(final DriverRouteCallback callback) {
        this.callback = callback;
    }

    public void setSelectRouteListener(OnSelectRouteListener listener) {
        this.selectRouteListener = listener;
    }

    public void setRouteEnabled(final boolean enabled) {
        routeEnabled = enabled;
    }

    /**
     * 销毁，释放资源
     */
    public void destroy() {
        // Releases in order: overlay, uploader, groups, looper thread, queued messages, location
        // sensor, navigation. Once handler is null, postMessage drops everything, so the object
        // cannot be reused. The stored start time for this order is removed and the singleton
        // cleared, so getInstance builds a new manager.
        try {
            Logger.info("sctx_driver", "DriverRouteManager", "destroy", "销毁, 释放资源");
            if (map != null && routeOverlay != null) {
                routeOverlay.release();
                routeOverlay = null;
            }
            if (uploader != null) {
                uploader.release();
            }
            if (userInfos != null) {
                userInfos.clear();
            }
            if (updateThread != null) {
                updateThread.quit();
                updateThread = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (locationSensor != null) {
                locationSensor.release();
            }

            releaseNavi();
            // 清除本地存储的startTime
            ConfigStore.remove(context, "amap_sctx_config", orderId);
            instance = null;
            callback = null;
            context = null;
            Logger.release();
        } catch (Throwable e) {
            ErrorReporter.report(e, getClass().getSimpleName(), "destroy");
        }
    }

    /**
     * The car-hailing route id set by processBindRoute is cleared before the engine is destroyed.
     */
    private void releaseNavi() {
        if (routeProvider != null) {
            routeProvider.close();
            routeProvider = null;
        }
        if (navi != null) {
            navi.getNaviSetting().setOnlineCarHailingId(null);
            navi.destroy();
            navi = null;
        }
    }

    /**
     * 绘制路线
     */
    private void draw() {
        // Rebuilds routeData from the engine's current path, then redraws. The old route is
        // removed before the path check, so a null path leaves the map with no route.
        // arrivedDestination is cleared because a new path has not been reached yet.
        try {
            if (routeData == null) {
                routeData = new RouteData();
            }
            if (routeOverlay != null) {
                routeOverlay.removeRoute();
            }
            arrivedDestination = false;

            AMapNaviPath path = navi.getNaviPath();
            if (path == null) {
                return;
            }

            long startTime = System.currentTimeMillis();

            List<RouteSegment> traffic = new ArrayList<>();
            List<LatLng> latLngs = new ArrayList<>();
            RouteHelper.extractSegments(path, latLngs, traffic);

            // History is queried before the new points are stored, using now as the end of the
            // trace window.
            queryHistoryPoints(path, startTime);
            routeData.setRoutePoints(latLngs);
            routeData.setPathId(path.getPathid());
            routeData.setTrafficSegments(traffic);
            routeData.setTollCost(path.getTollCost());
            routeData.setTrafficLightCount((path.getLightList() == null ? 0 : path.getLightList().size()));

            // 备选路线处理
            List<WayPoint> wayPoints = null;
            if (wayPointManager != null) {
                wayPoints = wayPointManager.getWayPoints();
            }

            // Backup routes are cleared whenever way points exist, so passenger route choice is
            // not offered on routes with stops.
            if (wayPoints.size() > 0) {
                routeData.setBackupPaths(new ArrayList<BackupRouteInfo>());
            }

            if (orderType == 1 || (wayPoints != null && wayPoints.size() > 0)) {
                updateWayPointInfo(path, latLngs);
            }

            routeData.setDataVersion(path.getDataVersion());
            // onCalculateRouteSuccess nulls the start point, so after each calculation the car
            // marker starts at the path head, facing from the first point to the second, until a
            // location arrives.
            if (routeData.getStartPoint() == null && latLngs.size() > 0) {
                routeData.setStartPoint(latLngs.get(0));
                routeData.setBearing(RouteUtils.computeBearing(latLngs.get(0), latLngs.get(1)));
            }
            // Path totals replace the remaining values only for normal orders, and not while
            // waiting with passengerFlag set; car-pool values come from updateWayPointProgress.
            if (orderState != 2 || !passengerFlag) {
                if (orderType == 0) {
                    remainDistance = path.getAllLength();
                    remainTime = path.getAllTime();
                    routeData.setRemainDistance(remainDistance);
                    routeData.setRemainTime(remainTime);
                }
                if (callback != null) {
                    callback.onRouteStatusChange(0.0F, 0L, remainDistance, remainTime);
                }
            }

            // Car-pool orders get their overlay here the first time a path is drawn.
            if (map != null) {
                if (routeOverlay == null) {
                    LatLng start = null, end = null;
                    if (startPoi != null) {
                        start = startPoi.getCoordinate();
                    }
                    if (endPoi != null) {
                        end = endPoi.getCoordinate();
                    }
                    routeOverlay = new RouteOverlay(context, map, options, start, end, listener, true);
                }
                routeOverlay.updateRoute(routeData, true, passengerFlag, arrivedDestination);
                if (wayPointManager != null) {
                    routeOverlay.setWayPoints(wayPointManager.getWayPoints());
                }
                BasePointOverlay overlay = routeOverlay.getOverlay();
                if (overlay != null) {
                    overlay.showInfoWindow();
                }
            }
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager", "drawRoutes", "", e);
            ErrorReporter.report(e, getClass().getSimpleName(), "drawRoutes");
        }
    }

    /**
     * 更新行程中的途经点信息
     *
     * @param path
     * @param points
     */
    private void updateWayPointInfo(final AMapNaviPath path, final List<LatLng> points) {
        // Uses the engine's way point indexes, or nearest-point indexes when it gives none. The
        // destination way point gets the final route index and whole-path totals, then progress is
        // seeded from step 0. Errors are logged and drawing continues.
        try {
            int lastIndex = points.size() - 1;
            int[] indexes = path.getWayPointIndex();
            if (indexes == null) {
                indexes = buildWayPointIndexes();
            }
            if (lastWayPoint != null) {
                lastWayPoint.setRouteIndex(lastIndex);
                lastWayPoint.setRemainDistance(path.getAllLength());
                lastWayPoint.setRemainTime(path.getAllTime());
            }
            if (wayPointManager != null) {
                wayPointManager.bindPath(path, indexes);
            }
            AMapNaviStep step = path.getSteps().get(0);
            updateWayPointProgress(0, step.getTime(), step.getTime());
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager", "generateUserInfoCorrelationWithRoute", "", e);
            e.printStackTrace();
        }
    }

    /**
     * For each group, finds the route point nearest its boarding and get-off positions and writes
     * those indexes at the group's way point slots. Returns null when there are no way points;
     * slots with no match stay 0. routeData already holds the new route here because draw stores
     * it first.
     */
    private int[] buildWayPointIndexes() {
        int[] wayPointsIndex = null;
        int wayPointCount = 0;
        if (wayPointManager != null) {
            wayPointCount = wayPointManager.getCount();
        }
        if (wayPointCount != 0) {
            wayPointsIndex = new int[wayPointCount];
            for (UserInfo info : userInfos) {
                Pair<Integer, LatLng> boardPair
                        = SpatialRelationUtil.calShortestDistancePoint(routeData.getRoutePoints(), info.getBoardLatLng());
                Pair<Integer, LatLng> offPair
                        = SpatialRelationUtil.calShortestDistancePoint(routeData.getRoutePoints(), info.getGetOffLatLng());
                if (boardPair != null && offPair != null) {
                    wayPointsIndex[info.getBoardIndex()] = boardPair.first;
                    wayPointsIndex[info.getGetOffIndex()] = offPair.first;
                }
            }
        }
        return wayPointsIndex;
    }

    /**
     * 上传订单信息
     *
     * @param type 0：起终点和途经点，1：途经点，3：起终点
     */
    private void uploadOrderInfo(final int type) {
        // Builds an order snapshot; type 0 adds start, end and way points, 1 adds only way points,
        // 3 adds only start and end, and any other type adds none. It is sent with remove=false,
        // so consecutive order uploads queue instead of replacing each other, each with its own
        // request id.
        OrderState orderState = new OrderState();
        orderState.orderId = orderId;
        orderState.orderType = orderType;
        orderState.orderState = this.orderState;
        switch (type) {
            case 0:
                orderState.startPoi = startPoi;
                orderState.endPoi = endPoi;
                orderState.wayPoints = wayPointManager.getWayPoints();
                break;
            case 1:
                orderState.wayPoints = wayPointManager.getWayPoints();
                break;
            case 3:
                orderState.startPoi = startPoi;
                orderState.endPoi = endPoi;
                break;
            default:
                break;
        }
        orderState.lastLocation = lastLocation;
        orderState.requestId = RouteUtils.generateId();
        sendMessage(1010, 0, 0, orderState, false);
    }

    /**
     * 根据位置更新路线位置
     *
     * @param bearing
     * @param userPos
     */
    private void uploadPosition(float bearing, final LatLng userPos) {
        // Zero coordinates and an unchanged position and bearing are ignored. The interval is 3000
        // ms within 60 s of routing or after arrival, otherwise uploadInterval. Example: routed at
        // t=0, fix at 50 s gives 3000 for both; at 58 s, 58000+3000 > 60000, so the overlay
        // animates over uploadInterval.
        try {
            if (userPos.latitude == 0 || userPos.longitude == 0) {
                return;
            }
            if (routeData == null) {
                routeData = new RouteData();
            }
            if (userPos.equals(routeData.getStartPoint()) && bearing == routeData.getBearing()) {
                return;
            }

            long now = System.currentTimeMillis();
            int interval = uploadInterval;
            long dr = (now - lastRouteTime);
            // 算路后60秒内或到达后，按3秒间隔上传
            if (dr < 60000 || arrivedDestination) {
                interval = 3000;
            }
            long du = (now - lastUploadTime);
            if (du >= interval) {
                routeData.setBearing(bearing);
                routeData.setStartPoint(userPos);
                if (map != null && routeOverlay != null) {
                    int passInterval = interval;
                    if ((dr + interval) > 60000) {
                        // 超过60s则使用默认间隔
                        passInterval = uploadInterval;
                    }
                    routeOverlay.updatePosition(routeData, false, passengerFlag, arrivedDestination, false, passInterval);
                }
                // Goes through the 1001 throttle, so overlay movement can be more frequent than
                // network uploads.
                postMessage(1001, 0);
                lastUploadTime = System.currentTimeMillis();
            }
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager", "uploadPosition", "", e);
            ErrorReporter.report(e, getClass().getSimpleName(), "uploadPosition");
        }
    }

    /**
     * Skipped while the driver is choosing a route, and when the engine's path id equals the one
     * already drawn, so repeated 1004 messages do not redraw. Afterwards it opens the 60 s
     * fast-upload window and replaces a pending 1001 with an immediate 1003 full upload.
     */
    final void refreshRoute() {
        if (routeSelectPending) {
            return;
        }
        if (routeData != null && navi != null) {
            AMapNaviPath path = navi.getNaviPath();
            if (path != null && routeData.getPathId() == path.getPathid()) {
                return;
            }
        }

        draw();
        if (needRedraw && routeOverlay != null) {
            LatLng start = null, end = null;
            if (startPoi != null) {
                start = startPoi.getCoordinate();
            }
            if (endPoi != null) {
                end = endPoi.getCoordinate();
            }
            routeOverlay.setStartPoint(start);
            routeOverlay.setEndPoint(end);
        }
        lastRouteTime = System.currentTimeMillis();
        // Once navigation has started, recalculations keep the original elapsed-time base.
        if (!naviStarted) {
            navStartTime = lastRouteTime;
        }
        if (handler != null) {
            handler.removeMessages(1001);
            postMessage(1003, 0);
        }
    }

    /**
     * Runs only on the trip leg with history drawing enabled and an order property set. It queries
     * the first trace from the order start to now and cuts it at the point nearest the new path
     * start, matching the first segment's bearing. Example: 10 points, nearest 4, keeps indexes
     * 0..4; nearest 9 keeps 0..8. Failures leave the history null.
     */
    private void queryHistoryPoints(final AMapNaviPath path, final long endTime) {
        routeData.setHistoryPoints(null);
        if (orderState == 3
                && options.isDrawHistoryTrace() && orderProperty != null) {
            try {
                TraceQueryResult result = RouteUtils.queryTraceHistory(
                        context, orderId, orderProperty.getTraceId(), getStartTime(), endTime);
                if (result == null) {
                    return;
                }
                SCTXTraceResult traceResult = result.traceResult;
                if (traceResult == null || traceResult.traces == null || traceResult.traces.size() <= 0) {
                    return;
                }
                List<SCTXTraceLocation> traces = traceResult.traces.get(0).getLocations();
                if (traces == null || traces.size() < 1) {
                    return;
                }
                List<LatLng> hisPoints = RouteUtils.toLatLngs(traces);

                NaviLatLng navi1 = path.getCoordList().get(0);
                NaviLatLng navi2 = path.getCoordList().get(1);
                LatLng latLng1 = new LatLng(navi1.getLatitude(), navi1.getLongitude());
                LatLng latLng2 = new LatLng(navi2.getLatitude(), navi2.getLongitude());
                Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(hisPoints,
                        latLng1, RouteUtils.computeBearing(latLng1, latLng2), 2.0);
                if (pair != null) {
                    int index = Math.min(pair.first + 1, hisPoints.size() - 1);
                    routeData.setHistoryPoints(hisPoints.subList(0, index));
                } else {
                    routeData.setHistoryPoints(hisPoints);
                }
            } catch (Throwable e) {
                Logger.error("sctx_driver", "DriverRouteManager", "doQueryHistoryPoints", "", e);
            }
        }
    }

    /**
     * Priority is custom time, then stored time, then routeData's time. routeData's time is also
     * the default when nothing is stored, and the stored value is read back through its string
     * form.
     */
    private long getStartTime() {
        if (customStartTime > 0L) {
            return customStartTime;
        }
        String stringTime = String.valueOf(ConfigStore.get(context, "amap_sctx_config",
                orderId, Long.valueOf(routeData.getStartTime())));
        long time = Long.parseLong(stringTime);
        if (time > 0L) {
            return time;
        }
        return routeData.getStartTime();
    }

    /**
     * 设置起始时间
     * @param time 起始时间，毫秒值
     */
    public void setStartTime(long time) {
        customStartTime = time;
    }

    /**
     * Example: uploadInterval 10000 and last full upload 4000 ms ago replaces a pending 1001 with
     * a 1007 due in 6000 ms; only a full upload moves lastTrackTime.
     */
    final void updateTrackThrottled() {
        long interval = System.currentTimeMillis() - lastTrackTime;
        if (interval < uploadInterval && handler != null) {
            handler.removeMessages(1001);
            postMessage(1007, uploadInterval - interval);
            return;
        }
        updateTrack(true, true);
    }

    /**
     * whole=false (1003) always sends the full route and is limited to one per second by
     * re-posting itself. whole=true sends the full route only when no full push succeeded before;
     * otherwise route fields are omitted and user=true keeps traffic in. Returns without uploading
     * in state 0, with no order id, or before any position is known.
     */
    private void updateTrack(boolean whole, boolean user) {
        try {
            if (orderState == 0) {
                return;
            }
            if (RouteUtils.isEmptyId(orderId) || routeData == null || routeData.getStartPoint() == null) {
                return;
            }
            if (!whole) {
                long interval = System.currentTimeMillis() - lastTrackTime;
                if (interval < 1000L) {
                    postMessage(1003, 1000L - interval);
                    return;
                }
            }
            boolean fullPush = !(trackPending && whole);
            TrackData data = new TrackData();
            data.orderId = orderId;
            data.orderState = orderState;
            // 普通单路线
            boolean needLine = !(orderState == 2 && passengerFlag);
            if (fullPush && needLine) {
                data.pathId = String.valueOf(routeData.getPathId());
                data.points = routeData.getRoutePoints();
                data.dataVersion = routeData.getDataVersion();
                // A zero toll cost is sent as null.
                data.tollCost = routeData.getTollCost() != 0 ? String.valueOf(routeData.getTollCost()) : null;
            }
            if ((fullPush || user) && routeData.getTrafficSegments() != null
                    && routeData.getTrafficSegments().size() > 0) {
                data.traffic = RouteUtils.buildTrackJson(routeData.getTrafficSegments());
            }
            if (orderType == 1) {
                if (userInfos != null && userInfos.size() > 0) {
                    data.userInfo = RouteUtils.buildUserInfoJson(userInfos);
                }
            } else {
                List<WayPoint> wayPoints = null;
                if (wayPointManager != null) {
                    wayPoints = wayPointManager.getWayPoints();
                }
                WayPointSet set = new WayPointSet();
                boolean dynamic = wayPoints != null && wayPoints.size() > 0;
                if (dynamic) {
                    set.setWayPoints(wayPoints);
                }
                // Start and end points ride along only after a route change was flagged, and then
                // only with way points or on a full push.
                boolean changed = needRedraw && (dynamic || fullPush);
                if (changed) {
                    set.setStartPoint(startPoi != null ? startPoi.getCoordinate() : null);
                    set.setEndPoint(endPoi != null ? endPoi.getCoordinate() : null);
                }
                if (set.hasData()) {
                    data.userInfo = RouteUtils.buildWayPointJson(set);
                }
            }
            data.position = routeData.getStartPoint();
            data.bearing = routeData.getBearing();
            data.sensorValue = sensorValue;
            data.remainDistance = routeData.getRemainDistance();
            data.remainTime = routeData.getRemainTime();
            data.trafficLightCount = routeData.getTrafficLightCount();
            data.backupPaths = routeData.getBackupPaths();

            boolean hasRelayInfo = false;
            SCTXRelayOrderInfo relayOrderInfo = routeData.getRelayOrderInfo();
            if (relayOrderInfo != null) {
                data.relayOrderInfo = relayOrderInfo;
                if (relayChanged) {
                    data.relayChanged = 1;
                }
                hasRelayInfo = true;
            }

            TrackRequest request = new TrackRequest(data);
            // trackPending is cleared before the attempt and set only on success, so a failed full
            // upload makes the next whole upload full again.
            if (fullPush) {
                trackPending = false;
            }
            boolean ret = uploader.uploadTrack(request);
            if (ret) {
                if (fullPush) {
                    trackPending = true;
                    lastTrackTime = System.currentTimeMillis();
                }
                if (hasRelayInfo) {
                    relayChanged = false;
                }
            }
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager", "updateTrack", "", e);
            ErrorReporter.report(e, getClass().getSimpleName(), "updateTrack");
        }
    }

    /**
     * Handles a passenger's route choice (server type 20008); the title is the route id. It acts
     * only during the trip: the listener hears about it first, and the route is selected only when
     * RouteHelper returns an index above 0. 3007 or 3008 then goes to the callback and back to the
     * server with the original content.
     */
    private void onSelectRouteResult(Object message) {
        boolean result = false;
        String title = null;
        ServiceResultInfo mInfo = (ServiceResultInfo) message;
        if (mInfo != null) {
            title = mInfo.getTitle();
            if (orderState == 3 && navi != null) {
                if (selectRouteListener != null) {
                    try {
                        selectRouteListener.onSelectRouteId(title, 0);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                int index = RouteHelper.getRouteIndex(navi, title);
                if (index > 0) {
                    navi.selectMainPathID(Long.parseLong(title));
                    result = true;
                }
            }
        }

        int code = result ? 3007 : 3008;
        String ret = SCTXConfig.getMessage(code);
        if (code != 3007) {
            Logger.warn("sctx_driver", "DriverRouteManager", "processSelectRouteInfo", ret);
        }
        if (callback != null) {
            callback.onStatusUpdate(code, ret);
        }
        if (uploader != null) {
            String msg = PushMessageBuilder.build(title, mInfo != null ? mInfo.getContent() : null,
                    1, code, ret);
            uploader.uploadRouteSelection(msg, 0);
        }
    }

    /**
     * The type parameter gets the server code from onServerMessage; only 10000 or 0 are accepted.
     * |= evaluates both updates even when the first already changed something, and any change
     * posts an immediate calculation.
     */
    private void processOrderUpdate(Object message, int type, String msg) {
        boolean ret = false;
        if ((type == 10000 || type == 0) && message != null) {
            RouteUpdateInfo updateInfo = (RouteUpdateInfo) message;
            if (updateInfo != null) {
                if (!TextUtils.isEmpty(updateInfo.getWayPointsJson())) {
                    ret |= updateWayPointsFromServer(updateInfo);
                }
                if (!TextUtils.isEmpty(updateInfo.getStartEndJson())) {
                    ret |= checkStartEndPointUpdate(updateInfo);
                }
            }
        }
        if (ret) { // 重新算路
            postMessage(1005, 0);
        }
    }

    /**
     * Restores a server-bound route when possible. Statuses 1 and 2 set the car-hailing route id;
     * only status 1 counts as selected. With way points or a different end point it recalculates
     * instead; otherwise it pushes the route data with strategy 10 when car hailing is on. Every
     * accepted code sets routeRestored, and any branch that does not finish the restore ends in a
     * recalculation.
     */
    private void processBindRoute(Object message, int type, String msg) {
        boolean done = false;
        if (type == 10000 || type == 0) {
            if (message != null) {
                RouteBindResult bindResult = (RouteBindResult) message;
                if (bindResult != null) {
                    if ((bindResult.status == 1 || bindResult.status == 2)
                            && navi != null) {
                        navi.getNaviSetting().setOnlineCarHailingId(bindResult.routeId);
                    }
                    if (bindResult.routeData != null) {
                        boolean selected = bindResult.status == 1;
                        boolean remind = ((selectRouteMode && !selected) || selected);
                        // Without a reminder (not selected and select mode off) nothing is
                        // restored, and the method falls through to the recalculation below.
                        if (remind) {
                            if (selectRouteListener != null) {
                                try {
                                    selectRouteListener.onSelectRouteId(bindResult.routeId,
                                            (selected ? 1 : 0));
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                            List<WayPoint> wayPoints = null;
                            if (wayPointManager != null) {
                                wayPoints = wayPointManager.getRouteWayPoints();
                            }
                            // Returns early after posting its own calculation, so the fallback at
                            // the end does not post a second one.
                            if (wayPoints.size() > 0) {
                                Logger.warn("sctx_driver", "DriverRouteManager",
                                        "processRequestBinByRouteID", SCTXConfig.getMessage(3010));
                                uploadPushMessage(3010);
                                // 发起算路并绘制
                                postMessage(1005, 0);
                                routeRestored = true;
                                return; // 有途经点，则尚不能确保路线一致
                            }

                            // 终点一致, 就可以进行还原，否则重算
                            if (bindResult.endPoint != null && endPoi != null && !RouteUtils.isSameEndPoint(
                                    bindResult.endPoint, endPoi.getCoordinate())) {
                                Logger.warn("sctx_driver", "DriverRouteManager",
                                        "processRequestBinByRouteID", SCTXConfig.getMessage(3012));
                                uploadPushMessage(3012);
                                // 发起算路并绘制
                                postMessage(1005, 0);
                                routeRestored = true;
                                return;
                            }

                            NaviPoi origin = null;
                            if (startPoi != null) {
                                origin = new NaviPoi(startPoi.getName(), startPoi.getCoordinate(), startPoi.getPoiId());
                            }
                            NaviPoi destination = null;
                            if (endPoi != null) {
                                destination = new NaviPoi(endPoi.getName(), endPoi.getCoordinate(), endPoi.getPoiId());
                            }

                            // 构造途经点参数并更新
                            List<NaviPoi> extraPoints = new ArrayList<>();
                            for (int index = 0; index < wayPoints.size(); index++) {
                                WayPoint wayPoint = wayPoints.get(index);
                                if (wayPoint.isIgnored()) {
                                    continue;
                                }
                                LatLng latLng = wayPoint.getLatLng();
                                NaviPoi navipoi = new NaviPoi(null, latLng, wayPoint.getPoiId());
                                extraPoints.add(navipoi);
                            }
                            if (navi != null) {
                                navi.stopNavi();
                                // Car hailing fixes strategy 10 and the TRANSPORT type, matching
                                // the trip leg of calculateRoute.
                                int strategy = onlineCarHailing ? 10 : routeStrategy;
                                if (onlineCarHailing) {
                                    navi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.TRANSPORT);
                                }

                                boolean ret = navi.pushDriveRouteWithData(bindResult.routeData, origin,
                                        destination, extraPoints, strategy);
                                if (!ret) { // 路线还原失败
                                    uploadPushMessage(3006);
                                    done = false;
                                } else {
                                    done = true;
                                }
                            }
                        }
                    }
                }
            }
            routeRestored = true;
        }

        if (!done) { // 路线还原失败
            Logger.warn("sctx_driver", "DriverRouteManager",
                    "processRequestBinByRouteID", "路线还原失败，重新算路！！");
            postMessage(1005, 0);
        }
    }

    /**
     * Despite the name, it handles the passenger location reply (type 20019). It does nothing once
     * the option is off or the trip has started; otherwise it moves the passenger marker and polls
     * again in 10 s, even when the reply is null.
     */
    private void processTrafficUpdate(Object message, int type, String msg) {
        boolean query = options != null ? options.isShowPassengerPosition() : false;
        if (!query || orderState > 2) {
            return;
        }

        if (message != null) {
            PassengerLocation data = (PassengerLocation) message;
            if (routeOverlay != null) {
                routeOverlay.setPassengerLocation(data.location);
            }
        }
        postMessage(1011, 10000);
    }

    /**
     * A throwing callback is only logged, so the server still gets the message, tagged with a
     * random UUID.
     */
    private void uploadPushMessage(int code) {
        String msgCode = SCTXConfig.getMessage(code);
        if (callback != null) {
            try {
                callback.onStatusUpdate(code, msgCode);
            } catch (Throwable e) {
                Logger.error("sctx_driver", "DriverRouteManager",
                        "uploadPushMessageSelectRoad", "", e);
            }
        }
        if (uploader != null) {
            UUID uuid = UUID.randomUUID();
            String msg = PushMessageBuilder.build("",
                    uuid.toString(), 0, code, msgCode);
            uploader.uploadMessage(msg, 0);
        }
    }

    /**
     * 服务器下发新途经点队列信息
     *
     * @param update 更新数据
     * @return 是否重算并重绘路线
     */
    private boolean updateWayPointsFromServer(final RouteUpdateInfo update) {
        // The delivery time is parsed as a long. Stale deliveries are ignored; lastDeliveryTime
        // advances even when the list equals the current one, and in that case no calculation
        // follows. A changed list replaces the manager's points and is uploaded as a type 1 order
        // update.
        long time = Long.parseLong(update.wayPointsTime);
        if (time <= lastDeliveryTime) {
            return false;
        }
        List<LatLng> wayPoints = update.wayPoints;
        if (wayPointManager != null) {
            wayPointChanged = 0;
            lastDeliveryTime = time;
            if (RouteUtils.isSameLatLngs(wayPoints, wayPointManager.getLatLngs())) {
                return false;
            }
            wayPointManager.setLatLngs(wayPoints);
            uploadOrderInfo(1);
        }
        if (callback != null) {
            try {
                callback.onStatusUpdate(1004, SCTXConfig.getMessage(1004));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 检查起点终点信息是否变化，如变化，则发起算路
     *
     * @param update 更新的数据
     * @return 是否发起算路并重绘
     */
    private boolean checkStartEndPointUpdate(final RouteUpdateInfo update) {
        // The last entry is the end, and the first is the start only when there are at least two.
        // Example: [P] sets only end P; [S, M, E] gives start S and end E. The start applies only
        // in state 1 and the end only in state 3, and only when it differs; the time is recorded
        // only when something was applied.
        long time = Long.parseLong(update.startEndTime);
        if (time <= endPointUpdateTime) {
            return false;
        }
        boolean reCalculate = false;
        List<LatLng> centerPoints = update.startEndPoints;
        LatLng start = null;
        LatLng end = null;
        if (centerPoints != null) {
            int size = centerPoints.size();
            if (size > 0) {
                end = centerPoints.get(size - 1);
                if (size > 1) {
                    start = centerPoints.get(0);
                }
            }
        }
        if (start != null && orderState == 1
                && startPoi != null && !start.equals(startPoi.getCoordinate())) {
            startPoi = new Poi(null, start, null);
            endPointUpdateTime = time;
            routeChanged = true;
            if (callback != null) {
                try {
                    callback.onStatusUpdate(1011, SCTXConfig.getMessage(1011));
                } catch (Throwable e) {
                    Logger.error("sctx_driver", "DriverRouteManager",
                            "checkStartEndPointUpdate", "", e);
                }
            }
            reCalculate = true;
        }
        if (end != null && orderState == 3
                && endPoi != null && !end.equals(endPoi.getCoordinate())) {
            endPoi = new Poi(null, end, null);
            endPointUpdateTime = time;
            routeChanged = true;
            if (callback != null) {
                try {
                    callback.onStatusUpdate(1005, SCTXConfig.getMessage(1005));
                } catch (Throwable e) {
                    Logger.error("sctx_driver", "DriverRouteManager",
                            "checkStartEndPointUpdate_2", "", e);
                }
            }
            reCalculate = true;
        }
        if (reCalculate) {
            uploadOrderInfo(3);
        }
        return reCalculate;
    }

    /**
     * Only nonzero codes on type 20002 count as failures. At ten in a row the interval becomes
     * 60000 ms, the counter resets and the callback gets 1000 instead of the raw result. Any other
     * result restores the interval from options and pushes lastUploadTime forward, delaying the
     * next position upload.
     */
    private void processRouteUploadResult(Object message, int type, int code, String msg) {
        try {
            boolean failed = code != 0 && type == 20002;
            if (failed) {
                uploadFailCount++;
                if (uploadFailCount >= 10) {
                    uploadInterval = 60000;
                    uploadFailCount = 0;
                    Logger.warn("sctx_driver", "DriverRouteManager",
                            "processRouteUploadResult", "司机端，连续10次轨迹上传失败");
                    if (callback != null) {
                        callback.onStatusUpdate(1000, SCTXConfig.getMessage(1000));
                    }
                    return;
                }
            }
            uploadInterval = options != null ? options.getUploadInterval() : 10000;
            if (!failed) {
                uploadFailCount = 0;
            }
            lastUploadTime = System.currentTimeMillis();
            if (callback != null) {
                callback.onStatusUpdate(code, msg);
            }
        } catch (Throwable e) {
            Logger.error("sctx_driver", "DriverRouteManager",
                    "processRouteUploadResult", "", e);
            ErrorReporter.report(e, getClass().getSimpleName(), "onResponse");
        }
    }

    private int uploadFailCount = 0;

    // 更新距离下一个途经点的进度
    private void updateWayPointProgress(int step, int retainTime, int retainDistance) {
        // The manager updates each way point's remaining values from the current step. For
        // car-pool orders, the first listed way point's values become the overall remaining
        // figures.
        if (wayPointManager != null) {
            wayPointManager.updateProgress(navi, step, retainTime, retainDistance);
            List<WayPoint> wayPoints = wayPointManager.getWayPoints();
            if (wayPoints.size() > 0 && orderType == 1) {
                WayPoint point = wayPoints.get(0);
                remainDistance = point.getRemainDistance();
                remainTime = point.getRemainTime();
                routeData.setRemainDistance(remainDistance);
                routeData.setRemainTime(remainTime);
            }
        }
    }

    /**
     * 自定义弹框信息
     *
     * @param adapter 信息窗口适配器
     */
    public void setInfoWindowAdapter(final AMap.InfoWindowAdapter adapter) {
        // Applied to the current map at once; a later setMap installs the options adapter or the
        // listener instead.
        this.infoWindowAdapter = adapter;
        if (map != null) {
            map.setInfoWindowAdapter(infoWindowAdapter);
        }
    }

    /**
     * 设置上传间隔，最小3000毫秒
     * @param interval
     */
    public void setRerouteInterval(int interval) {
        // Example: 1000 becomes 3000. The value is also written into options, so the reset in
        // processRouteUploadResult keeps it.
        uploadInterval = Math.max(3000, interval);
        if (options != null) {
            options.setUploadInterval(uploadInterval);
        }
    }

    /**
     * 设置轨迹分包数量
     * @param size 取值限定在50-1000
     */
    public void setTrackBatchSize(int size) {
        // Example: 20 becomes 50 and 5000 becomes 1000.
        trackBatchSize = Math.max(50, Math.min(size, 1000));
    }

    /**
     * 设置是否输出log
     * @param enabled
     */
    public void setLogEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    /**
     * 设置算路策略
     *
     * @param strategy
     */
    public void setRouteStrategy(final int strategy) {
        // calculateRoute ignores it while online car hailing is on; startNavi passes it to the
        // navigation page only when positive.
        this.routeStrategy = strategy;
    }

    /**
     * 调用导航组件来开始进行导航
     *
     * @param context
     * @param listener 导航组件回调
     * @param params   用来自定义导航页面，如需了解参数相关，请参考 {@link NaviParams}
     */
    public void startNavi(final Context context, final INaviInfoCallback listener, NaviParams params) {
        // Opens the built-in navigation page. Normal orders target pickup in state 1 and the
        // destination otherwise, adding way points only in state 3; car-pool orders target the
        // last way point with every non-ignored way point. Without a usable target it shows a
        // toast and returns. The shared engine is kept alive when the page closes because this
        // manager still uses it.
        Logger.info("sctx_driver", "DriverRouteManager", "startNavi", "调起导航组件");
        List<WayPoint> wayPoints = null;
        if (wayPointManager != null) {
            wayPoints = wayPointManager.getWayPoints();
        }
        Poi target = null;
        boolean needWaypoints = true;
        if (orderType == 0) {
            if (orderState == 1) {
                target = startPoi;
            } else {
                target = endPoi;
            }
            needWaypoints = orderState == 3
                    && wayPoints != null && wayPoints.size() > 0;
        } else {
            if (lastWayPoint != null) {
                target = new Poi(null, lastWayPoint.getLatLng(), lastWayPoint.getPoiId());
            }
        }
        List<Poi> points = null;
        if (needWaypoints && wayPoints != null && wayPoints.size() > 0) {
            points = new ArrayList<>();
            for (WayPoint wayPoint : wayPoints) {
                if (wayPoint == null || wayPoint.isIgnored()) {
                    continue;
                }
                // Way points are passed as bare coordinates with empty name and id.
                Poi poi = new Poi("", wayPoint.getLatLng(), "");
                points.add(poi);
            }
        }
        if (target == null || (target.getCoordinate() == null && target.getPoiId() == null)) {
            Logger.warn("sctx_driver", "DriverRouteManager", "startNavi", "终点为空，无法调起导航组件!");
            Toast.makeText(this.context, "终点为空，无法调起导航！",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AmapNaviParams naviParams = new AmapNaviParams(
                null, points, target, AmapNaviType.DRIVER, AmapPageType.NAVI);
        // Without caller params the page recalculates on entry; car hailing always hides the
        // strategy preference view.
        if (params != null) {
            naviParams.setNeedCalculateRouteWhenPresent(params.getNeedCalculateRouteWhenPresent());
            naviParams.setTrafficEnabled(params.getTrafficEnabled());
            naviParams.setUseInnerVoice(params.getUseInnerVoice());
            naviParams.setShowRouteStrategyPreferenceView(params.getShowRouteStrategyPreferenceView());
            naviParams.setShowExitNaviDialog(params.getShowExitNaviDialog());
            naviParams.setDrawBackUpOverlay(params.getDrawBackUpOverlay());
        } else {
            naviParams.setNeedCalculateRouteWhenPresent(true);
        }
        if (onlineCarHailing) {
            naviParams.setShowRouteStrategyPreferenceView(false);
        }
        naviParams.setMultipleRouteNaviMode(multipleRouteMode);
        naviParams.setNeedDestroyDriveManagerInstanceWhenNaviExit(false);
        if (routeStrategy > 0) {
            naviParams.setRouteStrategy(routeStrategy);
        }
        AmapNaviPage.getInstance().showRouteActivity(context, naviParams, listener);
    }

    /**
     * Options copied into AmapNaviParams by startNavi; the defaults here apply whenever the caller
     * leaves a field unset.
     */
    public static class NaviParams {
        boolean useInnerVoice = false;
        private boolean trafficEnabled = false;
        private boolean showTrafficLights = true;
        private boolean showRouteStrategyPreferenceView = true;
        private boolean showExitNaviDialog = false;
        private boolean drawBackUpOverlay = true;
        boolean needCalculateRouteWhenPresent = true;

        public boolean getUseInnerVoice() {
            return useInnerVoice;
        }

        public void setUseInnerVoice(boolean enable) {
            useInnerVoice = enable;
        }

        public void setTrafficEnabled(boolean enable) {
            trafficEnabled = enable;
        }

        public boolean getTrafficEnabled() {
            return trafficEnabled;
        }

        public void setNeedCalculateRouteWhenPresent(boolean enable) {
            needCalculateRouteWhenPresent = enable;
        }

        public boolean getNeedCalculateRouteWhenPresent() {
            return needCalculateRouteWhenPresent;
        }

        public void setShowTrafficLights(boolean enable) {
            this.showTrafficLights = enable;
        }

        public boolean getShowTrafficLights() {
            return showTrafficLights;
        }

        public boolean getShowRouteStrategyPreferenceView() {
            return showRouteStrategyPreferenceView;
        }

        public void setShowRouteStrategyPreferenceView(
                boolean showRouteStrategyPreferenceView) {
            this.showRouteStrategyPreferenceView = showRouteStrategyPreferenceView;
        }

        public boolean getShowExitNaviDialog() {
            return showExitNaviDialog;
        }

        public void setShowExitNaviDialog(boolean showExitNaviDialog) {
            this.showExitNaviDialog = showExitNaviDialog;
        }

        public boolean getDrawBackUpOverlay() {
            return drawBackUpOverlay;
        }

        public void setDrawBackUpOverlay(boolean drawBackUpOverlay) {
            this.drawBackUpOverlay = drawBackUpOverlay;
        }
    }

    /**
     * 设置全局线路样式
     */
    public void setRouteStyle(final int mColorDay, final int mColorDayBT,
                              final int mColorNight, final int mColorNightBT) {
        // Stored in options as well, so overlays created later keep the style.
        if (routeOverlay != null) {
            routeOverlay.setStyle(mColorDay, mColorDayBT, mColorNight, mColorNightBT);
        }
        if (options != null) {
            options.setRouteStyle(mColorDay, mColorDayBT, mColorNight, mColorNightBT);
        }
    }

    /**
     * 刷新绘制线路图层
     */
    public void refreshOverlay() {
        if (routeOverlay != null) {
            routeOverlay.refresh();
        }
    }

    /**
     * 设置路线宽度
     *
     * @param width 新线宽
     */
    public void setOverlayWidth(final int width) {
        // Applied only to the current overlay; the width is not kept in options.
        if (routeOverlay != null) {
            routeOverlay.setWidth(width);
        }
    }

    /**
     * 设置路况是否可见
     *
     * @param enabled
     */
    public void setTrafficEnabled(final boolean enabled) {
        if (options != null) {
            options.setTrafficEnabled(enabled);
        }
        if (routeOverlay != null) {
            routeOverlay.setTrafficVisible(enabled);
        }
    }

    /**
     * 设置路线方向箭头可见
     *
     * @param visible
     */
    public void setArrowEnabled(final boolean visible) {
        if (options != null) {
            options.setArrowEnabled(visible);
        }
        if (routeOverlay != null) {
            routeOverlay.setArrowVisible(visible);
        }
    }

    /**
     * 设置是否显示乘客位置
     *
     * @param enabled
     */
    public void setRefreshEnabled(final boolean enabled) {
        // Enabling queries the passenger position at once, and the replies keep polling. Disabling
        // hides the marker; a queued query may still run once, but its reply no longer re-polls
        // because processTrafficUpdate checks the option.
        if (options != null) {
            options.setShowPassengerPosition(enabled);
        }
        if (enabled) {
            postMessage(1011, 0);
        } else {
            if (routeOverlay != null) {
                routeOverlay.hidePassengerMarker();
            }
        }
    }

    /**
     * 设置开启导航时的导航类型
     *
     * @param mode 导航类型
     */
    public void setStartNaviMode(int mode) {
        naviType = mode;
    }

    /**
     * 设置自定义的算路起点
     *
     * @param location 自定义起点
     */
    public void setCustomLocation(LatLng location) {
        // Read by calculateRoute only for 1005 calculations with both coordinates above zero.
        customLocation = location;
    }

    /**
     * 设置标签可见
     *
     * @param visible 标签是否可见
     */
    public void setLabelEnabled(final boolean visible) {
        if (routeOverlay != null) {
            routeOverlay.setLabelVisible(visible);
        }
        if (options != null) {
            options.setLabelEnabled(visible);
        }
    }

    /**
     * 选中一条路线
     *
     * @param id 需要选中的路线ID
     */
    public boolean selectRouteById(long id) {
        return selectRoute(String.valueOf(id));
    }

    /**
     * 选中一条路线
     *
     * @param routeId 需要选中的路线ID
     */
    public boolean selectRoute(String routeId) {
        // Consumes routeSelectPending. Unless waiting (state 2), navigation starts even if
        // selection failed. If it failed while a choice was pending, queued uploads are cancelled
        // and a redraw runs in 200 ms; refreshRoute is no longer blocked because the flag was just
        // cleared.
        if (navi != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("司机端，选择路线");
            builder.append(", routeId:" + routeId);
            boolean ret = routeSelectPending;
            routeSelectPending = false;
            boolean success = RouteHelper.selectRouteById(navi, routeId);
            if (orderState != 2) {
                navi.startNavi(naviType);
                Logger.info("sctx_driver", "DriverRouteManager", "selectRoute",
                        "不是等客状态，直接开启导航，routeId：" + routeId);
            }
            if (!success && ret && handler != null) {
                handler.removeMessages(1003);
                handler.removeMessages(1007);
                handler.removeMessages(1001);
                Logger.warn("sctx_driver", "DriverRouteManager", "selectRoute",
                        "选路时算路失败，请求更新路线！");
                postMessage(1004, 200);
            }
            if (success) {
                Logger.info("sctx_driver", "DriverRouteManager", "selectRoute",
                        builder.append("，成功！").toString());
            } else {
                Logger.warn("sctx_driver", "DriverRouteManager", "selectRoute",
                        builder.append(", 失败! ").toString());
            }
            return success;
        }
        return false;
    }

    /**
     * 更新途径点状态信息
     * @param orderID 订单ID
     * @param status 途经点类型
     */
    public void changeUserStatus(String orderID, int status) {
        // Car-pool only. Removes the first way point of this sub-order whose type equals status.
        // For status 1 the whole group goes; otherwise the group is marked 1. A calculation is
        // posted even when nothing matched.
        try {
            if (TextUtils.isEmpty(orderID) || orderType != 1) {
                return;
            }
            List<WayPoint> wayPoints = null;
            if (wayPointManager != null) {
                wayPoints = wayPointManager.getWayPoints();
            }
            if (wayPoints != null && wayPoints.size() > 0) {
                int matchIndex = -1;
                for (int index = 0; index < wayPoints.size(); index++) {
                    WayPoint point = wayPoints.get(index);
                    if (orderID.equals(point.getOrderId()) && point.getType() == status) {
                        matchIndex = index;
                        break;
                    }
                }
                if (matchIndex > -1) {
                    wayPoints.remove(matchIndex);
                    if (userInfos != null && userInfos.size() > 0) {
                        for (int i = 0; i < userInfos.size(); i++) {
                            WayPointGroup data = userInfos.get(i);
                            if (orderID.equals(data.getOrderId())) {
                                if (status == 1) {
                                    userInfos.remove(data);
                                } else {
                                    data.setStatus(1);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            postMessage(1005, 100);
        } catch (Exception e) {
            Logger.error("sctx_driver", "DriverRouteManager", "changeUserStatus", "", e);
            e.printStackTrace();
        }
    }

    public void setPassengerWaiting(boolean waiting) {
        setPassengerStatus(waiting ? 1 : 0);
    }

    /**
     * 设置乘客状态
     *
     * @param status 乘客状态
     */
    public void setPassengerStatus(final int status) {
        // Any value except 1 clears passengerFlag; only 1 and 2 trigger extra work in
        // handleOnboardState.
        navigationMode = status;
        passengerFlag = status == 1;
    }

    public void onNaviProgress(float speed, long distance, float progress) {
    }

    /**
     * Set by the arrival callbacks and cleared by draw; while true, position uploads use the 3000
     * ms interval.
     */
    boolean arrivedDestination = false;

    private void removeMessages(int msg) {
        if (handler == null) {
            return;
        }
        handler.removeMessages(msg);
    }

    /**
     * Pending messages with the same code are removed first, so a burst of posts collapses into
     * one run.
     */
    private void postMessage(int msg, long delay) {
        postMessageWithArg(msg, delay, 0, null);
    }

    private void postMessageWithArg(int msg, long delay, int arg1, Object obj) {
        sendMessage(msg, delay, arg1, obj, true);
    }

    /**
     * Messages are dropped once destroy has nulled the handler; remove=false is used only by
     * order-state uploads, so they queue instead of replacing each other.
     */
    private void sendMessage(int msg, long delay, int arg1, Object obj, boolean remove) {
        if (handler == null) {
            return;
        }
        if (remove) {
            handler.removeMessages(msg);
        }
        Message message = handler.obtainMessage();
        message.what = msg;
        message.arg1 = arg1;
        message.obj = obj;
        handler.sendMessageDelayed(message, delay);
    }

    /**
     * One object for four roles: navigation events, route events, upload results and the map's
     * info windows. Its methods update the outer fields directly and post messages for anything
     * heavier.
     */
    private class DriverRouteListener implements NaviListener, RouteEventListener,
            RouteUploader.UploadListener, AMap.ImageInfoWindowAdapter {
        final String tag;

        private DriverRouteListener() {
            tag = "DriverRouteManager$MyDriverRouteManagerListener";
        }

        @Override
        public void onNaviStarted() {
            // After this, refreshRoute stops resetting navStartTime.
            naviStarted = true;
        }

        @Override
        public void onSelectRouteId(int arg0) {
            Logger.debug("sctx_driver", "DriverRouteManager$MyDriverRouteManagerListener", "onSelectRouteId",
                    "routeid:" + arg0);
        }

        @Override
        public void onChangeNaviPath(int arg0) {
            Logger.debug("sctx_driver", "DriverRouteManager$MyDriverRouteManagerListener", "onChangeNaviPath",
                    "routeid:" + arg0);
        }

        /**
         * Only the traffic segments are replaced. A pending 1001 becomes an immediate 1007 whole
         * upload, which includes traffic even after a full push.
         */
        @Override
        public void onTrafficStatusUpdate() {
            try {
                if (map == null || routeOverlay == null) {
                    return;
                }
                AMapNaviPath path = navi.getNaviPath();
                List<RouteSegment> traffic = new ArrayList<>();
                List<LatLng> latLngs = new ArrayList<>();
                RouteHelper.extractSegments(path, latLngs, traffic);

                if (traffic.size() > 0 && routeData != null) {
                    routeData.setTrafficSegments(traffic);
                    handler.removeMessages(1001);
                    postMessage(1007, 0);

                    if (routeOverlay != null) {
                        routeOverlay.updateTraffic(traffic);
                    }
                }
            } catch (Throwable e) {
                Logger.error("sctx_driver", "MyDriverRouteManagerListener", "onTrafficStatusUpdate", "", e);
                ErrorReporter.report(e, getClass().getSimpleName(), "onTrafficStatusUpdate");
            }
        }

        /**
         * Ignored in state 0, and the return also skips the watchdog. If the car-pool way point
         * reached earlier is now at least deviateDistance away (100 m by default, so 150 m
         * qualifies), the manager is asked to restore it: a restore recalculates with message
         * 1008, otherwise the point is forgotten.
         */
        @Override
        public void onLocationChange(AMapNaviLocation naviLocation) {
            try {
                if (orderState == 0) {
                    return;
                }
                userLocation = new LatLng(naviLocation.getCoord().getLatitude(),
                        naviLocation.getCoord().getLongitude());
                uploadPosition(naviLocation.getBearing(), userLocation);
                // 拼车单中已到达过途经点时，检查司机与该途经点的距离
                if (orderType == 1 && wayPointManager != null && wayPointManager.getCount() > 0
                        && arrivedWayPoint != null) {
                    float distance = AMapUtils.calculateLineDistance(arrivedWayPoint.getLatLng(), userLocation);
                    if (distance >= deviateDistance) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("与途经点");
                        builder.append(arrivedWayPoint.getLatLng().toString());
                        builder.append("！距离");
                        builder.append(distance);
                        builder.append("米");

                        boolean recalculate = wayPointManager.restoreWayPoint(arrivedWayPoint);
                        if (recalculate) {
                            arrivedWayPoint.setArrived(false);
                            postMessage(1008, 100);
                            Logger.info("sctx_driver", tag, "onLocationChange",
                                    builder.append(", 司机没有到达或者移除途经点")
                                    .append(", 触发重新算路").toString());
                        } else {
                            arrivedWayPoint = null;
                            Logger.info("sctx_driver", tag, "onLocationChange",
                                    builder.append("，移除途径点。").toString());
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.error("sctx_driver", tag, "onLocationChange", "", e);
            }
            // Each fix cancels the pending 30 s timeout and arms a new one, so 1014 fires only
            // after 30 s without a location.
            if (handler != null) {
                handler.removeMessages(1014);
                postMessage(1013, 0);
                handler.sendEmptyMessageDelayed(1014, 30000L);
            }
        }

        /**
         * Simulated navigation ends with the same flag and callbacks as a real arrival.
         */
        @Override
        public void onEndEmulatorNavi() {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("模拟导航到达 ");
                arrivedDestination = true;
                if (orderState == 1) {
                    sb.append("乘客上车点");
                    if (callback != null) {
                        callback.onArrivePickUpPosition();
                    }
                } else if (orderState == 3) {
                    sb.append("乘客目的地");
                    if (callback != null) {
                        callback.onArriveDestination();
                    }
                }
                Logger.info("sctx_driver", tag, "onEndEmulatorNavi", sb.toString());
            } catch (Throwable e) {
                Logger.error("sctx_driver", tag, "onEndEmulatorNavi", "", e);
                ErrorReporter.report(e, getClass().getSimpleName(), "onEndEmulatorNavi");
            }
        }

        @Override
        public void onArriveDestination() {
            try {
                arrivedDestination = true;
                StringBuilder sb = new StringBuilder();
                sb.append("导航到达 ");
                if (orderState == 1) {
                    sb.append("乘客上车点");
                    if (callback != null) {
                        callback.onArrivePickUpPosition();
                    }
                } else if (orderState == 3) {
                    sb.append("乘客目的地");
                    if (callback != null) {
                        callback.onArriveDestination();
                    }
                }
                Logger.info("sctx_driver", tag, "onArriveDestination", sb.toString());
            } catch (Throwable e) {
                ErrorReporter.report(e, getClass().getSimpleName(), "onArriveDestination");
            }
        }

        /**
         * For calcRouteType 200 the failure is retried with a fresh calculation and code 3006 is
         * pushed. Other failures report 1001 with the engine's error code and notify the callback.
         */
        @Override
        public void onCalculateRouteFailure(final AMapCalcRouteResult result) {
            if (result == null) {
                return;
            }
            if (result.getCalcRouteType() == 200) {
                postMessage(1005, 0);
                uploadPushMessage(3006);
            } else {
                Logger.warn("sctx_driver", tag, "onCalculateRouteFailure",
                        "算路失败！！！errorCode: " + result.getErrorCode());
                if (callback != null) {
                    try {
                        callback.onStatusUpdate(1001,
                                SCTXConfig.getMessage(1001) + result.getErrorCode() + "]");
                        callback.onCalculateRouteFailure();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * The id argument is not used; the manager reports which point was reached. Only the first
         * arrival since the last calculation is kept for the deviation check, and only normal
         * orders mark the point arrived here. The callback runs even if the overlay update failed.
         */
        @Override
        public void onArrivedWayPoint(int id) {
            if (wayPointManager == null) {
                return;
            }
            WayPoint wayPoint = wayPointManager.getArrivedWayPoint();
            if (wayPoint == null) {
                return;
            }
            try {
                Logger.warn("sctx_driver", tag, "onArrivedWayPoint",
                        "到达途径点" + ", latlng: " + wayPoint.getLatLng().toString());
                // 只记录第一个达到的点
                if (arrivedWayPoint == null) {
                    arrivedWayPoint = wayPoint;
                }
                if (orderType == 0) {
                    wayPoint.setArrived(true);
                }
                if (routeOverlay != null) {
                    routeOverlay.setWayPoints(wayPointManager.getWayPoints());
                }
            } catch (Throwable e) {
                Logger.error("sctx_driver", "DriverRouteManager", "onArrivedWayPoint", "", e);
            }
            if (callback != null) {
                callback.onArrivedWayPoint(wayPoint);
            }
        }

        /**
         * Remaining values come from the engine and also apply to the destination way point; way
         * point progress updates only when way points exist. Example: 450 s remaining shows as
         * 450/60 = 7.5, cast to 7 minutes. showInfoWindow redraws the window with the new values.
         */
        @Override
        public void onNaviInfoUpdate(final NaviInfo naviInfo) {
            try {
                remainDistance = naviInfo.getPathRetainDistance();
                remainTime = naviInfo.getPathRetainTime();
                routeData.setRemainDistance(remainDistance);
                routeData.setRemainTime(remainTime);
                if (lastWayPoint != null) {
                    lastWayPoint.setRemainDistance(remainDistance);
                    lastWayPoint.setRemainTime(remainTime);
                }
                if (wayPointManager != null && wayPointManager.getCount() > 0) {
                    int step = naviInfo.getCurStep();
                    int retainTime = naviInfo.getCurStepRetainTime();
                    int retainDistance = naviInfo.getCurStepRetainDistance();
                    updateWayPointProgress(step, retainTime, retainDistance);
                }

                if (callback != null) {
                    try {
                        callback.onRouteStatusChange(naviInfo.getPathRetainDistance(),
                                System.currentTimeMillis() - navStartTime,
                                remainDistance, remainTime);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                if (routeOverlay == null) {
                    return;
                }
                if (infoWindow != null) {
                    double time = remainTime;
                    infoWindow.updateInfo(remainDistance, (long) (time / 60.0), 0.0F);
                }

                BasePointOverlay overlay = routeOverlay.getOverlay();
                if (overlay != null) {
                    overlay.showInfoWindow();
                }
            } catch (Throwable e) {
                ErrorReporter.report(e, getClass().getSimpleName(), "onNaviInfoUpdate");
            }
        }

        /**
         * The start point is nulled so draw seeds the marker at the path head. The callback
         * decides whether to wait for a driver choice, but a single route never waits; without a
         * callback it never waits. Navigation starts at once unless waiting or in state 2.
         */
        @Override
        public void onCalculateRouteSuccess(int[] ids) {
            try {
                Logger.info("sctx_driver", tag, "onCalculateRouteSuccess", "算路成功");
                routeIndexes = ids;
                if (routeData != null) {
                    routeData.setStartPoint((LatLng) null);
                }

                // 算路之后，返回路线给界面提醒
                List<NaviPathInfo> routes = RouteHelper.getNaviPathInfos(navi);
                if (callback != null) {
                    if (routes != null) {
                        routeSelectPending = callback.onSelectRoute(routes);
                        if (routes.size() == 1) { // 1条路线的时候，不等待司机选路
                            routeSelectPending = false;
                        }
                    }
                    callback.onCalculateRouteSuccess(routeIndexes);
                }
                if (!routeSelectPending && orderState != 2
                        && navi != null) {
                    navi.startNavi(naviType);
                    Logger.info("sctx_driver", tag, "onCalculateRouteSuccess",
                            "算路成功, 不是等客状态，直接开始导航");
                }
            } catch (Throwable e) {
                ErrorReporter.report(e, getClass().getSimpleName(), "onCalculateRouteSuccess");
            }
        }

        /**
         * Only in select-route mode: calcRouteType 1 pushes 3009 and type 200 pushes 3005 so the
         * passenger side hears about the new route.
         */
        @Override
        public void onCalculateRouteSuccess2(AMapCalcRouteResult result) {
            if (selectRouteMode) {
                if (result.getCalcRouteType() == 1) {
                    Logger.info("sctx_driver", tag, "onCalculateRouteSuccess2",
                            "选路状态下，偏航重算，将信息推送给乘客端");
                    uploadPushMessage(3009);
                } else if (result.getCalcRouteType() == 200) {
                    uploadPushMessage(3005);
                }
            }
        }

        /**
         * Only during the trip in select-route mode. A path with way points uploads an empty
         * backup list; otherwise the backups are extracted and an incremental upload replaces any
         * pending 1001 after 201 ms.
         */
        @Override
        public void updateBackupPath(NaviPath[] paths) {
            Logger.debug("sctx_driver", tag, "updateBackupPath", "备选路线更新");
            if (orderState == 3 && selectRouteMode) {
                if (handler != null && routeData != null) {
                    AMapNaviPath path = navi.getNaviPath();
                    if (path == null) {
                        return;
                    }
                    List<NaviLatLng> waypoints = path.getWayPoint();
                    if (waypoints != null && waypoints.size() > 0) {
                        routeData.setBackupPaths(new ArrayList<BackupRouteInfo>());
                        return;
                    }
                    List<BackupRouteInfo> infos = RouteHelper.extractBackupPaths(path, paths);
                    routeData.setBackupPaths(infos);

                    handler.removeMessages(1001);
                    postMessage(1003, 201);
                }
            } else {
                Logger.debug("sctx_driver", tag, "updateBackupPath",
                        "非行中或者不允许乘客选路，不需要上传备选路线");
            }
        }

        /**
         * Cancels every queued upload and redraws in 200 ms; refreshRoute then queues its own full
         * upload.
         */
        @Override
        public void onRouteRecalcRequest() {
            if (handler == null) {
                return;
            }
            handler.removeMessages(1003);
            handler.removeMessages(1007);
            handler.removeMessages(1001);
            postMessage(1004, 200);
        }

        /**
         * Only the weak state is pushed, as notice 4001; signal recovery sends nothing.
         */
        @Override
        public void onGpsSignalWeak(boolean weak) {
            if (weak) {
                Logger.info("sctx_driver", tag, "onGpsSignalWeak", "司机端，GPS信号弱");
                if (uploader != null) {
                    String pushMsg = PushMessageBuilder.buildNotice(UUID.randomUUID().toString(),
                            0, 4001, SCTXConfig.getMessage(4001));
                    uploader.uploadMessage(pushMsg, 0);
                }
            }
        }

        /**
         * The process* handlers get the server code in their type parameter; only
         * processRouteUploadResult sees the real type.
         */
        @Override
        public void onServerMessage(Object message, int type, int code, String msg) {
            if (type == 20004) { // 订单信息更新
                processOrderUpdate(message, code, msg);
            } else if (type == 20008) {
                onSelectRouteResult(message);
            } else if (type == 20013) {
                processBindRoute(message, code, msg);
            } else if (type == 20007 || type == 20002) {
                processRouteUploadResult(message, type, code, msg);
            } else if (type == 20019) {
                processTrafficUpdate(message, code, msg);
            }
        }

        /**
         * One SCTXInfoWindow is created lazily and shared by every marker; onNaviInfoUpdate writes
         * remaining distance and minutes into it.
         */
        @Override
        public View getInfoWindow(Marker marker) {
            if (infoWindow == null) {
                infoWindow = new SCTXInfoWindow(DriverRouteManager.this.context);
            }
            return infoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        /**
         * Returning null contents and a zero update time leaves the content of every window to
         * getInfoWindow.
         */
        @Override
        public long getInfoWindowUpdateTime() {
            return 0L;
        }

        /**
         * Stores and selects the focused backup. Outside state 2, navigation starts and both
         * timestamps reset, opening the 60 s fast-upload window and delaying the next position
         * upload by one interval.
         */
        @Override
        public void onFocusRoute(BackupRouteInfo info) {
            if (info != null) {
                focusedRouteId = info.getRouteId();
                RouteHelper.selectRouteById(navi, focusedRouteId);
                if (orderState != 2 && navi != null) {
                    navi.startNavi(naviType);
                    Logger.info("sctx_driver", "DriverRouteManager", "onFocusRoute",
                            "选中路线，非等客状态，直接开启导航");
                    lastRouteTime = System.currentTimeMillis();
                    lastUploadTime = lastRouteTime;
                }
            }
        }

        /**
         * 收到"0_3"事件时，30秒后查询乘客位置
         */
        @Override
        public void onPushEvent(String msg) {
            Logger.debug("sctx_driver", "DriverRouteManager", "onPushEvent", "onPushEvent:" + msg);
            boolean notify = options != null ? options.isShowPassengerPosition() : false;
            // Posting replaces any queued query, so each matching event restarts the 30 s delay.
            if (notify && "0_3".equals(msg)) {
                postMessage(1011, 30000L);
            }
        }

        @Override
        public void onPushServerConnect() {
            Logger.info("sctx_driver", "DriverRouteManager", "onPushServerConnect", "push建立连接");
            // Set by push connect and disconnect events.
            pushConnected = true;
        }

        @Override
        public void onPushServerDisConnect() {
            Logger.info("sctx_driver", "DriverRouteManager", "onPushServerDisConnect", "push断开连接");
            pushConnected = false;
        }
    }

    public float getDeviateDistance() {
        return deviateDistance;
    }

    /**
     * Example: 20 becomes 50 and 1500 becomes 1000.
     */
    public void setDeviateDistance(float deviateDistance) {
        if (deviateDistance < 50.0F) {
            deviateDistance = 50.0F;
        }
        if (deviateDistance > 1000.0F) {
            deviateDistance = 1000.0F;
        }
        this.deviateDistance = deviateDistance;
    }

    /**
     * 设置是否允许乘客选路
     */
    public void setSelectRouteMode(boolean selectRouteMode) {
        // Read by reCalculateRoute, processBindRoute, updateBackupPath and
        // onCalculateRouteSuccess2.
        this.selectRouteMode = selectRouteMode;
    }

    /**
     * Applied to the engine at once and passed to the navigation page by startNavi.
     */
    public void setMultipleRouteMode(boolean multiple) {
        multipleRouteMode = multiple;
        if (navi != null) {
            navi.setMultipleRouteNaviMode(multipleRouteMode);
        }
    }

    /**
     * Read at the next calculation, bind restore or startNavi; the route already in use is not
     * changed.
     */
    public void setOnlineCarHailing(boolean enable) {
        onlineCarHailing = enable;
    }

    /**
     * The outer manager and its listener call these methods; a throwing implementation is caught
     * in some paths and in others ends the current handler step.
     */
    public interface DriverRouteCallback {
        void onArrivePickUpPosition();

        void onArriveDestination();

        void onCalculateRouteFailure();

        /**
         * 是否需要选路
         *
         * @param infos
         */
        boolean onSelectRoute(final List<NaviPathInfo> infos);

        /**
         * Receives the ids stored in routeIndexes.
         */
        void onCalculateRouteSuccess(final int[] routes);

        /**
         * 推送途经点到达信息
         *
         * @param wayPoint
         */
        void onArrivedWayPoint(final WayPointInfo wayPoint);

        /**
         * Codes include 1000 (repeated upload failure), 1001 (calculation failure), 1004, 1005 and
         * 1011 (server updates), and the 3xxx route-restore and route-selection results.
         */
        void onStatusUpdate(final int code, final String msg);

        /**
         * The first argument is the path's remaining distance, the second the milliseconds since
         * navStartTime (0 from draw), then the stored remaining distance and time.
         */
        void onRouteStatusChange(final float remainDistance, final long usedTime, float remainDis2,
                                 long remainTime2);
    }

    public interface OnSelectRouteListener {
        /**
         * type is 1 when a server-bound route was selected, and 0 for passenger selections and
         * unselected reminders.
         */
        void onSelectRouteId(final String route, int type);
    }
}
