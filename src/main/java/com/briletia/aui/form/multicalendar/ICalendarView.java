package com.briletia.aui.form.multicalendar;

/**
 * A calendar view's callbacks: T3MultiCalendarView reports a tap on a day cell and a tap on the
 * time row of a cell through OnCalendarTimeListener.
 */
public interface ICalendarView {

    interface OnCalendarTimeListener {
        void onDayClick(MultiDayTimeEntity entity);

        void onTimeClick(MultiDayTimeEntity entity);
    }
}
