/*
 * Handles the SMS verify-code request. onStart shows loading, and a 200 response while attached
 * calls onVerifyCodeSent. Code 20007 calls showRegisterRequired; other failures hide loading and
 * go to ExceptionUtil. onComplete tells an attached view the request finished.
 */
package com.briletia.car.driver.login;

import com.t3.lib.data.entity.IdentifyCodeResult;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import org.jetbrains.annotations.Nullable;

class LoginPresenterSmsCodeCallback extends NetCallback<IdentifyCodeResult> {
    final LoginPresenter presenter;

    LoginPresenterSmsCodeCallback(LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onStart(String tag) {
        super.onStart(tag);
        if (this.presenter.getView() != null) {
            this.presenter.getView().showLoading(false);
        }

    }

    @Override
    public void onSuccess(String anyRequestTag,
                          int code, @Nullable IdentifyCodeResult data, String requestMessage) {
        this.handleResponse(anyRequestTag, code, data, requestMessage);
    }

    public void handleResponse(String anyRequestTag, int code, @Nullable IdentifyCodeResult data, String requestMessage) {
        if (this.presenter.getView() != null && code == 200) {
            this.presenter.getView().onVerifyCodeSent();
        } else {
            this.onError(anyRequestTag, code, requestMessage);
        }

    }

    @Override
    public void onError(String anyRequestTag, int code, @Nullable String errMsg) {
        // The exception is built before the branch but only used in the else branch.
        RequestErrorException errorException = new RequestErrorException(code, errMsg);
        if (code == 20007) {
            //未注册
            if (this.presenter.getView() != null) {
                // This branch leaves loading shown and skips ExceptionUtil.
                this.presenter.getView().showRegisterRequired();
            }
        } else {
            if (this.presenter.getView() != null) {
                this.presenter.getView().hideLoading();

                ExceptionUtil.handleException(errorException, this.presenter.userRepository, this.presenter.getView().getActivity());
            }
        }

    }

    @Override
    public void onComplete(String anyRequestTag) {
        super.onComplete(anyRequestTag);
        if (this.presenter.getView() != null) {
            this.presenter.getView().onRequestFinished();
        }

    }
}
