/*
 * Shows compensatory rest quotas and progress from a TodayStatisticsEntity passed in the launching
 * intent. onCreate inflates the layout, binds views, reads the extra and calls renderStatistics.
 * That method fills three progress rows and five rule texts. Each row turns a duration and its
 * quota into a percentage that sets both a bar and a marker's left offset in dp.
 */
package com.t3.adriver.module.rules;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.data.entity.CompensatoryRestRulesEntity;
import com.t3.lib.data.entity.TodayStatisticsEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Registers the screen with ARouter under this path so it can be opened by path rather than by
 * class.
 */
@Route(path = "/app/rules")
public class CompensatoryRestRulesActivity extends BaseMvpActivity<CompensatoryRestPresenter>
        implements CompensatoryRestContract.View {

    @BindView(R.id.tv_short_rest)
    TextView tvShortRest;
    @BindView(R.id.tv_long_rest)
    TextView tvLongRest;
    @BindView(R.id.tv_week_rest)
    TextView tvWeekRest;
    @BindView(R.id.tv_short_service)
    TextView tvShortService;
    @BindView(R.id.tv_long_charge)
    TextView tvLongCharge;
    @BindView(R.id.process_total_service_time_title)
    ProgressBar mTotalServiceProgressBar;
    @BindView(R.id.iv_total_service_time_title)
    ImageView mIvTotalService;
    @BindView(R.id.tv_total_service_time)
    TextView mTvTotalServiceTime;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.process_billing_time)
    ProgressBar mBillingTimeBar;
    @BindView(R.id.iv_billing_time)
    ImageView mIvBillingTime;
    @BindView(R.id.tv_billing_time)
    TextView mTvBillingTime;
    @BindView(R.id.tv_billing_time_default)
    TextView mTvTotalTimeDefault;

    @BindView(R.id.process_week_billing_time)
    ProgressBar mWeekBillingProgressBar;
    @BindView(R.id.iv_week_billing_time)
    ImageView mIvWeekBilling;
    @BindView(R.id.tv_week_billing_time)
    TextView mTvWeekBilling;
    @BindView(R.id.tv_week_billing_time_default)
    TextView mTvWeekBillingDefault;

    public TodayStatisticsEntity statistics;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compensatory_rest_rules);
        // Must follow setContentView, since binding looks views up in the inflated layout, and
        // must precede renderStatistics, which uses the bound fields.
        ButterKnife.bind(this);
        // getParcelableExtra returns null when the key is absent, which renderStatistics treats as
        // nothing to show.
        statistics = getIntent().getParcelableExtra("key_compensatory_rest");
        renderStatistics(statistics);
    }

    public void renderStatistics(TodayStatisticsEntity statistics) {
        if (statistics == null) {
            // Leaves every view with its layout defaults.
            return;
        }
        // A zero quota yields 0 instead of dividing by zero. The duration is scaled to a
        // percentage of the quota. The result drives both the bar and the marker offset below.
        int serviceProgress = 0 == statistics.servOfflineQuota ? 0 : (int) (statistics.keepServDura * 100 / statistics.servOfflineQuota);
        // With keepServDura 6 and servOfflineQuota 8, 600 / 8 gives 75. A duration above the quota
        // gives more than 100, which the ProgressBar clamps to its max while the margin below
        // still uses the full value.
        mTotalServiceProgressBar.setProgress(serviceProgress);

        // The cast requires the marker's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvTotalService.getLayoutParams();
        // The left margin is the percentage read as dp, so on a density of 2 a progress of 75
        // moves the marker 150 pixels; the top margin is a fixed 8 dp.
        layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, serviceProgress, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), 0, 0);

        // Setting the params back makes the view request a new layout; editing them in place alone
        // would not move the marker.
        mIvTotalService.setLayoutParams(layoutParams);
        mTvTotalServiceTime.setText("" + statistics.keepServDura);
        // A quota of 8 reads as "/8h" beside the duration.
        mTvTotalTime.setText("" + ("/" + statistics.servOfflineQuota + "h"));

        // Same scheme as the service row, with keepFareDura against chargeOfflineQuota and the
        // same zero guard.
        int totalProgress = 0 == statistics.chargeOfflineQuota ? 0 : (int) (statistics.keepFareDura * 100 / statistics.chargeOfflineQuota);
        mBillingTimeBar.setProgress(totalProgress);

        layoutParams = (ConstraintLayout.LayoutParams) mIvBillingTime.getLayoutParams();
        layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, totalProgress, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), 0, 0);
        mIvBillingTime.setLayoutParams(layoutParams);
        mTvBillingTime.setText("" + statistics.keepFareDura);
        mTvTotalTimeDefault.setText("" + ("/" + statistics.chargeOfflineQuota + "h"));

        // Same scheme again, with natureWeekKeepFareDura against weekOfflineQuota.
        int weekTotal = 0 == statistics.weekOfflineQuota ? 0 : (int) (statistics.natureWeekKeepFareDura * 100 / statistics.weekOfflineQuota);
        mWeekBillingProgressBar.setProgress(weekTotal);
        layoutParams = (ConstraintLayout.LayoutParams) mIvWeekBilling.getLayoutParams();
        layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, weekTotal, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), 0, 0);
        mIvWeekBilling.setLayoutParams(layoutParams);
        mTvWeekBilling.setText("" + statistics.natureWeekKeepFareDura);
        mTvWeekBillingDefault.setText("" + ("/" + statistics.weekOfflineQuota + "h"));

        // Quotas are turned into Strings before formatting, while durations and reset quotas keep
        // their own types, so each string resource needs specifiers matching these argument types
        // or String.format throws.
        String shortRest = String.format(getString(R.string.short_compensatory_rest_rule), "" + statistics.servOfflineQuota, statistics.servOfflineDura);
        tvShortRest.setText(shortRest);
        String long_charge = String.format(getString(R.string.long_compensatory_rest_rule), "" + statistics.chargeOfflineQuota, statistics.chargeOfflineDura);
        tvLongRest.setText(long_charge);
        String week = String.format(getString(R.string.week_compensatory_rest_rule), "" + statistics.weekOfflineQuota);
        tvWeekRest.setText(week);
        String long_service = String.format(getString(R.string.short_cumulative_service_duration), statistics.servResetQuota);
        tvShortService.setText(long_service);
        String long_servcice = String.format(getString(R.string.long_strategy_time), statistics.chargeResetQuota);
        tvLongCharge.setText(long_servcice);
    }

    @Override
    public void showRules(CompensatoryRestRulesEntity entity) {

    }
}
