/*
 * Receives taps and long presses on list rows, with each row's bound position.
 */
package com.t3.lib.view.xrecyclerview;

import android.view.View;

/**
 *
 * 列表每一项的点击时间
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
