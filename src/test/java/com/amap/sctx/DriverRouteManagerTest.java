/*
 * Drives an order through DriverRouteManager end to end. setUp gives RouteHarness a GPS fix at CAR
 * and builds a map and a manager that report to a Recorder. Each test sets the order's pickup and
 * destination, moves the order state, and lets the harness run the loopers and the clock. It then
 * inspects the map overlays, the path AMapNavi holds, and the JSON bodies the local service
 * recorded. tearDown destroys the manager before the harness closes its server.
 */
package com.amap.sctx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An order driven through DriverRouteManager against the stand-in map, navigation and service. */
@RunWith(RobolectricTestRunner.class)
public class DriverRouteManagerTest {
    /**
     * PICKUP lies 0.01 degrees of latitude, about 1.1 km, north of CAR on the same longitude; DEST
     * lies further north-east.
     */
    static final LatLng CAR = new LatLng(39.9000, 116.4000);
    static final LatLng PICKUP = new LatLng(39.9100, 116.4000);
    static final LatLng DEST = new LatLng(39.9300, 116.4200);

    RouteHarness h;
    AMap map;
    DriverRouteManager manager;
    final Recorder cb = new Recorder();

    @Before
    public void setUp() throws Exception {
        h = new RouteHarness();
        h.fix(CAR);
        MapView mapView = new MapView(h.app);
        mapView.onCreate(null);
        map = mapView.getMap();
        manager = new DriverRouteManager(h.app, map, new RouteOverlayOptions());
        manager.setCallback(cb);
    }

    @After
    public void tearDown() throws Exception {
        manager.destroy();
        h.close();
    }

    private void startOrder(List<Poi> wayPoints) throws Exception {
        // The order id given here is checked later in the order-state upload.
        manager.setOrderWithPois(new OrderProperty(0, "order-1"), new Poi("上车点", PICKUP, "p1"),
                new Poi("终点", DEST, "p2"), wayPoints);
    }

    private AMapNaviPath naviPath() {
        return AMapNavi.getInstance(h.app).getNaviPath();
    }

    private static LatLng latLng(NaviLatLng n) {
        return new LatLng(n.getLatitude(), n.getLongitude());
    }

    /**
     * Waits up to 200 x 10 ms of real time without running any looper, since uploads are sent from
     * other threads. Fails if nothing was uploaded, otherwise returns the newest route upload.
     */
    private JSONObject lastRouteUpload() throws Exception {
        for (int i = 0; i < 200 && h.routeUploads().isEmpty(); i++) {
            Thread.sleep(10);
        }
        List<JSONObject> uploads = h.routeUploads();
        assertFalse("no route was uploaded", uploads.isEmpty());
        return uploads.get(uploads.size() - 1);
    }

