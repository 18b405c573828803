/*
 * Contract for the 补休 settings screen. The presenter loads monthly attendance and submits a date
 * range with its day count. The view shows the attendance, or a dialog with the result or error
 * message.
 */
package com.t3.adriver.module.attendance.calendar.reset;

import com.t3.lib.data.entity.AttendaceCalendarEntity;

import java.util.List;

public interface ResetSetingContract {

    interface View {
        void showAttendance(AttendaceCalendarEntity data);

        void showErrorDialog(String msg);

        void showDialog(String msg);
    }

    interface Presenter {
        void loadAttendance(int year, int month);

        void submitReset(
                String startDate, String endDate, int totalDays, List<String> resetDateList);
    }
}
