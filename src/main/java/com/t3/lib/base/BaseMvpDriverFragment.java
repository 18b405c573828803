/*
 * MVP fragment base that logs lifecycle steps under the subclass's simple name and shows a
 * spinning KProgressHUD on demand. The HUD is created on the first showProgress call and reused
 * after that. onDestroyView dismisses it, so it does not outlive the fragment's views. Toasts go
 * through the shared ToastUtil instance.
 */
package com.t3.lib.base;

import android.os.Bundle;
import android.support.annotation.StringRes;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.ToastUtil;

import org.jetbrains.annotations.Nullable;

/**
 * Base MVP fragment with lifecycle logging, progress HUD and toasts
 *
 */

public abstract class BaseMvpDriverFragment<V extends com.t3.base.mvp.BasePresenter<BaseMvpFragment<V>>> extends BaseMvpFragment<V> {


    /**
     * Null until the first showProgress call, and null again after a dismissal that found it
     * showing.
     */
    private KProgressHUD progressHud;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogExtHelper.log(getClass().getSimpleName(), "onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogExtHelper.log(getClass().getSimpleName(), "onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogExtHelper.log(getClass().getSimpleName(), "onDestroyView");
        // Closes any open HUD together with the views it was shown over.
        dismissProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogExtHelper.log(getClass().getSimpleName(), "onDestroy");
    }

    protected void showProgress(boolean modal) {
        // KProgressHUD.create needs a context, and a detached fragment has none, so the call is
        // dropped.
        if (getContext() == null)
            return;

        if (progressHud == null) {
             progressHud = KProgressHUD.create(getContext())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        }

        // Each call reapplies the cancellable setting on the reused HUD before showing it.
        progressHud.setCancellable(modal).show();
    }

    protected void dismissProgress() {
        // The instance is dropped only when isShowing() passes; otherwise the same HUD is reused by the
        // next showProgress.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
            progressHud = null;
        }
    }

    public void showToast(String message) {
        ToastUtil.getInstance().show(message);
    }

    public void showToast(@StringRes int resId) {
        ToastUtil.getInstance().showById(resId);
    }
}
