/*
 * Binds the activity's watermark image and header view from the inflated layout and clears them
 * again on unbind. The constructor fails if either id is missing or if the view has the wrong
 * type.
 */
package com.t3.adriver.module.attendance.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class AttendanceCalendarActivity_ViewBinding<T extends AttendanceCalendarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AttendanceCalendarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once: target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;
    target.mHeadView = null;

    this.target = null;
  }
}
