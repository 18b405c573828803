/*
 * Builds a confirm dialog from the dialog_confirm layout with a title, optional content and a
 * confirm button label. Cancel and touch-outside dismissal are both turned off. Width is 80% of
 * the screen width. setConfirmClickListener attaches the listener to the confirm button view.
 */
package com.t3.lib.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.utils.DisplayUtil;

public class ConfirmDialog extends ExSweetAlertDialog {
    public ConfirmDialog(Context context, String title, String content,String confirm) {
        super(context, R.layout.dialog_confirm);
        setCancelable(false);
        setDialogCancelable(false);
        setCanceledOnTouchOutside(false);
        setDialogCanceledOnTouchOutside(false);
        setText(R.id.dialog_title, title);
        setWidth((int) (DisplayUtil.getScreenWidth(context) * 0.8));

        // Empty content hides the view and still sets it to a single space. A null or empty
        // confirm label keeps the layout's own button text.
        findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(content)) {
            setText(R.id.dialog_content, content);
        } else {
            setText(R.id.dialog_content, " ");
        }
        if(!TextUtils.isEmpty(confirm)) {
            setText(R.id.dialog_confirm_button, confirm);
        }
    }
    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setOnClickListener(R.id.dialog_confirm_button, listener);
        return this;
    }
}
