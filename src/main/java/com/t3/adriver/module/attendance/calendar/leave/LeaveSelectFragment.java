/*
 * Lets a driver pick days on a calendar for leave or make-up leave and returns them to the hosting
 * activity. On setup the is_leave argument decides which of two calendar views is used. The
 * fragment then asks the presenter for the month on screen and asks again whenever the month
 * changes, and showAttendance feeds each result into the calendar. Each day selection relabels the
 * submit button with the day count. Submitting checks the selection and finishes the activity with
 * result code 10010.
 */
package com.t3.adriver.module.attendance.calendar.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.t3.adriver.R;
import com.t3.adriver.widget.calendarview.CalendarView;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.AttendaceCalendarEntity;
import com.t3.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 排班展示, 休假和补假页
 **/
public class LeaveSelectFragment extends BaseMvpFragment<LeaveSelectPresenter>
    implements LeaveSelectContract.View {

  @BindView(R.id.bt_submit) AppCompatButton mBtSubmit;

  /**
   * Both arguments are read back in initView: date_type goes unchanged to the calendar view, and
   * is_leave chooses both the calendar and the button wording.
   */
  public static LeaveSelectFragment newInstance(String dateType, boolean isLeave) {
    LeaveSelectFragment fsm = new LeaveSelectFragment();
    Bundle arg = new Bundle();
    arg.putString("date_type", dateType);
    arg.putBoolean("is_leave", isLeave);
    fsm.setArguments(arg);
    return fsm;
  }

  private boolean isLeave = false;
  CalendarView calendarView;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_leave_select_time;
  }

  @Override
  protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
    ButterKnife.bind(this, view);
    // Create this fragment through newInstance, because calendarView is only assigned inside this
    // branch and setListeners reads it right after.
    if (getArguments() != null) {
      String type = getArguments().getString("date_type");
      isLeave = getArguments().getBoolean("is_leave", false);

      if (isLeave) {
        calendarView = view.findViewById(R.id.leave_calendar);
      } else {
        calendarView = view.findViewById(R.id.calendar_view);
      }
      calendarView.setVisibility(View.VISIBLE);
      calendarView.setDateType(type);
    }
    setListeners();
  }

  private void setListeners() {
    // Loads the month the calendar first shows; every later month is loaded through
    // onMonthChanged.
    presenter.loadAttendance(calendarView.getCurYear(), calendarView.getCurMonth());

    mBtSubmit.setOnClickListener(
        view -> {
          onSubmitClick(view);
        });

    calendarView
        .setOnSelectDayListener(
            calendar -> {
              updateSubmitButton(calendar);
            });

    calendarView.setOnMonthChangeListener(this::onMonthChanged);
  }

  private void onSubmitClick(View view) {
    List<String> sendDate = calendarView.getDates();

    // A non-empty selection that passes checkDates is returned to the activity. A non-empty
    // selection that fails shows a toast, and an empty selection does nothing.
    if (sendDate.size() > 0 && calendarView.checkDates()) {

      sendDate.clear();
      sendDate = calendarView.getDates();

      Intent intent = new Intent();
      // Start and end are the first and last entries as getDates returns them, and the count is
      // the list size: for three selected days, attendance_days is 3.
      intent.putExtra("start_time", sendDate.get(0));
      intent.putExtra("end_time", sendDate.get(sendDate.size() - 1));
      intent.putExtra("attendance_days", sendDate.size());
      intent.putStringArrayListExtra("attendance_list_days", (ArrayList) sendDate);
      // The activity is finished with result code 10010, carrying the start, end, count and full
      // day list as extras.
      getActivity().setResult(10010, intent);
      getActivity().finish();

    } else if (sendDate.size() > 0 && !calendarView.checkDates()) {
      ToastUtil.getInstance().showById(R.string.leave_days_cant_choose);
    }
  }

  /**
   * Runs on every day selection. With days selected it enables the button and puts the count in
   * the label, for example 请假3天 确定 for three leave days. With none selected it disables the button
   * and restores the plain 确定 label.
   */
  private void updateSubmitButton(com.haibin.calendarview.Calendar calendar) {
    if (calendarView.getDates().size() > 0) {
      mBtSubmit.setEnabled(true);
      if (isLeave) {
        mBtSubmit.setText("请假" + calendarView.getDates().size() + "天 确定");
      } else {
        mBtSubmit.setText("补假" + calendarView.getDates().size() + "天 确定");
      }
    } else {
      mBtSubmit.setEnabled(false);
      mBtSubmit.setText("确定");
    }
  }

  private void onMonthChanged(int year, int month) {
    presenter.loadAttendance(year, month);
  }

  @Override
  public void showAttendance(AttendaceCalendarEntity data) {
    // Only the dateList of the response reaches the calendar.
    calendarView.setData(data.dateList);
  }
}
