/*
 * Handles the network lifecycle of the driver info request. onStart shows progress and onComplete
 * dismisses it. A successful response with code 200 is shown on the fragment, and any other code
 * is handled as an error. Each step first checks that the presenter still has a view, so a late
 * response after the fragment is gone does nothing.
 */
package com.t3.adriver.module.account.center;

import com.t3.lib.data.entity.DriverInfoEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import org.jetbrains.annotations.Nullable;

class DriverCenterPresenterDriverInfoCallback extends NetCallback {
    final DriverCenterPresenter presenter;

    DriverCenterPresenterDriverInfoCallback(DriverCenterPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(String tag, int code, @Nullable String message) {
        // A non-200 code, for example 500 with its message, is wrapped as
        // RequestErrorException(500, message) and given to the shared handler with the user
        // repository and the fragment's activity.
        com.t3.lib.network.RequestErrorException exception = new RequestErrorException(code, message);
        if (presenter.getView() != null)
            ExceptionUtil.handleException(exception, presenter.userRepository, presenter.getView().getActivity());
    }

    @Override
    public void onComplete(String tag) {
        super.onComplete(tag);
        if (presenter.getView() != null)
            presenter.getView().dismissProgress();
    }

    /**
     * Unless the view is present and the code is exactly 200, the response goes to onError. With
     * no view, onError then also does nothing. Null data with code 200 is passed on as is.
     */
    public void handleDriverInfo(String tag, int code, @Nullable DriverInfoEntity data, String message) {
        if (presenter.getView() != null && code == 200)
            presenter.getView().showDriverInfo(data);
        else
            onError(tag, code, message);
    }

    @Override
    public void onStart(String tag) {
        super.onStart(tag);
        if (presenter.getView() != null)
            presenter.getView().showProgress(true);
    }

    /**
     * Casts the untyped payload to DriverInfoEntity; any other type throws ClassCastException
     * here.
     */
    @Override
    public void onSuccess(String tag, int code, @Nullable Object data, String message) {
        handleDriverInfo(tag, code ,(DriverInfoEntity) data, message);
    }
}
