/*
 * Fetches a driver's attendance for a given year and month from UserRepository and delivers it to
 * LeaveSelectFragment. The request carries the presenter's tag. The callback shows a loading
 * dialog on start and passes a 200 response with data to showAttendance. Any other response goes
 * to onError, and the dialog is hidden on error or completion. Every callback step first checks
 * getView(), so nothing reaches the screen once the view is gone.
 */
package com.t3.adriver.module.attendance.calendar.leave;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.AttendaceCalendarEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * 排班展示, 休假和补假页
 **/
public class LeaveSelectPresenter extends BasePresenter<LeaveSelectFragment>
    implements LeaveSelectContract.Presenter {

  UserRepository userRepository;

  @Inject
  public LeaveSelectPresenter(@NotNull LeaveSelectFragment view, UserRepository userRepository) {
    super(view);
    this.userRepository = userRepository;
  }

  @Override
  public void loadAttendance(int year, int month) {

    userRepository.getDriverAttendance(
        year,
        month,
        getTag(),
        new NetCallback<AttendaceCalendarEntity>() {
          @Override
          public void onSuccess(
              String tag,
              int code, @Nullable AttendaceCalendarEntity data, String message) {
            handleResponse(tag, code, data, message);
          }

          @Override
          public void onStart(String tag) {
            super.onStart(tag);
            if (getView() != null) {
              getView().showDialogLoading();
            }
          }

          public void handleResponse(
              String tag,
              int code, @Nullable AttendaceCalendarEntity data, String message) {

            if (getView() != null) {
              // A success callback with a non-200 code or with null data is treated as an error.
              // For example, code 500 goes to onError with the server's message even if data is
              // present.
              if (code == 200 && data != null) {
                getView().showAttendance(data);
              } else {
                onError(tag, code, message);
              }
            }
          }

          @Override
          public void onError(String tag, int code, @Nullable String message) {
            if (getView() != null) {
              getView().dismissDialogLoading();
              // The loading dialog is dismissed before the code and message are wrapped in
              // RequestErrorException. ExceptionUtil then handles it, given the repository and the
              // host activity.
              ExceptionUtil.handleException(
                  new RequestErrorException(code, message),
                  userRepository,
                  getView().getActivity());
            }
          }

          @Override
          public void onComplete(String tag) {
            super.onComplete(tag);
            if (getView() != null) {
              getView().dismissDialogLoading();
            }
          }
        });
  }
}
