/*
 * Binds ResetSettingActivity's watermark ImageView from the source view by the id iv_watermark_bg,
 * and clears it again in unbind().
 */
package com.t3.adriver.module.attendance.calendar.reset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class ResetSettingActivity_ViewBinding<T extends ResetSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResetSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;

    this.target = null;
  }
}
