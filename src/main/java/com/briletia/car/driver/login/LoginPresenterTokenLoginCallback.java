/*
 * Handles the token login reply for the login presenter. onSuccess passes every reply to
 * handleResponse, which reports onLoginVerified only for a 200 with non-null data and sends every
 * other reply to onError. onError wraps the code and message in a RequestErrorException for
 * ExceptionUtil. Nothing here shows or hides loading.
 */
package com.briletia.car.driver.login;

import android.support.annotation.Nullable;

import com.t3.lib.common.TimHelper;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

/**
 * Token login callback used after checkEntry confirms the entry.
 */
class LoginPresenterTokenLoginCallback extends NetCallback<DriverEntity> {
    final LoginPresenter presenter;

    LoginPresenterTokenLoginCallback(LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String requestTag, int code, @Nullable DriverEntity driverEntity, String message) {
        this.handleResponse(requestTag, code, driverEntity, message);
    }

    public void handleResponse(String anyRequestTag, int code, @Nullable DriverEntity data, String requestMessage) {
        // A detached view drops the reply entirely, so neither the success path nor the error path
        // runs.
        if (this.presenter.getView() != null) {
            if (data != null && code == 200) {
                // The view is told first; the IM login that follows has its result ignored.
                this.presenter.getView().onLoginVerified();
                TimHelper.getInstance().checkAndLoginTim((isSuccess) -> {
                });
            } else {
                this.onError(anyRequestTag, code, requestMessage);
            }
        }

    }

    @Override
    public void onError(String anyRequestTag, int code, @Nullable String errMsg) {
        // onError overrides NetCallback and can be reached without going through handleResponse,
        // so it checks the view again.
        if (this.presenter.getView() != null) {

            RequestErrorException errorException = new RequestErrorException(code, errMsg);
            // Passes getContext(), where the other callbacks pass getActivity().
            ExceptionUtil.handleException(errorException, this.presenter.userRepository, this.presenter.getView().getContext());
        }

    }
}
