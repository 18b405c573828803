package com.t3.lib.utils;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * One progress HUD at a time for a screen.
 */
public class LoadingHelper {

    private KProgressHUD mHud;

    /** Shows the HUD on the context, replacing one still shown. */
    public void show(Context context, boolean cancelable) {
        dismiss();
        mHud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(cancelable)
                .show();
    }

    public void dismiss() {
        if (mHud != null && mHud.isShowing()) {
            mHud.dismiss();
        }
        mHud = null;
    }
}
