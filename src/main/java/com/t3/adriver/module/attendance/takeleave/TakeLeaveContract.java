/*
 * Defines the leave screen's two-way contract: the presenter submits a leave request, and the view
 * shows the final result message.
 */
package com.t3.adriver.module.attendance.takeleave;

public interface TakeLeaveContract {

    interface Presenter {

        void submitLeave(int leaveType, String startTime, String endTime, String
                content, int daysNumber);
    }

    interface View {


        void showResult(String msg);
    }
}
