/*
 * Turns the driver-entity reply into a showDriver call on the presenter's view: onSuccess casts
 * the untyped data and hands it to handleDriverEntity, which decides.
 */
package com.t3.adriver.module.account.center;

import android.support.annotation.Nullable;

import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.network.NetCallback;

/**
 * Callback for loadExpiredTime. Errors are dropped, and the view is updated only on a 200 that
 * carries data.
 */
class DriverCenterPresenterLoginInfoCallback extends NetCallback {
    final DriverCenterPresenter presenter;

    DriverCenterPresenterLoginInfoCallback(DriverCenterPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String tag, int code, @Nullable Object data, String message) {
        // The cast expects the request to deliver a DriverEntity; any other type throws
        // ClassCastException here.
        handleDriverEntity(tag, code, (DriverEntity) data, message);
    }

    @Override
    public void onError(String tag, int code, @Nullable String message) {
    }

    public void handleDriverEntity(String tag, int code, @Nullable DriverEntity data, String message){
        // The view check comes first, so a reply that arrives after the fragment is gone does
        // nothing; a 200 with null data also leaves the view untouched.
        if (presenter.getView() != null && data != null && code == 200)
            presenter.getView().showDriver(data);
    }
}
