/*
 * Connects the activity's seventeen view fields to views under a given layout root and disconnects
 * them again. The constructor looks each id up in source, checks its type and assigns it to
 * target. unbind clears every field and then the target reference, so a binding can be unbound
 * only once.
 */
package com.t3.adriver.module.rules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

/**
 * Generic over subclasses so one binding serves any activity extending
 * CompensatoryRestRulesActivity.
 */
public class CompensatoryRestRulesActivity_ViewBinding<T extends CompensatoryRestRulesActivity> implements Unbinder {
  /**
   * Null after unbind; that null state is what makes a second unbind fail.
   */
  protected T target;

  /**
   * Marked for the UI thread because it reads views from the hierarchy.
   */
  @UiThread
  public CompensatoryRestRulesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type; the quoted field name only feeds that message.
    target.tvShortRest = Utils.findRequiredViewAsType(source, R.id.tv_short_rest, "field 'tvShortRest'", TextView.class);
    target.tvLongRest = Utils.findRequiredViewAsType(source, R.id.tv_long_rest, "field 'tvLongRest'", TextView.class);
    target.tvWeekRest = Utils.findRequiredViewAsType(source, R.id.tv_week_rest, "field 'tvWeekRest'", TextView.class);
    target.tvShortService = Utils.findRequiredViewAsType(source, R.id.tv_short_service, "field 'tvShortService'", TextView.class);
    target.tvLongCharge = Utils.findRequiredViewAsType(source, R.id.tv_long_charge, "field 'tvLongCharge'", TextView.class);
    // Ids and field names differ, as process_total_service_time_title binding the progress bar
    // shows, so a rename must change both the layout id and this lookup.
    target.mTotalServiceProgressBar = Utils.findRequiredViewAsType(source, R.id.process_total_service_time_title, "field 'mTotalServiceProgressBar'", ProgressBar.class);
    target.mIvTotalService = Utils.findRequiredViewAsType(source, R.id.iv_total_service_time_title, "field 'mIvTotalService'", ImageView.class);
    target.mTvTotalServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_total_service_time, "field 'mTvTotalServiceTime'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mBillingTimeBar = Utils.findRequiredViewAsType(source, R.id.process_billing_time, "field 'mBillingTimeBar'", ProgressBar.class);
    target.mIvBillingTime = Utils.findRequiredViewAsType(source, R.id.iv_billing_time, "field 'mIvBillingTime'", ImageView.class);
    target.mTvBillingTime = Utils.findRequiredViewAsType(source, R.id.tv_billing_time, "field 'mTvBillingTime'", TextView.class);
    target.mTvTotalTimeDefault = Utils.findRequiredViewAsType(source, R.id.tv_billing_time_default, "field 'mTvTotalTimeDefault'", TextView.class);
    target.mWeekBillingProgressBar = Utils.findRequiredViewAsType(source, R.id.process_week_billing_time, "field 'mWeekBillingProgressBar'", ProgressBar.class);
    target.mIvWeekBilling = Utils.findRequiredViewAsType(source, R.id.iv_week_billing_time, "field 'mIvWeekBilling'", ImageView.class);
    target.mTvWeekBilling = Utils.findRequiredViewAsType(source, R.id.tv_week_billing_time, "field 'mTvWeekBilling'", TextView.class);
    target.mTvWeekBillingDefault = Utils.findRequiredViewAsType(source, R.id.tv_week_billing_time_default, "field 'mTvWeekBillingDefault'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.tvShortRest = null;
    target.tvLongRest = null;
    target.tvWeekRest = null;
    target.tvShortService = null;
    target.tvLongCharge = null;
    target.mTotalServiceProgressBar = null;
    target.mIvTotalService = null;
    target.mTvTotalServiceTime = null;
    target.mTvTotalTime = null;
    target.mBillingTimeBar = null;
    target.mIvBillingTime = null;
    target.mTvBillingTime = null;
    target.mTvTotalTimeDefault = null;
    target.mWeekBillingProgressBar = null;
    target.mIvWeekBilling = null;
    target.mTvWeekBilling = null;
    target.mTvWeekBillingDefault = null;

    this.target = null;
  }
}
