/*
 * Manages the passenger's route choice: it draws candidate routes on a map overlay, tracks which
 * route is focused and which is selected, and sends the choice to the driver side through
 * pushClient from a background handler thread. Route data collected in routeResult from
 * processRouteResponse, updateLocation and updateRouteInfos is redrawn on the overlay and reported
 * through the callback. setMap must come before startSelect, because ensureOverlay builds nothing
 * without a map. startSelect sets selectState to 1, which selectRoute, setFocusRoute and the
 * callback in updateRouteInfos require. orderState 0–2 leads to pre-trip plan uploads, and 3 to
 * in-trip pushes and route pruning.
 */
package com.amap.sctx;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.col.mp3decoder.ud;
import com.amap.api.col.mp3decoder.ue;
import com.amap.api.col.mp3decoder.up;
import com.amap.api.col.mp3decoder.uq;
import com.amap.api.col.mp3decoder.ut;
import com.amap.api.col.mp3decoder.vf;
import com.amap.api.col.mp3decoder.vt;
import com.amap.api.col.mp3decoder.vv;
import com.amap.api.col.mp3decoder.wb;
import com.amap.api.col.mp3decoder.we;
import com.amap.api.col.mp3decoder.wg;
import com.amap.api.col.mp3decoder.xm;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PassengerSelectRouteManager {
    /**
     * Time of the last successful draw or response. refreshSelectRoute refuses a new refresh
     * within 6000 ms of it.
     */
    private long lastRefreshTime;
    private RouteOverlayOptions overlayOptions;
    private HandlerThread handlerThread;
    private Handler handler;
    private final String logTag = "PassengerSelectRouteManager";
    private int orderState;
    private LatLng startPoint;
    private LatLng endPoint;
    private String orderId;
    private AMap map;
    private final String routeTag = "PassengerSelectRouteManager";
    /**
     * Marker id for the single route built from the current route when no alternatives exist. The
     * selected and focused ids fall back to it on reset.
     */
    private final String noRouteId = "select_route_only_one_000001";
    private final String defaultRouteName = "当前路线";
    private int paddingLeft = 100;
    private int paddingTop = 100;
    private int paddingRight = 100;
    private int paddingBottom = 100;
    private uq routeOverlay = null;
    private String selectedRouteId = "select_route_only_one_000001";
    private String focusRouteId = "select_route_only_one_000001";
    private PassengerRouteSelectCallback callback = null;
    /**
     * 0 before any selection, 1 while selecting, -1 after stopSelect. Only 1 lets selection, focus
     * and route callbacks through.
     */
    private int selectState = 0;
    private boolean sameMap = false;
    private PassengerRouteManager routeManager;
    private Context context;
    private RouteOverlayOptions optionsTemplate;
    private vf pushClient;
    /**
     * Shared route state that is drawn on the overlay. Responses, location updates and in-trip
     * route updates write into it, and destroy sets it to null.
     */
    private ue routeResult;
    private RouteFocusListener routeListener;
    private SelectMapHost selectHost;

    /**
     * The boolean returned by onRoutesUpdated is not read anywhere in this class.
     */
    public interface PassengerRouteSelectCallback {
        void onNotify(int code, String message);

        void onRouteFocus(NaviPathInfo naviPathInfo);

        boolean onRoutesUpdated(List<NaviPathInfo> paths);
    }

    interface SelectMapHost {
        void setSelecting(boolean selecting);

        boolean isSameMap(AMap map);
    }

    /**
     * When the overlay reports a focused route, records its id and passes the route to the user
     * callback. The route is passed as a NaviPathInfo, so ud must be one.
     */
    private class RouteFocusListener implements ut {
        @Override
        public void a(ud route) {
            if (route != null) {
                PassengerSelectRouteManager.this.focusRouteId = route.f();
                if (PassengerSelectRouteManager.this.callback != null) {
                    PassengerSelectRouteManager.this.callback.onRouteFocus(route);
                }
            }
        }
    }

    /**
     * Starts the background handler thread at once, so every instance owns a running thread until
     * destroy quits its looper.
     */
    PassengerSelectRouteManager(PassengerRouteManager routeManager, Context context, vf pushClient, RouteOverlayOptions optionsTemplate, SelectMapHost host) {
        this.routeManager = routeManager;
        this.context = context;
        this.optionsTemplate = optionsTemplate;
        this.pushClient = pushClient;
        this.selectHost = host;
        this.routeResult = new ue();
        this.routeListener = new RouteFocusListener();
        initHandler();
        up.b("PassengerSelectRouteManager", "PassengerSelectRouteManager", "<init>", "初始化");
    }

    public void setMap(AMap map) {
        this.map = map;
        if (this.selectHost != null) {
            // sameMap is only refreshed when a host exists; otherwise it keeps its previous value.
            this.sameMap = this.selectHost.isSameMap(this.map);
        }
        up.b("PassengerSelectRouteManager", "PassengerSelectRouteManager", "initMap", "是在地图对象，与同显是否同一个地图：" + this.sameMap);
    }

    /**
     * Does nothing without a map. Each call replaces overlayOptions with a fresh copy of the
     * template that carries the current padding. The overlay itself is built only once, using the
     * start and end points held at that moment, and later changes reach it through setStartPoint
     * and setEndPoint. If there is no template, the overlay is built with whatever overlayOptions
     * holds, which may be null.
     */
    private void ensureOverlay() {
        if (this.map != null) {
            if (this.optionsTemplate != null) {
                if (this.overlayOptions != null) {
                    this.overlayOptions.release();
                    this.overlayOptions = null;
                }
                if (this.overlayOptions == null) {
                    this.overlayOptions = this.optionsTemplate.copy();
                    this.overlayOptions.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
                }
            }
            if (this.routeOverlay == null) {
                this.routeOverlay = new uq(this.context, this.map, this.overlayOptions, this.startPoint, this.endPoint, this.routeListener, false);
                this.routeOverlay.g(true);
            }
        }
    }

    private void initHandler() {
        try {
            this.handlerThread = new HandlerThread("PassengerSelectRefreshThread");
            this.handlerThread.start();
            // The handler is bound to this thread's looper, so the upload methods run off the
            // caller's thread.
            this.handler = new PassengerSelectRouteManager$1(this, this.handlerThread.getLooper());
        } catch (Throwable e) {
            up.a("PassengerSelectRouteManager", "PassengerSelectRouteManager", "initHandler", "初始化handler出错！！", e);
            e.printStackTrace();
        }
    }

    /**
     * Removing pending messages with the same what first means only the latest request survives.
     * For example, two quick selectRoute calls with different ids send only the second id if the
     * first has not been handled yet.
     */
    private void sendDelayedMessage(int what, long delayed, Object obj) {
        if (this.handler != null) {
            this.handler.removeMessages(what);
            Message msg = this.handler.obtainMessage();
            msg.what = what;
            msg.obj = obj;
            this.handler.sendMessageDelayed(msg, delayed);
        }
    }

    /**
     * Runs on the handler thread. It builds a wg command holding the order id, route id and order
     * state. Without a routeManager it sends state 0 and logs a warning instead.
     */
    final void uploadSelectRoad(String routeId) {
        if (this.pushClient != null) {
            StringBuilder logInfo = new StringBuilder();
            logInfo.append("上传选中路线");
            logInfo.append(", orderId:");
            logInfo.append(this.orderId);
            logInfo.append(", routeId:");
            logInfo.append(routeId);
            wg cmd = new wg();
            cmd.a(this.orderId);
            cmd.b(routeId);
            if (this.routeManager != null) {
                logInfo.append(", orderState:");
                logInfo.append(this.orderState);
                cmd.a(this.orderState);
                up.b("PassengerSelectRouteManager", "PassengerSelectRouteManager", "uploadSelectRoad", logInfo.toString());
            } else {
                logInfo.append("routeManager 为null!!!!");
                cmd.a(0);
                up.c("PassengerSelectRouteManager", "PassengerSelectRouteManager", "uploadSelectRoad", logInfo.toString());
            }
            this.pushClient.a(cmd);
        }
    }

    final void uploadRoutePlan() {
        if (this.pushClient != null) {
            wb planRoute = new wb(this.startPoint, this.endPoint);
            planRoute.a(this.orderId);
            this.pushClient.a(planRoute);
        }
    }

    /**
     * The push message gets a new random UUID on each call and is sent with pushClient.c at level
     * 1.
     */
    final void uploadPushMessage(String routeId) {
        if (this.pushClient != null) {
            String pushMsg = vt.a(routeId, UUID.randomUUID().toString(), 0, 0, "select route");
            up.b("PassengerSelectRouteManager", "PassengerSelectRouteManager", "uploadPushMessage", "推送选中路线：" + routeId);
            this.pushClient.c(pushMsg, 1);
        }
    }

    /**
     * Calling again while already selecting does nothing. lastRefreshTime is cleared so the first
     * refresh is not throttled. Without a routeManager, selectState still becomes 1 but no overlay
     * is drawn.
     */
    public void startSelect() {
        if (this.selectState != 1) {
            up.b("PassengerSelectRouteManager", "PassengerSelectRouteManager", "startPassengerSelectRoute", "开始选路");
            this.selectState = 1;
            if (this.routeManager != null) {
                if (this.selectHost != null) {
                    this.selectHost.setSelecting(true);
                }
                this.lastRefreshTime = 0;
                ensureOverlay();
                refreshSelectRoute();
            }
        }
    }

    public void refreshSelectRoute() {
        if (this.routeManager != null) {
            up.b("PassengerSelectRouteManager", "PassengerSelectRouteManager", "refreshSelectRoute", "刷新路线");
            // Throttle example: with lastRefreshTime 100000 and now 104000, the gap of 4000 is
            // below 6000, so the callback gets code 3011 and nothing is refreshed.
            if (System.currentTimeMillis() - this.lastRefreshTime < 6000) {
                up.c("PassengerSelectRouteManager", "PassengerSelectRouteManager", "refreshSelectRoute", "刷新路线过于频繁");
                if (this.callback != null) {
                    notifyCallbackCode(3011);
                }
                return;
            }
            // States 0–2 post message 1006, which uploads the plan on the handler thread. State 3
            // asks routeManager for a new query and immediately redraws the cached routeResult.
            // lastRefreshTime is reset here only when the overlay exists. In pre-trip states,
            // processRouteResponse resets it instead.
            int i = this.orderState;
            if (i >= 0 && i <= 2) {
                up.b("PassengerSelectRouteManager", "PassengerSelectRouteManager", "refreshSelectRoute", "乘客， 行前刷新路线");
                sendDelayedMessage(1006, 0, Integer.valueOf(i));
            } else if (i == 3) {
                up.b("PassengerSelectRouteManager", "PassengerSelectRouteManager", "refreshSelectRoute", "乘客， 行中刷新路线");
                this.routeManager.scheduleRouteQuery();
                if (!(this.routeResult == null || this.routeResult.n() == null)) {
                    List<NaviPathInfo> pathInfos = xm.g(this.routeResult.n());
                    try {
                        if (this.callback != null) {
                            this.callback.onRoutesUpdated(pathInfos);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (this.routeOverlay != null) {
                        this.routeOverlay.a(false);
                        this.routeOverlay.b(this.endPoint);
                        this.routeOverlay.a(this.routeResult, true, false, false);
                        this.lastRefreshTime = System.currentTimeMillis();
                    }
                }
            } else {
                up.c("PassengerSelectRouteManager", "PassengerSelectRouteManager", "refreshSelectRoute", "刷新路线时订单状态不对， orderState：" + i);
            }
        }
    }

    private void notifyCallbackCode(int code) {
        notifyCallback(code, SCTXConfig.getMessage(code));
    }

    private void notifyCallback(int code, String message) {
        try {
            if (this.callback != null) {
                this.callback.onNotify(code, message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setCallback(PassengerRouteSelectCallback callback) {
        this.callback = callback;
    }

    /**
     * Ignored unless selecting with a non-empty id. In state 3 the callback gets 3007 when the id
     * is already selected, or when routeResult has a null route list or only one route. Other
     * states drop a repeat of the selected id silently. The choice then goes out as 1007 (road
     * upload) in states 1–2 and as 1005 (push) in state 3, while state 0 only logs.
     */
    public void selectRoute(String routeId) {
        if (this.selectState == 1 && !TextUtils.isEmpty(routeId)) {
            if (this.orderState == 3) {
                boolean isOneRoute;
                if (TextUtils.equals(this.selectedRouteId, routeId)) {
                    isOneRoute = true;
                } else {
                    isOneRoute = false;
                }
                if (this.routeResult != null && (this.routeResult.n() == null || this.routeResult.n().size() == 1)) {
                    isOneRoute = true;
                }
                if (isOneRoute) {
                    notifyCallbackCode(3007);
                    return;
                }
            } else if (TextUtils.equals(this.selectedRouteId, routeId)) {
                return;
            }
            if (this.routeManager != null) {
                if (this.orderState == 1 || this.orderState == 2) {
                    sendDelayedMessage(1007, 0, routeId);
                } else if (this.orderState == 3) {
                    sendDelayedMessage(1005, 0, routeId);
                } else {
                    up.c("PassengerSelectRouteManager", "PassengerSelectRouteManager", "selectRoute", "选择路线时，订单状态不对！mOrderState" + this.orderState);
                }
            }
        }
    }

    /**
     * Only stores the focus and moves it on the overlay. Nothing is sent to the driver side.
     */
    public void setFocusRoute(String routeId) {
        if (this.selectState == 1) {
            up.b("PassengerSelectRouteManager", "PassengerSelectRouteManager", "setRouteFocus", "选中路线：" + routeId);
            this.focusRouteId = routeId;
            if (this.routeOverlay != null) {
                this.routeOverlay.a(routeId);
            }
        }
    }

    /**
     * Sets selectState to -1 rather than 0, and startSelect can still restart selection from -1.
     * The overlay is released, but overlayOptions is kept for the next ensureOverlay.
     */
    public void stopSelect() {
        if (this.selectState == 1) {
            up.b("PassengerSelectRouteManager", "PassengerSelectRouteManager", "setRouteFocus", "停止选路");
            if (this.selectHost != null) {
                this.selectHost.setSelecting(false);
            }
            this.selectState = -1;
            this.focusRouteId = "select_route_only_one_000001";
            releaseOverlay();
        }
    }

    /**
     * The padding is stored for the next ensureOverlay copy and applied at once to any live
     * options and overlay.
     */
    public void setPadding(int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        this.paddingLeft = leftPadding;
        this.paddingTop = topPadding;
        this.paddingRight = rightPadding;
        this.paddingBottom = bottomPadding;
        if (this.overlayOptions != null) {
            this.overlayOptions.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        }
        if (this.routeOverlay != null) {
            this.routeOverlay.a(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        }
    }

    public void releaseOverlay() {
        if (this.routeOverlay != null) {
            this.routeOverlay.t();
            this.routeOverlay = null;
        }
    }

    public void redrawOverlay() {
        if (this.routeOverlay != null) {
            this.routeOverlay.f();
        }
    }

    /**
     * Entering state 3 resets the selected and focused ids to the marker, so the first in-trip
     * route update picks a new selected id.
     */
    void setOrderState(int orderState) {
        up.b("PassengerSelectRouteManager", "PassengerSelectRouteManager", "setOrderState", "更新订单状态：" + orderState);
        this.orderState = orderState;
        if (this.routeResult != null) {
            this.routeResult.b(this.orderState);
        }
        if (this.orderState == 3) {
            this.selectedRouteId = "select_route_only_one_000001";
            this.focusRouteId = "select_route_only_one_000001";
        }
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
        if (this.routeOverlay != null) {
            this.routeOverlay.b(endPoint);
        }
    }

    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
        if (this.routeOverlay != null) {
            this.routeOverlay.a(startPoint);
        }
    }

    /**
     * A null order is ignored completely, including the new points.
     */
    void updateOrderInfo(OrderProperty order, LatLng startPoint, LatLng endPoint) {
        if (order != null) {
            this.orderId = order.getOrderId();
            this.startPoint = startPoint;
            this.endPoint = endPoint;
            if (this.routeOverlay != null) {
                this.routeOverlay.a(this.startPoint);
                this.routeOverlay.b(this.endPoint);
            }
        }
    }

    void processDriverSelectResult(vv res) {
        if (res != null) {
            up.a("PassengerSelectRouteManager", "PassengerSelectRouteManager", "processDriverSelectResult", "司机端选路结果回传：" + res.d() + " " + res.e());
            notifyCallback(res.d(), res.e());
        }
    }

    void processPassengerPushResult(int errorCode, String errorMsg) {
        up.a("PassengerSelectRouteManager", "PassengerSelectRouteManager", "processDriverSelectResult", "乘客端选路推送给司机端结果回传：" + errorCode + " " + errorMsg);
        // Error codes 0 and 10000 count as success and map to 3003. Any other code maps to 3004.
        notifyCallbackCode((errorCode == 0 || errorCode == 10000) ? 3003 : 3004);
    }

    /**
     * Responses without route data are ignored. Otherwise the response's routes replace those in
     * routeResult, which is given order state 1 and a cleared location before the overlay redraws.
     * lastRefreshTime moves only when at least one path converts. Codes other than 0 and 10000
     * still draw the routes, then report 3002.
     */
    void processRouteResponse(we route, int errorCode, String errorMsg) {
        if (route != null && route.a != null) {
            if (this.routeResult != null) {
                this.routeResult.b(1);
                this.routeResult.d(route.a);
                this.routeResult.a((LatLng) null);
            }
            if (this.routeOverlay != null) {
                this.routeOverlay.a(true);
                this.routeOverlay.a(this.routeResult, true, false, false, true);
            }
            List<NaviPathInfo> pathInfos = xm.g(route.a);
            if (this.callback != null) {
                try {
                    this.callback.onRoutesUpdated(pathInfos);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (pathInfos != null && pathInfos.size() > 0) {
                this.lastRefreshTime = System.currentTimeMillis();
            }
            if (errorCode != 0 && errorCode != 10000 && this.callback != null) {
                notifyCallbackCode(3002);
            }
        }
    }

    void updateLocation(LatLng location, float bearing) {
        if (location != null && this.routeResult != null) {
            this.routeResult.a(location);
            this.routeResult.a(bearing);
        }
    }

    /**
     * Acts only in orderState 3 with a non-null route. If the route has points but no
     * alternatives, it is wrapped as one route. When focusRoute is set, its points and routes are
     * copied into routeResult. Routes the vehicle is no longer on are then pruned, the first route
     * in the list passed in becomes the selected id, and the overlay is redrawn. The callback
     * fires only while selecting and with focusRoute.
     */
    void updateRouteInfos(ue route, boolean focusRoute) {
        if (this.orderState == 3) {
            if (route != null) {
                List<ud> routes = route.n();
                boolean hasRoute = false;
                if (!(route.a() == null || route.a().size() == 0)) {
                    if (routes == null || routes.size() == 0) {
                        hasRoute = true;
                    } else {
                        hasRoute = false;
                    }
                }
                // Wrap the current route as the only selectable route
                if (hasRoute) {
                    routes = new ArrayList();
                    ud pathInfo = new ud();
                    pathInfo.a("select_route_only_one_000001");
                    pathInfo.a(true);
                    pathInfo.a(route.a());
                    pathInfo.b(route.c());
                    pathInfo.a(route.j());
                    pathInfo.b(route.k());
                    pathInfo.c(route.o());
                    pathInfo.d(route.p());
                    String routeName = route.q();
                    if (TextUtils.isEmpty(routeName)) {
                        routeName = "当前路线";
                    }
                    pathInfo.b(routeName);
                    routes.add(pathInfo);
                }
                if (!(this.routeResult == null || !focusRoute)) {
                    this.routeResult.a(route.a());
                    if (!(routes == null || routes.size() <= 0 || routes == null)) {
                        this.routeResult.d(routes);
                    }
                }
                if (this.routeOverlay != null) {
                    if (!"select_route_only_one_000001".equals(this.focusRouteId)) {
                        this.routeOverlay.a(this.focusRouteId);
                    }
                    this.routeOverlay.a(false);
                }
                if (!(this.routeResult == null || this.routeResult.d() == null || this.routeResult.n() == null)) {
                    // Keep only the routes the vehicle is still on
                    List<ud> needRestoreRouteIds = null;
                    // Example: with three routes and one found off-route by xm.a, routeResult
                    // keeps the other two and focusRoute is forced to true. If the removed route
                    // was the one flagged by c(), the first remaining route gets that flag. If
                    // every route is off-route, the list is left unchanged.
                    boolean crossRoute = false;
                    boolean deleteAndSelect = false;
                    int count = this.routeResult.n().size();
                    for (int i = 0; i < count; i++) {
                        ud routePath = (ud) this.routeResult.n().get(i);
                        if (routePath != null) {
                            if (xm.a(routePath.a(), this.routeResult, focusRoute, false) != null) {
                                if (needRestoreRouteIds == null) {
                                    needRestoreRouteIds = new ArrayList();
                                }
                                needRestoreRouteIds.add(routePath);
                            } else {
                                if (routePath.c()) {
                                    deleteAndSelect = true;
                                }
                                crossRoute = true;
                                up.a("PassengerSelectRouteManager", "PassengerSelectRouteManager", "methodName", "删除路线，因为车辆不在改路线上 routeId " + routePath.f());
                            }
                        }
                    }
                    if (crossRoute && needRestoreRouteIds != null && needRestoreRouteIds.size() != 0) {
                        if (deleteAndSelect) {
                            ((ud) needRestoreRouteIds.get(0)).a(true);
                        }
                        this.routeResult.d(needRestoreRouteIds);
                        focusRoute = true;
                    }
                }
                // The selected id comes from the routes passed in, not from the pruned list in
                // routeResult.
                if (focusRoute && routes != null && routes.size() > 0) {
                    ud mapRouteResult = (ud) routes.get(0);
                    if (mapRouteResult != null) {
                        this.selectedRouteId = mapRouteResult.f();
                        up.a("PassengerSelectRouteManager", "PassengerSelectRouteManager", "updateSelectRoute", "路线更新：routeId：" + this.selectedRouteId);
                    }
                }
                if (this.routeOverlay != null) {
                    this.routeOverlay.a(this.routeResult, focusRoute, false, false);
                }
                // lastRefreshTime is updated even when no callback is made, so a manual refresh
                // right after an update is throttled.
                this.lastRefreshTime = System.currentTimeMillis();
                if (this.selectState == 1) {
                    if (this.callback != null && this.routeResult != null && focusRoute) {
                        this.callback.onRoutesUpdated(xm.g(this.routeResult.n()));
                    }
                } else {
                    up.a("PassengerSelectRouteManager", "PassengerSelectRouteManager", "updateSelectRoute", "PassengerSelectRouteManager setRouteInfos do not callback to user  when selectState is disable");
                }
            }
        }
    }

    /**
     * stopSelect runs first, while the host and callback are still set, so the host is told
     * selection ended. Quitting the looper drops any uploads still pending.
     */
    void destroy() {
        stopSelect();
        this.map = null;
        this.callback = null;
        this.routeListener = null;
        try {
            this.context = null;
            this.optionsTemplate = null;
            this.pushClient = null;
            this.routeResult = null;
            this.routeListener = null;
            if (this.overlayOptions != null) {
                this.overlayOptions.release();
                this.overlayOptions = null;
            }
            if (this.handlerThread != null) {
                try {
                    this.handlerThread.getLooper().quit();
                    this.handlerThread = null;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }
}
