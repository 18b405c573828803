/*
 * Connects HeatMapActivity's watermark ImageView. The constructor finds iv_watermark_bg in the
 * source view and stores it in mIvWaterMarkBg, and unbind clears that field and the target.
 */
package com.t3.adriver.module.heatmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class HeatMapActivity_ViewBinding<T extends HeatMapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HeatMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so a binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;

    this.target = null;
  }
}
