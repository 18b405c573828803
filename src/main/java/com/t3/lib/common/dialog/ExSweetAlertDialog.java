package com.t3.lib.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;

/**
 * Alert dialog with a title, a message, a confirm button and an optional cancel button.
 * Built from an AlertDialogType it uses the lib's alert layout (an error icon for ERROR_TYPE; the
 * cancel button shows once a cancel text or listener is set). Built from a layout, subclasses bind
 * that layout's views with setText and setOnClickListener. A button without a listener dismisses
 * the dialog; a listener gets the dialog and decides itself.
 */
public class ExSweetAlertDialog extends Dialog {

    public enum AlertDialogType {
        NORMAL_TYPE,
        ERROR_TYPE
    }

    public ExSweetAlertDialog(Context context, AlertDialogType type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lib_dialog_sweet_alert);
        ImageView icon = findViewById(R.id.lib_sweet_icon);
        icon.setVisibility(type == AlertDialogType.ERROR_TYPE ? View.VISIBLE : View.GONE);
        findViewById(R.id.lib_sweet_title).setVisibility(View.GONE);
        findViewById(R.id.lib_sweet_content).setVisibility(View.GONE);
        findViewById(R.id.lib_sweet_cancel).setVisibility(View.GONE);
        findViewById(R.id.lib_sweet_confirm).setOnClickListener(v -> dismiss());
        findViewById(R.id.lib_sweet_cancel).setOnClickListener(v -> dismiss());
    }

    public ExSweetAlertDialog(Context context, @LayoutRes int layoutRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
    }

    public ExSweetAlertDialog setTitleText(String text) {
        showText(R.id.lib_sweet_title, text);
        return this;
    }

    public ExSweetAlertDialog setContentText(String text) {
        showText(R.id.lib_sweet_content, text);
        return this;
    }

    public ExSweetAlertDialog setConfirmText(String text) {
        setText(R.id.lib_sweet_confirm, text);
        return this;
    }

    public ExSweetAlertDialog setCancelText(String text) {
        showText(R.id.lib_sweet_cancel, text);
        return this;
    }

    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setOnClickListener(R.id.lib_sweet_confirm, listener);
        return this;
    }

    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        findViewById(R.id.lib_sweet_cancel).setVisibility(View.VISIBLE);
        setOnClickListener(R.id.lib_sweet_cancel, listener);
        return this;
    }

    private void showText(int viewId, String text) {
        findViewById(viewId).setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        setText(viewId, text);
    }

    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void setOnClickListener(int viewId, OnSweetClickListener listener) {
        findViewById(viewId).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            } else {
                dismiss();
            }
        });
    }

    public void setWidth(int width) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
    }

    public void setHeight(int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = height;
        getWindow().setAttributes(params);
    }

    /** Back key closes the dialog or not. */
    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** A touch outside closes the dialog or not. */
    public void setDialogCanceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public interface OnSweetClickListener {
        void onClick(ExSweetAlertDialog dialog);
    }
}
