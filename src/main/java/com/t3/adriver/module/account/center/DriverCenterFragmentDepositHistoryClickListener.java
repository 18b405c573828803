/*
 * Sends clicks on the deposit history icon to the fragment's shared onClick handler once
 * ButterKnife's debouncing has dropped rapid repeat taps.
 */
package com.t3.adriver.module.account.center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverCenterFragmentDepositHistoryClickListener extends DebouncingOnClickListener {
    final DriverCenterFragment_ViewBinding binding;
    final DriverCenterFragment target;

    DriverCenterFragmentDepositHistoryClickListener(DriverCenterFragment_ViewBinding binding, DriverCenterFragment fragment) {
        super();
        this.binding = binding;
        target = fragment;
    }

    /**
     * Passes the clicked view through unchanged, so the fragment can tell the history icon apart
     * from the other bound clicks.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
