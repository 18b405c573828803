/*
 * Binds the watermark ImageView of AttendanceAssistantActivity from the given root view and clears
 * it again on unbind.
 */
package com.t3.adriver.module.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class AttendanceAssistantActivity_ViewBinding<T extends AttendanceAssistantActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AttendanceAssistantActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if iv_watermark_bg is missing from source or is not an
    // ImageView.
    target.mIvWatermarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWatermarkBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWatermarkBg = null;

    this.target = null;
  }
}
