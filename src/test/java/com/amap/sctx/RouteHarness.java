package com.amap.sctx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.col.mp3decoder.RouteServiceTask;
import com.amap.api.maps.model.LatLng;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test set-up: the app with location permission and a GPS fix, a local route-sharing service
 * that accepts everything and records each request (path and JSON body), and a way to let the
 * main looper, the manager's update thread and the clock run.
 */
final class RouteHarness {
    final Application app = RuntimeEnvironment.getApplication();
    final MockWebServer server = new MockWebServer();
    final List<String> paths = new CopyOnWriteArrayList<>();
    final List<JSONObject> bodies = new CopyOnWriteArrayList<>();
    final LocationManager locationManager;

    RouteHarness() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                String body = request.getBody().readUtf8();
                if (body.startsWith("{")) {
                    try {
                        bodies.add(new JSONObject(body).put("_path", path));
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }
                return new MockResponse().setBody("{\"errcode\":10000,\"errmsg\":\"OK\"}");
            }
        });
        server.start();
        RouteServiceTask.setServerUrl(server.url("/").toString());
    }

    void close() throws Exception {
        RouteServiceTask.setServerUrl(null);
        server.shutdown();
    }

    /** A GPS fix at the point, as the device reports it. */
    void fix(LatLng p) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(p.latitude);
        l.setLongitude(p.longitude);
        l.setAccuracy(5F);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(l);
    }

    /**
     * Lets the clock run for ms in steps, running the main looper and the manager's update
     * thread and waiting for the service's answers in between.
     */
    void settle(DriverRouteManager manager, long ms) throws Exception {
        Looper update = updateLooper(manager);
        for (long t = 0; t <= ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (update != null) {
                shadowOf(update).idle();
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** As settle, until the condition holds (at most 60 s of the clock). */
    void settleUntil(DriverRouteManager manager, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600 && !condition.call(); i++) {
            settle(manager, 100);
        }
    }

    /** Tracks uploaded so far whose JSON holds a route (a full push). */
    List<JSONObject> routeUploads() {
        List<JSONObject> list = new CopyOnWriteArrayList<>();
        for (JSONObject o : bodies) {
            if (o.optString("_path").startsWith("/v1/track/upload") && o.has("points")) {
                list.add(o);
            }
        }
        return list;
    }

    private static Looper updateLooper(DriverRouteManager manager) throws Exception {
        Field f = DriverRouteManager.class.getDeclaredField("handler");
        f.setAccessible(true);
        Handler h = (Handler) f.get(manager);
        return h == null ? null : h.getLooper();
    }
}
