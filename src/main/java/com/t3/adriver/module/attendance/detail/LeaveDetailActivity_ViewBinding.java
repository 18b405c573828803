/*
 * Connects the two @BindView fields of LeaveDetailActivity to views under a root view, and clears
 * them again in unbind. The constructor fails at once if either id is missing or has the wrong
 * view type.
 */
package com.t3.adriver.module.attendance.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class LeaveDetailActivity_ViewBinding<T extends LeaveDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LeaveDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the activity no longer holds its views after unbinding.
    target.mIvWaterMarkBg = null;
    target.mHeadView = null;

    this.target = null;
  }
}
