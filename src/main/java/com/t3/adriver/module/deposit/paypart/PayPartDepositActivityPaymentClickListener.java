/*
 * Passes clicks on the pay button, wired up in PayPartDepositActivity_ViewBinding, to
 * PayPartDepositActivity.onClick. The ButterKnife base class drops clicks that arrive in quick
 * succession.
 */
package com.t3.adriver.module.deposit.paypart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayPartDepositActivityPaymentClickListener extends DebouncingOnClickListener {
  PayPartDepositActivityPaymentClickListener(PayPartDepositActivity_ViewBinding binding,
      PayPartDepositActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final PayPartDepositActivity_ViewBinding binding;

  final PayPartDepositActivity activity;

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
