/*
 * Pairs the view and presenter contracts of the repair history screen. FixHistoryFragment
 * implements View; the presenter side covers enter and exit confirmation and the payment steps.
 */
package com.t3.adriver.module.maintenance.fhistory;

public interface FixHistoryContact {

    interface View {

        void showEnterDialog(String msg);

        void showOutDialog(String msg);

        void launchPaySdk(String payParams);

        void sendPaymentAuth(String authcode);

        void showError(String msg);

        void showPayFailure();

        void showToast(String msg);
    }

    interface Presenter {

        void confirmOut(String id);

        void confirmEnter(String id);

        void submitPayment(String paytype, String payOrderNum, String authcode);

        void requestPayParams(String payOrderNum);
    }
}
