/*
 * Handles the leave screen's data side: it supplies the reference current time and sends the leave
 * request through the user repository. The request callback drives the view through the request: a
 * cancellable spinner on start, a result message and close on code 200, error handling through
 * ExceptionUtil otherwise, and spinner dismissal on completion. Every view call is guarded by a
 * null check on getView, so callbacks that arrive after the view is gone do nothing.
 */
package com.t3.adriver.module.attendance.takeleave;

import android.text.TextUtils;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

public class TakeLeavePresenter extends BasePresenter<TakeLeaveActivity> implements
        TakeLeaveContract.Presenter {

    UserRepository userRepository;

    @Inject
    public TakeLeavePresenter(TakeLeaveActivity view, UserRepository userRepository) {

        super(view);

        this.userRepository = userRepository;
    }


    /**
     * 获取系统时间
     */
    public long getCurrentTime() {

        // The repository's stored system time is read as a millisecond string, and an empty or
        // null value falls back to the device clock. A non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        String sysTime = userRepository.getSysTime();

        if (TextUtils.isEmpty(sysTime)) {

            return System.currentTimeMillis();
        }

        return Long.parseLong(sysTime);
    }

    @Override
    public void submitLeave(int leaveType, String startTime, String endTime, String
            content, int daysNumber) {

        // getTag() is passed along so the callbacks receive the request tag.
        userRepository.takeLeave(leaveType, startTime, endTime, content, daysNumber, getTag(),
                new NetCallback() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable Object data, String
                            msg) {

                        // The response data is cast to String, so a payload of another type throws
                        // ClassCastException here.
                        handleSubmitResult(tag, code, (String) data, msg);
                    }

                    @Override
                    public void onStart(String tag) {

                        super.onStart(tag);

                        if (getView() != null) {

                            getView().showLoading(true);
                        }
                    }

                    public void handleSubmitResult(String tag, int code, @Nullable String
                            data, String msg) {

                        if (getView() != null) {

                            // Only code 200 counts as success; any other code goes through onError
                            // as if the request had failed.
                            if (code == 200) {

                                getView().showResult(msg);
                            } else {

                                onError(tag, code, msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String tag, int errCode, @Nullable String errMsg) {

                        if (getView() != null) {

                            // The error code and message are wrapped in an exception and handed to
                            // ExceptionUtil together with the repository and the view.
                            ExceptionUtil.handleException(new RequestErrorException(errCode,
                                    errMsg), userRepository, getView());
                        }
                    }

                    @Override
                    public void onComplete(String tag) {

                        super.onComplete(tag);
                        if (getView() != null) {

                            getView().dismissLoading();
                        }
                    }
                });
    }
}
