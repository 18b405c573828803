/*
 * Receives the driver's payment info as a DriverEntity and passes it to showDriverInfo when the
 * code is 200 and a body is present. Other outcomes go to onError, which hands a
 * RequestErrorException with the code and message to ExceptionUtil, along with the presenter's
 * userRepository and view. A missing view skips both paths.
 */
package com.t3.adriver.module.deposit.pay;

import android.support.annotation.Nullable;

import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

class PayDepositPresenterPaymentInfoCallback extends NetCallback<DriverEntity> {
  final PayDepositPresenter presenter;

  PayDepositPresenterPaymentInfoCallback(PayDepositPresenter payDepositPresenter) {
    super();
    this.presenter = payDepositPresenter;
  }

  @Override
  public void onSuccess(String requestId, int responseCode, @Nullable DriverEntity result, String message) {
    handleSuccess(requestId, responseCode, result, message);
  }

  public void handleSuccess(String requestId, int responseCode, @Nullable DriverEntity result, String message) {
    if (presenter.getView() != null) {
      // Either condition alone is enough to route to onError; for example, a 200 with a null body
      // fails here.
      if (result == null || responseCode != 200) {
        onError(requestId, responseCode, message);
      }
      else {
        presenter.getView().showDriverInfo(result);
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
