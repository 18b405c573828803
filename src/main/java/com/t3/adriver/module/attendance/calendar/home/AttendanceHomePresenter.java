/*
 * Loads a month's attendance and the login info through the user repository and passes results to
 * the fragment, tagging each request with getTag(). Every callback first checks getView() for
 * null, so results that arrive after the view is gone are dropped. For attendance, the loading
 * dialog shown in onStart is dismissed in onError and in onComplete. A success with a code other
 * than 200, or with null data, is routed through onError.
 */
package com.t3.adriver.module.attendance.calendar.home;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.AttendaceCalendarEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class AttendanceHomePresenter extends BasePresenter<AttendanceHomeFragment> implements
        AttendanceHomeContract.Presenter {
    UserRepository userRepository;

    @Inject
    public AttendanceHomePresenter(@NotNull AttendanceHomeFragment view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    /**
     * Returns the driver held by the repository without making a request; it may be null, and the
     * fragment uses it for the first apply-row visibility.
     */
    public DriverEntity getDriverEntity() {
        return userRepository.getDriverEntity();
    }

    @Override
    public void loadAttendance(int year, int month) {
        userRepository.getDriverAttendance(year, month, getTag(), new NetCallback<AttendaceCalendarEntity>() {

            @Override
            public void onStart(String requestTag) {
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String requestTag, int code, @Nullable AttendaceCalendarEntity data, String message) {
                if (getView() != null) {
                    if (code == 200 && data != null) {
                        getView().showAttendance(data);
                    } else {
                        // Reuses onError, so the dialog is dismissed and the code and message go
                        // to ExceptionUtil exactly as for a failed request.
                        onError(requestTag, code, message);
                    }
                }
            }

            @Override
            public void onError(String requestTag, int errorCode, @Nullable String message) {
                if (getView() != null) {
                    getView().dismissDialogLoading();
                    // The code and message are wrapped in a RequestErrorException and handed,
                    // together with the repository and host activity, to the shared handler.
                    ExceptionUtil.handleException(new RequestErrorException(errorCode, message), userRepository, getView().getActivity());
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

    @Override
    public void loadLoginInfo() {
        userRepository.getLoginInfo(getTag(), new NetCallback<DriverEntity>() {
            @Override
            public void onSuccess(String requestTag, int code, @Nullable DriverEntity data, String message) {
                // Only code 200 with non-null data reaches the view; every other outcome, errors
                // included, is ignored and no loading dialog is shown.
                if (getView() != null && data != null && code == 200) {
                    getView().showDriverInfo(data);
                }
            }

            @Override
            public void onError(String requestTag, int errorCode, @Nullable String message) {
            }

        });
    }
}
