/*
 * Connects the @BindView fields of CancelLeaveDetailFragment to views under a root view, and
 * clears them again later. The constructor looks up each id in source and casts it to the field's
 * declared type, so a missing or wrongly typed view fails at bind time instead of when first used.
 * unbind sets every field and the target to null so the fragment no longer holds its views, and a
 * second unbind throws.
 */
package com.t3.adriver.module.attendance.detail.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class CancelLeaveDetailFragment_ViewBinding<T extends CancelLeaveDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CancelLeaveDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCallBackStatus = Utils.findRequiredViewAsType(source, R.id.tv_call_back_status, "field 'mTvCallBackStatus'", TextView.class);
    target.mTvCallBackReason = Utils.findRequiredViewAsType(source, R.id.tv_leave_reason, "field 'mTvCallBackReason'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_pic_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'mTvLeaveType'", TextView.class);
    target.mTvLeaveDays = Utils.findRequiredViewAsType(source, R.id.tv_leave_days, "field 'mTvLeaveDays'", TextView.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mTvSubmitTime'", TextView.class);
    target.mTvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'mTvLeaveTime'", TextView.class);
    // The btn_submit view has to be a TextView or a subclass such as Button, because the field is
    // declared as a TextView.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.flcbd_tv_photo, "field 'mTvPhoto'", TextView.class);
    // The iv_agree view is bound as an ImageView even though the field is named like a text view;
    // the cast follows the declared field type.
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'mTvAgree'", ImageView.class);
    target.mTvLeaveStatus = Utils.findRequiredViewAsType(source, R.id.tv_leave_status, "field 'mTvLeaveStatus'", TextView.class);
    target.mLLLeaveStatus = Utils.findRequiredViewAsType(source, R.id.ll_leave_status, "field 'mLLLeaveStatus'", LinearLayout.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    // Looked up with findRequiredView and no cast, because the field is a plain View and only its
    // visibility is changed.
    target.mLayoutApplyRemark = Utils.findRequiredView(source, R.id.layout_check_reason, "field 'mLayoutApplyRemark'");
    target.mTvApplyRemark = Utils.findRequiredViewAsType(source, R.id.tv_check_reason, "field 'mTvApplyRemark'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCallBackStatus = null;
    target.mTvCallBackReason = null;
    target.mRecyclerView = null;
    target.mTvLeaveType = null;
    target.mTvLeaveDays = null;
    target.mTvSubmitTime = null;
    target.mTvLeaveTime = null;
    target.mTvSubmit = null;
    target.mTvPhoto = null;
    target.mTvAgree = null;
    target.mTvLeaveStatus = null;
    target.mLLLeaveStatus = null;
    target.mSpace = null;
    target.mLayoutApplyRemark = null;
    target.mTvApplyRemark = null;

    // Dropping target makes later unbind calls throw.
    this.target = null;
  }
}
