/*
 * Shows an action sheet of three map apps. When the driver picks one, the helper records the
 * destination in the local history table and opens that app's route from the origin (lat1, lng1)
 * to the destination (lat2, lng2). Each launch method first checks that the app's package is
 * installed; if it is not, the method shows a toast and returns without saving anything. After
 * saving, trimSelectionHistory keeps at most six history entries. driveOrWalk picks driving when
 * true and walking otherwise, encoded in each app's own form.
 */
package com.briletia.car.driver.order.point;

import android.app.Activity;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.common.dialog.ActionSheetCommonDialog;
import com.t3.lib.utils.AMapUtil;
import com.t3.lib.utils.ToastUtil;
import com.briletia.car.driver.order.search.MapSelectionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

public class GuideSelectionHelper {

    /**
     * name labels the destination, and the origin is labelled with the my-location string. address
     * is only stored in the history.
     */
    public static void showGuideDialog(Activity activity,
                                       double lat1, double lng1,
                                       double lat2, double lng2,
                                       String name, String address,
                                       boolean driveOrWalk) {
        // The back key can dismiss the sheet (cancelable), but a touch outside it cannot.
        new ActionSheetCommonDialog(activity)
                .build()
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .addItem(getString2(R.string.map_gaode),
                        ActionSheetCommonDialog.SheetItemColor.Black,
                        which -> launchGaodeMap(name, address, lat2, lng2, driveOrWalk, activity, lat1, lng1, which))
                .addItem(getString2(R.string.map_baidu),
                        ActionSheetCommonDialog.SheetItemColor.Black,
                        which -> launchBaiduMap(name, address, lat2, lng2, driveOrWalk, activity, lat1, lng1, which))
                .addItem(getString2(R.string.map_tencent),
                        ActionSheetCommonDialog.SheetItemColor.Black,
                        which -> launchTencentMap(name, address, lat2, lng2, driveOrWalk, activity, lat1, lng1, which))
                .show();
    }

    static void launchGaodeMap(String name, String address, double lat2, double lng2, boolean driveOrWalk, Activity activity, double lat1, double lng1, int which) {
        if (!AMapUtil.isAppInstalled(getString2(R.string.map_gaode_pkg_name))) {
            ToastUtil.getInstance().showById(R.string.map_gaode_tips);
            return;
        }
        // The entry is saved before trimming, so it counts toward the six-entry limit and is kept
        // as one of the six newest.
        new MapSelectionEntity(name, address, lat2, lng2, true).save();
        //保存6条
        trimSelectionHistory();
        // "0" for driving and "2" for walking, passed as the route-type argument of openAmapRoute.
        String t = driveOrWalk ? "0" : "2";
        AMapUtil.openAmapRoute(activity,
                "DemoRide",
                lat1 + "", lng1 + "", getString2(R.string.map_my_location),
                lat2 + "", lng2 + "", name,
                "0", "0", t, "1");
    }

    static void launchBaiduMap(String name, String address, double lat2, double lng2, boolean driveOrWalk, Activity activity, double lat1, double lng1, int which) {
        if (!AMapUtil.isAppInstalled(getString2(R.string.map_baidu_pkg_name))) {
            ToastUtil.getInstance().showById(R.string.map_baidu_tips);
            return;
        }
        new MapSelectionEntity(name, address, lat2, lng2, true).save();
        //保存6条
        trimSelectionHistory();
        // This app takes the mode as the words "driving" or "walking".
        String t = driveOrWalk ? "driving" : "walking";
        AMapUtil.openBaiduMapDirection(activity,
                lat1, lng1, lat2, lng2, t);
    }

    static void launchTencentMap(String name, String address, double lat2, double lng2, boolean driveOrWalk, Activity activity, double lat1, double lng1, int which) {
        if (!AMapUtil.isAppInstalled(getString2(R.string.map_tencent_pkg_name))) {
            ToastUtil.getInstance().showById(R.string.map_tencent_tips);
            return;
        }
        new MapSelectionEntity(name, address, lat2, lng2, true).save();
        //保存6条
        trimSelectionHistory();
        // This app takes the mode as "drive" or "walk". Its argument order also differs: mode
        // first, then origin, then destination.
        String t = driveOrWalk ? "drive" : "walk";
        AMapUtil.openTencentMapRoute(activity,
                t,
                getString2(R.string.map_my_location),
                lat1, lng1, name,
                lat2, lng2);
    }

    private static void trimSelectionHistory() {
        // Trimming only happens above six entries. For eight entries A to H, reversing gives H to
        // A and the loop takes H, G, F, E, D, C. The table is then cleared, the six are reversed
        // back to C to H and re-saved in that order, so A and B, the first two as returned by
        // findAll, are dropped.
        List<MapSelectionEntity> selectionEntityList = DataSupport.findAll(MapSelectionEntity.class);
        if (selectionEntityList != null && selectionEntityList.size() > 6) {
            Collections.reverse(selectionEntityList);
            List<MapSelectionEntity> tempList = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                tempList.add(selectionEntityList.get(i));
            }
            // The six survivors are already copied into tempList, so clearing the table here does
            // not lose them.
            DataSupport.deleteAll(MapSelectionEntity.class);
            Collections.reverse(tempList);
            for (MapSelectionEntity entity : tempList) {
                // Saved as fresh records rather than the old objects, because the old rows were
                // just deleted.
                new MapSelectionEntity(entity.getAddressTitle(), entity.getAddress(), entity.getLat(), entity.getLng(), true).save();
            }
        }
    }

    /**
     * Reads strings through the LitePal application context, so these static methods work without
     * a Context parameter.
     */
    private static String getString2(int id) {
        return LitePalApplication.getContext().getResources().getString(id);
    }
}
