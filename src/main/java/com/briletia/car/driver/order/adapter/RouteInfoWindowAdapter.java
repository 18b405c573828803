/*
 * Builds the custom bubble shown above a route marker on an AMap map. It reads the marker's title
 * as a distance and its snippet as a duration, both as numeric strings. getInfoWindow inflates a
 * fresh view on every call and picks one of three layouts from those two numbers. getInfoContents
 * returns null, so the map uses only this full custom window.
 */
package com.briletia.car.driver.order.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.briletia.car.driver.orderlib.R;

public class RouteInfoWindowAdapter implements AMap.InfoWindowAdapter {

    /**
     * Used only to get the LayoutInflater.
     */
    private Context context;

    public RouteInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return createInfoWindow(marker);
    }

    /**
     * 自定义infowinfow窗口
     */
    private View createInfoWindow(Marker marker) {
        View infoWindow = LayoutInflater.from(context).inflate(
                R.layout.view_info_window_route, null);
        LinearLayout farawayLayout = infoWindow.findViewById(R.id.ll_faraway);
        AppCompatTextView tvDistanceTip = infoWindow.findViewById(R.id.tv_distance_tip);
        AppCompatTextView tvFarawayDuration = infoWindow.findViewById(R.id.tv_duration);
        LinearLayout nearbyLayout = infoWindow.findViewById(R.id.ll_nearby);
        AppCompatTextView tvNearDuration = infoWindow.findViewById(R.id.tv_nearby_duration);
        AppCompatTextView tvNearlyHow = infoWindow.findViewById(R.id.tv_nearby);

        tvDistanceTip.setText(marker.getTitle());
        tvFarawayDuration.setText(marker.getSnippet());
        tvNearDuration.setText(marker.getSnippet());

        // Title and snippet must parse as floats, or parseFloat throws NumberFormatException.
        // Example: title "0.5" with snippet "0.3" shows only the nearby text, and title "0.5" with
        // snippet "4" shows the nearby layout with its duration. Title "2.1" shows the faraway
        // layout.
        if (Float.parseFloat(marker.getTitle()) < 1) {
            if (Float.parseFloat(marker.getSnippet()) < 1) {
                farawayLayout.setVisibility(View.GONE);
                nearbyLayout.setVisibility(View.GONE);
                tvNearlyHow.setVisibility(View.VISIBLE);
            } else {
                farawayLayout.setVisibility(View.GONE);
                nearbyLayout.setVisibility(View.VISIBLE);
                tvNearlyHow.setVisibility(View.GONE);
            }
        } else {
            farawayLayout.setVisibility(View.VISIBLE);
            tvNearlyHow.setVisibility(View.GONE);
        }
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
