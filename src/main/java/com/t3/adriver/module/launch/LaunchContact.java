/*
 * Declares the calls between the launch screen and its presenter: the presenter loads agreement,
 * sign and vehicle-agreement results and answers through the View methods, which route the screen.
 */
package com.t3.adriver.module.launch;

import com.t3.lib.data.entity.DriverSignEntity;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;

public interface LaunchContact {
    interface View {
        void openUserAgreement();


        void showAgreementDialog();


        void onVehicleAgreementStatus(VehicleAgreementInfoEntity entity);

        void onDriverSigned(DriverSignEntity entity, int type);

        void navigateHome();
    }

    interface Presenter {

        void loadSignAgreements();

        void signDriver(int status);

        void loadVehicleAgreementStatus();

    }
}
