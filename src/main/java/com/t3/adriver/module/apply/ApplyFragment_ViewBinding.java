/*
 * Connects ApplyFragment's fifteen view fields to views in an inflated layout, and disconnects
 * them again. The constructor looks up each id in the source view, checks its type and assigns the
 * field. unbind sets every field back to null and drops the fragment reference, so a second unbind
 * fails at once.
 */
package com.t3.adriver.module.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class ApplyFragment_ViewBinding<T extends ApplyFragment> implements Unbinder {
    /**
     * Null once unbind has run, which marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public ApplyFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and its
        // error message uses the quoted field name. Every id here must exist in the fragment's
        // layout.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.recycler_view,"field 'mRecyclerView'", RecyclerView.class);
        target.mTvStatisticsTime = Utils.findRequiredViewAsType(source,R.id.tv_fleet_statistics_time,"field 'mTvStatisticsTime'",TextView.class);
        target.mTvFleetAttendance = Utils.findRequiredViewAsType(source,R.id.tv_fleet_attendance,"field 'mTvFleetAttendance'",TextView.class);
        target.mTvRest = Utils.findRequiredViewAsType(source,R.id.tv_rest,"field 'mTvRest'",TextView.class);
        target.mTvLeave = Utils.findRequiredViewAsType(source,R.id.tv_leave,"field 'mTvLeave'",TextView.class);
        target.mTvMiner = Utils.findRequiredViewAsType(source,R.id.tv_miner,"field 'mTvMiner'",TextView.class);
        target.mTvRankingStream = Utils.findRequiredViewAsType(source,R.id.tv_ranking_by_stream,"field 'mTvRankingStream'",TextView.class);
        target.mTvOrderRanking = Utils.findRequiredViewAsType(source,R.id.tv_order_ranking,"field 'mTvOrderRanking'",TextView.class);
        target.mTvOnlineDuration = Utils.findRequiredViewAsType(source,R.id.tv_online_duration,"field 'mTvOnlineDuration'",TextView.class);
        target.mStatistics = Utils.findRequiredViewAsType(source,R.id.ll_bg_attendance_statistics,"field 'mStatistics'", LinearLayout.class);
        // The fleet panel that setFleetManagementVisible shows or hides.
        target.mFleetManagement=Utils.findRequiredViewAsType(source,R.id.in_fleet_management,"field 'mFleetManagement'",ConstraintLayout.class);
        target.mOrderRanking = Utils.findRequiredViewAsType(source, R.id.ll_order_ranking, "field 'mOrderRanking'", LinearLayout.class);
        target.mRankingByStream = Utils.findRequiredViewAsType(source, R.id.ll_ranking_by_stream, "field 'mRankingByStream'", LinearLayout.class);
        target.mOnlineDuration = Utils.findRequiredViewAsType(source, R.id.ll_online_duration, "field 'mOnlineDuration'", LinearLayout.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call set target to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTime = null;
        target.mRecyclerView = null;
        target.mTvStatisticsTime = null;
        target.mTvFleetAttendance = null;
        target.mTvRest = null;
        target.mTvLeave = null;
        target.mTvMiner = null;
        target.mTvRankingStream = null;
        target.mTvOrderRanking = null;
        target.mTvOnlineDuration = null;
        target.mStatistics = null;
        target.mFleetManagement = null;
        target.mOrderRanking = null;
        target.mRankingByStream = null;
        target.mOnlineDuration = null;

        // Clearing target last is what lets a repeated unbind be detected.
        this.target = null;
    }
}
