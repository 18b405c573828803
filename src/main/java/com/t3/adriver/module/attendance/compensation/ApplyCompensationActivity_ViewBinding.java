/*
 * Binds ApplyCompensationActivity's watermark image and HeadView from the source view, and
 * unbind() sets both back to null.
 */
package com.t3.adriver.module.attendance.compensation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class ApplyCompensationActivity_ViewBinding<T extends ApplyCompensationActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ApplyCompensationActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, so the
        // layout must contain both ids with these types.
        target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvWaterMarkBg = null;
        target.mHeadView = null;

        this.target = null;
    }
}
