/*
 * Binds the watermark background image of IolationDetailActivity by resource id; unbind nulls it
 * and clears the target.
 */
package com.t3.adriver.module.iolation.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class IolationDetailActivity_ViewBinding<T extends IolationDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IolationDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;

    this.target = null;
  }
}
