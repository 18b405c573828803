/*
 * Connects each view field of a FixDetailFragment marked with @BindView to its view in the
 * inflated layout, and clears those fields again. The constructor looks up all 22 ids in the
 * source view and assigns the typed views to the target's fields; unbind sets the same fields back
 * to null and drops the target. ButterKnife.bind in the fragment's initView creates this binding,
 * so a field newly marked with @BindView needs a matching lookup here and a matching reset in
 * unbind.
 */
package com.t3.adriver.module.maintenance.fix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class FixDetailFragment_ViewBinding<T extends FixDetailFragment> implements Unbinder {
  /**
   * Fragment being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public FixDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes
    // findRequiredViewAsType throw, and the quoted field name goes into that error message. The
    // fragment's fields must therefore be non-private and declared with these types.
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNum'", TextView.class);
    target.mTvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'mTvCarStatus'", TextView.class);
    target.mTvAccidentId = Utils.findRequiredViewAsType(source, R.id.tv_accident_id, "field 'mTvAccidentId'", TextView.class);
    target.mTvFixTime = Utils.findRequiredViewAsType(source, R.id.tv_accident_fix_time, "field 'mTvFixTime'", TextView.class);
    target.mTvFixTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_accident_fix_time_hint, "field 'mTvFixTimeHint'", TextView.class);
    target.mTvFixShop = Utils.findRequiredViewAsType(source, R.id.tv_fix_shop, "field 'mTvFixShop'", TextView.class);
    target.mTvFixAddress = Utils.findRequiredViewAsType(source, R.id.tv_fix_address, "field 'mTvFixAddress'", TextView.class);
    target.mTvFixProject = Utils.findRequiredViewAsType(source, R.id.tv_fix_project, "field 'mTvFixProject'", TextView.class);
    target.mTvFixFixing = Utils.findRequiredViewAsType(source, R.id.tv_fix_fixing, "field 'mTvFixFixing'", TextView.class);
    target.mTvFixWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_fix_work_time, "field 'mTvFixWorkTime'", TextView.class);
    target.mTvTicketsCharge = Utils.findRequiredViewAsType(source, R.id.tv_ticket_charge, "field 'mTvTicketsCharge'", TextView.class);
    target.mTvTicketsNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'mTvTicketsNumber'", TextView.class);
    target.mTvFixEstimate = Utils.findRequiredViewAsType(source, R.id.tv_accident_fix_lose, "field 'mTvFixEstimate'", TextView.class);
    target.mTvFixCost = Utils.findRequiredViewAsType(source, R.id.tv_accident_actual_cost, "field 'mTvFixCost'", TextView.class);
    target.mTvFixResponsibility = Utils.findRequiredViewAsType(source, R.id.tv_accident_fix_responsibility, "field 'mTvFixResponsibility'", TextView.class);
    target.mLLDetail = Utils.findRequiredViewAsType(source, R.id.ll_maintenance_detail, "field 'mLLDetail'", LinearLayout.class);
    target.mLLChargeStatus = Utils.findRequiredViewAsType(source, R.id.ll_fix_charge_status, "field 'mLLChargeStatus'", LinearLayout.class);
    target.mLLIssueTickets = Utils.findRequiredViewAsType(source, R.id.ll_issue_tickets, "field 'mLLIssueTickets'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_accident_confirm, "field 'mTvConfirm'", AppCompatTextView.class);
    target.mTvConfirmOut = Utils.findRequiredViewAsType(source, R.id.tv_confirm_out, "field 'mTvConfirmOut'", AppCompatTextView.class);
    target.mTvMaintenanceChange = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_change, "field 'mTvMaintenanceChange'", AppCompatTextView.class);
    target.ivApproval = Utils.findRequiredViewAsType(source, R.id.iv_approval, "field 'ivApproval'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the fragment object lives on; any code
    // that uses them afterwards gets a NullPointerException.
    target.mTvCarNum = null;
    target.mTvCarStatus = null;
    target.mTvAccidentId = null;
    target.mTvFixTime = null;
    target.mTvFixTimeHint = null;
    target.mTvFixShop = null;
    target.mTvFixAddress = null;
    target.mTvFixProject = null;
    target.mTvFixFixing = null;
    target.mTvFixWorkTime = null;
    target.mTvTicketsCharge = null;
    target.mTvTicketsNumber = null;
    target.mTvFixEstimate = null;
    target.mTvFixCost = null;
    target.mTvFixResponsibility = null;
    target.mLLDetail = null;
    target.mLLChargeStatus = null;
    target.mLLIssueTickets = null;
    target.mTvConfirm = null;
    target.mTvConfirmOut = null;
    target.mTvMaintenanceChange = null;
    target.ivApproval = null;

    this.target = null;
  }
}
