/*
 * Connects the activity's three TextView fields to views looked up by id, and clears them again on
 * unbind. findRequiredViewAsType fails when a view is missing or has another type, and the field
 * name passed here appears in that message.
 */
package com.t3.adriver.module.maintenance.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class FixChargeListActivity_ViewBinding<T extends FixChargeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FixChargeListActivity_ViewBinding(T target, View view) {
    this.target = target;
    target.mTvPayType = Utils.findRequiredViewAsType(view, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(view, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(view, R.id.tv_pay_amount, "field 'mTvPayMoney'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once. The target is nulled before its fields are cleared, so a second call
    // finds null and throws.
    FixChargeListActivity fixChargeListActivity = this.target;
    if (fixChargeListActivity != null) {
      this.target = null;
      fixChargeListActivity.mTvPayType = null;
      fixChargeListActivity.mTvPayTime = null;
      fixChargeListActivity.mTvPayMoney = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
