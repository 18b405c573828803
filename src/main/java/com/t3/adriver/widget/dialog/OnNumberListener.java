/*
 * Callback for a chosen number, or for resetting the choice.
 */
package com.t3.adriver.widget.dialog;

public interface OnNumberListener {
    void onNumberChanged(int number);
    void onReset();
}
