/*
 * Pairs the presenter and view roles of the appointment screen. The fragment calls Presenter
 * methods to fetch garages and slot lists and to submit. The presenter reports back through View:
 * showGarageList and showShopTimes feed the pickers, and the two dialog methods end a submission.
 */
package com.t3.adriver.module.maintenance.appointment;

import com.t3.lib.data.entity.GarageEntity;
import com.t3.lib.data.entity.MaintainShopTime;

import java.util.List;

public interface AppointmentDetailContact {
    interface Presenter {
        void loadShops(String uuid);

        void loadShopTimes(String id);

        void loadAccidentShopTimes(String id);

        /**
         * In AppointmentDetailFragment.submit, s is the part of the chosen time text before its
         * first space, and shopId is the garage id as a string.
         */
        void submitAppointment(String uuid,
                               String shopId, String s, String timeType);

        /**
         * The fragment reads changeId from SP at submit time.
         */
        void submitChangeAppointment(String changeId, String shopId, String dateTime, String timeType);
    }

    interface View {

        void showLoading();

        void hideLoading();

        void showGarageList(List<GarageEntity> list);

        void showShopTimes(List<MaintainShopTime> shopTimes);

        void showSuccessDialog(String message);

        void showSubmitError(String message);
    }
}
