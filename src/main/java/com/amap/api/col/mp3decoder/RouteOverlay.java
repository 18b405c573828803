/*
 * Keeps the map objects for one order in step with route data. updateRoute copies the points and
 * traffic into fields, resets the driven index and redraws the route lines, backups, history and
 * car. updatePosition only moves the car and extends the grey driven part. The style and traffic
 * setters redraw through drawRoute, which always finishes with drawPassed, so the driven part
 * stays on top. Draw order is set by zIndex: backups and history at 1, route at 2, driven part at
 * 3. The public mutators are synchronized on the overlay, so redraws from different threads do not
 * interleave.
 */
package com.amap.api.col.mp3decoder;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BasePointOverlay;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.sctx.RouteOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws an order's route on the map: start and end markers, the car (with its info window), the
 * way points, the passenger, the route ahead (split by traffic when traffic is shown), the part
 * already driven, the backup routes and the recorded history.
 */
public class RouteOverlay {
    /**
     * Indexed by RouteSegment status. Slot 0 is never drawn as such: drawRoute uses the route
     * colour for it, and any status outside 0..4 is treated as 0.
     */
    private static final int[] TRAFFIC_COLORS = {
            0, // unknown: the route colour
            Color.parseColor("#1AA54F"), // smooth
            Color.parseColor("#FFBA00"), // slow
            Color.parseColor("#F31D20"), // jam
            Color.parseColor("#A8090B"), // heavy jam
    };
    /**
     * Backup and history lines are drawn at zIndex 1, under the route.
     */
    private static final int BACKUP_COLOR = Color.parseColor("#9DB5D9");
    private static final int HISTORY_COLOR = Color.parseColor("#B2B2B2");

    private final AMap map;
    private final RouteOverlayOptions options;
    private final RouteEventListener listener;
    private final boolean driverSide;
    private Marker startMarker;
    private Marker endMarker;
    private Marker carMarker;
    private Marker passengerMarker;
    private final List<Marker> wayPointMarkers = new ArrayList<>();
    /**
     * Either one polyline per traffic segment or a single polyline for the whole route.
     */
    private final List<Polyline> routeLines = new ArrayList<>();
    private final List<Polyline> backupLines = new ArrayList<>();
    private Polyline passedLine;
    private Polyline historyLine;
    /**
     * The overlay's own copy of the route, so passedIndex and segment indexes always refer to this
     * list.
     */
    private List<LatLng> routePoints = new ArrayList<>();
    /**
     * Kept as given, not copied; its start and end indexes point into routePoints.
     */
    private List<RouteSegment> traffic = new ArrayList<>();
    /**
     * Kept so refresh can put the car back without new data.
     */
    private RouteData lastData;
    /**
     * Index in routePoints of the last driven point; 0 means nothing driven. It only grows while
     * one route is shown and is reset to 0 by updateRoute, clearPassedRoute and removeRoute.
     */
    private int passedIndex;
    /**
     * Read by setStartPoint, so a start marker placed after state 3 comes up hidden.
     */
    private int orderState;
    private boolean trafficVisible;
    private boolean arrowVisible;
    private boolean labelVisible;
    /**
     * Shared by every polyline. setWidth redraws only the route and driven part; backups and
     * history take the new width at the next updateRoute.
     */
    private float width;

    /**
     * A null options object is replaced by defaults before any flag is read. Start and end markers
     * are placed now; the car marker waits for the first route or position data.
     */
    public RouteOverlay(Context context, AMap map, RouteOverlayOptions options, LatLng start, LatLng end,
                        RouteEventListener listener, boolean driverSide) {
        this.map = map;
        this.options = options != null ? options : new RouteOverlayOptions();
        this.listener = listener;
        this.driverSide = driverSide;
        this.trafficVisible = this.options.isTrafficEnabled();
        this.arrowVisible = this.options.isArrowEnabled();
        this.labelVisible = this.options.isLabelEnabled();
        this.width = this.options.getRouteWidth();
        setStartPoint(start);
        setEndPoint(end);
    }

