/*
 * Base for a route overlay: holds the map, start and end points and markers, and tracks added
 * markers and polylines so clear can remove them and free up to five icon bitmaps. The constructor
 * is package-private and sets only context; map, startPoint and endPoint are package-private
 * fields this class never assigns. Colours, zoom level and bounds come from overridable methods.
 */
package com.t3.lib.route.assist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.t3.car.driver.base.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线覆盖物
 */
public class RouteOverlay {
    AMap map;
    // 起点
    LatLng startPoint;
    // 终点
    LatLng endPoint;
    private Context context;

    Marker startMarker;
    Marker endMarker;

    private List<Marker> markers = new ArrayList<>();
    private List<Polyline> polylines = new ArrayList<>();

    /**
     * Icon bitmaps owned by the overlay; clear recycles each one still held.
     */
    private Bitmap iconBitmap1, iconBitmap2, iconBitmap3, iconBitmap4, iconBitmap5;

    protected boolean visible = true;

    /**
     * Removes map objects but leaves the markers and polylines lists as they are; bitmaps are
     * freed last.
     */
    public void clear() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }

        recycleBitmaps();
    }

    private void recycleBitmaps() {
        // Each bitmap is nulled after recycle so a second call skips it.
        if (iconBitmap1 != null) {
            iconBitmap1.recycle();
            iconBitmap1 = null;
        }
        if (iconBitmap2 != null) {
            iconBitmap2.recycle();
            iconBitmap2 = null;
        }
        if (iconBitmap3 != null) {
            iconBitmap3.recycle();
            iconBitmap3 = null;
        }
        if (iconBitmap4 != null) {
            iconBitmap4.recycle();
            iconBitmap4 = null;
        }
        if (iconBitmap5 != null) {
            iconBitmap5.recycle();
            iconBitmap5 = null;
        }
    }

    /**
     * 自适应bound
     */
    public void zoomToBounds() {
        // Does nothing without startPoint or map; a null endPoint throws inside buildBounds, and
        // the catch prints it.
        if (startPoint != null) {
            if (map == null)
                return;
            try {
                LatLngBounds bounds = buildBounds();
                // Keeps 50 px of padding around the bounds.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 计算包含起点和终点的边界
     *
     * @return 边界
     */
    protected LatLngBounds buildBounds() {
        // Protected so subclasses can widen the bounds beyond start and end.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
        builder.include(new LatLng(endPoint.latitude, endPoint.longitude));
        return builder.build();
    }

    /**
     * Only tracked markers change; polylines and the start and end markers keep their visibility.
     */
    public void setVisible2(boolean isVisible) {
        try {
        visible = isVisible;
        if (markers != null && markers.size() > 0) {
            for (int i = 0; i < markers.size(); i++) {
                markers.get(i).setVisible(isVisible);
            }
        }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 添加Marker到地图中。
     */
    protected void addMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = map.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    /**
     * 添加路径线时添加进集合，方便删除
     */
    void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    protected int getRouteColor() {
        return Color.parseColor("#6db74d");
    }

    protected int getDefaultColor() {
        return Color.parseColor("#537edc");
    }

    /**
     * Both colour getters read the same resource, and context must be non-null.
     */
    int getStartColor() {
        return ContextCompat.getColor(context, R.color.blue_387aeb);
    }

    int getEndColor() {
        return ContextCompat.getColor(context, R.color.blue_387aeb);
    }

    protected float getZoomLevel() {
        // Fixed zoom level of 18 for subclasses to read or override.
        return 18;
    }

    RouteOverlay(Context context) {
        this.context = context;
    }
}
