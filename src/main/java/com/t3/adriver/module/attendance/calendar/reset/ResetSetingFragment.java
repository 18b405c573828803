/*
 * Shows the attendance calendar for setting make-up rest days and submits the selected days
 * through the presenter. It loads the current month at setup and each month the user pages to. It
 * keeps that year and month so either dialog can reload the same month after the user confirms it.
 * The submit button is enabled only while days are selected. Submitting disables it until the
 * presenter answers through showDialog or showErrorDialog, and both enable it again.
 */
package com.t3.adriver.module.attendance.calendar.reset;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.t3.adriver.R;
import com.t3.adriver.widget.calendarview.CalendarView;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.AttendaceCalendarEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//补休设置页
public class ResetSetingFragment extends BaseMvpFragment<ResetSetingPresenter>
        implements ResetSetingContract.View {

    @BindView(R.id.calendar_view)
    CalendarView mAttendanceCalendarView;

    @BindView(R.id.bt_submit)
    AppCompatButton mBtApply;

    public static ResetSetingFragment newInstance() {
        return new ResetSetingFragment();
    }

    /**
     * 必现。用于为onCreateView方法创建的View的各个组件设施默认值。
     * 复杂的初始化任务也可在此方法中做。
     * body为UI layout文件所包含的最根组件
     */
    @Override
    protected void initView(@NotNull View body, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, body);
        setListeners();
    }

    private void setListeners() {
        // Starts year and month at the month the calendar opens on; onMonthChanged keeps them
        // current.
        year = mAttendanceCalendarView.getCurYear();
        month = mAttendanceCalendarView.getCurMonth();
        presenter.loadAttendance(year, month);

        mBtApply.setOnClickListener(
                view -> {
                    onSubmitClick(view);
                });

        mAttendanceCalendarView
                .setOnSelectDayListener(
                        calendar -> {
                            updateSubmitButton(calendar);
                        });

        mAttendanceCalendarView.setOnMonthChangeListener(this::onMonthChanged);
    }

    private void onSubmitClick(View view) {
        mAttendanceCalendarView.checkDates();

        // get(0) relies on a non-empty selection, which updateSubmitButton ensures by enabling the
        // button only then. The first and last entries become the start and end dates and the size
        // becomes the total, so three selected days give totalDays 3.
        List<String> sendDate = mAttendanceCalendarView.getDates();
        // Disabled while the request runs so the same selection cannot be sent twice; each of the
        // presenter's dialog callbacks enables it again.
        mBtApply.setEnabled(false);
        presenter.submitReset(
                sendDate.get(0),
                sendDate.get(sendDate.size() - 1),
                sendDate.size(),
                sendDate);
    }

    private void updateSubmitButton(Calendar calendar) {
        // Enables submit only while the calendar holds at least one selected day.
        if (mAttendanceCalendarView.getDates().size() > 0) {
            mBtApply.setEnabled(true);
        } else {
            mBtApply.setEnabled(false);
        }
    }

    private int year;
    private int month;

    /**
     * Stores the new month before loading, so a later dialog confirmation reloads this month and
     * not the one first shown.
     */
    private void onMonthChanged(int year, int month) {
        this.year = year;
        this.month = month;
        presenter.loadAttendance(year, month);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_setting;
    }

    @Override
    public void showAttendance(AttendaceCalendarEntity data) {
        mAttendanceCalendarView.setData(data.dateList);
    }

    @Override
    public void showErrorDialog(String msg) {
        mBtApply.setEnabled(true);
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(msg);
        builder.setRightBtnText(getString(R.string.dialog_know));
        builder.setRightClickCallBack(
                tag -> {
                    onErrorConfirmed(tag);
                });
        builder.build();
    }

    /**
     * Reloads with the stored year and month so the calendar is refreshed after the failed
     * request.
     */
    private void onErrorConfirmed(String tag) {
        presenter.loadAttendance(year, month);
    }

    @Override
    public void showDialog(String msg) {
        mBtApply.setEnabled(true);
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(msg);
        builder.setRightBtnText(getString(R.string.dialog_know));
        builder.setRightClickCallBack(
                tag -> {
                    onDialogConfirmed(tag);
                });
        builder.build();
        mBtApply.setEnabled(true);
    }

    private void onDialogConfirmed(String tag) {
        presenter.loadAttendance(year, month);
    }
}
