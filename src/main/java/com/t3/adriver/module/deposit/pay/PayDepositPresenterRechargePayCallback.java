/*
 * Delivers the result of PayDepositPresenter.payDeposit. A 200 with a PayEntity body goes to
 * showPayResult, and anything else goes to onError. onError builds a RequestErrorException from
 * the code and the server's message and passes it to ExceptionUtil with the presenter's
 * userRepository and view. Neither path runs once the presenter's view is null.
 */
package com.t3.adriver.module.deposit.pay;

import android.support.annotation.Nullable;

import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

class PayDepositPresenterRechargePayCallback extends NetCallback<PayEntity> {
  final PayDepositPresenter presenter;

  PayDepositPresenterRechargePayCallback(PayDepositPresenter payDepositPresenter) {
    super();
    this.presenter = payDepositPresenter;
  }

  @Override
  public void onSuccess(String requestId, int responseCode, @Nullable PayEntity result, String message) {
    handleSuccess(requestId, responseCode, result, message);
  }

  public void handleSuccess(String requestId, int responseCode, @Nullable PayEntity result, String message) {
    if (presenter.getView() != null) {
      if (result == null || responseCode != 200) {
        onError(requestId, responseCode, message);
      }
      else {
        // Only the view receives the PayEntity; nothing here stores it or changes the presenter's
        // state.
        presenter.getView().showPayResult(result);
      }
    }
  }

  @Override
  public void onError(String requestId, int code, @Nullable String reason) {
    if (presenter.getView() != null) {
      ExceptionUtil
              .handleException(new RequestErrorException(code, reason), presenter.userRepository, presenter.getView());
    }
  }
}
