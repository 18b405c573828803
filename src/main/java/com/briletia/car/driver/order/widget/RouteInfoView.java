package com.briletia.car.driver.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviInfo;
import com.t3.lib.route.listener.AbstractAMapNaviListener;

/**
 * The remaining distance and time of the route being navigated. While attached it listens to the
 * navigation engine itself.
 */
public class RouteInfoView extends TextView {

    private final AbstractAMapNaviListener listener = new AbstractAMapNaviListener() {
        @Override
        public void onNaviInfoUpdate(NaviInfo naviInfo) {
            if (naviInfo != null) {
                setText(format(naviInfo.getPathRetainDistance(), naviInfo.getPathRetainTime()));
            }
        }
    };

    public RouteInfoView(Context context) {
        this(context, null);
    }

    public RouteInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.parseColor("#333333"));
        setTextSize(14);
    }

    /**
     * E.g. 12345 m and 1500 s give "剩余12.3公里 25分钟"; a started minute counts as a whole one.
     */
    static String format(int meters, int seconds) {
        return String.format(java.util.Locale.CHINA, "剩余%.1f公里 %d分钟", meters / 1000f, (seconds + 59) / 60);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AMapNavi.getInstance(getContext().getApplicationContext()).addAMapNaviListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        AMapNavi.getInstance(getContext().getApplicationContext()).removeAMapNaviListener(listener);
        super.onDetachedFromWindow();
    }
}
