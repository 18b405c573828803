/*
 * Forwards a tap on an action-sheet item to CommonHelper.navigateByGaode, passing the flag,
 * activity, both coordinate pairs and the address fixed at construction, plus the index of the
 * tapped item.
 */
package com.t3.lib.common;

import android.app.Activity;

import com.t3.lib.common.dialog.ActionSheetCommonDialog;

public final  class NavigateByGaodeClickListener implements ActionSheetCommonDialog.OnSheetItemClickListener{
    private final  boolean flag;
    private final  Activity activity;
    private final  double  lat1;
    private final  double  lng1;
    private final  double  lat2;
    private final  double  lng2;
    private final  String  address;

    public NavigateByGaodeClickListener(
            boolean flag, Activity activity,  double lat1, double lng1, double lat2,
                                        double lng2, String address) {
        this.flag = flag;
        this.activity = activity;
        this.lat1 = lat1;
        this.lng1 = lng1;
        this.lat2 = lat2;
        this.lng2 = lng2;
        this.address = address;
    }

    @Override
    public final  void onClick(int which) {
        // When this listener is registered through ActionSheetCommonDialog.addItem, which is the
        // tapped row's 1-based position.
        CommonHelper.navigateByGaode(flag, activity, lat1, lng1, lat2, lng2 , address,  which);
    }
}
