/*
 * Forwards clicks on the payment view, as wired by PayDepositActivity_ViewBinding, to
 * PayDepositActivity.onClick. The DebouncingOnClickListener base decides when doClick runs, so
 * rapid repeat taps can be dropped before they reach the activity.
 */
package com.t3.adriver.module.deposit.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayDepositActivityPaymentClickListener extends DebouncingOnClickListener {
  final PayDepositActivity_ViewBinding binding;

  final PayDepositActivity activity;

  PayDepositActivityPaymentClickListener(PayDepositActivity_ViewBinding payDepositActivity_ViewBinding, PayDepositActivity payDepositActivity) {
    super();
    this.binding = payDepositActivity_ViewBinding;
    this.activity = payDepositActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
