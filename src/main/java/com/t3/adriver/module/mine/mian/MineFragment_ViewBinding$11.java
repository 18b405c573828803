package com.t3.adriver.module.mine.mian;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for rl_info that forwards the tapped view to onClick.
 */
class MineFragment_ViewBinding$11 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragment_ViewBinding$11(MineFragment_ViewBinding binding, MineFragment target) {
    this.binding = binding;
    this.fragment = target;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClick(p0);
  }
}
