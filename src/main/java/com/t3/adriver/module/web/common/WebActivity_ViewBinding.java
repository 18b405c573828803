/*
 * Binds WebActivity's watermark background ImageView from its layout and clears that reference on
 * unbind.
 */
package com.t3.adriver.module.web.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source has no iv_watermark_bg or if that view is not an ImageView.
    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;

    this.target = null;
  }
}
