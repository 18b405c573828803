/*
 * Captures a destination's name, address and coordinates, a boolean flag, the hosting activity and
 * a current position, all fixed at construction. A click on an action-sheet row hands these, with
 * the row index, to the Tencent launch routine in GuideSelectionHelper.
 */
package com.briletia.car.driver.order.point;

import android.app.Activity;

import com.t3.lib.common.dialog.ActionSheetCommonDialog;

/**
 * Same captured values as the other listeners, but clicks go to
 * GuideSelectionHelper.launchTencentMap.
 */
public final class GuideSelectionClickListener3 implements ActionSheetCommonDialog.OnSheetItemClickListener {
    private final double destLat;
    private final double destLng;
    private final boolean useCurrent;
    private final Activity activity;
    private final String destName;
    private final String destAddress;
    private final double currentLat;
    private final double currentLng;

    public GuideSelectionClickListener3(
            String destName, String destAddress,
            double destLat, double destLng,
            boolean useCurrent,
            Activity activity,
            double currentLat, double currentLng) {
        this.destName = destName;
        this.destAddress = destAddress;
        this.destLat = destLat;
        this.destLng = destLng;
        this.useCurrent = useCurrent;
        // The listener keeps a reference to the activity for as long as the sheet holds the
        // listener.
        this.activity = activity;
        this.currentLat = currentLat;
        this.currentLng = currentLng;
    }

    @Override
    public final void onClick(int which) {
        // The clicked row index is passed last and unchanged, and this listener does no checking
        // of its own.
        GuideSelectionHelper.launchTencentMap(this.destName, this.destAddress, this.destLat, this.destLng, this.useCurrent, this.activity, this.currentLat, this.currentLng, which);
    }
}
