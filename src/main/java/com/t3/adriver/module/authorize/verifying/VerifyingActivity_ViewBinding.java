/*
 * Connects VerifyingActivity's view fields to views in a given root by id, and routes clicks on
 * tv_operate to the activity's onClick. The lookups use ButterKnife's required variants, which
 * throw if a view is missing or has the wrong type. unbind clears every field, detaches the click
 * listener and drops the activity reference, and it may run only once.
 */
package com.t3.adriver.module.authorize.verifying;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class VerifyingActivity_ViewBinding<T extends VerifyingActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener from the same view it was set on.
     */
    private View operateView;

    @UiThread
    public VerifyingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.llUploading = Utils.findRequiredViewAsType(source, R.id.ll_uploading, "field 'llUploading'", LinearLayout.class);
        target.progressUpload = Utils.findRequiredViewAsType(source, R.id.progress_upload, "field 'progressUpload'", ProgressBar.class);
        target.llVerifiedResult = Utils.findRequiredViewAsType(source, R.id.ll_verified_result, "field 'llVerifiedResult'", LinearLayout.class);
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
        target.tvVerifiedResult = Utils.findRequiredViewAsType(source, R.id.tv_verified_result, "field 'tvVerifiedResult'", TextView.class);
        View view;
        // Found as a plain View first, so the same instance serves both the field cast and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
        target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
        operateView = view;
        // DebouncingOnClickListener passes one click on and ignores further clicks until a posted
        // reset runs on the main thread, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llUploading = null;
        target.progressUpload = null;
        target.llVerifiedResult = null;
        target.ivResult = null;
        target.tvVerifiedResult = null;
        target.tvOperate = null;
        target.tvFailedReason = null;

        // Clearing the listener stops later clicks from reaching the unbound activity.
        operateView.setOnClickListener(null);
        operateView = null;

        this.target = null;
    }
}
