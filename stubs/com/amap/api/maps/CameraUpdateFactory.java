// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** Makes camera changes; bounds are fitted to the map view's size with Web Mercator zoom levels. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        });
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(target, zoom, c.tilt, c.bearing);
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
            }
        });
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition c, int w, int h) {
                return fit(c, bounds, width, height, padding, padding, padding, padding);
            }
        });
    }

    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int left, final int right,
                                                   final int top, final int bottom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition c, int w, int h) {
                return fit(c, bounds, w, h, left, right, top, bottom);
            }
        });
    }

    /** The largest zoom at which the bounds fit inside the view less its padding, centred there. */
    static CameraPosition fit(CameraPosition c, LatLngBounds bounds, int w, int h, int left, int right, int top, int bottom) {
        if (bounds == null || bounds.southwest == null || bounds.northeast == null) {
            return c;
        }
        double[] sw = Projection.toWorld(bounds.southwest, 0);
        double[] ne = Projection.toWorld(bounds.northeast, 0);
        double spanX = Math.abs(ne[0] - sw[0]);
        double spanY = Math.abs(sw[1] - ne[1]);
        double availX = Math.max(1, w - left - right);
        double availY = Math.max(1, h - top - bottom);
        double zoomX = spanX == 0 ? 20 : Math.log(availX / spanX) / Math.log(2);
        double zoomY = spanY == 0 ? 20 : Math.log(availY / spanY) / Math.log(2);
        float zoom = (float) Math.max(3.0, Math.min(20.0, Math.min(zoomX, zoomY)));
        double cx = (sw[0] + ne[0]) / 2.0;
        double cy = (sw[1] + ne[1]) / 2.0;
        // The padding moves the centre by half the difference of opposite sides, in world units.
        double scale = Projection.worldSize(zoom) / 256.0;
        cx += (right - left) / 2.0 / scale;
        cy += (bottom - top) / 2.0 / scale;
        LatLng target = Projection.fromWorld(cx * scale, cy * scale, zoom);
        return new CameraPosition(target, zoom, c.tilt, c.bearing);
    }
}
