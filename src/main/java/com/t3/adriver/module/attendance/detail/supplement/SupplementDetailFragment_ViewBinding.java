/*
 * Connects SupplementDetailFragment's view fields to views in an inflated layout and later
 * releases them. The constructor looks up each id in source and assigns the match to the field of
 * the same name. unbind sets every field back to null and drops the target, so the fragment must
 * not touch these views afterwards.
 */
package com.t3.adriver.module.attendance.detail.supplement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class SupplementDetailFragment_ViewBinding<T extends SupplementDetailFragment>
    implements Unbinder {
  protected T target;

  @UiThread
  public SupplementDetailFragment_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted field name is used in that error message.
    target.mTvSupplementType = Utils.findRequiredViewAsType(source, R.id.tv_supplement_type, "field 'mTvSupplementType'", TextView.class);
    target.mTvSupplementStatus = Utils.findRequiredViewAsType(source, R.id.tv_supplement_status, "field 'mTvSupplementStatus'", TextView.class);
    target.mLLSupplementStatus = Utils.findRequiredViewAsType(source, R.id.ll_supplement_status, "field 'mLLSupplementStatus'", LinearLayout.class);
    target.mTvSupplementDays = Utils.findRequiredViewAsType(source, R.id.tv_supplement_days, "field 'mTvSupplementDays'", TextView.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mTvSubmitTime'", TextView.class);
    target.mTvSupplementTime = Utils.findRequiredViewAsType(source, R.id.tv_supplement_time, "field 'mTvSupplementTime'", TextView.class);
    target.mTvSupplementReason = Utils.findRequiredViewAsType(source, R.id.tv_supplement_reason, "field 'mTvSupplementReason'", TextView.class);
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_supplement_photo, "field 'mTvPhoto'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_pic_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mTvSubmit'", TextView.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    // Stored as a plain View, so only its presence is checked, not its type.
    target.mLayoutApplyRemark = Utils.findRequiredView(source, R.id.layout_check_reason, "field 'mLayoutApplyRemark'");
    target.mTvApplyRemark = Utils.findRequiredViewAsType(source, R.id.tv_check_reason, "field 'mTvApplyRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor needs a matching line here, or the fragment keeps a
    // reference to a detached view.
    target.mTvSupplementType = null;
    target.mTvSupplementStatus = null;
    target.mLLSupplementStatus = null;
    target.mTvSupplementDays = null;
    target.mTvSubmitTime = null;
    target.mTvSupplementTime = null;
    target.mTvSupplementReason = null;
    target.mTvPhoto = null;
    target.mRecyclerView = null;
    target.mTvSubmit = null;
    target.mSpace = null;
    target.mLayoutApplyRemark = null;
    target.mTvApplyRemark = null;

    this.target = null;
  }
}
