/*
 * AMap info-window adapter that returns a new, blank View for every marker. A selected marker
 * therefore shows an empty window instead of the map's default one.
 */
package com.t3.adriver.module.finddriver;

import android.content.Context;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * 不显示内容的信息窗：标记点被选中时不弹出默认的信息窗
 */
public class EmptyWindowAdapter implements AMap.InfoWindowAdapter {

    private final Context context;

    public EmptyWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new View is built on each call, so no view is shared between markers.
        return new View(context);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
