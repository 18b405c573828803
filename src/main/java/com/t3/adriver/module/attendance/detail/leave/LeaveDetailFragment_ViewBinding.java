/*
 * Connects the fragment's view fields to the views in an inflated layout and later releases them.
 * The constructor looks up each id under source and writes the match into the target's field. Each
 * lookup fails with an exception naming the field when the id is absent, and the typed lookups
 * also fail when the view has a different class. unbind clears the same fields and the stored
 * target, so a binding can be released only once.
 */
package com.t3.adriver.module.attendance.detail.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class LeaveDetailFragment_ViewBinding<T extends LeaveDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public LeaveDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'mTvLeaveType'", TextView.class);
        target.mTvLeaveStatus = Utils.findRequiredViewAsType(source, R.id.tv_leave_status, "field 'mTvLeaveStatus'", TextView.class);
        target.mLLLeaveStatus = Utils.findRequiredViewAsType(source, R.id.ll_leave_status, "field 'mLLLeaveStatus'", LinearLayout.class);
        target.mTvLeaveDays = Utils.findRequiredViewAsType(source, R.id.tv_leave_days, "field 'mTvLeaveDays'", TextView.class);
        target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mTvSubmitTime'", TextView.class);
        target.mTvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'mTvLeaveTime'", TextView.class);
        target.mTvLeaveReason = Utils.findRequiredViewAsType(source, R.id.tv_leave_reason, "field 'mTvLeaveReason'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_pic_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mTvSubmit'", TextView.class);
        target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.fld_tv_photo, "field 'mTvPhoto'", TextView.class);
        target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
        // Uses a plain lookup because the field is declared as View, so no cast is needed.
        target.mLayoutApplyRemark = Utils.findRequiredView(source, R.id.layout_check_reason, "field 'mLayoutApplyRemark'");
        target.mTvApplyRemark = Utils.findRequiredViewAsType(source, R.id.tv_check_reason, "field 'mTvApplyRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvLeaveType = null;
        target.mTvLeaveStatus = null;
        target.mLLLeaveStatus = null;
        target.mTvLeaveDays = null;
        target.mTvSubmitTime = null;
        target.mTvLeaveTime = null;
        target.mTvLeaveReason = null;
        target.mRecyclerView = null;
        target.mTvSubmit = null;
        target.mTvPhoto = null;
        target.mSpace = null;
        target.mLayoutApplyRemark = null;
        target.mTvApplyRemark = null;

        // Clearing the target last is what arms the check above for later calls.
        this.target = null;
    }
}
