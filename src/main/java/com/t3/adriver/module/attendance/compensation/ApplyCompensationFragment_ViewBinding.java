/*
 * Binds the compensation form's views into ApplyCompensationFragment and clears them again: the
 * constructor looks up thirteen ids in the source view, and unbind() nulls the same thirteen
 * fields and drops the target.
 */
package com.t3.adriver.module.attendance.compensation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class ApplyCompensationFragment_ViewBinding<T extends ApplyCompensationFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ApplyCompensationFragment_ViewBinding(T target, View source) {
        this.target = target;

        // mLlVideoUpdate and mLlPicUpdate are typed RecyclerView, so the views with these ids must
        // be RecyclerViews or the typed lookup throws.
        target.mLlVideoUpdate = Utils.findRequiredViewAsType(source, R.id.ll_video_update, "field 'mLlVideoUpdate'", RecyclerView.class);
        target.mLlPicUpdate = Utils.findRequiredViewAsType(source, R.id.ll_pic_update, "field 'mLlPicUpdate'", RecyclerView.class);
        // The four rl_ rows for type, secondary type, start time and end time bind as
        // LinearLayout.
        target.mLlCompensationType = Utils.findRequiredViewAsType(source, R.id.rl_compensation_type, "field 'mLlCompensationType'", LinearLayout.class);
        target.mLlCompensationSecType = Utils.findRequiredViewAsType(source, R.id.rl_compensation_sec_type, "field 'mLlCompensationSecType'", LinearLayout.class);
        target.mLlCompensationStartTime = Utils.findRequiredViewAsType(source, R.id.rl_compensation_start_time, "field 'mLlCompensationStartTime'", LinearLayout.class);
        target.mLlCompensationEndTime = Utils.findRequiredViewAsType(source, R.id.rl_compensation_end_time, "field 'mLlCompensationEndTime'", LinearLayout.class);
        // The txt_ views bind as TextView, one for each row above.
        target.mTvCompensationType = Utils.findRequiredViewAsType(source, R.id.txt_compensation_type, "field 'mTvCompensationType'", TextView.class);
        target.mTvCompensationSecType = Utils.findRequiredViewAsType(source, R.id.txt_compensation_sec_type, "field 'mTvCompensationSecType'", TextView.class);
        target.mTvCompensationStartTime = Utils.findRequiredViewAsType(source, R.id.txt_compensation_start_time, "field 'mTvCompensationStartTime'", TextView.class);
        target.mTvCompensationEndTime = Utils.findRequiredViewAsType(source, R.id.txt_compensation_end_time, "field 'mTvCompensationEndTime'", TextView.class);
        // The view with id tv_input_count is stored in mTvAccount; the field name and the id
        // differ, so search for both when changing it.
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'mTvAccount'", TextView.class);
        target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind() a second time throws, because target is set to null at the end of the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field bound in the constructor is nulled here, so a field added above must also be
        // cleared in this list.
        target.mLlVideoUpdate = null;
        target.mLlPicUpdate = null;
        target.mLlCompensationType = null;
        target.mLlCompensationSecType = null;
        target.mLlCompensationStartTime = null;
        target.mLlCompensationEndTime = null;
        target.mTvCompensationType = null;
        target.mTvCompensationSecType = null;
        target.mTvCompensationStartTime = null;
        target.mTvCompensationEndTime = null;
        target.mTvAccount = null;
        target.mEtReason = null;
        target.mBtnSubmit = null;

        this.target = null;
    }
}
