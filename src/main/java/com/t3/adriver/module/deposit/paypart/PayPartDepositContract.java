/*
 * Declares both sides of the partial deposit screen. The presenter loads deposit info and requests
 * a payment order; the view receives the driver's deposit figures or the order to pay.
 */
package com.t3.adriver.module.deposit.paypart;

import com.t3.lib.common.impl.IBasePresenter;
import com.t3.lib.common.impl.IBaseView;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.PayEntity;

public interface PayPartDepositContract {
    interface Presenter extends IBasePresenter{
        void loadPaymentInfo();

        void pay(int type, String amount);
    }

    interface View extends IBaseView<Presenter>{
        void showDriverEntity(DriverEntity entity);

        void showPayEntity(PayEntity alipayEntity);
    }
}
