// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The navigation engine stand-in. A route is straight legs from the origin (or the device's last
 * known location) through the way points to the end, with a point every 50 m and a speed of
 * 36 km/h for times; in multiple-route mode a second route bends off to one side. Navigation
 * follows the device's GPS fixes (type 1), recalculating when a fix lies more than 50 m off the
 * route, or walks the route itself (type 2). Every listener call is made on the main looper.
 */
public class AMapNavi {
    public static final int GPS = 1;
    public static final int EMULATOR = 2;
    static final float SPEED_MPS = 10.0F;
    static final double POINT_SPACING_M = 50.0;
    static final double DEVIATION_M = 50.0;
    static final double ARRIVAL_M = 30.0;

    private static AMapNavi instance;
    private static int nextRouteId = 12;
    private static long nextPathId = 1000L;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private final NaviSetting naviSetting = new NaviSetting();
    private int mainRouteId = -1;
    private boolean multipleRouteNaviMode;
    private boolean useInnerVoice;
    private AMapNaviOnlineCarHailingType carHailingType = AMapNaviOnlineCarHailingType.NONE;
    /**
     * This stub fixes the speed at 60 km/h with no way to change it; the real AMapNavi lets
     * setEmulatorNaviSpeed set the emulator's speed.
     */
    private final int emulatorSpeedKmh = 60;

    // the request of the current routes, for recalculation
    private NaviPoi lastEnd;
    private List<NaviPoi> lastWays = new ArrayList<>();
    private int lastStrategy;

    // navigation state
    private int naviType;
    private double walked; // metres along the main path
    private int nextWayPoint;
    private boolean navigating;

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * The flag is only stored and this stub speaks nothing, while the real SDK reads guidance
     * aloud with its built-in voice when this is on.
     */
    public void setUseInnerVoice(boolean use) {
        this.useInnerVoice = use;
    }

    public void setMultipleRouteNaviMode(boolean multiple) {
        this.multipleRouteNaviMode = multiple;
    }

