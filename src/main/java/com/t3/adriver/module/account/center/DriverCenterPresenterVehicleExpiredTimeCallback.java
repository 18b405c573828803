/*
 * Routes the expired-time reply for the center presenter: usable data goes to showExpiredTime, and
 * every other outcome goes to ExceptionUtil together with the presenter's user repository and the
 * view's activity.
 */
package com.t3.adriver.module.account.center;

import android.support.annotation.Nullable;

import com.t3.lib.data.entity.ExpiredTimeEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

/**
 * Callback for openVehicleDeposit. Unlike the driver info request, it shows no progress indicator.
 */
class DriverCenterPresenterVehicleExpiredTimeCallback extends NetCallback {
    final DriverCenterPresenter presenter;

    DriverCenterPresenterVehicleExpiredTimeCallback(DriverCenterPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String tag, int code, @Nullable Object data, String message) {
        // The cast expects an ExpiredTimeEntity; any other data type throws ClassCastException
        // here.
        handExpiredTime(tag, code, (ExpiredTimeEntity) data, message);
    }

    @Override
    public void onError(String tag, int code, @Nullable String message) {
        // Guarded because the view may have detached before the reply came back; without a view
        // the error is dropped.
        if (presenter.getView() != null)
            ExceptionUtil.handleException(new RequestErrorException(code, message), presenter.userRepository,
                    presenter.getView().getActivity());
    }

    public void handExpiredTime(String tag, int code, @Nullable ExpiredTimeEntity data, String message) {
        // With no view attached, nothing runs at all, not even the error path, so for example a
        // 500 that arrives after the fragment is gone stays silent.
        if (presenter.getView() != null) {
            // A 200 without data is handled as an error and reports the server message.
            if (code == 200 && data != null)
                presenter.getView().showExpiredTime(data);
            else
                onError(tag, code, message);
        }
    }
}
