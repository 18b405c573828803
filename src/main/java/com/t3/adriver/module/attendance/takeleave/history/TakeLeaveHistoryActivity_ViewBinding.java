/*
 * Connects TakeLeaveHistoryActivity's watermark field to its view: the constructor looks up
 * iv_watermark_bg under the source view as an ImageView and stores it, and unbind clears both the
 * field and the held activity.
 */
package com.t3.adriver.module.attendance.takeleave.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class TakeLeaveHistoryActivity_ViewBinding<T extends TakeLeaveHistoryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TakeLeaveHistoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvWaterMarkBg = null;

        this.target = null;
    }
}