    public void setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType type) {
        this.carHailingType = type;
    }

    public NaviSetting getNaviSetting() {
        return naviSetting;
    }

    /**
     * This method and getRouteVersion both give a fixed "0" here; the real SDK reports the
     * versions of its route engine and data.
     */
    public String getRouteSdkVersion() {
        return "0";
    }

    public String getRouteVersion() {
        return "0";
    }

    /**
     * Starts a calculation; the answer comes as onCalculateRouteSuccess/Failure. False when there
     * is no end point.
     */
    public boolean calculateDriveRoute(NaviPoi from, NaviPoi to, List<NaviPoi> wayPoints, int strategy) {
        if (to == null || (to.getCoordinate() == null)) {
            return false;
        }
        lastEnd = to;
        lastWays = wayPoints == null ? new ArrayList<NaviPoi>() : new ArrayList<>(wayPoints);
        lastStrategy = strategy;
        final LatLng origin = from != null && from.getCoordinate() != null ? from.getCoordinate() : currentPosition();
        // The strategy is only passed through to the path and never shapes it; the real SDK uses
        // it to choose the route, for example avoiding congestion or highways.
        calculate(origin, to.getCoordinate(), coordinates(lastWays), strategy, 0);
        return true;
    }

    /** The list form: the first entry of each list is used for origin and end. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (to == null || to.isEmpty()) {
            return false;
        }
        List<NaviPoi> ways = new ArrayList<>();
        if (wayPoints != null) {
            for (NaviLatLng w : wayPoints) {
                ways.add(new NaviPoi(null, new LatLng(w.getLatitude(), w.getLongitude()), null));
            }
        }
        NaviPoi origin = from == null || from.isEmpty() ? null
                : new NaviPoi(null, new LatLng(from.get(0).getLatitude(), from.get(0).getLongitude()), null);
        return calculateDriveRoute(origin, new NaviPoi(null, new LatLng(to.get(0).getLatitude(), to.get(0).getLongitude()), null),
                ways, strategy);
    }

    /**
     * Takes a route pushed from elsewhere. Its data is the engine's own format, which is not
     * decoded here: the route is calculated anew through the same points, as a pushed route
     * (type 200). False when there is no end point.
     */
    public boolean pushDriveRouteWithData(byte[] data, NaviPoi from, NaviPoi to, List<NaviPoi> wayPoints, int strategy) {
        if (to == null || to.getCoordinate() == null) {
            return false;
        }
        lastEnd = to;
        lastWays = wayPoints == null ? new ArrayList<NaviPoi>() : new ArrayList<>(wayPoints);
        lastStrategy = strategy;
        LatLng origin = from != null && from.getCoordinate() != null ? from.getCoordinate() : currentPosition();
        calculate(origin, to.getCoordinate(), coordinates(lastWays), strategy, 200);
        return true;
    }

    private static List<LatLng> coordinates(List<NaviPoi> pois) {
        List<LatLng> list = new ArrayList<>();
        for (NaviPoi p : pois) {
            if (p != null && p.getCoordinate() != null) {
                list.add(p.getCoordinate());
            }
        }
        return list;
    }

    @SuppressLint("MissingPermission")
    private LatLng currentPosition() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location l = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (l == null) {
                l = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return l == null ? null : new LatLng(l.getLatitude(), l.getLongitude());
        } catch (SecurityException e) {
            return null;
        }
    }

    private void calculate(final LatLng origin, final LatLng end, final List<LatLng> ways, final int strategy, final int type) {
        main.post(new Runnable() {
            @Override
            public void run() {
                AMapCalcRouteResult result = new AMapCalcRouteResult();
                result.setCalcRouteType(type);
                if (origin == null) {
                    // No origin was given and the device has no fix.
                    result.setErrorCode(2);
                    for (AMapNaviListener l : new ArrayList<>(listeners)) {
                        l.onCalculateRouteFailure(2);
                        l.onCalculateRouteFailure(result);
                    }
                    return;
                }
                paths.clear();
                List<Integer> ids = new ArrayList<>();
                int id = nextRouteId++;
                paths.put(id, buildPath(origin, end, ways, strategy, "推荐", 0));
                ids.add(id);
                // This stub makes its second route only by bending the straight leg; the real SDK
                // plans its alternatives over the road network.
                if (multipleRouteNaviMode && ways.isEmpty() && AMapUtils.calculateLineDistance(origin, end) > 100) {
                    int alt = nextRouteId++;
                    paths.put(alt, buildPath(origin, end, ways, strategy, "方案二", 0.25));
                    ids.add(alt);
                }
                mainRouteId = ids.get(0);
                walked = 0;
                nextWayPoint = 0;
                int[] routeIds = new int[ids.size()];
                for (int i = 0; i < routeIds.length; i++) {
                    routeIds[i] = ids.get(i);
                }
                result.setRouteid(routeIds);
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    l.onCalculateRouteSuccess(routeIds);
                    l.onCalculateRouteSuccess(result);
                }
            }
        });
    }

    /**
     * Straight legs through the points, a point every 50 m; with bend > 0 a single leg goes
     * through a point set off to its right by that share of its length.
     */
    static AMapNaviPath buildPath(LatLng origin, LatLng end, List<LatLng> ways, int strategy, String label, double bend) {
        List<LatLng> stops = new ArrayList<>();
        stops.add(origin);
        if (bend > 0) {
            double dLat = end.latitude - origin.latitude;
            double dLng = end.longitude - origin.longitude;
            stops.add(new LatLng((origin.latitude + end.latitude) / 2 - dLng * bend,
                    (origin.longitude + end.longitude) / 2 + dLat * bend));
        }
        stops.addAll(ways);
        stops.add(end);
        List<NaviLatLng> coords = new ArrayList<>();
        List<AMapNaviStep> steps = new ArrayList<>();
        List<NaviLatLng> wayPoints = new ArrayList<>();
        int[] wayIndex = new int[ways.size()];
        coords.add(new NaviLatLng(origin.latitude, origin.longitude));
        for (int i = 1; i < stops.size(); i++) {
            LatLng a = stops.get(i - 1);
            LatLng b = stops.get(i);
            int startIndex = coords.size() - 1;
            double length = AMapUtils.calculateLineDistance(a, b);
            int n = Math.max(1, (int) Math.ceil(length / POINT_SPACING_M));
            List<NaviLatLng> leg = new ArrayList<>();
            leg.add(coords.get(coords.size() - 1));
            for (int k = 1; k <= n; k++) {
                double t = (double) k / n;
                NaviLatLng p = new NaviLatLng(a.latitude + (b.latitude - a.latitude) * t,
                        a.longitude + (b.longitude - a.longitude) * t);
                coords.add(p);
                leg.add(p);
            }
            steps.add(new AMapNaviStep(leg, startIndex, (int) Math.round(length), (int) Math.round(length / SPEED_MPS)));
            int wayNumber = i - 1 - (bend > 0 ? 1 : 0);
            if (wayNumber >= 0 && wayNumber < ways.size()) {
                wayIndex[wayNumber] = coords.size() - 1;
                wayPoints.add(new NaviLatLng(b.latitude, b.longitude));
            }
        }
        return new AMapNaviPath(nextPathId++, coords, steps, wayPoints, wayIndex, label, strategy);
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    public AMapNaviPath getNaviPath() {
        return paths.get(mainRouteId);
    }

    /** Makes the route with this id the one navigated; false when there is none. */
    public boolean selectRouteId(int routeId) {
        if (!paths.containsKey(routeId)) {
            return false;
        }
        if (routeId != mainRouteId) {
            mainRouteId = routeId;
            walked = 0;
            nextWayPoint = 0;
        }
        return true;
    }

    /** As selectRouteId, by the path's own id. */
    public boolean selectMainPathID(long pathId) {
        for (java.util.Map.Entry<Integer, AMapNaviPath> e : paths.entrySet()) {
            if (e.getValue().getPathid() == pathId) {
                return selectRouteId(e.getKey());
            }
        }
        return false;
    }

    /** Type 1 follows the device's GPS fixes, type 2 walks the route at the emulator speed. */
    public boolean startNavi(int type) {
        if (getNaviPath() == null) {
            return false;
        }
        stopNavi();
        naviType = type;
        navigating = true;
        walked = 0;
        nextWayPoint = 0;
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            l.onStartNavi(type);
        }
        if (type == EMULATOR) {
            main.postDelayed(emulatorStep, 1000L);
        } else {
            startGps();
        }
        return true;
    }

    public void stopNavi() {
        navigating = false;
        main.removeCallbacks(emulatorStep);
        stopGps();
    }

    public boolean isNavigating() {
        return navigating;
    }

    public void destroy() {
        stopNavi();
        listeners.clear();
        paths.clear();
        mainRouteId = -1;
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    // ---- walking the route ----

    private final Runnable emulatorStep = new Runnable() {
        @Override
        public void run() {
            AMapNaviPath path = getNaviPath();
            if (!navigating || path == null) {
                return;
            }
            walked = Math.min(path.getAllLength(), walked + emulatorSpeedKmh / 3.6);
            LatLng position = pointAt(path, walked);
            report(path, position, bearingAt(path, walked), emulatorSpeedKmh / 3.6F);
            if (walked >= path.getAllLength()) {
                navigating = false;
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    l.onArriveDestination();
                    l.onEndEmulatorNavi();
                }
            } else {
                main.postDelayed(this, 1000L);
            }
        }
    };

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onGpsFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @SuppressLint("MissingPermission")
    private void startGps() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0F, gpsListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onGpsOpenStatus(false);
            }
        }
    }

    private void stopGps() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(gpsListener);
        }
    }

    /**
     * A fix more than 50 m off the route starts a recalculation from the fix to the same end and
     * remaining way points (type 1, a deviation); otherwise the car moves to its nearest place on
     * the route, never backwards.
     */
    void onGpsFix(Location location) {
        AMapNaviPath path = getNaviPath();
        if (!navigating || path == null || naviType == EMULATOR) {
            return;
        }
        LatLng fix = new LatLng(location.getLatitude(), location.getLongitude());
        double[] nearest = nearestOnPath(path, fix);
        if (nearest[1] > DEVIATION_M && lastEnd != null) {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onReCalculateRouteForYaw();
            }
            List<NaviPoi> remaining = new ArrayList<>(lastWays.subList(Math.min(nextWayPoint, lastWays.size()), lastWays.size()));
            lastWays = remaining;
            // Navigation goes on over the new route once it is in.
            calculate(fix, lastEnd.getCoordinate(), coordinates(remaining), lastStrategy, 1);
            return;
        }
        walked = Math.max(walked, nearest[0]);
        report(path, fix, location.hasBearing() ? location.getBearing() : bearingAt(path, walked), location.getSpeed());
        LatLng end = new LatLng(path.getEndPoint().getLatitude(), path.getEndPoint().getLongitude());
        if (AMapUtils.calculateLineDistance(fix, end) <= ARRIVAL_M) {
            navigating = false;
            stopGps();
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onArriveDestination();
            }
        }
    }

    /** Tells the listeners where the car is, how much remains, and any way point just passed. */
    private void report(AMapNaviPath path, LatLng position, float bearing, float speed) {
        AMapNaviLocation location = new AMapNaviLocation(new NaviLatLng(position.latitude, position.longitude),
                bearing, speed, 5.0F, System.currentTimeMillis());
        // Only distances, times, step and coordinate are filled in, with no turn icon or road
        // name, and onGetNavigationText is never called; the real SDK gives such guidance with its
        // updates.
        NaviInfo info = new NaviInfo();
        int remain = (int) Math.max(0, Math.round(path.getAllLength() - walked));
        info.setPathRetainDistance(remain);
        info.setPathRetainTime((int) Math.round(remain / SPEED_MPS));
        double start = 0;
        for (int i = 0; i < path.getSteps().size(); i++) {
            AMapNaviStep step = path.getSteps().get(i);
            if (walked <= start + step.getLength() || i == path.getSteps().size() - 1) {
                int stepRemain = (int) Math.max(0, Math.round(start + step.getLength() - walked));
                info.setCurStep(i);
                info.setCurStepRetainDistance(stepRemain);
                info.setCurStepRetainTime((int) Math.round(stepRemain / SPEED_MPS));
                break;
            }
            start += step.getLength();
        }
        info.setCoord(location.getCoord());
        List<Integer> arrived = new ArrayList<>();
        int[] wayIndex = path.getWayPointIndex();
        while (nextWayPoint < wayIndex.length && walked + ARRIVAL_M >= distanceTo(path, wayIndex[nextWayPoint])) {
            arrived.add(nextWayPoint);
            nextWayPoint++;
        }
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            l.onLocationChange(location);
            l.onNaviInfoUpdate(info);
        }
        for (int index : arrived) {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onArrivedWayPoint(index);
            }
        }
    }

    /** Metres along the path up to the point with this index. */
    static double distanceTo(AMapNaviPath path, int index) {
        double d = 0;
        List<NaviLatLng> c = path.getCoordList();
        for (int i = 1; i <= index && i < c.size(); i++) {
            d += AMapUtils.calculateLineDistance(latLng(c.get(i - 1)), latLng(c.get(i)));
        }
        return d;
    }

    /** {metres along the path of the nearest point, metres from it}. */
    static double[] nearestOnPath(AMapNaviPath path, LatLng p) {
        List<NaviLatLng> c = path.getCoordList();
        double along = 0;
        double bestAlong = 0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < c.size(); i++) {
            if (i > 0) {
                along += AMapUtils.calculateLineDistance(latLng(c.get(i - 1)), latLng(c.get(i)));
            }
            double d = AMapUtils.calculateLineDistance(latLng(c.get(i)), p);
            if (d < best) {
                best = d;
                bestAlong = along;
            }
        }
        // Points are 50 m apart at most, so a car on the route is within 25 m of one.
        return new double[]{bestAlong, Math.max(0, best - POINT_SPACING_M / 2)};
    }

    static LatLng pointAt(AMapNaviPath path, double distance) {
        List<NaviLatLng> c = path.getCoordList();
        double along = 0;
        for (int i = 1; i < c.size(); i++) {
            double d = AMapUtils.calculateLineDistance(latLng(c.get(i - 1)), latLng(c.get(i)));
            if (along + d >= distance && d > 0) {
                double t = (distance - along) / d;
                NaviLatLng a = c.get(i - 1);
                NaviLatLng b = c.get(i);
                return new LatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
            }
            along += d;
        }
        return latLng(c.get(c.size() - 1));
    }

    static float bearingAt(AMapNaviPath path, double distance) {
        LatLng a = pointAt(path, Math.max(0, distance - 1));
        LatLng b = pointAt(path, distance + 1);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    static LatLng latLng(NaviLatLng n) {
        return new LatLng(n.getLatitude(), n.getLongitude());
    }
}
