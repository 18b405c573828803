/*
 * Offers a choice of three map apps (Gaode, Baidu, Tencent) and hands a route to the one the user
 * taps, through AMapUtil. The string entry point parses the coordinates and passes them to the
 * double version, which builds the sheet. Each item's lambda captures the coordinates and calls
 * one navigate method. That method checks that the map app's package is installed, shows a toast
 * and stops if it is not, and otherwise turns drivingMode into that app's own mode value.
 */
package com.t3.lib.common;

import android.app.Activity;
import android.text.TextUtils;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.common.dialog.ActionSheetCommonDialog;
import com.t3.lib.utils.AMapUtil;
import com.t3.lib.utils.ToastUtil;

import org.litepal.LitePalApplication;

public class CommonHelper {
    /**
     * A null or empty string becomes 0 instead of failing, so a missing point reaches the map app
     * as 0,0. A non-numeric string still throws NumberFormatException from Double.valueOf. For
     * example, "31.23" gives 31.23 and "" gives 0.
     */
    public static void showMapChooserFromStrings(Activity activity, String cLat, String cLon, String lat, String lon, String shopName, boolean drivingMode) {
        double currentLat;
        if (!TextUtils.isEmpty(cLat)) {
            currentLat = Double.valueOf(cLat);
        } else {
            currentLat = 0;
        }
        double currentLon;
        if (!TextUtils.isEmpty(cLon)) {
            currentLon = Double.valueOf(cLon);
        } else {
            currentLon = 0;
        }
        double fromLat;
        if (!TextUtils.isEmpty(lat)) {
            fromLat = Double.valueOf(lat);
        } else {
            fromLat = 0;
        }
        double fromLon;
        if (!TextUtils.isEmpty(lon)) {
            fromLon = Double.valueOf(lon);
        } else {
            fromLon = 0;
        }

        // currentLat/currentLon become the route start, labelled as my location where the app
        // takes a label. fromLat/fromLon become the end, labelled with shopName for Gaode and
        // Tencent.
        showMapChooser(activity, currentLat, currentLon, fromLat, fromLon, shopName, drivingMode);
    }

    public static void showMapChooser(Activity activity, double currentLat, double currentLon, double fromLat, double fromLon, String shopName, boolean drivingMode) {
        // The lambdas run only when their item is tapped, so the install check happens at tap
        // time, not when the sheet opens.
        new ActionSheetCommonDialog(activity).build().setCancelable(true).setCanceledOnTouchOutside(false)
                .addItem(getResString(R.string.map_gaode), ActionSheetCommonDialog.SheetItemColor.Black, which ->
                        navigateByGaode(drivingMode, activity, currentLat, currentLon, fromLat, fromLon, shopName, which))
                .addItem(getResString(R.string.map_baidu), ActionSheetCommonDialog.SheetItemColor.Black, which ->
                        navigateByBaidu(drivingMode, activity, currentLat, currentLon, fromLat, fromLon, which))
                .addItem(getResString(R.string.map_tencent), ActionSheetCommonDialog.SheetItemColor.Black, which ->
                        navigateByTencent(drivingMode, activity, currentLat, currentLon, shopName, fromLat, fromLon, which))
                .show();
    }

    static void navigateByGaode(boolean drivingMode, Activity activity, double currentLat, double currentLon, double fromLat, double fromLon, String shopName, int which) {
        if (!AMapUtil.isAppInstalled(getResString(R.string.map_gaode_pkg_name))) {
            ToastUtil.getInstance().showById(R.string.map_gaode_tips);
            return;
        }
        // Gaode takes the route style as a string code: "0" when driving and "2" otherwise. The
        // doubles are turned into strings by concatenation, so 31.23 becomes "31.23".
        String style = drivingMode ? "0" : "2";
        AMapUtil.openAmapRoute(activity, "ExampleApp", currentLat + "", currentLon + "", getResString(R.string.map_my_location), fromLat + "", fromLon + "", shopName, "0", "0", style, "1");
    }

    private static void navigateByBaidu(boolean drivingMode, Activity activity, double currentLat, double currentLon, double fromLat, double fromLon, int which) {
        if (!AMapUtil.isAppInstalled(getResString(R.string.map_baidu_pkg_name))) {
            ToastUtil.getInstance().showById(R.string.map_baidu_tips);
            return;
        }
        String modeStr = drivingMode ? "driving" : "walking";
        AMapUtil.openBaiduMapDirection(activity, currentLat, currentLon, fromLat, fromLon, modeStr);
    }

    private static void navigateByTencent(boolean drivingMode, Activity activity, double currentLat, double currentLon, String shopName, double fromLat, double fromLon, int which) {
        if (!AMapUtil.isAppInstalled(getResString(R.string.map_tencent_pkg_name))) {
            ToastUtil.getInstance().showById(R.string.map_tencent_tips);
            return;
        }
        // Tencent takes the mode first and a name before each coordinate pair, unlike the Baidu
        // call; the words are "drive" and "walk" rather than Baidu's "driving" and "walking".
        String modeStr = drivingMode ? "drive" : "walk";
        AMapUtil.openTencentMapRoute(activity, modeStr, getResString(R.string.map_my_location), currentLat, currentLon, shopName, fromLat, fromLon);
    }

    /**
     * Reads from the LitePal application context rather than the passed Activity, so the static
     * helpers can look up labels, package names and tips without one.
     */
    private static String getResString(int resId) {
        return LitePalApplication.getContext().getResources().getString(resId);
    }
}
