/*
 * Pairs a presenter that loads or cancels a leave record by its uuid with a view that shows the
 * record, the cancellation, or an error hint.
 */
package com.t3.adriver.module.attendance.detail.leave;

import com.t3.lib.data.entity.LeaveDetailEntity;

public interface LeaveDetailContact {
    public interface Presenter{
        public void loadLeaveDetail(String uuid);
        public void cancelLeave(String uuid);
    }

    public interface View{
        public void showLeaveDetail(LeaveDetailEntity entity);
        public void showLeaveCanceled();
        public void showError(String hint);
    }
}
