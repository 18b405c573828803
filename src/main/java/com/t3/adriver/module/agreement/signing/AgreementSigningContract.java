/*
 * Pairs the view callbacks and presenter requests for agreement signing: the presenter checks
 * whether signing may proceed, creates the agreement, and reports back through the view methods.
 */
package com.t3.adriver.module.agreement.signing;

import com.t3.lib.data.entity.VehicleAgreementInfoEntity;

interface AgreementSigningContract {

    interface View {

        void openAgreementPage(VehicleAgreementInfoEntity entity);

        void dismissLoading();

        void enableSignButton();

        void onSignFailed(String reason);
    }

    interface Presenter {

        void createAgreement();

        void checkCanPay();
    }
}
