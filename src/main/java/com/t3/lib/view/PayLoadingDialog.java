package com.t3.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;

/**
 * Spinner with a message while a payment step runs. While signing (signModel) the dialog cannot be
 * cancelled by the user; it closes when the caller dismisses it.
 */
public class PayLoadingDialog extends Dialog {
    private final TextView messageView;

    public PayLoadingDialog(Context context, boolean signModel) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lib_dialog_pay_loading);
        messageView = findViewById(R.id.lib_pay_loading_message);
        setCancelable(!signModel);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
