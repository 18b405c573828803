/*
 * Pairs the bill-confirmation screen with its presenter. The presenter fetches the real-time fare
 * or submits the driver's extra fees, and reports the outcome through the View callbacks.
 */
package com.briletia.car.driver.order.bill.confirm;

import com.t3.lib.data.entity.ConfirmOrderFareEntity;
import com.t3.lib.data.entity.RealTimeCostEntity;

public interface BillConfirmContract {

    interface View {

        void onGetRealTimeFareSuccess(RealTimeCostEntity entity);

        void onGetRealTimeFareFail(Throwable throwable);

        void onConfirmBillSuccess(ConfirmOrderFareEntity fareEntity);

        /**
         * Receives only the server's result code, so the screen can branch on specific codes.
         */
        void onConfirmBillFail(int code);
    }

    interface Presenter {

        void requestRealtimeFare(String orderId);

        void confirmFare(String orderId,
                double tollFee, double bridgeFee, double parkingFee,
                double otherFee, double driverReliefFare);
    }
}
