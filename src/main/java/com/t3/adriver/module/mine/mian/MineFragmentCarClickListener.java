/*
 * Passes taps on fl_car to MineFragment.onClick, which opens VehicleManagerActivity with the shown
 * plate; the debouncing base ignores rapid repeat taps.
 */
package com.t3.adriver.module.mine.mian;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentCarClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragmentCarClickListener(MineFragment_ViewBinding binding, MineFragment target) {
    this.binding = binding;
    this.fragment = target;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClick(p0);
  }
}