    /**
     * Scans every route upload recorded so far, not just the last, for one made in the given order
     * state.
     */
    private boolean uploadedInState(int state) {
        for (JSONObject o : h.routeUploads()) {
            if (o.optInt("orderState") == state) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void plansRoutesToPickupAndUploadsTheChosenOne() throws Exception {
        // With chooseRoute set, the Recorder's onSelectRoute returns true, and the manager waits
        // for selectRoute before drawing.
        cb.chooseRoute = true;
        startOrder(new ArrayList<Poi>());
        manager.setOrderState(1);
        h.settle(manager, 500);

        // Two routes from the car to the pickup are offered; nothing is drawn until one is chosen.
        assertEquals(2, cb.routes.size());
        assertTrue(map.getPolylines().isEmpty());
        // Picks the second route, so the upload must follow the choice rather than a default first
        // route.
        NaviPathInfo chosen = cb.routes.get(1);
        assertTrue(manager.selectRoute(chosen.getRouteId()));
        h.settle(manager, 1000);

        JSONObject upload = lastRouteUpload();
        assertEquals(chosen.getRouteId(), upload.getString("pathId"));
        assertEquals(1, upload.getInt("orderState"));
        // The route id is AMapNavi's current path id written as a string.
        assertEquals(String.valueOf(naviPath().getPathid()), chosen.getRouteId());
        // Points are uploaded as "lng,lat" with six decimals, ending at PICKUP:
        // 116.400000,39.910000.
        assertTrue(upload.getString("points").endsWith("116.400000,39.910000"));
        boolean stateSent = false;
        // h.bodies holds every JSON request, tagged with its "_path"; the |= keeps stateSent true
        // once any body matches.
        for (JSONObject o : h.bodies) {
            stateSent |= o.optString("_path").startsWith("/v1/order/state") && o.optInt("orderState") == 1
                    && "order-1".equals(o.optString("orderId"));
        }
        assertTrue(stateSent);
    }

    @Test
    public void mapKeepsTheOrderMarkersRouteAndCamera() throws Exception {
        startOrder(new ArrayList<Poi>());
        List<LatLng> placed = new ArrayList<>();
        for (Marker m : map.getMapMarkers()) {
            placed.add(m.getPosition());
        }
        assertTrue(placed.contains(PICKUP) && placed.contains(DEST));

        manager.setOrderState(1);
        h.settle(manager, 800);
        List<Polyline> lines = map.getPolylines();
        assertEquals(1, lines.size());
        List<LatLng> route = lines.get(0).getPoints();
        // The drawn route must start within 1 m of the car and end within 1 m of the pickup.
        assertTrue(AMapUtils.calculateLineDistance(CAR, route.get(0)) < 1);
        assertTrue(AMapUtils.calculateLineDistance(PICKUP, route.get(route.size() - 1)) < 1);
        LatLngBounds visible = map.getProjection().getVisibleRegion().latLngBounds;
        assertTrue(visible.contains(CAR) && visible.contains(PICKUP));
        assertTrue(map.getMapScreenMarkers().size() >= 3); // start, end and the car
    }

    @Test
    public void recalculatesFromWhereTheCarLeftTheRoute() throws Exception {
        startOrder(new ArrayList<Poi>());
        manager.setOrderState(1);
        h.settle(manager, 800);
        String first = lastRouteUpload().getString("pathId");

        LatLng off = new LatLng(39.9050, 116.4100); // some 850 m east of the route
        h.fix(off);
        // Waits until the newest route upload carries a pathId other than the first route's,
        // meaning the manager has recalculated from the new fix.
        h.settleUntil(manager, () -> !h.routeUploads().isEmpty()
                && !first.equals(h.routeUploads().get(h.routeUploads().size() - 1).getString("pathId")));

        assertTrue(AMapUtils.calculateLineDistance(off, latLng(naviPath().getCoordList().get(0))) < 1);
        JSONObject upload = lastRouteUpload();
        assertNotEquals(first, upload.getString("pathId"));
        // The recalculated route starts at the off-route fix, formatted as 116.410000,39.905000.
        assertTrue(upload.toString(), upload.getString("points").startsWith("116.410000,39.905000"));
    }

    @Test
    public void orderStatesRouteToDestinationThenFinish() throws Exception {
        startOrder(new ArrayList<Poi>());
        manager.setOrderState(1);
        // States 2 and 3 are set back to back without settling; the test expects the route upload
        // in state 3 and order-state bodies for 1, 2, 3 and 4.
        h.settle(manager, 500);
        manager.setOrderState(2);
        manager.setOrderState(3);
        h.settleUntil(manager, () -> uploadedInState(3));

        // Carrying the passenger: the bound route is asked for, then the route goes to the end.
        assertTrue(h.paths.toString().contains("/v1/route/query/all"));
        List<NaviLatLng> coords = naviPath().getCoordList();
        assertTrue(AMapUtils.calculateLineDistance(DEST, latLng(coords.get(coords.size() - 1))) < 1);
        assertFalse(map.getMapMarkers().isEmpty());

        // State 4 ends the order: navigation must stop and the pickup and destination markers must
        // be gone.
        manager.setOrderState(4);
        h.settle(manager, 300);
        assertFalse(AMapNavi.getInstance(h.app).isNavigating());
        for (Marker m : map.getMapMarkers()) {
            assertFalse(m.getPosition().equals(PICKUP) || m.getPosition().equals(DEST));
        }
        List<Integer> states = new ArrayList<>();
        for (JSONObject o : h.bodies) {
            if (o.optString("_path").startsWith("/v1/order/state")) {
                states.add(o.optInt("orderState"));
            }
        }
        // containsAll ignores order and repeats, so extra or repeated state uploads still pass.
        assertTrue(states.containsAll(java.util.Arrays.asList(1, 2, 3, 4)));
    }

    @Test
    public void reportsArrivalAtTheWayPointThenTheDestination() throws Exception {
        // The way point is 0.003 degrees, about 330 m, north of the pickup, which is placed at CAR
        // itself; the end is 0.006 degrees, about 670 m, north.
        LatLng way = new LatLng(39.9030, 116.4000);
        LatLng end = new LatLng(39.9060, 116.4000);
        manager.setOrderWithPois(new OrderProperty(0, "order-2"), new Poi("上车点", CAR, null),
                new Poi("终点", end, null), Collections.singletonList(new Poi("途经点", way, "w1")));
        // Emulated navigation moves along the route by itself, so no further GPS fixes are needed
        // to reach the way point and the end.
        manager.setStartNaviMode(AMapNavi.EMULATOR);
        manager.setOrderState(3);
        // 60 s of clock run in 100 ms steps, 601 rounds, which is long enough for the emulated
        // drive to pass both points.
        h.settle(manager, 60000);

        assertEquals(1, cb.wayPoints.size());
        assertEquals(way, cb.wayPoints.get(0).getLatLng());
        assertTrue(cb.arrivedDestination);
    }

    /** Records what the manager reports; chooseRoute makes the driver pick among routes. */
    static final class Recorder implements DriverRouteManager.DriverRouteCallback {
        boolean chooseRoute;
        /**
         * These fields are written by manager callbacks and read by the test thread; the
         * copy-on-write lists and the volatile flag let those reads see the writes.
         */
        final List<NaviPathInfo> routes = new CopyOnWriteArrayList<>();
        final List<WayPointInfo> wayPoints = new CopyOnWriteArrayList<>();
        volatile boolean arrivedDestination;

        @Override
        public void onArrivePickUpPosition() {
        }

        @Override
        public void onArriveDestination() {
            arrivedDestination = true;
        }

        @Override
        public void onCalculateRouteFailure() {
        }

        @Override
        public boolean onSelectRoute(List<NaviPathInfo> infos) {
            // The list holds only the latest offer of routes.
            routes.clear();
            routes.addAll(infos);
            // The return value tells the manager whether the driver will pick a route; when it is
            // true, nothing is drawn until selectRoute is called.
            return chooseRoute;
        }

        @Override
        public void onCalculateRouteSuccess(int[] ids) {
        }

        @Override
        public void onArrivedWayPoint(WayPointInfo wayPoint) {
            wayPoints.add(wayPoint);
        }

        @Override
        public void onStatusUpdate(int code, String msg) {
        }

        @Override
        public void onRouteStatusChange(float remainDistance, long usedTime, float remainDis2, long remainTime2) {
        }
    }
}
