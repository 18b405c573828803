/*
 * ButterKnife binding that finds each annotated view of CompensationDetailFragment in the inflated
 * layout and stores it in the matching field, then clears those fields on unbind. The constructor
 * is the code that ButterKnife.bind(this, view) in initView runs. findRequiredViewAsType throws an
 * exception naming the field when an id is missing or the view has the wrong type, so layout edits
 * must keep every id listed here with a compatible view class. unbind sets every field and the
 * target to null, so a second unbind throws IllegalStateException.
 */
package com.t3.adriver.module.attendance.detail.compensation;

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

public class CompensationDetailFragment_ViewBinding<T extends CompensationDetailFragment> implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public CompensationDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description goes into the error message when this id is not found.
    target.mTvCompensationType = Utils.findRequiredViewAsType(source, R.id.tv_compensation_type, "field 'mTvCompensationType'", TextView.class);
    target.mTvCompensationStatus = Utils.findRequiredViewAsType(source, R.id.tv_compensation_status, "field 'mTvCompensationStatus'", TextView.class);
    target.mLLCompensationStatus = Utils.findRequiredViewAsType(source, R.id.ll_compensation_status, "field 'mLLCompensationStatus'", LinearLayout.class);
    target.mTvHours = Utils.findRequiredViewAsType(source, R.id.tv_compensation_days, "field 'mTvHours'", TextView.class);
    target.mTvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mTvCommitTime'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_compensation_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEdnTime = Utils.findRequiredViewAsType(source, R.id.tv_compensation_end_time, "field 'mTvEdnTime'", TextView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.mTvReasonLine = Utils.findRequiredView(source, R.id.tv_line_reason, "field 'mTvReasonLine'");
    target.mTvReasonType = Utils.findRequiredViewAsType(source, R.id.tv_type_reason, "field 'mTvReasonType'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_compensation_reason, "field 'mTvReason'", TextView.class);
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.compensation_photo, "field 'mTvPhoto'", TextView.class);
    target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.compensation_video, "field 'mTvVideo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_pic_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_video_list, "field 'mVideoRecyclerView'", RecyclerView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mTvSubmit'", TextView.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    // Also a plain View, because the fragment only changes its visibility.
    target.mLayoutApplyRemark = Utils.findRequiredView(source, R.id.layout_check_reason, "field 'mLayoutApplyRemark'");
    target.mTvApplyRemark = Utils.findRequiredViewAsType(source, R.id.tv_check_reason, "field 'mTvApplyRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are set to null so the fragment does not keep references to views from the released
    // layout.
    target.mTvCompensationType = null;
    target.mTvCompensationStatus = null;
    target.mLLCompensationStatus = null;
    target.mTvHours = null;
    target.mTvCommitTime = null;
    target.mTvStartTime = null;
    target.mTvEdnTime = null;
    target.mTvReasonLine = null;
    target.mTvReasonType = null;
    target.mTvReason = null;
    target.mTvPhoto = null;
    target.mTvVideo = null;
    target.mRecyclerView = null;
    target.mVideoRecyclerView = null;
    target.mTvSubmit = null;
    target.mSpace = null;
    target.mLayoutApplyRemark = null;
    target.mTvApplyRemark = null;

    // Clearing the target makes any later unbind hit the guard above.
    this.target = null;
  }
}
