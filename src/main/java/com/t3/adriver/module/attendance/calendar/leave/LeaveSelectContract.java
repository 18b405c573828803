/*
 * Contract between the leave selection screen and its presenter: the presenter loads one month of
 * attendance and hands it back through showAttendance.
 */
package com.t3.adriver.module.attendance.calendar.leave;

import com.t3.lib.data.entity.AttendaceCalendarEntity;

/**
 * 排班展示, 休假和补假页
 **/
public interface LeaveSelectContract {

    interface View {
        void showAttendance(AttendaceCalendarEntity data);
    }

    interface Presenter {
        void loadAttendance(int year, int month);

    }
}
