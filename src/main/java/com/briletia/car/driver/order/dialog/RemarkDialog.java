/*
 * Builds a remark dialog that cannot be cancelled, from a layout with a fixed title, optional
 * content and an optional confirm-button label, sized to 80% of the screen width.
 */
package com.briletia.car.driver.order.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.t3.lib.common.dialog.ExSweetAlertDialog;
import com.t3.lib.utils.DisplayUtil;
import com.briletia.car.driver.orderlib.R;

public class RemarkDialog extends ExSweetAlertDialog {
    public RemarkDialog(Context context, String content, String confirmButtonText) {
        super(context, R.layout.dialog_remark);
        setCancelable(false);
        setDialogCancelable(false);
        setCanceledOnTouchOutside(false);
        setDialogCanceledOnTouchOutside(false);

        setText(R.id.dialog_title, "乘客用车备注");
        // For example, a 1080 px wide screen gives 864 px.
        int width = (int) (0.8d * DisplayUtil.getScreenWidth(context));
        setWidth(width);

        // Empty content hides the view and still writes a single space into it.
        findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            setText(R.id.dialog_content, content);
        } else {
            setText(R.id.dialog_content, " ");
        }
        // An empty label leaves the layout's button text.
        if (!TextUtils.isEmpty(confirmButtonText)) {
            setText(R.id.dialog_confirm_button, confirmButtonText);
        }
    }

    /**
     * Attaches the listener to this layout's confirm button by id.
     */
    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setOnClickListener(R.id.dialog_confirm_button, listener);
        return this;
    }
}
