/*
 * Handles the entry check started by PayAllDepositPresenter.checkEntry. A 200 with a body whose
 * status is true triggers presenter.login, and a false status does nothing. A non-200 code or a
 * missing body goes to onError, which passes a RequestErrorException to ExceptionUtil. All of this
 * is skipped once the view is null.
 */
package com.t3.adriver.module.deposit.payall;

import android.support.annotation.Nullable;

import com.t3.lib.data.entity.PayDepositResult;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

class PayAllDepositPresenterEntryCheckCallback extends NetCallback<PayDepositResult> {
  final PayAllDepositPresenter presenter;

  PayAllDepositPresenterEntryCheckCallback(PayAllDepositPresenter payAllDepositPresenter) {
    super();
    this.presenter = payAllDepositPresenter;
  }

  @Override
  public void onSuccess(String requestId, int responseCode, @Nullable PayDepositResult result, String message) {
    handleSuccess(requestId, responseCode, result, message);
  }

  public void handleSuccess(String requestId, int responseCode, @Nullable PayDepositResult result,
                            String message) {
    if (presenter.getView() != null) {
      if (result == null || responseCode != 200) {
        onError(requestId, responseCode, message);
      }
      else {
        // With a false status no login starts, and the screen stays as it is until the next resume
        // repeats the check.
        if (result.status) {
          presenter.login();
        }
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
