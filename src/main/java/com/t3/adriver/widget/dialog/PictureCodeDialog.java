/*
 * Subclass of ExSweetAlertDialog that only passes the context and alert type to its parent
 * constructor.
 */
package com.t3.adriver.widget.dialog;

import android.content.Context;

import com.t3.lib.common.dialog.ExSweetAlertDialog;

public class PictureCodeDialog extends ExSweetAlertDialog {

    public PictureCodeDialog(Context context, int alertType) {
        super(context, alertType);
    }


}
