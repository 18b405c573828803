package com.t3.lib.common.impl;

import android.support.annotation.StringRes;

public interface IBaseView<T> {

    //Show toast by string res id
    void showToast(@StringRes int messageResId);

    //Show a message by string res id
    default void showMessageById(@StringRes int messageResId) {
        showToast(messageResId);
    }

    //Show progress bar
    void setLoading(boolean loading);

    /**
     * This shows a plain text message, unlike the resource-id toast above.
     */
    void showMessage(String message);

    boolean isActive();

    void hideLoading();
}
