/*
 * Binds four of PayDepositActivity's view fields to views found under a source view and wires the
 * payment view's click to the activity, then undoes all of this in unbind. The constructor fills
 * the fields on the UI thread. unbind clears the fields, detaches the click listener and drops the
 * target, so a second unbind throws.
 */
package com.t3.adriver.module.deposit.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class PayDepositActivity_ViewBinding<T extends PayDepositActivity> implements Unbinder {
  protected T target;

  private View paymentView;

  @UiThread
  public PayDepositActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvTotalDeposit = Utils.findRequiredViewAsType(source, R.id.tv_total_deposit, "field 'mTvTotalDeposit'", TextView.class);
    target.mEtInputAmount = Utils.findRequiredViewAsType(source, R.id.et_input_amount, "field 'mEtInputAmount'", EditText.class);
    View view;
    // The payment view is looked up once and kept in paymentView so that unbind can remove the
    // listener it gets below.
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'mTvPayment' and method 'onClick'");
    target.mTvPayment = Utils.castView(view, R.id.tv_payment, "field 'mTvPayment'", TextView.class);
    paymentView = view;
    view.setOnClickListener(new PayDepositActivityPaymentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvTotalDeposit = null;
    target.mEtInputAmount = null;
    target.mTvPayment = null;

    paymentView.setOnClickListener(null);
    paymentView = null;

    this.target = null;
  }
}
