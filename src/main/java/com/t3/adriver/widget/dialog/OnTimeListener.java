/*
 * Callback for a selected time given as three strings, or a reset.
 */
package com.t3.adriver.widget.dialog;

public interface OnTimeListener {
    void onTimeSelected(String startHour, String endHour, String second);
    void onReset();
}
