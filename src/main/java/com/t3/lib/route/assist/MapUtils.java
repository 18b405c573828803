/*
 * Keeps moving car markers on an AMap map and offers static helpers for camera framing, coordinate
 * conversion, navigation view setup, route markers and a spinning loading view. Car markers live
 * in two maps keyed by car id: markers holds each SmoothMoveMarker and nodes holds the last
 * position it was sent to. updateCarMarker is the entry point; for a new id it creates the marker
 * through addCarMarker, otherwise it slides the marker from the stored position to the new fix and
 * records the fix. removeCarMarker and clearCarMarkers drop entries from both maps together so the
 * two stay keyed alike.
 */
package com.t3.lib.route.assist;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.socks.library.KLog;
import com.t3.car.driver.base.lib.R;
import com.t3.lib.data.entity.Car;
import com.t3.lib.data.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MapUtils {
    /**
     * Car id to its animated marker; every key here also has an entry in nodes.
     */
    private Map<String, SmoothMoveMarker> markers = new HashMap<>();
    /**
     * Car id to the last position its marker was sent to; updateCarMarker measures each new fix
     * against it.
     */
    private Map<String, Node> nodes = new HashMap<>();
    private static final Random random = new Random();
    /**
     * Number of equal segments each move is split into; the interpolation loop emits STEP_COUNT +
     * 1 points, both ends included.
     */
    public static final int STEP_COUNT = 4;
    /**
     * Static, so it is shared by every caller and instance; addMyLocationMarker replaces the
     * reference each time it runs.
     */
    private static Marker myLocationMarker;

    /**
     * Holds the last position of one car's marker; only position is read by the code here.
     */
    private class Node {
        LatLng position;
        long time;

        Node(LatLng position) {
            this.position = position;
        }
    }

    /**
     * Returns from whenever the range is empty or reversed, otherwise a uniform value in [from,
     * to); for example randomBetween(2, 4) yields at least 2 and less than 4.
     */
    private static float randomBetween(float from, float to) {
        return from >= to ? from : random.nextFloat() * (to - from) + from;
    }

    /**
     * Replaces any marker the car already has, then places a new one at the car's current fix with
     * a one-point path so it appears without moving. The icon falls back to ic_map_icon_car when
     * getResId() is 0, and the Car is attached with setObject so code holding the marker can read
     * it back.
     */
    private void addCarMarker(Car car, AMap map) {
        if (car == null) return;
        // An existing marker is destroyed and unregistered first so neither map keeps pointing at
        // it.
        if (markers.containsKey(car.getId())) {
            markers.get(car.getId()).destroy();
            removeCarMarker(car.getId());
        }
        SmoothMoveMarker moveMarker = new SmoothMoveMarker(map);
        //设置滑动的图标
        moveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(car.getResId() == 0 ? R.drawable.ic_map_icon_car : car.getResId()));


        List<LatLng> list = new ArrayList<>();
        LatLng lPoint = new LatLng(car.getLat(), car.getLng());
        list.add(lPoint);
        moveMarker.setPoints(list);
        moveMarker.getMarker().setRotateAngle(car.getAngle());

        moveMarker.startSmoothMove();
        moveMarker.getMarker().setObject(car);
        if (car.isShowInfoWindow()) {
            moveMarker.getMarker().showInfoWindow();
        } else {
            moveMarker.getMarker().hideInfoWindow();
        }
        markers.put(car.getId(), moveMarker);
        // A fresh Node seeds the start point for the next updateCarMarker call.
        nodes.put(car.getId(), new Node(new LatLng(car.getLat(), car.getLng())));
    }

    /**
     * 刷新车的Marker
     */
    public void updateCarMarker(Car car, AMap map) {
        // Null cars are ignored; an unknown id is handed to addCarMarker, which also stores the
        // first Node.
        if (car == null) return;
        if (!markers.containsKey(car.getId())) {
            addCarMarker(car, map);
            return;
        }
        if (markers.containsKey(car.getId())) {
            SmoothMoveMarker moveMarker = markers.get(car.getId());
            List<LatLng> points = new ArrayList<>();
            LatLng startLPoint = nodes.get(car.getId()).position;

            LatLng endLPoint = new LatLng(car.getLat(), car.getLng());
            // Straight-line metres between the stored position and the new fix decide whether the
            // marker moves at all.
            float distance = AMapUtils.calculateLineDistance(startLPoint, endLPoint);
            // Under 1 m the marker stays put and the stored Node is not updated, so small drifts
            // add up against the old position until they reach 1 m. The info window is only shown
            // here, never hidden, and the attached Car is refreshed.
            if (distance < 1) {
                if (car.isShowInfoWindow()) {
                    moveMarker.getMarker().showInfoWindow();
                }
                moveMarker.getMarker().setObject(car);
                return;
            }

            // Linear steps in latitude and longitude; for example a latitude move from 30.0000 to
            // 30.0004 gives 30.0000, 30.0001, 30.0002, 30.0003 and 30.0004.
            for (int i = 0; i <= STEP_COUNT; i++) {
                double lat = startLPoint.latitude + (endLPoint.latitude - startLPoint.latitude) * i / STEP_COUNT;
                double lng = startLPoint.longitude + (endLPoint.longitude - startLPoint.longitude) * i / STEP_COUNT;
                LatLng latLng = new LatLng(lat, lng);
                points.add(latLng);
            }
            // The new path replaces the old one and starts from the stored position; the rotate
            // angle is set only in addCarMarker, not here.
            moveMarker.setPoints(points);
            moveMarker.setTotalDuration(4);
            moveMarker.startSmoothMove();
            moveMarker.getMarker().setObject(car);
            // The Node is changed in place, so the put stores the same object again.
            Node node = nodes.get(car.getId());
            node.position = new LatLng(car.getLat(), car.getLng());
            nodes.put(car.getId(), node);
        }
    }

    /**
     * Unknown ids do nothing; the id leaves both maps before the marker is taken off the map.
     */
    public void removeCarMarker(String carId) {
        if (markers.containsKey(carId)) {
            SmoothMoveMarker moveMarker = markers.get(carId);
            markers.remove(carId);
            nodes.remove(carId);
            if (moveMarker != null) moveMarker.getMarker().remove();
        }
    }

    /**
     * Removes each marker from the map, then empties both maps at once so no id is left in only
     * one of them.
     */
    public void clearCarMarkers() {
        for (Map.Entry<String, SmoothMoveMarker> map : markers.entrySet()) {
            map.getValue().getMarker().remove();
        }
        markers.clear();
        nodes.clear();
    }

    /**
     * Frames a single point: the bounds collapse to that point and the camera animates over 200 ms
     * with the given paddings.
     */
    public static void zoomToPoint(AMap map, LatLng point, int left, int top, int rightPadding, int
            bottomPadding) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(point);
        LatLngBounds bounds = builder.build();
        map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, top, rightPadding, bottomPadding), 200, null);
    }

    public static void zoomToBounds(AMap map, LatLng start, LatLng end, int left, int top, int rightPadding, int
            bottomPadding) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(start);
        builder.include(end);
        LatLngBounds bounds = builder.build();
        map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, top, rightPadding, bottomPadding), 200, null);
    }

    /**
     * Frames start, end and every extra point; points must not be null because its size is read
     * directly.
     */
    public static void zoomToBoundsWithPoints(AMap map, LatLng start, LatLng end, List<LatLonPoint> points, int left, int top, int rightPadding, int
            bottomPadding) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(start);
        builder.include(end);
        for (int i = 0; i < points.size(); i++) {
            builder.include(toLatLng(points.get(i)));
        }
        LatLngBounds bounds = builder.build();
        map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, top, rightPadding, bottomPadding), 200, null);
    }

    /**
     * Plain coordinate copies between the map, search and navigation types; a null argument throws
     * NullPointerException.
     */
    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static NaviLatLng toNaviLatLng(LatLng latLng) {
        return new NaviLatLng(latLng.latitude, latLng.longitude);
    }

    public static NaviLatLng toNaviLatLng(LatLonPoint latLonPoint) {
        return new NaviLatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public static LatLng toLatLng(NaviLatLng naviLatLng) {
        return new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
    }

    public static LatLonPoint toLatLonPoint(NaviLatLng naviLatLng) {
        return new LatLonPoint(naviLatLng.getLatitude(), naviLatLng.getLongitude());
    }

    /**
     * Turns off rotate, tilt and compass on the map, then sets the navigation view options: flat
     * tilt, hidden layout, no corner, start or end bitmaps, automatic route drawing with lane
     * info, a screen kept bright and a fixed zoom of 15 with auto zoom off.
     */
    public static void configureNaviView(Context context, AMap aMap, AMapNaviView aMapNaviView, UserRepository userRepository) {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);

        AMapNaviViewOptions viewOptions = aMapNaviView.getViewOptions();
        viewOptions.setTilt(0);
        viewOptions.setLayoutVisible(false);
        viewOptions.setFourCornersBitmap(null);
        viewOptions.setStartPointBitmap(null);
        viewOptions.setEndPointBitmap(null);
        viewOptions.setAutoDrawRoute(true);
        viewOptions.setLaneInfoShow(true);
        viewOptions.setRouteListButtonShow(false);
        viewOptions.setCompassEnabled(false);
        viewOptions.setTrafficBarEnabled(false);
        viewOptions.setScreenAlwaysBright(true);
        viewOptions.setCameraBubbleShow(false);
        viewOptions.setAutoChangeZoom(false);
        viewOptions.setZoom(15);

    }

    /**
     * 加Marker:设置起点
     */
    public static Marker addStartMarker(Context context, LatLng startPoint, AMap map) {
        KLog.d("设置起点Marker");

        // Decodes the icon from resources on every call and returns the marker, so removing it
        // later is up to the caller.
        return map.addMarker(new MarkerOptions().position(startPoint).title("起点").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_navigation_origin))));
    }

    /**
     * 加Marker:设置终点
     */
    public static Marker addEndMarker(Context context, LatLng endPoint, AMap map) {
        KLog.d("设置终点Marker");

        // Same as addStartMarker but with the destination icon and title.
        return map.addMarker(new MarkerOptions().position(endPoint).title("终点").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_navigation_dest))));
    }

    /**
     * 加Marker:设置途径点
     */
    public static Marker addWayPointMarker(Context context, LatLng point, AMap map) {
        KLog.d("设置途径点Marker");

        // Waypoint markers are not tracked here; the caller keeps the returned marker.
        Marker marker = map.addMarker(new MarkerOptions().position(point).title("途经").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_by_way_of))));

        return marker;
    }

    /**
     * 加Marker:设置当前定位图标
     */
    public static void addMyLocationMarker(Context context, LatLng point, AMap map) {
        // Reuses the car icon; the new marker becomes the static reference that
        // getMyLocationMarker returns.
        myLocationMarker = map.addMarker(new MarkerOptions()
                .position(point)
                .title("我的位置")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_map_icon_car)))
        );
    }

    public static Marker getMyLocationMarker() {
        // Null until addMyLocationMarker has run.
        return myLocationMarker;
    }

    /**
     * 开始旋转loading
     */
    public static void startRotateAnimation(View view) {
        // The pivot comes from the view's own pivot in pixels, so the view spins in place; one
        // full turn takes 500 ms at constant speed and repeats without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, view.getPivotX(), view.getPivotY());
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(500);
        view.setAnimation(rotateAnimation);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.start();
    }

}
