/*
 * Connects ResetDetailFragment to its inflated view. The constructor looks up nine views by id
 * under source and assigns them to the fragment's bound fields, and unbind sets all nine back to
 * null and drops the target. The fragment's ButterKnife.bind(this, view) call in initView sets
 * these fields, and bindDetail and the click handler depend on them.
 */
package com.t3.adriver.module.attendance.reset.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class ResetDetailFragment_ViewBinding<T extends ResetDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResetDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or wrongly typed view reports which
    // field failed; every id here must match the fragment's @BindView annotations.
    target.mTvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'mTvApplyStatus'", AppCompatTextView.class);
    target.mLyStatus = Utils.findRequiredViewAsType(source, R.id.ly_status, "field 'mLyStatus'", LinearLayout.class);
    target.mBtSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mBtSubmit'", AppCompatTextView.class);
    target.mTvResetTips = Utils.findRequiredViewAsType(source, R.id.tv_reset_tips, "field 'mTvResetTips'", AppCompatTextView.class);
    target.mTvCommitTime = Utils.findRequiredViewAsType(source, R.id.commit_time, "field 'mTvCommitTime'", AppCompatTextView.class);
    target.mTvRestTime = Utils.findRequiredViewAsType(source, R.id.reset_time, "field 'mTvRestTime'", AppCompatTextView.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    target.mLLApplyRemark = Utils.findRequiredViewAsType(source, R.id.ll_check_reason, "field 'mLLApplyRemark'", LinearLayout.class);
    target.mTvApplyRemark = Utils.findRequiredViewAsType(source, R.id.tv_check_reason, "field 'mTvApplyRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvApplyStatus = null;
    target.mLyStatus = null;
    target.mBtSubmit = null;
    target.mTvResetTips = null;
    target.mTvCommitTime = null;
    target.mTvRestTime = null;
    target.mSpace = null;
    target.mLLApplyRemark = null;
    target.mTvApplyRemark = null;

    // Clearing target last is what lets the null check above catch a repeated call.
    this.target = null;
  }
}
