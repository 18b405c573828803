/*
 * Turns the can-pay answer into one of two view calls: onCanPay when canPayDeposit is true, and
 * showCannotPay with the server's reason otherwise. Errors reach ExceptionUtil together with the
 * presenter's userRepository and view. Nothing happens if the view is gone by the time the answer
 * arrives.
 */
package com.t3.adriver.module.deposit.pay;

import android.support.annotation.Nullable;

import com.t3.lib.data.entity.CanPayResult;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

/**
 * Handles the can-pay check. As in the other callbacks, a bad response goes to onError.
 */
class PayDepositPresenterCanPayCallback extends NetCallback<CanPayResult> {
  final PayDepositPresenter presenter;

  PayDepositPresenterCanPayCallback(PayDepositPresenter payDepositPresenter) {
    super();
    this.presenter = payDepositPresenter;
  }

  @Override
  public void onSuccess(String requestId, int responseCode, @Nullable CanPayResult result, String message) {
    handleSuccess(requestId, responseCode, result, message);
  }

  public void handleSuccess(String requestId, int responseCode, @Nullable CanPayResult result,
                            String message) {
    if (presenter.getView() != null) {
      if (result != null && responseCode == 200) {
        // Only a 200 with a body gets here, and result.reason is handed to the view as it is.
        if (result.canPayDeposit) {
          presenter.getView().onCanPay();
        }
        else {
          presenter.getView().showCannotPay(result.reason);
        }
      }
      else {
        // A non-200 code or a missing body goes to onError with the server's message.
        onError(requestId, responseCode, message);
      }
    }
  }

  @Override
  public void onError(String requestId, int code, @Nullable String reason) {
    // onError is public and overrides NetCallback, so it can be reached without going through
    // handleSuccess; that is why it has its own view check.
    if (presenter.getView() != null) {
      ExceptionUtil.handleException(new RequestErrorException(code, reason), presenter.userRepository, presenter.getView());
    }
  }
}
