/*
 * Handles the image verify-code request. onStart shows loading, a 200 response passes the random
 * value and image code to onVerifyCodeLoaded, and failures hide loading and go to ExceptionUtil
 * with the activity. onComplete tells the view the request finished while it is still attached.
 */
package com.briletia.car.driver.login;

import com.t3.lib.data.entity.BitmapVerifyCodeEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import org.jetbrains.annotations.Nullable;

class LoginPresenterImageCodeCallback extends NetCallback<BitmapVerifyCodeEntity> {
    final LoginPresenter presenter;

    LoginPresenterImageCodeCallback(LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onStart(String tag) {
        super.onStart(tag);
        this.presenter.getView().showLoading(false);
    }

    @Override
    public void onSuccess(String anyRequestTag,
                          int code, @Nullable
                                  BitmapVerifyCodeEntity data, String requestMessage) {
        this.handleResponse(anyRequestTag, code, data, requestMessage);
    }

    public void handleResponse(String anyRequestTag, int code, @Nullable BitmapVerifyCodeEntity data, String requestMessage) {
        // When the view is gone and the code is 200, this still routes to onError, whose own null
        // check then skips everything.
        if (this.presenter.getView() != null && code == 200) {
            this.presenter.getView().onVerifyCodeLoaded(data.random, data.imageCode);
        } else {
            this.onError(anyRequestTag, code, requestMessage);
        }

    }

    @Override
    public void onError(String anyRequestTag, int code, @Nullable String errMsg) {
        if (this.presenter.getView() != null) {
            // Loading is hidden before the error is handed to ExceptionUtil.
            this.presenter.getView().hideLoading();

            RequestErrorException errorException = new RequestErrorException(code, errMsg);
            ExceptionUtil.handleException(errorException, this.presenter.userRepository, this.presenter.getView().getActivity());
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
