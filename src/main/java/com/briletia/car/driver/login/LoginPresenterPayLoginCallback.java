/*
 * Handles the third-party pay login response. On 200 with data, it saves the mobile as the
 * account, stores the int status as the driver identity and passes the same status to setLoading.
 * Code 10012 shows the server message through showErrorMessage. Any other failure hides loading
 * and goes to ExceptionUtil, and onComplete tells an attached view the request finished.
 */
package com.briletia.car.driver.login;

import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import org.jetbrains.annotations.Nullable;

class LoginPresenterPayLoginCallback extends NetCallback<DriverEntity> {
    final LoginPresenter presenter;

    LoginPresenterPayLoginCallback(LoginPresenter presenter) {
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
                          int code, @Nullable DriverEntity data, String requestMessage) {
        this.handleResponse(anyRequestTag, code, data, requestMessage);
    }

    public void handleResponse(String anyRequestTag, int code, @Nullable DriverEntity data, String requestMessage) {
        if (this.presenter.getView() != null && code == 200) {
            // A 200 response with null data does nothing.
            if (data != null) {
                this.presenter.setAccount(data.mobile);
                // The same status value is stored by saveDriverIdentity and then handed to the
                // view.
                this.presenter.saveDriverIdentity(data.status);
                this.presenter.getView().setLoading(data.status);
            }
        } else {
            this.onError(anyRequestTag, code, requestMessage);
        }

    }

    @Override
    public void onError(String anyRequestTag, int code, @Nullable String errMsg) {
        // This branch shows the message without hiding loading or calling ExceptionUtil.
        if (code == 10012) {
            if (this.presenter.getView() != null) {
                this.presenter.getView().showErrorMessage(errMsg);
            }
        } else {
            if (this.presenter.getView() != null) {
                this.presenter.getView().hideLoading();

                ExceptionUtil.handleException(new RequestErrorException(code, errMsg), this.presenter.userRepository, this.presenter.getView().getActivity());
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
