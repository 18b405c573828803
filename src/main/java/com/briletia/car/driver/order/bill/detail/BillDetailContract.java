/*
 * Pairs the bill detail view, which shows a fare detail or a load failure, with a presenter that
 * loads it by order id.
 */
package com.briletia.car.driver.order.bill.detail;

import com.t3.lib.data.entity.OrderFareDetailEntity;

public interface BillDetailContract {

    interface View {
        void showFareDetail(OrderFareDetailEntity fareDetailEntity);

        void onLoadFailed();
    }

    interface Presenter {
        void loadBillDetail(String orderUUID);
    }
}
