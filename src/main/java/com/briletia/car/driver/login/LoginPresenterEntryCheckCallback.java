/*
 * Handles the result of checkEntry. When the view is attached and the response is good, the status
 * flag decides the next step: true starts token login through loginWithoutPassword, and false
 * navigates to "/app/wait_entry" and finishes the hosting activity. Non-200 codes and null data go
 * to ExceptionUtil.
 */
package com.briletia.car.driver.login;

import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.lib.data.entity.PayDepositResult;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

class LoginPresenterEntryCheckCallback extends NetCallback<PayDepositResult> {
    final LoginPresenter presenter;

    LoginPresenterEntryCheckCallback(LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String requestTag, int code, @Nullable PayDepositResult payDepositResult, String message) {
        this.handleResponse(requestTag, code, payDepositResult, message);
    }

    public void handleResponse(String anyRequestTag, int code, @Nullable PayDepositResult data, String requestMessage) {
        if (this.presenter.getView() != null) {
            // Null data and a non-200 code both take the onError path.
            if (data != null && code == 200) {
                if (data.status) {
                    //已入驻
                    this.presenter.loginWithoutPassword();
                } else {
                    //未入驻
                    ARouter.getInstance().build("/app/wait_entry").navigation();
                    // Finishing after navigation takes the login activity off the back stack, so
                    // going back does not return to it.
                    this.presenter.getView().getActivity().finish();
                }
            } else {
                this.onError(anyRequestTag, code, requestMessage);
            }
        }

    }

    @Override
    public void onError(String anyRequestTag, int code, @Nullable String errMsg) {
        if (this.presenter.getView() != null) {

            RequestErrorException errorException = new RequestErrorException(code, errMsg);

            // This callback passes the view's context, where the other callbacks pass
            // getActivity().
            ExceptionUtil.handleException(errorException, this.presenter.userRepository, this.presenter.getView().getContext());
        }

    }
}
