/*
 * Connects FeedbackActivity's watermark image field to the view with id iv_watermark_bg and clears
 * it again on unbind.
 */
package com.t3.adriver.module.mine.help.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeedbackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks this view or the view is not an ImageView.
    target.mIvWatermarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWatermarkBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWatermarkBg = null;

    this.target = null;
  }
}
