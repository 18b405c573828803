/*
 * Finishes the re-login begun by PayAllDepositPresenter.login. On a 200 with a DriverEntity, it
 * logs the entity as JSON, sends the view home and then asks TimHelper to check and log in to TIM.
 * Other outcomes go to onError and ExceptionUtil, as in the entry check callback. Nothing runs
 * once the view is null.
 */
package com.t3.adriver.module.deposit.payall;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.t3.lib.common.TimHelper;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

class PayAllDepositPresenterTokenLoginCallback extends NetCallback<DriverEntity> {
  final PayAllDepositPresenter presenter;

  PayAllDepositPresenterTokenLoginCallback(PayAllDepositPresenter payAllDepositPresenter) {
    super();
    this.presenter = payAllDepositPresenter;
  }

  @Override
  public void onSuccess(String requestId, int responseCode, @Nullable DriverEntity result, String message) {
    handleSuccess(requestId, responseCode, result, message);
  }

  public void handleSuccess(String requestId, int responseCode, @Nullable DriverEntity result, String message) {
    if (presenter.getView() != null) {
      if (result == null || responseCode != 200) {
        onError(requestId, responseCode, message);
      }
      else {
        KLog.d(JSON.toJSON(result));
        // navigateHome finishes the activity before the TIM step starts; that step holds no view
        // reference, so the finish does not affect it.
        presenter.getView().navigateHome();
        //登录TIM
        TimHelper.getInstance().checkAndLoginTim(result1 -> onImLoginResult(result1));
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

  private static void onImLoginResult(boolean b) {}
}
