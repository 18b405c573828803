/*
 * Connects the activity's two ButterKnife fields to views in the inflated layout. The constructor
 * looks up the watermark image and the header by id and assigns them; unbind nulls both fields and
 * drops the target.
 */
package com.t3.adriver.module.maintenance.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class AppointmentDetailActivity_ViewBinding<T extends AppointmentDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AppointmentDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;
    target.mHeadView = null;

    this.target = null;
  }
}
