// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The map's view: a plain layout (light grey, no tiles) holding one AMap. Touches go to the map's
 * listeners.
 */
public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MapView(Context context, AMapOptions options) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE8));
        setClickable(true);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap().onViewCreated();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (map != null) {
            map.onViewDestroyed();
        }
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** The info window shown stays over its marker as the map's size settles. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (map != null) {
            map.placeInfoWindow();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return getMap().dispatchTouch(event) || super.onTouchEvent(event);
    }
}
