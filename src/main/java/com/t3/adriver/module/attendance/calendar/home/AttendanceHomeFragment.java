/*
 * Shows the attendance calendar for one month and routes eight buttons to the leave, make-up
 * leave, make-up time and reset screens. It reloads the month whenever the calendar page changes
 * and on every resume. curYear and curMonth hold the month on display: initCalendar seeds them
 * from the calendar, onMonthChanged updates them, and onResume loads whatever month they hold.
 * Results come back from the presenter through showAttendance and showDriverInfo. The apply row's
 * visibility is first set from the driver cached in the repository.
 */
package com.t3.adriver.module.attendance.calendar.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.t3.adriver.R;
import com.t3.adriver.module.attendance.calendar.reset.ResetSettingActivity;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationActivity;
import com.t3.adriver.module.attendance.leave.AskForLeaveActivity;
import com.t3.adriver.module.attendance.leaveList.LeaveListActivity;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListActivity;
import com.t3.adriver.widget.calendarview.CalendarView;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.AttendaceCalendarEntity;
import com.t3.lib.data.entity.DriverEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @description: 考勤首页
 */
public class AttendanceHomeFragment extends BaseMvpFragment<AttendanceHomePresenter> implements AttendanceHomeContract.View {

    @BindView(R.id.attendace_calendar_view)
    CalendarView mCalendarView;
    @BindView(R.id.ly_apply)
    LinearLayout mLyApply;
    /**
     * Month on display; both fields stay 0 until initCalendar reads them from the calendar.
     */
    private int curYear;
    private int curMonth;

    public static AttendanceHomeFragment newInstance() {
        return new AttendanceHomeFragment();
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        initCalendar();
    }

    private void initCalendar() {
        curYear = mCalendarView.getCurYear();
        curMonth = mCalendarView.getCurMonth();
        mCalendarView.setOnMonthChangeListener(this::onMonthChanged);
        // Reads the cached driver rather than making a request; when it is null, the apply row
        // keeps the visibility set in the layout.
        DriverEntity driverEntity = presenter.getDriverEntity();
        if (driverEntity != null) {
            // A value of 0 or 1 shows the apply row, and any other value hides it.
            if (driverEntity.chiefDeputyDriver == 0 || driverEntity.chiefDeputyDriver == 1) {
                mLyApply.setVisibility(View.VISIBLE);
            } else {
                mLyApply.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Stores the new month before loading, so a later onResume reloads this month rather than the
     * starting one.
     */
    private void onMonthChanged(int year, int month) {
        this.curYear = year;
        this.curMonth = month;
        presenter.loadAttendance(curYear, curMonth);
    }

    @OnClick({R.id.tv_leave_show_applay,
            R.id.tv_leave_initiating_applay,
            R.id.tv_make_up_leave_show_applay,
            R.id.tv_make_up_leave_initiating_applay,
            R.id.tv_make_up_time_show_applay,
            R.id.tv_make_up_time_applay,
            R.id.tv_reset_apply_show,
            R.id.tv_reset_apply
    })
    public void onClick(View view) {
        // The two initiating leave buttons pass 1 (leave) and 2 (make-up leave) to
        // AskForLeaveActivity; the three list buttons pass the matching LeaveListActivity list
        // type.
        switch (view.getId()) {
            case R.id.tv_reset_apply_show:
                startActivity(new Intent(getActivity(), ResetApplyListActivity.class));

                break;
            case R.id.tv_reset_apply:
                ResetSettingActivity.start(getContext());
                break;
            case R.id.tv_make_up_time_show_applay:
                LeaveListActivity.start(getActivity(), LeaveListActivity.LIST_TYPE_COMPENSATION);
                break;
            case R.id.tv_make_up_time_applay:
                ApplyCompensationActivity.start(getActivity());
                break;
            case R.id.tv_make_up_leave_show_applay:
                LeaveListActivity.start(getActivity(), LeaveListActivity.LIST_TYPE_SUPPLEMENT);

                break;
            case R.id.tv_make_up_leave_initiating_applay:
                AskForLeaveActivity.launchForLeaveType(getActivity(), 2);
                break;
            case R.id.tv_leave_initiating_applay:
                AskForLeaveActivity.launchForLeaveType(getActivity(), 1);
                break;
            case R.id.tv_leave_show_applay:
                LeaveListActivity.start(getActivity(), LeaveListActivity.LIST_TYPE_LEAVE);
                break;
        }
    }

    /**
     * Turns a color resource id into a packed ARGB int through the fragment's context.
     */
    @ColorInt
    public int getColorValue(@ColorRes int colorResId) {
        return ContextCompat.getColor(getContext(), colorResId);
    }


    @Override
    public void showAttendance(AttendaceCalendarEntity data) {
        // Only the date list reaches the calendar; the presenter calls this only with non-null
        // data and code 200.
        mCalendarView.setData(data.dateList);
    }

    @Override
    public void showDriverInfo(DriverEntity data) {
        // Only 1 keeps the apply row visible here, so 0 hides it, unlike the rule in initCalendar.
        if (data.chiefDeputyDriver == 1) {
            mLyApply.setVisibility(View.VISIBLE);
        } else {
            mLyApply.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from an apply or list screen refreshes the month
        // on display.
        presenter.loadAttendance(curYear, curMonth);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendance_home;
    }
}
