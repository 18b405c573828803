/*
 * Contract between the compensation-detail presenter, which loads or cancels a record by uuid, and
 * the view that shows the record, the cancel outcome and notices.
 */
package com.t3.adriver.module.attendance.detail.compensation;

import com.t3.lib.data.entity.TimeCompensationDetailEntity;

public interface CompensationContact {
    interface Presenter {
        void loadDetail(String uuid);
        void cancelApply(String uuid);
    }

    interface View {
        void showDetail(TimeCompensationDetailEntity data);

        void onCancelSuccess();

        void showCancelError(String msg);

        void showNotice(String s);
    }
}