    public synchronized void setStartPoint(LatLng start) {
        startMarker = place(startMarker, start, options.getStartPointIcon(), "起点");
        // Keeps a re-placed start marker hidden once the order has reached state 3.
        if (startMarker != null && orderState >= 3) {
            startMarker.setVisible(false);
        }
    }

    public synchronized void setEndPoint(LatLng end) {
        endMarker = place(endMarker, end, options.getEndPointIcon(), "终点");
    }

    /**
     * A null position removes the marker and returns null; an absent or removed marker is created
     * anew; otherwise the existing one is moved. The title is set only when labels are on at
     * creation time.
     */
    private Marker place(Marker marker, LatLng position, BitmapDescriptor icon, String title) {
        if (position == null) {
            if (marker != null) {
                marker.remove();
            }
            return null;
        }
        if (marker == null || marker.isRemoved()) {
            return map.addMarker(new MarkerOptions().position(position).icon(icon).title(labelVisible ? title : null));
        }
        marker.setPosition(position);
        return marker;
    }

    public Marker getStartMarker() {
        return startMarker;
    }

    public Marker getEndMarker() {
        return endMarker;
    }

    /** The car marker, once the car's position is known. */
    public BasePointOverlay getOverlay() {
        return carMarker;
    }

    /**
     * Draws the data's route, backups and history and puts the car at its start point; with
     * moveCamera the camera fits the route, car, start and end.
     */
    public synchronized void updateRoute(RouteData data, boolean moveCamera, boolean passengerFlag, boolean arrived) {
        lastData = data;
        // The copy keeps later changes to the caller's list from shifting the indexes used for
        // traffic and the driven part.
        routePoints = data.getRoutePoints() == null ? new ArrayList<LatLng>() : new ArrayList<>(data.getRoutePoints());
        traffic = data.getTrafficSegments() == null ? new ArrayList<RouteSegment>() : data.getTrafficSegments();
        // Old driven indexes belong to the previous route, so they are dropped before drawing.
        passedIndex = 0;
        // drawRoute ends with drawPassed, which with passedIndex 0 removes the old grey line.
        drawRoute();
        drawBackups(data.getBackupPaths());
        drawHistory(data.getHistoryPoints());
        moveCar(data);
        if (moveCamera) {
            fitCamera();
        }
    }

    /** Moves the car to the data's start point and greys the route up to it. */
    public synchronized void updatePosition(RouteData data, boolean moveCamera, boolean passengerFlag, boolean arrived,
                                            boolean animate, int interval) {
        lastData = data;
        moveCar(data);
        LatLng car = data.getStartPoint();
        // A single point gives no line to project onto, so the driven part is left alone.
        if (car != null && routePoints.size() > 1) {
            android.util.Pair<Integer, LatLng> nearest =
                    com.amap.api.maps.utils.SpatialRelationUtil.calShortestDistancePoint(routePoints, car);
            // The index only moves forward, so jitter backwards does not shrink the grey part.
            // Example: passedIndex 5; a nearest index of 3 changes nothing, one of 8 redraws
            // points 0 to 8 in grey.
            if (nearest != null && nearest.first > passedIndex) {
                passedIndex = nearest.first;
                drawPassed();
            }
        }
        if (moveCamera) {
            fitCamera();
        }
    }

    /**
     * The car is placed at the data's start point; with none the marker is left as it is. It is
     * created flat and centred so it can rotate about its middle.
     */
    private void moveCar(RouteData data) {
        LatLng car = data.getStartPoint();
        if (car == null) {
            return;
        }
        if (carMarker == null || carMarker.isRemoved()) {
            carMarker = map.addMarker(new MarkerOptions().position(car).icon(options.getCarIcon()).anchor(0.5F, 0.5F)
                    .setFlat(true));
        } else {
            carMarker.setPosition(car);
        }
        // Example: a bearing of 90 gives a rotate angle of 270.
        carMarker.setRotateAngle(360.0F - data.getBearing());
    }

