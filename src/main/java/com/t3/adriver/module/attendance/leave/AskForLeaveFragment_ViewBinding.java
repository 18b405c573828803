/*
 * ButterKnife binding for AskForLeaveFragment: the constructor finds each of the thirteen
 * annotated views in the inflated root and writes it straight into the fragment's package-visible
 * fields, and unbind sets those same fields back to null. findRequiredViewAsType fails, naming the
 * quoted field, when an id is absent or has the wrong type.
 */
package com.t3.adriver.module.attendance.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class AskForLeaveFragment_ViewBinding<T extends com.t3.adriver.module.attendance.leave.AskForLeaveFragment> implements Unbinder {
  /**
   * Held from the constructor until unbind, which uses it to tell a first unbind from a repeated
   * one.
   */
  protected T target;

  @UiThread
  public AskForLeaveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLlPicUpdate = Utils.findRequiredViewAsType(source, R.id.ll_pic_update, "field 'mLlPicUpdate'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtContent'", EditText.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'mTvAccount'", TextView.class);
    target.mBtnPush = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mBtnPush'", AppCompatButton.class);
    target.mLeaveTypeTV = Utils.findRequiredViewAsType(source, R.id.txt_leave_type, "field 'mLeaveTypeTV'", TextView.class);
    target.mLeaveTypeNameTV = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mLeaveTypeNameTV'", TextView.class);
    target.mLeaveTypeLL = Utils.findRequiredViewAsType(source, R.id.rl_ask_for_leave_type, "field 'mLeaveTypeLL'", LinearLayout.class);
    target.mLeaveTimeLL = Utils.findRequiredViewAsType(source, R.id.rl_ask_for_leave_time, "field 'mLeaveTimeLL'", LinearLayout.class);
    target.mLeaveTimeNameTV = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_name, "field 'mLeaveTimeNameTV'", TextView.class);
    target.mReasonNameTV = Utils.findRequiredViewAsType(source, R.id.tv_reason_name, "field 'mReasonNameTV'", TextView.class);
    // The dividers are plain View fields, so they are looked up without a type check.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.mLeaveTymeTV = Utils.findRequiredViewAsType(source, R.id.txt_leave_time, "field 'mLeaveTymeTV'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlPicUpdate = null;
    target.mEtContent = null;
    target.mTvAccount = null;
    target.mBtnPush = null;
    target.mLeaveTypeTV = null;
    target.mLeaveTypeNameTV = null;
    target.mLeaveTypeLL = null;
    target.mLeaveTimeLL = null;
    target.mLeaveTimeNameTV = null;
    target.mReasonNameTV = null;
    target.line2 = null;
    target.line1 = null;
    target.mLeaveTymeTV = null;

    // Clearing the reference is what the null check above detects on any later call.
    this.target = null;
  }
}
