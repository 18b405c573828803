/*
 * Handles the password-login response. On 200 it saves the mobile as the account, fills a missing
 * userId from uuid, and reports the login to Track. It then tells the view, rebuilds the network
 * client's common parameters, starts IM login and begins the agreement chain with
 * checkSignAgreements. Code 4108 retries the same credentials through pay login; other failures
 * hide loading and go to ExceptionUtil.
 */
package com.briletia.car.driver.login;

import com.t3.lib.common.TimHelper;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.network.RequestUtil;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.network.NetProvider;
import com.t3.track.Track;

import org.jetbrains.annotations.Nullable;

class LoginPresenterPasswordLoginCallback extends NetCallback<DriverEntity> {
    final LoginPresenter presenter;
    /**
     * Account and password are kept only so onError can resend them to loginByPay.
     */
    final String account;
    final String password;

    LoginPresenterPasswordLoginCallback(LoginPresenter presenter, String account, String password) {
        super();
        this.presenter = presenter;
        this.account = account;
        this.password = password;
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
            this.presenter.setAccount(data.mobile);
            // When the response has no userId, uuid stands in, so Track.onLogin and later readers
            // of userId get the uuid value.
            if (data.userId == null) {
                data.userId = data.uuid;
            }

            Track.onLogin(data.uuid, data.userId, data.mobile, "1");
            this.presenter.getView().onLoginSuccess();
            // Common request parameters are rebuilt from RequestUtil after the account has been
            // saved.
            NetProvider.Companion.getClient().putParams(RequestUtil.getCommonHead());
            // The IM login result is ignored, so an IM failure does not block the rest of this
            // login path.
            TimHelper.getInstance().checkAndLoginTim((isSuccess) -> {
            });
            // This starts the chain that ends either at showSignAgreement or at
            // checkVehicleAgreement.
            this.presenter.checkSignAgreements();
        } else {
            this.onError(anyRequestTag, code, requestMessage);
        }

    }

    @Override
    public void onError(String anyRequestTag, int code, @Nullable String errMsg) {
        // Loading is not hidden on this branch; the pay callback's onStart shows loading again for
        // the retry.
        if (code == 4108) {
            //第三方支付用户，改用第三方支付登录
            this.presenter.loginByPay(this.account, this.password);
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
