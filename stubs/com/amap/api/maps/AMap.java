// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.HeatMapLayer;
import com.amap.api.maps.model.HeatMapLayerOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map controller of a MapView: it keeps the markers, lines, polygons and heat layers added to
 * it and the camera, and calls the listeners as the renderer would; it draws no tiles.
 */
public class AMap {
    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    private final List<HeatMapLayer> heatMapLayers = new CopyOnWriteArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10.0F, 0.0F, 0.0F);
    private float minZoom = 3.0F;
    private float maxZoom = 20.0F;
    private InfoWindowAdapter infoWindowAdapter;
    private View shownInfoWindow;
    private Marker infoWindowMarker;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener mapTouchListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private Location myLocation;
    private AMapLocationClient ownLocationClient;
    private boolean loaded;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragged;
    private boolean trafficEnabled;
    private CustomMapStyleOptions customMapStyle;

    public AMap(View view) {
        this.view = view;
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        if (options == null) {
            return null;
        }
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (MarkerOptions o : options) {
            Marker m = addMarker(o);
            if (m != null) {
                added.add(m);
                bounds.include(m.getPosition());
            }
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        if (options == null) {
            return null;
        }
        Polyline line = new Polyline(this, options);
        polylines.add(line);
        return line;
    }

    public Polygon addPolygon(PolygonOptions options) {
        if (options == null) {
            return null;
        }
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        return polygon;
    }

    public HeatMapLayer addHeatMapLayer(HeatMapLayerOptions options) {
        HeatMapLayer layer = new HeatMapLayer(options);
        heatMapLayers.add(layer);
        return layer;
    }

    /** Called by an overlay's remove(). */
    public void removeOverlay(Object overlay) {
        if (overlay == infoWindowMarker) {
            hideInfoWindowOf(infoWindowMarker);
        }
        markers.remove(overlay);
        polylines.remove(overlay);
        polygons.remove(overlay);
        heatMapLayers.remove(overlay);
    }

    /** Markers, lines, polygons and layers the app added and did not remove. */
    public List<Marker> getMapMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<HeatMapLayer> getHeatMapLayers() {
        return new ArrayList<>(heatMapLayers);
    }

    /** The visible markers whose position lies on screen for the current camera. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> result = new ArrayList<>();
        LatLngBounds visible = getProjection().getVisibleRegion().latLngBounds;
        for (Marker m : markers) {
            if (m.isVisible() && m.getPosition() != null && visible.contains(m.getPosition())) {
                result.add(m);
            }
        }
        return result;
    }

    public void clear() {
        clear(false);
    }

    /** Removes every overlay; the my-location dot is not an overlay here and stays. */
    public void clear(boolean keepMyLocationOverlay) {
        for (Marker m : new ArrayList<>(markers)) {
            m.remove();
        }
        for (Polyline p : new ArrayList<>(polylines)) {
            p.remove();
        }
        for (Polygon p : new ArrayList<>(polygons)) {
            p.remove();
        }
        heatMapLayers.clear();
        hideInfoWindowOf(infoWindowMarker);
    }

    // ---- info windows ----

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /**
     * Called by Marker.showInfoWindow(): asks the adapter for the window, as the renderer does, and
     * shows it on the map view over its marker (one window at a time); a tap on it that no view
     * inside takes goes to the info window click listener.
     */
    public void showInfoWindowOf(final Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        hideInfoWindowOf(infoWindowMarker);
        shownInfoWindow = window;
        if (window == null || !(view instanceof ViewGroup)) {
            return;
        }
        infoWindowMarker = marker;
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        if (!window.hasOnClickListeners()) {
            window.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (infoWindowClickListener != null) {
                        infoWindowClickListener.onInfoWindowClick(marker);
                    }
                }
            });
        }
        ((ViewGroup) view).addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    /** Takes the marker's window off the map view, if it is the one shown. */
    public void hideInfoWindowOf(Marker marker) {
        if (marker == null || marker != infoWindowMarker) {
            return;
        }
        if (shownInfoWindow != null && view instanceof ViewGroup) {
            ((ViewGroup) view).removeView(shownInfoWindow);
        }
        shownInfoWindow = null;
        infoWindowMarker = null;
    }

    /** The window shown now, or null. */
    public View getShownInfoWindow() {
        return shownInfoWindow;
    }

    /** Centres the window above its marker's icon for the current camera. */
    void placeInfoWindow() {
        if (shownInfoWindow == null || infoWindowMarker == null || infoWindowMarker.getPosition() == null) {
            return;
        }
        View window = shownInfoWindow;
        if (window.getWidth() == 0) {
            window.measure(View.MeasureSpec.makeMeasureSpec(viewWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(viewHeight(), View.MeasureSpec.AT_MOST));
        }
        android.graphics.Point at = getProjection().toScreenLocation(infoWindowMarker.getPosition());
        int iconAbove = infoWindowMarker.getIcon() == null ? 0
                : Math.round(infoWindowMarker.getIcon().getHeight() * infoWindowMarker.getAnchorV());
        int w = window.getWidth() > 0 ? window.getWidth() : window.getMeasuredWidth();
        int h = window.getHeight() > 0 ? window.getHeight() : window.getMeasuredHeight();
        window.setTranslationX(at.x - w / 2f);
        window.setTranslationY(at.y - iconAbove - h);
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /** No animation is drawn: the camera lands at once and the callback finishes. */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        applyCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * durationMs is dropped: the camera lands at once and onFinish runs before this returns,
     * whereas the SDK moves the camera over that many milliseconds.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    private void applyCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        CameraPosition next = update.apply(camera, viewWidth(), viewHeight());
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        placeInfoWindow();
        // Each update gives exactly one onCameraChange and then one onCameraChangeFinish, both
        // synchronously; the SDK reports onCameraChange repeatedly while an animation runs.
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void setMinZoomLevel(float zoom) {
        this.minZoom = zoom;
    }

    public void setMaxZoomLevel(float zoom) {
        this.maxZoom = zoom;
    }

    public Projection getProjection() {
        return new Projection(camera, viewWidth(), viewHeight());
    }

    int viewWidth() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : 1080;
    }

    int viewHeight() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : 1920;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    // ---- my location ----

    public void setLocationSource(LocationSource source) {
        if (this.locationSource != null && myLocationEnabled) {
            this.locationSource.deactivate();
        }
        this.locationSource = source;
        if (myLocationEnabled) {
            startMyLocation();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /**
     * With a LocationSource the map activates it and takes its fixes; without one it locates
     * itself through a location client at the style's interval.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            startMyLocation();
        } else {
            if (locationSource != null) {
                locationSource.deactivate();
            }
            if (ownLocationClient != null) {
                ownLocationClient.onDestroy();
                ownLocationClient = null;
            }
        }
    }

    private void startMyLocation() {
        if (locationSource != null) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onMyLocation(location);
                }
            });
        } else if (view != null && ownLocationClient == null) {
            ownLocationClient = new AMapLocationClient(view.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            if (myLocationStyle != null && myLocationStyle.getInterval() > 0) {
                option.setInterval(myLocationStyle.getInterval());
            }
            ownLocationClient.setLocationOption(option);
            ownLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null && location.getErrorCode() == 0) {
                        onMyLocation(location);
                    }
                }
            });
            ownLocationClient.startLocation();
        }
    }

    private void onMyLocation(Location location) {
        if (location == null) {
            return;
        }
        boolean first = myLocation == null;
        myLocation = location;
        int type = myLocationStyle == null ? MyLocationStyle.LOCATION_TYPE_FOLLOW : myLocationStyle.getMyLocationType();
        // Only the camera moves here: no dot or accuracy circle is drawn, and LOCATION_ROTATE and
        // MAP_ROTATE just follow like FOLLOW with the bearing left unchanged, unlike the SDK,
        // which draws the location dot, turns it with the heading for LOCATION_ROTATE and turns
        // the map for MAP_ROTATE.
        if ((first && type == MyLocationStyle.LOCATION_TYPE_LOCATE) || type == MyLocationStyle.LOCATION_TYPE_FOLLOW
                || type == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE
                || type == MyLocationStyle.LOCATION_TYPE_MAP_ROTATE) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    // ---- settings and listeners ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setTrafficEnabled(boolean enabled) {
        // Stored and returned only: no traffic layer is drawn, and setCustomMapStyle likewise
        // keeps its options without styling anything, unlike the SDK, which renders both on the
        // map.
        this.trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        this.customMapStyle = options;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    /** Runs once the view is created; at once (posted) when it already is. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
        if (loaded && listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (mapLoadedListener != null) {
                        mapLoadedListener.onMapLoaded();
                    }
                }
            });
        }
    }

    void onViewCreated() {
        if (loaded) {
            return;
        }
        loaded = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    void onViewDestroyed() {
        if (myLocationEnabled) {
            setMyLocationEnabled(false);
        }
    }

    /**
     * A touch on the map view: the touch listener sees it; a finger that moves past the touch slop
     * drags the map (the camera follows it, each move told to the camera listener and its end when
     * the finger lifts); a tap goes to the marker under it (within 24 px of its position).
     */
    boolean dispatchTouch(MotionEvent event) {
        if (!uiSettings.isGesturesEnabled()) {
            return false;
        }
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        // Only a one-finger drag is handled: pinch zoom, rotation, tilt and double-tap zoom never
        // change the camera here, so zoom, tilt and bearing stay as they were, unlike the SDK's
        // gestures.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = event.getX();
            downY = lastY = event.getY();
            dragged = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int slop = view == null ? 8 : android.view.ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            if (dragged || Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                dragged = true;
                double[] at = Projection.toWorld(camera.target, camera.zoom);
                LatLng target = Projection.fromWorld(at[0] + lastX - event.getX(), at[1] + lastY - event.getY(), camera.zoom);
                camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
                lastX = event.getX();
                lastY = event.getY();
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(camera);
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && dragged) {
            dragged = false;
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(camera);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Projection projection = getProjection();
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker m = markers.get(i);
                if (!m.isVisible() || m.getPosition() == null) {
                    continue;
                }
                android.graphics.Point p = projection.toScreenLocation(m.getPosition());
                // The hit test is a square reaching 24 px on each side of the position, ignoring
                // the icon, its size and its anchor; the SDK tests the drawn icon's bounds, so a
                // tap on the upper part of a tall pin can miss here.
                if (Math.abs(p.x - event.getX()) <= 24 && Math.abs(p.y - event.getY()) <= 24) {
                    boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(m);
                    if (!handled) {
                        m.showInfoWindow();
                    }
                    return true;
                }
            }
        }
        return true;
    }

    // ---- listener types ----

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface ImageInfoWindowAdapter extends InfoWindowAdapter {
        /**
         * Never read here: a window is built once for each showInfoWindow call, whereas the SDK
         * rebuilds an ImageInfoWindowAdapter's window at this interval.
         */
        long getInfoWindowUpdateTime();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        /**
         * Never called by this stub: camera moves finish at once, so none is cancelled, whereas
         * the SDK calls it when a later camera move or gesture interrupts an animation.
         */
        void onCancel();
    }
}
