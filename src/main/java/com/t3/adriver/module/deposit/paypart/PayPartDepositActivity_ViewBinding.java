/*
 * Connects PayPartDepositActivity's annotated view fields to the views in its layout, and routes
 * pay-button clicks to its onClick. ButterKnife.bind(this) in the activity's onCreate leads to
 * this constructor, which looks up each view by id and assigns it to the target. unbind reverses
 * all of this.
 */
package com.t3.adriver.module.deposit.paypart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class PayPartDepositActivity_ViewBinding<T extends PayPartDepositActivity> implements Unbinder {
  protected T target;

  private View paymentView;

  @UiThread
  public PayPartDepositActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvHavePayDeposit = Utils.findRequiredViewAsType(source, R.id.tv_have_pay, "field 'mTvHavePayDeposit'", TextView.class);
    target.mTvNeedPayDeposit = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPayDeposit'", TextView.class);
    target.mEtInputAmount = Utils.findRequiredViewAsType(source, R.id.et_input_amount, "field 'mEtInputAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'mTvPayment' and method 'onClick'");
    target.mTvPayment = Utils.castView(view, R.id.tv_payment, "field 'mTvPayment'", TextView.class);
    paymentView = view;
    // paymentView is kept so that unbind can detach this listener later.
    view.setOnClickListener(new PayPartDepositActivityPaymentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvHavePayDeposit = null;
    target.mTvNeedPayDeposit = null;
    target.mEtInputAmount = null;
    target.mTvPayment = null;

    paymentView.setOnClickListener(null);
    paymentView = null;

    this.target = null;
  }
}
