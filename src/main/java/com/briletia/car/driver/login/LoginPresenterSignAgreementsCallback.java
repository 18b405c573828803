/*
 * Decides the step after password login. A response with at least one agreement to sign opens
 * showSignAgreement; everything else goes through onError to checkVehicleAgreement.
 */
package com.briletia.car.driver.login;

import android.support.annotation.Nullable;

import com.t3.lib.data.entity.DiverAgreementEntity;
import com.t3.lib.network.NetCallback;

class LoginPresenterSignAgreementsCallback extends NetCallback<DiverAgreementEntity> {
    final LoginPresenter presenter;

    LoginPresenterSignAgreementsCallback(LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String anyRequestTag,
                          int code, @Nullable DiverAgreementEntity data, String requestMessage) {
        this.handleResponse(anyRequestTag, code, data, requestMessage);
    }

    public void handleResponse(String anyRequestTag, int code, @Nullable DiverAgreementEntity data, String requestMessage) {
        if (this.presenter.getView() != null) {
            // Each link of data, detail and agreements must be non-null, and the list must be
            // non-empty; an empty list counts as nothing to sign.
            if (code == 200 && data != null && data.getDetail() != null && data.getDetail().getAgreements() != null && data.getDetail().getAgreements().size() > 0) {
                //需要签约
                this.presenter.getView().showSignAgreement();
            } else {
                // When the view is gone, neither branch runs and the chain stops here.
                this.onError(anyRequestTag, code, requestMessage);
            }
        }

    }

    /**
     * Failures and "nothing to sign" both go on to the vehicle agreement, with no message.
     */
    @Override
    public void onError(String anyRequestTag, int code, @Nullable String errMsg) {
        this.presenter.checkVehicleAgreement();
    }
}
