/*
 * Pairs the attendance home presenter with its view: the presenter loads a month's attendance or
 * the login info, and the view shows the calendar data or the driver details.
 */
package com.t3.adriver.module.attendance.calendar.home;

import com.t3.lib.data.entity.AttendaceCalendarEntity;
import com.t3.lib.data.entity.DriverEntity;

public interface AttendanceHomeContract {
    interface Presenter {
        void loadAttendance(int year, int month);

        void loadLoginInfo();
    }

    interface View {
        void showAttendance(AttendaceCalendarEntity data);

        void showDriverInfo(DriverEntity data);
    }
}