    private void drawRoute() {
        // Old lines are removed from the map before the list is cleared, so no polyline is left
        // behind.
        for (Polyline line : routeLines) {
            line.remove();
        }
        routeLines.clear();
        // With fewer than two points no line is drawn and drawPassed is skipped, which is why
        // removeRoute clears the driven part itself.
        if (routePoints.size() < 2) {
            return;
        }
        if (trafficVisible && !traffic.isEmpty()) {
            for (RouteSegment s : traffic) {
                // Indexes are clamped to the route. Example: 10 points and a segment 7..15 draw
                // points 7 to 9; a segment whose end is not past its start is skipped.
                int from = Math.max(s.getStartIndex(), 0);
                int to = Math.min(s.getEndIndex(), routePoints.size() - 1);
                if (to <= from) {
                    continue;
                }
                int status = s.getStatus() >= 0 && s.getStatus() < TRAFFIC_COLORS.length ? s.getStatus() : 0;
                int color = status == 0 ? options.getColorDay() : TRAFFIC_COLORS[status];
                // subList's end is exclusive, so to + 1 includes the segment's last point, and
                // neighbouring segments share a point and leave no gap.
                routeLines.add(map.addPolyline(new PolylineOptions().addAll(routePoints.subList(from, to + 1))
                        .width(width).color(color).zIndex(2)));
            }
        } else {
            routeLines.add(map.addPolyline(new PolylineOptions().addAll(routePoints).width(width)
                    .color(options.getColorDay()).zIndex(2)));
        }
        // The route lines were just replaced, so the driven part is drawn again to stay above
        // them.
        drawPassed();
    }

    private void drawPassed() {
        if (passedLine != null) {
            passedLine.remove();
            passedLine = null;
        }
        // Drawn only for 0 < passedIndex < route size; the sublist includes the point at
        // passedIndex.
        if (passedIndex > 0 && passedIndex < routePoints.size()) {
            passedLine = map.addPolyline(new PolylineOptions().addAll(routePoints.subList(0, passedIndex + 1))
                    .width(width).color(options.getColorDayPassed()).zIndex(3));
        }
    }

    private void drawBackups(List<BackupRouteInfo> backups) {
        for (Polyline line : backupLines) {
            line.remove();
        }
        backupLines.clear();
        if (backups == null) {
            return;
        }
        for (BackupRouteInfo b : backups) {
            // Backups with fewer than two points are skipped; a null list just clears the old
            // ones.
            if (b.getPoints() != null && b.getPoints().size() > 1) {
                backupLines.add(map.addPolyline(new PolylineOptions().addAll(b.getPoints()).width(width)
                        .color(BACKUP_COLOR).zIndex(1)));
            }
        }
    }

    private void drawHistory(List<LatLng> history) {
        if (historyLine != null) {
            historyLine.remove();
            historyLine = null;
        }
        // Null or single-point history leaves no line.
        if (history != null && history.size() > 1) {
            historyLine = map.addPolyline(new PolylineOptions().addAll(history).width(width).color(HISTORY_COLOR).zIndex(1));
        }
    }

