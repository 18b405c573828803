/*
 * Supplies the info window for a waiting marker, showing the marker title as a count text. The
 * view is rebuilt each time the map asks for it, and setCountTime rewrites the text of the latest
 * window between rebuilds.
 */
package com.briletia.car.driver.order.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.briletia.car.driver.orderlib.R;

public class WaitInfoWindowAdapter implements AMap.InfoWindowAdapter {

    /**
     * Text view of the most recently built window; it is null until getInfoWindow has run once.
     */
    private AppCompatTextView countTimeView;
    private Context context;

    public WaitInfoWindowAdapter(Context context) {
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
                R.layout.view_info_window_wait, null);
        countTimeView = infoWindow.findViewById(R.id.tv_count_time);
        if (marker != null) {
            countTimeView.setText(marker.getTitle());
        }
        return infoWindow;
    }

    /**
     * Does nothing before the first window is built; after that it writes only to the last
     * inflated view.
     */
    public void setCountTime(String countTime) {
        if (countTimeView != null) {
            countTimeView.setText(countTime);
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
