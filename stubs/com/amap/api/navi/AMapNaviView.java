// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi;

import android.content.Context;
import android.util.AttributeSet;

import com.amap.api.maps.MapView;

/** The navigation view: a map view with navigation view options; it draws no tiles. */
public class AMapNaviView extends MapView {
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.viewOptions = options == null ? new AMapNaviViewOptions() : options;
    }
}
