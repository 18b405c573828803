/*
 * Splits the payment step between a presenter that requests a pay string for an order and a view
 * that receives it.
 */
package com.briletia.car.driver.charge.nativewithh5;

import com.t3.lib.data.entity.PayEntity;

public interface ChargeWebContract {
    interface Presenter {
        void requestPay(boolean useT3, String payMethod, String orderInfoUuid);
    }

    interface View {
        void reqPayStringSuccess(PayEntity payEntity);
    }
}
