/*
 * Declares the two sides of the supplement-leave detail screen: a presenter that loads or cancels
 * a record by uuid, and a view that renders the outcome.
 */
package com.t3.adriver.module.attendance.detail.supplement;

import com.t3.lib.data.entity.SupplementLeaveDetailEntity;

public interface SupplementDetailContact {
    interface Presenter {

        void loadDetail(String uuid);

        void cancelSupplement(String uuid);
    }


    interface View {

        void showLoading();

        void showDetail(SupplementLeaveDetailEntity supplementLeaveDetailEntity);

        void showError(String message);
        void showCancelled();
    }

}
