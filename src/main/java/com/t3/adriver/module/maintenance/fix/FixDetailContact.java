/*
 * Declares the view and presenter interfaces for the fix-detail screen: the presenter takes order
 * uuids for loading, status updates, entry, leave and payment, and the view shows the detail,
 * success messages and failures.
 */
package com.t3.adriver.module.maintenance.fix;

import com.t3.lib.data.entity.FixDetailEntity;

public interface FixDetailContact {
    interface View {
        void showDetail(FixDetailEntity response);

        void showPayFailureDialog();

        void showMessage(String msg);

        void showEnterSuccess(String msg);

        void showError(String s);

        void showLeaveSuccess(String result);

        void showPayFailure(String s);

        void showPaySuccess(String s);
    }

    interface Presenter {
        void loadDetail(String uuid);

        void updateStatus(String uuid, String userType, String type);

        void confirmEnter(String uuid);

        void confirmLeave(String uuid);

        void submitPayment(String uuid);
    }
}
