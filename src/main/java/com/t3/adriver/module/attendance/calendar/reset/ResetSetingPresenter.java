/*
 * Presenter for the reset-setting screen that sends two requests through UserRepository:
 * loadAttendance fetches a driver's attendance calendar for a year and month, and submitReset
 * sends a reset application with a date range, type and attachment list. Both use the same
 * callback flow: onStart shows a loading dialog, the result or failure goes to the fragment, and
 * onError and onComplete each hide the dialog. Every callback checks getView() first, so the view
 * work is skipped when no fragment is attached.
 */
package com.t3.adriver.module.attendance.calendar.reset;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.AttendaceCalendarEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Typed on ResetSetingFragment, so getView() returns the fragment and its dialog methods are
 * called on it directly.
 */
public class ResetSetingPresenter extends BasePresenter<ResetSetingFragment> implements ResetSetingContract.Presenter {
  /**
   * Set once in the constructor; both request methods and the error handling in their callbacks
   * use it.
   */
  UserRepository userRepository;
  private String dutyConfigJson="{\"dateList\":[{\"dayOfMonth\":1,\"festivalDesc\":null,\"dutyType\":1,\"festival\":false},{\"dayOfMonth\":2,\"festivalDesc\":null,\"dutyType\":1,\"festival\":false},{\"dayOfMonth\":3,\"festivalDesc\":null,\"dutyType\":6,\"festival\":false},{\"dayOfMonth\":4,\"festivalDesc\":null,\"dutyType\":6,\"festival\":false},{\"dayOfMonth\":5,\"festivalDesc\":null,\"dutyType\":6,\"festival\":false},{\"dayOfMonth\":6,\"festivalDesc\":null,\"dutyType\":6,\"festival\":false},{\"dayOfMonth\":7,\"festivalDesc\":null,\"dutyType\":6,\"festival\":false},{\"dayOfMonth\":8,\"festivalDesc\":\"妇女节\",\"dutyType\":6,\"festival\":true},{\"dayOfMonth\":9,\"festivalDesc\":null,\"dutyType\":6,\"festival\":false},{\"dayOfMonth\":10,\"festivalDesc\":null,\"dutyType\":6,\"festival\":false},{\"dayOfMonth\":11,\"festivalDesc\":null,\"dutyType\":6,\"festival\":false},{\"dayOfMonth\":12,\"festivalDesc\":\"植树节\",\"dutyType\":6,\"festival\":true},{\"dayOfMonth\":13,\"festivalDesc\":null,\"dutyType\":6,\"festival\":false},{\"dayOfMonth\":14,\"festivalDesc\":null,\"dutyType\":6,\"festival\":false},{\"dayOfMonth\":15,\"festivalDesc\":null,\"dutyType\":3,\"festival\":false},{\"dayOfMonth\":16,\"festivalDesc\":null,\"dutyType\":3,\"festival\":false},{\"dayOfMonth\":17,\"festivalDesc\":null,\"dutyType\":3,\"festival\":false},{\"dayOfMonth\":18,\"festivalDesc\":null,\"dutyType\":3,\"festival\":false},{\"dayOfMonth\":19,\"festivalDesc\":null,\"dutyType\":3,\"festival\":false},{\"dayOfMonth\":20,\"festivalDesc\":null,\"dutyType\":2,\"festival\":false},{\"dayOfMonth\":21,\"festivalDesc\":null,\"dutyType\":1,\"festival\":false},{\"dayOfMonth\":22,\"festivalDesc\":null,\"dutyType\":1,\"festival\":false},{\"dayOfMonth\":23,\"festivalDesc\":null,\"dutyType\":1,\"festival\":false},{\"dayOfMonth\":24,\"festivalDesc\":null,\"dutyType\":3,\"festival\":false},{\"dayOfMonth\":25,\"festivalDesc\":null,\"dutyType\":2,\"festival\":false},{\"dayOfMonth\":26,\"festivalDesc\":null,\"dutyType\":3,\"festival\":false},{\"dayOfMonth\":27,\"festivalDesc\":null,\"dutyType\":1,\"festival\":false},{\"dayOfMonth\":28,\"festivalDesc\":null,\"dutyType\":1,\"festival\":false},{\"dayOfMonth\":29,\"festivalDesc\":null,\"dutyType\":1,\"festival\":false},{\"dayOfMonth\":30,\"festivalDesc\":null,\"dutyType\":1,\"festival\":false},{\"dayOfMonth\":31,\"festivalDesc\":null,\"dutyType\":1,\"festival\":false}],\"dutyStartDay\":6,\"dutyEndDay\":null,\"monthOfYear\":3}";
  @Inject
  public ResetSetingPresenter(@NotNull ResetSetingFragment mvpView, UserRepository userRepository) {
    super(mvpView);
    this.userRepository=userRepository;
  }

  @Override
  public void loadAttendance(int year, int month) {
    // getTag() labels the request with this presenter's tag, and the callback below drives both
    // the loading dialog and the result.
    userRepository.getDriverAttendance(year, month, getTag(), new NetCallback<AttendaceCalendarEntity>() {
      @Override
      public void onStart(String requestTag) {
        super.onStart(requestTag);
        if (getView() != null) {
          getView().showDialogLoading();
        }
      }

      @Override
      public void onSuccess(String requestTag, int code, @Nullable AttendaceCalendarEntity data, String msg) {
        if (getView() != null) {
          // Only a 200 code with a non-null body counts as success; code 200 with a null body, or
          // any other code such as 500, is routed to onError.
          if (code == 200 && data != null) {
            getView().showAttendance(data);
          } else {
            // Reusing onError gives a bad response the same dialog dismissal and exception
            // handling as a failed request.
            onError(requestTag, code, msg);
          }
        }
      }

      @Override
      public void onError(String requestTag, int code, @Nullable String msg) {
        if (getView() != null) {
          getView().dismissDialogLoading();
          // The code and message are wrapped in a RequestErrorException and passed to
          // ExceptionUtil together with the repository and the host activity.
          ExceptionUtil.handleException(new RequestErrorException(code, msg),
            userRepository, getView().getActivity());
        }
      }

      @Override
      public void onComplete(String requestTag) {
        // onSuccess never hides the loading dialog itself, so hiding it is left to this method and
        // onError.
        super.onComplete(requestTag);
        if (getView() != null) {
          getView().dismissDialogLoading();
        }
      }
    });
  }

  @Override
  public void submitReset(String startDate, String endDate, int type, List<String> annex) {
    // Only code and msg of the reply are read; the String body is not used.
    userRepository.applyReset(startDate, endDate, type, annex, getTag(), new NetCallback<String>() {
      @Override
      public void onStart(String requestTag) {
        super.onStart(requestTag);
        if (getView() != null) {
          getView().showDialogLoading();
        }
      }

      @Override
      public void onSuccess(String requestTag, int code, @Nullable String data, String msg) {
        if (getView() != null) {
          // Branches on the code alone: 200 passes msg to showErrorDialog, any other code passes
          // it to showDialog, and unlike loadAttendance a non-200 code does not go through
          // onError.
          if (code == 200) {
            getView().showErrorDialog(msg);
          } else {
            getView().showDialog(msg);
          }
        }
      }

      @Override
      public void onError(String requestTag, int code, @Nullable String msg) {
        if (getView() != null) {
          getView().dismissDialogLoading();
          ExceptionUtil.handleException(new RequestErrorException(code, msg),
            userRepository, getView().getActivity());
        }
      }

      @Override
      public void onComplete(String requestTag) {
        super.onComplete(requestTag);
        if (getView() != null) {
          getView().dismissDialogLoading();
        }
      }
    });
  }

}
