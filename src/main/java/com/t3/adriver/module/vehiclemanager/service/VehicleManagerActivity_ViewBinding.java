/*
 * Binds the activity's five view fields to views found by id under the given root, failing if any
 * is missing or of the wrong type; unbind nulls them again.
 */
package com.t3.adriver.module.vehiclemanager.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class VehicleManagerActivity_ViewBinding<T extends VehicleManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VehicleManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message when the view is absent, so
    // a mismatched layout fails at bind time.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
    target.flVerify = Utils.findRequiredViewAsType(source, R.id.fl_verify, "field 'flVerify'", FrameLayout.class);
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
    target.ivGoAuth = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGoAuth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mIvWaterMarkBg = null;
    target.flVerify = null;
    target.tvVerifyStatus = null;
    target.ivGoAuth = null;

    this.target = null;
  }
}
