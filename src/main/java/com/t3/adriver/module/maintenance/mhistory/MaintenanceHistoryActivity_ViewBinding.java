/*
 * ButterKnife binding for the history activity. The constructor finds iv_watermark_bg in source
 * and stores it in mIvWaterMarkBg, and it throws if the view is missing or is not an ImageView.
 * unbind() clears the field and the target, so a second unbind throws IllegalStateException.
 */
package com.t3.adriver.module.maintenance.mhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class MaintenanceHistoryActivity_ViewBinding<T extends MaintenanceHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MaintenanceHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;

    this.target = null;
  }
}
