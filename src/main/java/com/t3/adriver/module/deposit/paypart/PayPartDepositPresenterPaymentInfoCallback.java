/*
 * Receives the deposit info response for PayPartDepositPresenter. A reply with code 200 and data
 * goes to the view's showDriverEntity. Anything else goes through onError, which wraps the code
 * and message in a RequestErrorException for ExceptionUtil.
 */
package com.t3.adriver.module.deposit.paypart;

import android.support.annotation.Nullable;

import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

class PayPartDepositPresenterPaymentInfoCallback extends NetCallback<DriverEntity> {
  PayPartDepositPresenterPaymentInfoCallback(PayPartDepositPresenter presenter) {
    this.presenter = presenter;
  }

  final PayPartDepositPresenter presenter;

  public void handleDriverEntity(String tag, int code, @Nullable DriverEntity data, String message) {
    // When getView() is null, both success and error are dropped and nothing is shown.
    if (presenter.getView() != null) {
      if (data != null && code == 200) {
        presenter.getView().showDriverEntity(data);
      } else {
        onError(tag, code, message);
      }
    }
  }

  @Override
  public void onSuccess(String tag, int code, @Nullable DriverEntity data, String message) {
    handleDriverEntity(tag,code,data,message);  }

  @Override
  public void onError(String tag, int code, @Nullable String message) {
    if (presenter.getView() != null) {
      ExceptionUtil.handleException(new RequestErrorException(code, message), presenter.userRepository, presenter.getView());
    }
  }
}
