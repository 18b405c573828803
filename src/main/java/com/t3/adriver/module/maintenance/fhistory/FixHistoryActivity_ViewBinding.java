/*
 * Binds the watermark ImageView of FixHistoryActivity from a root view and clears it on unbind,
 * which may run only once.
 */
package com.t3.adriver.module.maintenance.fhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class FixHistoryActivity_ViewBinding<T extends FixHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FixHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if iv_watermark_bg is absent or is not an ImageView.
    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;

    this.target = null;
  }
}
