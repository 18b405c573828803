// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/** A marker kept in its map's list until removed. */
public final class Marker extends BasePointOverlay {
    private static int nextId = 0;
    private final String id;
    private final AMap map;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private boolean visible;
    private boolean infoWindowShown;
    private float zIndex;
    private float rotateAngle;
    private float alpha;
    private Object object;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.id = "Marker" + (nextId++);
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.visible = options.visible;
        this.zIndex = options.zIndex;
        this.alpha = 1.0F;
    }

    public String getId() {
        return id;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            hideInfoWindow();
        }
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    /**
     * The angle is only stored and nothing reads it back, whereas a real AMap marker turns its
     * icon by this angle on the map.
     */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Asks the map's info window adapter for the window's view, as the renderer would. */
    @Override
    public void showInfoWindow() {
        if (removed || !visible) {
            return;
        }
        infoWindowShown = true;
        if (map != null) {
            map.showInfoWindowOf(this);
        }
    }

    @Override
    public void hideInfoWindow() {
        infoWindowShown = false;
        if (map != null) {
            map.hideInfoWindowOf(this);
        }
    }

    @Override
    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public boolean isRemoved() {
        return removed;
    }

    @Override
    public void remove() {
        if (removed) {
            return;
        }
        removed = true;
        infoWindowShown = false;
        if (map != null) {
            map.removeOverlay(this);
        }
    }

    public void destroy() {
        remove();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
