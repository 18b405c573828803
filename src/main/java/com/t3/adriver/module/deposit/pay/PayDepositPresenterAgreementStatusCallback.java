/*
 * Receives the vehicle agreement status for PayDepositPresenter and shows it on the view. A 200
 * code with a body calls showAgreementInfo. Any other code, or a null body, goes to onError, which
 * wraps the code and message in a RequestErrorException for ExceptionUtil. Both paths do nothing
 * once the presenter has no view.
 */
package com.t3.adriver.module.deposit.pay;

import android.support.annotation.Nullable;

import com.t3.lib.data.entity.VehicleAgreementInfoEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

class PayDepositPresenterAgreementStatusCallback extends NetCallback<VehicleAgreementInfoEntity> {
  final PayDepositPresenter presenter;

  PayDepositPresenterAgreementStatusCallback(PayDepositPresenter payDepositPresenter) {
    super();
    this.presenter = payDepositPresenter;
  }

  @Override
  public void onSuccess(String requestId, int responseCode, @Nullable VehicleAgreementInfoEntity result, String message) {
    handleSuccess(requestId, responseCode, result, message);
  }

  public void handleSuccess(String requestId, int responseCode, @Nullable VehicleAgreementInfoEntity result, String message) {
    if (presenter.getView() != null) {
      // For example, a 200 with no body and a 500 with a body both end in onError with the
      // server's message.
      if (responseCode != 200 || result == null) {
        onError(requestId, responseCode, message);
      }
      else {
        presenter.getView().showAgreementInfo(result);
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
