/*
 * Shows a dark, see-through panel with two white text lines fed by the navigation engine. The
 * upper line is the distance left to the next manoeuvre, and the lower one is the latest guidance
 * text. One listener object updates both views. It is added to the AMapNavi instance when the view
 * attaches to a window and removed when it detaches, so updates arrive only while the panel is on
 * screen.
 */
package com.briletia.car.driver.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviInfo;
import com.t3.lib.route.listener.AbstractAMapNaviListener;

/**
 * The navigation panel over the trip map: the distance to the next manoeuvre and the last spoken
 * guidance. While attached it listens to the navigation engine itself.
 */
public class NavigateInfoView extends LinearLayout {

    private final TextView distanceView;
    private final TextView guideView;
    /**
     * Kept as a field so the very same object is passed to both add and remove. An update with
     * null info or empty text leaves the last shown value in place.
     */
    private final AbstractAMapNaviListener listener = new AbstractAMapNaviListener() {
        @Override
        public void onNaviInfoUpdate(NaviInfo naviInfo) {
            if (naviInfo != null) {
                // For example, 350 m left shows 350米 and 1234 m shows 1.2公里.
                distanceView.setText(formatDistance(naviInfo.getCurStepRetainDistance()));
            }
        }

        @Override
        public void onGetNavigationText(int type, String text) {
            if (text != null && !text.isEmpty()) {
                guideView.setText(text);
            }
        }
    };

    public NavigateInfoView(Context context) {
        this(context, null);
    }

    public NavigateInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#CC333333"));
        distanceView = new TextView(context);
        distanceView.setTextColor(Color.WHITE);
        distanceView.setTextSize(22);
        guideView = new TextView(context);
        guideView.setTextColor(Color.WHITE);
        guideView.setTextSize(14);
        addView(distanceView);
        addView(guideView);
    }

    /**
     * Under a kilometre in metres ("350米"), else in kilometres with one decimal ("1.2公里").
     */
    static String formatDistance(int meters) {
        // 999 still shows as 999米, while 1000 becomes 1.0公里.
        if (meters < 1000) {
            return meters + "米";
        }
        // Locale.CHINA fixes the decimal mark as a dot, whatever the device locale.
        return String.format(java.util.Locale.CHINA, "%.1f公里", meters / 1000f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach adds the listener again, so it relies on the matching removal in
        // onDetachedFromWindow.
        AMapNavi.getInstance(getContext().getApplicationContext()).addAMapNaviListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super so no engine update reaches the text views once detaching has
        // begun.
        AMapNavi.getInstance(getContext().getApplicationContext()).removeAMapNaviListener(listener);
        super.onDetachedFromWindow();
    }
}
