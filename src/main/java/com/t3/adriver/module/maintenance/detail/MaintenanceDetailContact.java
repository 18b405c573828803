/*
 * Pairs the detail screen's presenter and view. The presenter takes an order uuid for a detail
 * query, an entry confirmation or a leave confirmation, and the view receives each outcome.
 */
package com.t3.adriver.module.maintenance.detail;

import com.t3.lib.data.entity.MaintenanceDetailEntity;

public interface MaintenanceDetailContact {


    interface Presenter {
        void queryDetail(String uuid);
        void confirmIn(String uuid);
        void confirmLeave(String uuid);
    }

    interface View {
        void showFinishMessage(String toastText);
        void showDetail(MaintenanceDetailEntity detailEntity);
        void showDialog(String message);
        void showConfirmError(String message);
        void showLeaveDialog(String wordDialogTips);
        void showLeaveError(String message);
    }
}
