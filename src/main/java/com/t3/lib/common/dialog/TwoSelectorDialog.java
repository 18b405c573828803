/*
 * A two-button alert that the user cannot cancel, built on ExSweetAlertDialog with its own layout.
 * The constructor sets the title, sizes the window from the screen width and hides the content
 * view when there is no text. It replaces button labels only when they are given. The overridden
 * setters send confirm and cancel text and listeners to this layout's button ids.
 */
package com.t3.lib.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.utils.DisplayUtil;

public class TwoSelectorDialog extends ExSweetAlertDialog {

    public TwoSelectorDialog(Context context, String title, String content) {
        this(context, title, content, null, null);
    }

    public TwoSelectorDialog(Context context, String title, String content,
                             String cancle, String confirm) {
        super(context, R.layout.dialog_two_selector);
        setCancelable(false);
        // 设置标题
        setText(R.id.dialog_title, title);
        // Both sizes come from the screen width: a 1080-pixel-wide screen gives 864 for the width
        // and 486 for the height.
        int widthPixels = (int) (DisplayUtil.getScreenWidth(context) * 0.80);
        setWidth(widthPixels);
        int heightPixels = (int) (DisplayUtil.getScreenWidth(context) * 0.45);
        setHeight(heightPixels);
        // 设置内容布局
        findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            this.setText(R.id.dialog_content, content);
        }
        //设置取消按钮文字
        if (!TextUtils.isEmpty(cancle)) {
            // Only non-empty labels replace the layout's text; the three-argument constructor
            // passes null for both labels, so both buttons keep their default text.
            setText(R.id.dialog_cancel_button, cancle);
        }

        // 设置确认按钮文字
        if (!TextUtils.isEmpty(confirm)) {
            this.setText(R.id.dialog_confirm_button, confirm);
        }
    }

    /**
     * Attaches the listener by button id and returns this for chaining, like the text setters
     * below.
     */
    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setOnClickListener(R.id.dialog_confirm_button, listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        setOnClickListener(R.id.dialog_cancel_button, listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setConfirmText(String text) {
        setText(R.id.dialog_confirm_button, text);
        return this;
    }


    @Override
    public ExSweetAlertDialog setCancelText(String text) {
        setText(R.id.dialog_cancel_button, text);
        return this;
    }

}
