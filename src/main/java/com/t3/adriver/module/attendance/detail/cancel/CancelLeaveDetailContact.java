/*
 * Contract for the cancel-leave detail screen: the presenter loads or cancels a record by id and
 * reports back through showDetail, showMessage and onCancelDone.
 */
package com.t3.adriver.module.attendance.detail.cancel;

import com.t3.lib.data.entity.LeaveDetailEntity;

public interface CancelLeaveDetailContact {
    interface View {
        void showDetail(LeaveDetailEntity leaveDetailEntity);

        void showMessage(String message);

        void onCancelDone();
    }

    interface Presenter {
        void loadDetail(String leaveId);

        void cancelLeave(String leaveId);
    }
}
