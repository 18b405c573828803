/*
 * Shows a list of PoiItem results with name, formatted distance and address. Tapping an item's go
 * icon opens a map chooser from the start location to that item's coordinates. The start location
 * stays 0,0 until setStartLocation is called.
 */
package com.t3.adriver.module.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.t3.adriver.R;
import com.t3.lib.adapter.SuperAdapter;
import com.t3.lib.adapter.internal.SuperViewHolder;
import com.t3.lib.common.CommonHelper;

import java.text.DecimalFormat;
import java.util.List;

public class NavigationAdapter extends SuperAdapter<PoiItem> {

    private double startLatitude;
    private double startLongitude;

    public NavigationAdapter(Context context, List<PoiItem> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(final SuperViewHolder holder, int viewType, int layoutPosition, final PoiItem item) {
        holder.setText(R.id.tv_name, item.getTitle());

        long distance = item.getDistance();
        DecimalFormat format = new DecimalFormat("0.0");
        // Below 1000 the raw metre count is shown, e.g. 850 gives "850 m". From 1000 up it is
        // divided by 1000 and formatted to one decimal, e.g. 1530 gives "1.5 km".
        String distanceStr = distance < 1000 ? item.getDistance() + " m" : format.format((float) item.getDistance() / 1000) + " km";
        holder.setText(R.id.tv_distance_tip, distanceStr);
        holder.setText(R.id.tv_address, item.getSnippet());
        holder.getView(R.id.iv_go).setOnClickListener(v -> navigate(item, v));
    }

    private void navigate(final PoiItem item, View v) {
        // getContext() is cast to Activity, so the adapter must be built with an Activity context
        // or this throws ClassCastException.
        CommonHelper.showMapChooser(
                ((Activity) getContext()),
                startLatitude,
                startLongitude,
                item.getLatLonPoint().getLatitude(),
                item.getLatLonPoint().getLongitude(),
                "",
                true);
    }

    /**
     * Takes longitude first and latitude second, the reverse of the field order, so callers must
     * pass the values in that order.
     */
    public void setStartLocation(double longitude, double latitude) {
        startLatitude = latitude;
        startLongitude = longitude;
    }
}
