/*
 * Connects ResetDetailActivity to its layout. The constructor finds the watermark ImageView under
 * source and stores it in the activity's field. unbind clears that field and the target, so this
 * binding no longer refers to the activity.
 */
package com.t3.adriver.module.attendance.reset.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class ResetDetailActivity_ViewBinding<T extends ResetDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResetDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;

    this.target = null;
  }
}
