/*
 * Shows one station in a focusable popup and offers two actions. Navigation goes to the AMap app,
 * and the detail action opens the station's H5 page. bindStation fills the texts, and
 * setAMapManager supplies the last fix used for the distance. Both call showDistance, so they may
 * come in either order. The popup dismisses itself after starting either action. Navigation only
 * dismisses it when the AMap app is found.
 */
package com.briletia.car.driver.charge.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.ChargingStationEntity;
import com.t3.lib.utils.ToastUtil;
import com.briletia.car.driver.charge.R;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity;

/**
 * 充电站信息弹窗: a tapped station's name, address, distance, free fast/slow piles and price, with
 * navigation in the AMap app and the station's H5 page.
 */
public class ChargingApInfoPop extends PopupWindow {
    /**
     * Used for string formatting, the package manager lookup and starting both target activities.
     */
    private final Activity activity;
    private final TextView nameView;
    private final TextView addressView;
    private final TextView distanceView;
    private final TextView quickView;
    private final TextView slowView;
    private final TextView priceView;
    /**
     * Null until bindStation; the two click actions read it.
     */
    private ChargingStationEntity station;
    /**
     * Optional; without it, or without a fix, the server's distance is shown.
     */
    private AMapManager aMapManager;
    /** Passed on to the station page as the driver. */
    private String sourcePage;

    public ChargingApInfoPop(Activity activity) {
        // Full width and wrapped height; the last argument makes the popup focusable, so it takes
        // touches and the back key.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_charging_ap_info, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        View view = getContentView();
        nameView = view.findViewById(R.id.tv_station_name);
        addressView = view.findViewById(R.id.tv_station_address);
        distanceView = view.findViewById(R.id.tv_station_distance);
        quickView = view.findViewById(R.id.tv_quick_charging_num);
        slowView = view.findViewById(R.id.tv_slow_charging_num);
        priceView = view.findViewById(R.id.tv_station_price);
        view.findViewById(R.id.tv_station_navigate).setOnClickListener(v -> navigate());
        view.findViewById(R.id.tv_station_detail).setOnClickListener(v -> openDetail());
        // A background drawable is set together with outside-touchable, so a touch outside the
        // popup dismisses it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /**
     * Can be called again to reuse the popup for another station; every text, including the
     * distance, is rewritten.
     */
    public void bindStation(ChargingStationEntity entity) {
        station = entity;
        nameView.setText(entity.stationName);
        addressView.setText(entity.address);
        quickView.setText(activity.getString(R.string.charging_fast_num, entity.fastChargesEnableNum, entity.fastChargesNum));
        slowView.setText(activity.getString(R.string.charging_slow_num, entity.slowChargesEnableNum, entity.slowChargesNum));
        priceView.setText(activity.getString(R.string.charging_price, entity.price));
        showDistance();
    }

    /**
     * With a last fix the distance is the straight line from it to the station, else the one the
     * server sent.
     */
    public void setAMapManager(AMapManager aMapManager) {
        this.aMapManager = aMapManager;
        // Redraws the distance if a station is already bound; otherwise bindStation draws it
        // later.
        showDistance();
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    /**
     * No station gives 0, and a station without a fix gives the server's distance. Otherwise the
     * straight line in metres is turned into kilometres: 1234 m gives 1.234.
     */
    double getDistanceKm() {
        AMapLocation location = aMapManager == null ? null : aMapManager.getLastLocation();
        if (location == null || station == null) {
            return station == null ? 0 : station.distance;
        }
        return AMapUtils.calculateLineDistance(new LatLng(location.getLatitude(), location.getLongitude()),
                new LatLng(station.latitude, station.longitude)) / 1000.0;
    }

    private void showDistance() {
        if (station != null) {
            distanceView.setText(activity.getString(R.string.charging_distance_km, getDistanceKm()));
        }
    }

    private void openDetail() {
        // The distance goes to the page with one decimal, so 1.234 becomes "1.2".
        ChargeWebActivity.openChargeStationDetail(activity, station.chargingStationUuid,
                String.format("%.1f", getDistanceKm()), sourcePage);
        dismiss();
    }

    private void navigate() {
        // The station's coordinates and name go into the AMap navigation URI as query values.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=amap&lat="
                + station.latitude + "&lon=" + station.longitude + "&keywords=" + station.stationName + "&dev=0&style=2"));
        // Pinning the package makes resolveActivity return null exactly when the AMap app isn't
        // installed. In that case the popup stays open and only a toast is shown.
        intent.setPackage("com.autonavi.minimap");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtil.getInstance().show("请先安装高德地图客户端");
            return;
        }
        activity.startActivity(intent);
        dismiss();
    }
}
