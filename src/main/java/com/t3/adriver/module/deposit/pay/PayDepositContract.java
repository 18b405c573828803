/*
 * Pairs the deposit screen's view with its presenter. In PayDepositPresenter, each of the four
 * presenter requests reports success through one of the view's methods, and onCanPay and
 * showCannotPay are the two outcomes of checkCanPay.
 */
package com.t3.adriver.module.deposit.pay;

import com.t3.lib.common.impl.IBasePresenter;
import com.t3.lib.common.impl.IBaseView;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;

public interface PayDepositContract {

    interface View extends IBaseView<Presenter> {

        void showAgreementInfo(VehicleAgreementInfoEntity vehicleAgreementInfoEntity);

        void showDriverInfo(DriverEntity driverEntity);

        void showPayResult(PayEntity payEntity);

        void onCanPay();

        void showCannotPay(String reason);
    }

    interface Presenter extends IBasePresenter {

        void loadDepositInfo();

        void payDeposit(int type, String rechargePrice);

        void checkCanPay();

        void loadAgreementStatus();
    }
}
