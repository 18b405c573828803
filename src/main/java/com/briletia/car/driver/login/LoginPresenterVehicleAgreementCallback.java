/*
 * Handles the vehicle agreement status request. When the view is attached, a 200 code with data
 * opens showVehicleAgreement; any other result goes to ExceptionUtil with the activity. There is
 * no onStart or onComplete override, so no loading state is shown for this request.
 */
package com.briletia.car.driver.login;

import android.support.annotation.Nullable;

import com.t3.lib.data.entity.VehicleAgreementInfoEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

class LoginPresenterVehicleAgreementCallback extends NetCallback<VehicleAgreementInfoEntity> {
    final LoginPresenter presenter;

    LoginPresenterVehicleAgreementCallback(LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String anyRequestTag,
                          int code, @Nullable
                                  VehicleAgreementInfoEntity data, String requestMessage) {
        this.handleResponse(anyRequestTag, code, data, requestMessage);
    }

    public void handleResponse(String anyRequestTag, int code, @Nullable VehicleAgreementInfoEntity data, String requestMessage) {
        if (this.presenter.getView() != null) {
            if (code == 200 && data != null) {
                this.presenter.getView().showVehicleAgreement(data);
            } else {
                this.onError(anyRequestTag, code, requestMessage);
            }
        }

    }

    @Override
    public void onError(String anyRequestTag, int code, @Nullable String errMsg) {
        if (this.presenter.getView() != null) {
            RequestErrorException errorException = new RequestErrorException(code, errMsg);
            ExceptionUtil.handleException(errorException, this.presenter.userRepository, this.presenter.getView().getActivity());
        }

    }
}
