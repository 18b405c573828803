/*
 * Turns the image upload's network reply into view updates. A non-null entity with status 200 is
 * shown as the uploaded picture, and any other reply is reported through showError. Nothing
 * happens once the presenter has no view.
 */
package com.t3.adriver.module.mine.setting.set;

import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.network.NetCallback;

import org.jetbrains.annotations.Nullable;

class SetHomeAddressPresenterImageUploadCallback extends NetCallback<DriverInfoPicUploadEntity> {

    final SetHomeAddressPresenter presenter;

    SetHomeAddressPresenterImageUploadCallback(SetHomeAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String msg, int status, @Nullable DriverInfoPicUploadEntity data, String raw) {
        onUploadSuccess(msg, status, data, raw);
    }

    @Override
    public void onError(String msg, int status, @Nullable String data) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showError(data);
        }
    }

    public void onUploadSuccess(String msg, int status, @Nullable DriverInfoPicUploadEntity uploadEntity, String raw) {
        if (this.presenter.getView() == null) {
            return;
        }
        if (uploadEntity == null || status != 200) {
            // Passes the raw reply as the error text, so showError receives the raw body.
            onError(msg, status, raw);
        } else {
            this.presenter.getView().showUploadResult(uploadEntity);
        }
    }
}
