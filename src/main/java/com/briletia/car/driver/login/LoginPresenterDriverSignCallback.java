/*
 * Handles the driverSign response. While the view is attached, a 200 code with data passes the
 * data and the driverType recorded at request time to onSignResult.
 */
package com.briletia.car.driver.login;

import android.support.annotation.Nullable;

import com.t3.lib.data.entity.DriverSignEntity;
import com.t3.lib.network.NetCallback;

class LoginPresenterDriverSignCallback extends NetCallback<DriverSignEntity> {
    final LoginPresenter presenter;
    /**
     * The type given to driverSign, kept so the response can be reported with the type that was
     * requested.
     */
    final int driverType;

    LoginPresenterDriverSignCallback(LoginPresenter presenter, int driverType) {
        super();
        this.presenter = presenter;
        this.driverType = driverType;
    }

    @Override
    public void onSuccess(String anyRequestTag,
                          int code, @Nullable DriverSignEntity data, String requestMessage) {
        this.handleResponse(anyRequestTag, code, data, requestMessage);
    }

    public void handleResponse(String anyRequestTag, int code, @Nullable DriverSignEntity data, String requestMessage) {
        // If the view is gone, the response is dropped entirely, including failures.
        if (this.presenter.getView() != null) {
            if (code == 200 && data != null) {
                this.presenter.getView().onSignResult(data, this.driverType);
            } else {
                // Any other code, or null data, goes to onError, which does not touch the view.
                this.onError(anyRequestTag, code, requestMessage);
            }
        }

    }

    @Override
    public void onError(String anyRequestTag, int code, @Nullable String errMsg) {
    }

}
