/*
 * ButterKnife binding for the activity's watermark image. The constructor looks up
 * R.id.iv_watermark_bg in the source view and assigns it to mIvWaterMarkBg; unbind clears that
 * field and the target.
 */
package com.t3.adriver.module.maintenance.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class AccidentReportDetailActivity_ViewBinding<T extends AccidentReportDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccidentReportDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because target was set to null by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;

    this.target = null;
  }
}
