package com.t3.lib.utils;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Centred toasts on the context given to ToastUtil.init. A new toast replaces the one still showing.
 */
public class ToastUtilNew {

    private static final ToastUtilNew INSTANCE = new ToastUtilNew();

    private Toast mToast;

    private ToastUtilNew() {
    }

    public static ToastUtilNew getInstance() {
        return INSTANCE;
    }

    public void showText(String text) {
        Context context = ToastUtil.getContext();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        cancel();
        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Shows the layout as a long toast, with the text put into its first TextView.
     */
    public void showTextWithDuration(String text, @LayoutRes int layoutRes) {
        Context context = ToastUtil.getContext();
        if (context == null) {
            return;
        }
        cancel();
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        TextView textView = findTextView(view);
        if (textView != null) {
            textView.setText(text);
        }
        mToast = new Toast(context);
        mToast.setView(view);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    private void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
