/*
 * Declares the two sides of a view–presenter pair for the screen shown once a bill ends. The
 * Presenter side takes requests: forced-rest check, going offline, nearby search, low-charge
 * query, recovering or cash-confirming an order, and order status. The View side receives the
 * results as callbacks.
 */
package com.briletia.car.driver.order.bill.end;

import com.t3.lib.data.entity.ForceRestEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.RechargeMileageEntity;

public interface BillEndContract {

    /**
     * Callbacks the presenter makes once a request finishes. The fragment below implements them to
     * show dialogs, disable buttons or navigate.
     */
    interface View {
        void showForceRest(ForceRestEntity forceRestEntity);

        void showLowBattery(RechargeMileageEntity entity);

        void onWorkOffSuccess();

        void onRecoverSuccess();

        void showOrderStatus(OrderInfoEntity orderInfoEntity);

        void disableCashButton();

        void showLowBatteryPage(String common_key_data);

        void onEmptyData();
    }

    /**
     * Requests a view issues. Their results come back only through View callbacks, not return
     * values.
     */
    interface Presenter {
        void checkForcedRest();

        void goOffline();

        void searchNearbyRadius(double lat,double lng,double radius);

        void qryLowSOCElecRatio();

        void recoverOrder(String orderUuid);

        void confirmCashPayment(String orderUuid);

        void queryOrderStatus();
    }
}
