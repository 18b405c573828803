/*
 * Callback pair for a dialog's confirm and cancel actions.
 */
package com.t3.adriver.widget.dialog;

public interface OnDefaultListener {
    void onConfirm();

    void onCancel();
}