    private void fitCamera() {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        int count = 0;
        for (LatLng p : routePoints) {
            bounds.include(p);
            count++;
        }
        // The start marker hidden from state 3 on fails isVisible and so does not widen the view.
        for (Marker m : new Marker[]{carMarker, startMarker, endMarker}) {
            if (m != null && !m.isRemoved() && m.isVisible() && m.getPosition() != null) {
                bounds.include(m.getPosition());
                count++;
            }
        }
        // With no point at all the camera is not moved; otherwise the bounds are fitted with 100
        // pixels of padding.
        if (count > 0) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
        }
    }

    /** One marker per way point: arrived points, get-off points and others each get their icon. */
    public synchronized void setWayPoints(List<WayPoint> wayPoints) {
        for (Marker m : wayPointMarkers) {
            m.remove();
        }
        wayPointMarkers.clear();
        if (wayPoints == null) {
            return;
        }
        // Iterates a copy, so the caller's list can change meanwhile. An arrived point takes the
        // passed icon whatever its type; type 1 picks the get-off icon.
        for (WayPoint p : new ArrayList<>(wayPoints)) {
            BitmapDescriptor icon = p.isArrived() ? options.getPassedWayPointIcon()
                    : p.getType() == 1 ? options.getGetOffPointIcon() : options.getWayPointIcon();
            Marker m = map.addMarker(new MarkerOptions().position(p.getLatLng()).icon(icon).title(labelVisible ? "途经点" : null));
            // Lets marker handlers get the WayPoint back from the marker.
            m.setObject(p);
            wayPointMarkers.add(m);
        }
    }

    public List<Marker> getWayPointMarkers() {
        // A copy, so callers cannot change the overlay's list.
        return new ArrayList<>(wayPointMarkers);
    }

    public synchronized void setPassengerLocation(LatLng location) {
        // Null is ignored rather than hiding the marker; hidePassengerMarker does that, and a
        // later location shows it again.
        if (location == null) {
            return;
        }
        if (passengerMarker == null || passengerMarker.isRemoved()) {
            passengerMarker = map.addMarker(new MarkerOptions().position(location).icon(options.getPassengerIcon()).title("乘客"));
        } else {
            passengerMarker.setPosition(location);
            passengerMarker.setVisible(true);
        }
    }

    public Marker getPassengerMarker() {
        return passengerMarker;
    }

    public synchronized void hidePassengerMarker() {
        if (passengerMarker != null) {
            passengerMarker.setVisible(false);
        }
    }

    /** From state 3 on (the passenger aboard) the pickup marker is hidden. */
    public synchronized void setOrderState(int state) {
        // Stored even without a start marker, for setStartPoint to use later.
        orderState = state;
        if (startMarker != null) {
            startMarker.setVisible(state < 3);
        }
    }

    public synchronized void clearPassedRoute() {
        passedIndex = 0;
        if (passedLine != null) {
            passedLine.remove();
            passedLine = null;
        }
    }

    /** Removes start, end, way point and passenger markers; the car stays. */
    public synchronized void clearMarkers() {
        // The car marker stays; only release removes it.
        for (Marker m : new Marker[]{startMarker, endMarker, passengerMarker}) {
            if (m != null) {
                m.remove();
            }
        }
        startMarker = null;
        endMarker = null;
        passengerMarker = null;
        for (Marker m : wayPointMarkers) {
            m.remove();
        }
        wayPointMarkers.clear();
    }

    public synchronized void setTrafficVisible(boolean visible) {
        trafficVisible = visible;
        drawRoute();
    }

    public synchronized void updateTraffic(List<RouteSegment> segments) {
        // The segments' indexes must refer to the route currently drawn.
        traffic = segments == null ? new ArrayList<RouteSegment>() : segments;
        drawRoute();
    }

    /** Draws the last route data again. */
    public synchronized void refresh() {
        drawRoute();
        if (lastData != null) {
            moveCar(lastData);
        }
    }

    /** Removes the route, its driven part, backups and history. */
    public synchronized void removeRoute() {
        // Emptying the points before drawRoute removes the route lines without drawing new ones.
        routePoints = new ArrayList<>();
        traffic = new ArrayList<>();
        drawRoute();
        // Needed because drawRoute returns before drawPassed on an empty route.
        clearPassedRoute();
        drawBackups(null);
        drawHistory(null);
    }

    public List<Polyline> getRouteLines() {
        return new ArrayList<>(routeLines);
    }

    public synchronized void setStyle(int colorDay, int colorDayPassed, int colorNight, int colorNightPassed) {
        options.setRouteStyle(colorDay, colorDayPassed, colorNight, colorNightPassed);
        drawRoute();
    }

    public synchronized void setWidth(int width) {
        this.width = width;
        drawRoute();
    }

    public void setArrowVisible(boolean visible) {
        arrowVisible = visible;
    }

    /** Labels are the marker titles of start, end and way points. */
    public synchronized void setLabelVisible(boolean visible) {
        // Only existing markers are retitled here; markers made later read the flag when they are
        // created.
        labelVisible = visible;
        if (startMarker != null) {
            startMarker.setTitle(visible ? "起点" : null);
        }
        if (endMarker != null) {
            endMarker.setTitle(visible ? "终点" : null);
        }
        for (Marker m : wayPointMarkers) {
            m.setTitle(visible ? "途经点" : null);
        }
    }

    /** Removes everything it drew. */
    public synchronized void release() {
        // Route lines, markers and then the car; after this the overlay holds no map objects until
        // new data arrives.
        removeRoute();
        clearMarkers();
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
    }
}
