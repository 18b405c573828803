/*
 * Header view for the home screen, built as a LinearLayout that inflates one layout and shows
 * today's driving statistics, the driver's verification state, a task with a live end-time
 * countdown and study reminders. Taps are sent to order-list routes, web pages or the host's
 * low-battery callback. The host builds it with a context and listener, then pushes data through
 * setData, setAuthStatusView, setHomeTask, setDriverClass and setElectricVisibility, and each of
 * these only rewrites views. The only running state is taskCountDisposable, which setHomeTask
 * starts, each tick may end, and cancelTaskCountdown disposes.
 */
package com.t3.adriver.module.home;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.adriver.R;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.ExamAppHomeResEntity;
import com.t3.lib.data.entity.HomeTaskEntity;
import com.t3.lib.data.entity.TodayStatisticsEntity;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.RxUtil;
import com.t3.lib.utils.TimeUtils;
import com.t3.lib.utils.TrackUtil;
import com.t3.track.TrackEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class HomeHeaderView extends LinearLayout {

    /**
     * Log tag passed to every LogExtHelper call in this view.
     */
    private static final String TAG = "HomeHeaderTestView";

    private TextView testView;
    private TextView taskTipView;
    private TextView taskOverTimeView;

    /**
     * Handler for the order text: it routes to the "/app/flutter" page with the "flutter" extra
     * set to "driverOrderList". It logs the same message as goToOrderList, so the log alone does
     * not tell the two taps apart.
     */
    private static void goToDriverOrderList(View view) {
        LogExtHelper.log(TAG, "goToOrderList : 跳转到订单列表");
        ARouter.getInstance().build("/app/flutter").withString("flutter", "driverOrderList").navigation();
    }

    /**
     * Handler for the order icon: it opens the "/order/list" route, which is a different
     * destination from the one the order text opens.
     */
    private static void goToOrderList(View view) {
        LogExtHelper.log(TAG, "goToOrderList : 跳转到订单列表");
        ARouter.getInstance().build("/order/list").navigation();
    }


    /**
     * Callback the host passes to the constructor. The setting tap invokes it, and it may be null.
     */
    interface OnToLowElectricListener {
        void OnToLowElectric();
    }

    private OnToLowElectricListener listener;

    private ConstraintLayout classLayout;
    private ConstraintLayout driverTaskLayout;

    private LinearLayout contentLayout;

    private AppCompatTextView settingView;

    private TextView undoNumView;
    /**
     * Ticker that refreshes the task end time. setTaskCount replaces it and cancelTaskCountdown or
     * an expired task disposes it.
     */
    private Disposable taskCountDisposable;

    /**
     * The context field is set before initView because the click handlers and setDriverClass read
     * that field rather than getContext().
     */
    public HomeHeaderView(Context context, OnToLowElectricListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }

    /**
     * Finds every child view in the inflated layout before any listener or setter can touch it.
     * The layout is inflated with no parent and then added as the single child of this view.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_top, null, false);
        runningTodayView = (TextView) view.findViewById(R.id.tv_running_today);
        arrivalTodayView = (TextView) view.findViewById(R.id.tv_arrival_today);
        peakTimeView = (TextView) view.findViewById(R.id.tv_peak_time);
        todayRateView = (TextView) view.findViewById(R.id.tv_today_rate);
        changeTodayView = (TextView) view.findViewById(R.id.tv_change_today);
        appointmentFinishView = (TextView) view.findViewById(R.id.tv_appointment_finish);
        appointmentTodayView = (TextView) view.findViewById(R.id.tv_appointment_today);
        orderTodayView = (TextView) view.findViewById(R.id.tv_order_today);
        statisticsTimeView = (AppCompatTextView) view.findViewById(R.id.tv_statistics_time);
        finishOrderView = (TextView) view.findViewById(R.id.tv_finish_order);
        orderView = (AppCompatTextView) view.findViewById(R.id.tv_order);
        performanceView = (AppCompatTextView) view.findViewById(R.id.tv_performance);
        orderIconView = (AppCompatImageView) view.findViewById(R.id.iv_order_icon);
        serviceTimeView = (TextView) view.findViewById(R.id.tv_service_time);
        performanceIconView = (AppCompatImageView) view.findViewById(R.id.iv_performance_icon);
        workTimeView = (TextView) view.findViewById(R.id.tv_work_time);
        electricLayout = (RelativeLayout) view.findViewById(R.id.rl_electric);
        this.settingView = (AppCompatTextView) view.findViewById(R.id.tv_setting);
        undoNumView = (TextView) view.findViewById(R.id.tv_undo_num);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        cashTodayLayout = (LinearLayout) view.findViewById(R.id.ll_cash_today);
        testView = (TextView) view.findViewById(R.id.tv_test);
        classLayout = (ConstraintLayout) view.findViewById(R.id.cl_class);

        taskTipView = (TextView) view.findViewById(R.id.iv_task_tip);
        cashTodayView = (TextView) view.findViewById(R.id.tv_cash_today);
        taskOverTimeView = (TextView) view.findViewById(R.id.iv_task_over_time);

        driverTaskLayout = (ConstraintLayout) view.findViewById(R.id.cl_driver_task);

        verifyLayout = (FrameLayout) view.findViewById(R.id.fl_verify);
        verifyStatusView = (TextView) view.findViewById(R.id.tv_verify_status);
        goIcon = (ImageView) view.findViewById(R.id.iv_go);

        // This must follow the lookups, because it dereferences orderView, performanceView,
        // settingView, classLayout, driverTaskLayout and both icons.
        bindClickListeners();

        addView(view);


    }

    /**
     * The order text and order icon lead to different routes, while the performance text and icon
     * both open the same performance web page. The setting text forwards to the host listener.
     */
    private void bindClickListeners() {
        orderView.setOnClickListener(view -> goToDriverOrderList(view));
        orderIconView.setOnClickListener(orderView -> goToOrderList(orderView));
        performanceView.setOnClickListener(view -> onPerformanceClick(view));
        performanceIconView.setOnClickListener(view -> onPerformanceIconClick(view));
        settingView.setOnClickListener(view -> onElectricClick(view));
        classLayout.setOnClickListener(view -> onStudyClick(view));
        driverTaskLayout.setOnClickListener(view -> onTaskClick(view));
    }

    private void onPerformanceClick(View view) {
        LogExtHelper.log(TAG, "进入业绩统计");
        openPerformancePage();
    }

    private void onPerformanceIconClick(View view) {
        LogExtHelper.log(TAG, "进入业绩统计");
        openPerformancePage();
    }

    /**
     * Does nothing when the host passed a null listener.
     */
    private void onElectricClick(View view) {
        if (listener != null) {
            listener.OnToLowElectric();
        }
    }

    /**
     * Records a click event with type "study" before opening the school web page.
     */
    private void onStudyClick(View view) {
        TrackUtil.trackIndexWithType(context, TrackEvent.CLICK, "study", "司机学堂");
        openDriverStudyPage();

    }

    /**
     * Records a click event with type "task" before opening the task web page.
     */
    private void onTaskClick(View view) {
        TrackUtil.trackIndexWithType(context, TrackEvent.CLICK, "task", "司机任务");

        openDriverTaskPage();
    }

    private ImageView goIcon;

    private FrameLayout verifyLayout;
    private TextView verifyStatusView;

    /**
     * Maps driver.driverAuthState onto the verify strip. States 0, -1 and 3 show the strip with
     * the go arrow, state 1 shows it without the arrow, and any other state hides it. A null
     * driver leaves the views unchanged.
     */
    public void setAuthStatusView(DriverEntity driver) {

        if (driver == null) return;

        switch (driver.driverAuthState) {

            case 0:
            case -1:
                goIcon.setVisibility(VISIBLE);
                verifyLayout.setVisibility(VISIBLE);
                break;

            case 1:
                goIcon.setVisibility(GONE);
                verifyLayout.setVisibility(VISIBLE);
                break;

            case 3:
                goIcon.setVisibility(VISIBLE);
                verifyLayout.setVisibility(VISIBLE);
                break;

            // Only the strip is hidden here, and goIcon keeps whatever visibility it had before.
            default:
                verifyLayout.setVisibility(GONE);
                break;
        }

        // The status text is written in every state, even when the strip is hidden.
        verifyStatusView.setText(driver.authStatusString());

        // A click listener is attached for every state except 1, so a state-1 call does not set
        // one.
        if (driver.driverAuthState != 1) verifyLayout.setOnClickListener(v -> onVerifyClick(v));
    }

    private void onVerifyClick(View v) {
        openVerifyActivity();
    }


    private void openVerifyActivity() {
        ARouter.getInstance().build("/app/VerifiedStartActivity").navigation();
    }

    /**
     * Opens the task URL from ApiConfig in WebActivity, using the Chinese title for driver tasks.
     */
    private void openDriverTaskPage() {
        String url = ApiConfig.getTaskUrl();

        WebActivity.start(context, url, "司机任务");

        LogExtHelper.log(TAG, "进入司机任务");
    }

    private void openDriverStudyPage() {
        String url = ApiConfig.getSchoolUrl();

        WebActivity.start(context, url, "司机学堂");

        LogExtHelper.log(TAG, "进入司机学堂");
    }

    private void openPerformancePage() {

        String url = ApiConfig.getDailyHomeUrl();
        WebActivity.start(context, url, "业绩页面");
    }

    /**
     * Shows or collapses the electric section. GONE also frees its layout space.
     */
    public void setElectricVisibility(boolean show) {
        electricLayout.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Always reveals the task section. The tip, the countdown and a new ticker are set up only
     * when taskName is non-empty; otherwise the old text and any running ticker stay as they were.
     * taskEntity must be non-null.
     */
    public void setHomeTask(HomeTaskEntity taskEntity) {
        driverTaskLayout.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(taskEntity.taskName)) {
            taskTipView.setText(taskEntity.taskName);
            // The end time is drawn at once because the interval's first emission comes only after
            // one minute.
            setTaskEndTime(taskEntity);
            setTaskCount(taskEntity);
        }

    }

    private void setTaskCount(HomeTaskEntity taskEntity) {

        // Disposes any earlier ticker first, so repeated setHomeTask calls keep a single timer
        // running.
        cancelTaskCountdown();

        // Refresh the remaining time once a minute
        taskCountDisposable = Observable.interval(1, TimeUnit.MINUTES)
                .compose(RxUtil.getIoMainTransformer())
                .doOnNext(next -> onTaskCountTick(taskEntity, next))
                .subscribe();
    }

    /**
     * The tick index is ignored, and each tick recomputes the remaining time from the wall clock.
     */
    private void onTaskCountTick(HomeTaskEntity taskEntity, Long next) throws Exception {
        setTaskEndTime(taskEntity);
    }

    /**
     * Remaining time is endTime minus the current time in milliseconds. For example, endTime 90
     * minutes ahead gives 5,400,000 ms, which is passed to TimeUtils.formatDuration and suffixed
     * with "后结束" (ends after).
     */
    private void setTaskEndTime(HomeTaskEntity taskEntity) {
        long now = System.currentTimeMillis();
        long after = taskEntity.endTime - now;

        if (after > 0) {
            String time = TimeUtils.formatDuration(after);
            taskOverTimeView.setText(time + "后结束");
        } else {
            taskOverTimeView.setText("");
            cancelTaskCountdown();
        }
    }

    /**
     * The interval keeps emitting until disposed, so the owner should call this when the header is
     * discarded. Otherwise the ticker keeps updating this view.
     */
    public void cancelTaskCountdown() {
        RxUtil.disposeQuietly(taskCountDisposable);
    }

    /**
     * Fills the study section from the exam response. With at least one reminder, it clears the
     * reminder list, hides testView and adds one inflated row per reminder. Otherwise it only
     * shows testView and hides the count, and leaves contentLayout as it was.
     */
    public void setDriverClass(ExamAppHomeResEntity entity) {
        // getExamAppHomeRes() and its reminder list are dereferenced without checks, so both must
        // be non-null whenever entity is non-null.
        if (entity != null && entity.getExamAppHomeRes().getReminderContentList().size() >= 1) {
            this.contentLayout.removeAllViews();
            testView.setVisibility(GONE);
            undoNumView.setVisibility(VISIBLE);

            // The unfinished count is the sum of four task counts. For example, 2 + 1 + 0 + 3
            // gives the text "6个未完成 ". A sum of 0 hides the badge, but its text is still set.
            if (entity.getExamAppHomeRes().getExamTasksNum() + entity.getExamAppHomeRes().getExamTasksNoAssociationNum()
                    + entity.getExamAppHomeRes().getStudyTasksNoAssociationNum() + entity.getExamAppHomeRes().getStudyTasksNum() == 0) {
                undoNumView.setVisibility(GONE);
            }
            undoNumView.setText((entity.getExamAppHomeRes().getExamTasksNum() + entity.getExamAppHomeRes().getExamTasksNoAssociationNum()
                    + entity.getExamAppHomeRes().getStudyTasksNoAssociationNum() + entity.getExamAppHomeRes().getStudyTasksNum()) + "个未完成 ");

            // Rows are added in list order. Duplicates each get their own row.
            for (String info : entity.getExamAppHomeRes().getReminderContentList()) {
                // 动态获取 学习info
                View infoView = ((LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_home_learn_tips, null);
                TextView infoViewText = (TextView) infoView.findViewById(R.id.tv_leaning);

                infoViewText.setText(info);
                this.contentLayout.addView(infoView);
            }

        } else {
            testView.setVisibility(VISIBLE);
            undoNumView.setVisibility(GONE);
        }
    }


    /**
     * Host context, set in the constructor and used for tracking, WebActivity starts and reminder
     * inflation.
     */
    private Context context;

    private TextView runningTodayView;
    private TextView finishOrderView;
    private TextView orderTodayView;
    private TextView serviceTimeView;
    private TextView workTimeView;
    private TextView todayRateView;
    private TextView arrivalTodayView;
    private TextView peakTimeView;
    private TextView changeTodayView;
    private TextView cashTodayView;
    private TextView appointmentFinishView;
    private TextView appointmentTodayView;
    private AppCompatTextView statisticsTimeView;
    private AppCompatTextView orderView;
    private AppCompatTextView performanceView;
    private AppCompatImageView orderIconView;
    private AppCompatImageView performanceIconView;
    private RelativeLayout electricLayout;
    private LinearLayout cashTodayLayout;


    /**
     * Writes one statistics snapshot into the header. Double fields go through formatNumber,
     * integer counts are concatenated as they are, and nullable boxed fields choose visibility or
     * a "0.0" fallback. entity must be non-null.
     */
    public void setData(TodayStatisticsEntity entity) {

        runningTodayView.setText(formatNumber(entity.flow));
        finishOrderView.setText(entity.singleRate + "");
        peakTimeView.setText(formatNumber(entity.peakDuration));
        orderTodayView.setText(entity.orderNumber + "");
        todayRateView.setText(formatNumber(entity.finishReplyRouteRate));


        // A zero historyDiscount hides the line. Any other value shows it after the Chinese label
        // for today's history adjusted-price flow.
        if (0 == entity.historyDiscount) {
            changeTodayView.setVisibility(GONE);
        } else {
            changeTodayView.setVisibility(VISIBLE);
            changeTodayView.setText("今日历史单调价流水" + entity.historyDiscount);
        }

        // Each of chargingDuration and inServiceDurationNature falls back to "0.0" on its own when
        // null. The nested branches cover all four null combinations.
        if (entity.chargingDuration == null && entity.inServiceDurationNature == null) {
            arrivalTodayView.setText("0.0");
            serviceTimeView.setText("0.0");
        } else {
            if (entity.chargingDuration == null) {
                arrivalTodayView.setText("0.0");
                serviceTimeView.setText(formatNumber(entity.inServiceDurationNature.doubleValue()));
            } else {
                if (entity.inServiceDurationNature == null) {
                    arrivalTodayView.setText(formatNumber(entity.chargingDuration.doubleValue()));
                    serviceTimeView.setText("0.0");
                } else {
                    arrivalTodayView.setText(formatNumber(entity.chargingDuration.doubleValue()));
                    serviceTimeView.setText(formatNumber(entity.inServiceDurationNature.doubleValue()));
                }
            }
        }


        // onlineDuration is unboxed with no null check, so callers must supply it.
        workTimeView.setText(formatNumber(entity.onlineDuration.doubleValue()));

        // Visibility follows whether each appointment count is null. The texts on the two lines
        // below are written either way.
        if (entity.appointOrderCount == null) {
            appointmentTodayView.setVisibility(GONE);
        } else {
            appointmentTodayView.setVisibility(VISIBLE);
        }

        if (entity.appointCompletedOrderCount == null) {
            appointmentFinishView.setVisibility(GONE);
        } else {
            appointmentFinishView.setVisibility(VISIBLE);
        }

        appointmentFinishView.setText("含预约单" + entity.appointCompletedOrderCount + "单");
        appointmentTodayView.setText("含预约单" + entity.appointOrderCount + "单");


        // A shiftBeginTime of 0 means there is no shift start, so the current time is shown in the
        // same pattern instead.
        if (entity.shiftBeginTime != 0) {
            statisticsTimeView.setText("统计开始时间 " + DateUtil.formatByPattern("yyyy年MM月dd日 HH:mm", entity.shiftBeginTime));
        } else {
            statisticsTimeView.setText("统计开始时间 " + DateUtil.formatByPattern("yyyy年MM月dd日 HH:mm", System.currentTimeMillis()));
        }

        // When EmptyUtil reports dAcceptCash as empty, the whole cash block is hidden rather than
        // showing zero.
        if (EmptyUtil.isObjectEmpty(entity.dAcceptCash)) {
            cashTodayLayout.setVisibility(GONE);
        } else {
            cashTodayLayout.setVisibility(VISIBLE);
            cashTodayView.setText(formatNumber(entity.dAcceptCash.doubleValue()));
        }
    }

    /**
     * Returns exactly "0" for zero and String.valueOf otherwise. For example, 12.5 gives "12.5"
     * and 3.0 gives "3.0".
     */
    private String formatNumber(double num) {
        return num == 0 ? "0" : String.valueOf(num);
    }


}
