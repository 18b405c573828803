/*
 * Connects the activity's two @BindView fields to views in its layout with ButterKnife and clears
 * them again. The constructor looks up each id in source and throws if a view is missing or has
 * the wrong type. unbind nulls both fields and the stored target, so a second unbind throws.
 */
package com.t3.adriver.module.maintenance.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class MaintenanceDetailActivity_ViewBinding<T extends MaintenanceDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MaintenanceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;
    target.mHeadView = null;

    this.target = null;
  }
}
