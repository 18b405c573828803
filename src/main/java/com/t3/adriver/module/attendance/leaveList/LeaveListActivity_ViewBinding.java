/*
 * ButterKnife binding that looks up the header and watermark views in source and assigns them to
 * the activity fields. unbind clears those fields once.
 */
package com.t3.adriver.module.attendance.leaveList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class LeaveListActivity_ViewBinding<T extends LeaveListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LeaveListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup: a missing id or wrong view type throws, and the quoted field name appears
    // in the message.
    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;
    target.mHeadView = null;

    this.target = null;
  }
}
