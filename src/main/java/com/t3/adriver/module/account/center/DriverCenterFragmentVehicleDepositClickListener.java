/*
 * Sends clicks on the vehicle deposit view to the fragment's shared onClick handler once
 * ButterKnife's debouncing has dropped rapid repeat taps.
 */
package com.t3.adriver.module.account.center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverCenterFragmentVehicleDepositClickListener extends DebouncingOnClickListener {
    final DriverCenterFragment_ViewBinding binding;
    final DriverCenterFragment target;

    DriverCenterFragmentVehicleDepositClickListener(DriverCenterFragment_ViewBinding binding, DriverCenterFragment fragment) {
        super();
        this.binding = binding;
        target = fragment;
    }

    /**
     * Passes the clicked view through unchanged, so the fragment can tell this view apart from the
     * other bound clicks.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
