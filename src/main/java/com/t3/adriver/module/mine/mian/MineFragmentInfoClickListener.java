/*
 * Passes taps on rl_info to MineFragment.onClick, which opens DriverCenterActivity; the debouncing
 * base ignores taps repeated too quickly.
 */
package com.t3.adriver.module.mine.mian;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentInfoClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragmentInfoClickListener(MineFragment_ViewBinding binding, MineFragment target) {
    this.binding = binding;
    this.fragment = target;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClick(p0);
  }
}
