/*
 * Receives the upload token reply for one image path held from construction. A non-null token with
 * status 200 makes the view compress that path with the token, and any other reply sends the raw
 * body to showError. Replies that arrive after the view is gone are dropped.
 */
package com.t3.adriver.module.mine.setting.set;

import com.t3.lib.network.NetCallback;

import org.jetbrains.annotations.Nullable;

class SetHomeAddressPresenterUploadTokenCallback extends NetCallback<String> {

    final SetHomeAddressPresenter presenter;
    /**
     * Kept so the path chosen before the request can be used once the token arrives.
     */
    final String                   path;

    SetHomeAddressPresenterUploadTokenCallback(SetHomeAddressPresenter presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public void onSuccess(String msg, int status, @Nullable String data, String raw) {
        onTokenSuccess(msg, status, data, raw);
    }

    @Override
    public void onError(String msg, int status, @Nullable String data) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showError(data);
        }
    }

    public void onTokenSuccess(String msg, int status, @Nullable String token, String raw) {
        if (this.presenter.getView() == null) {
            return;
        }
        if (token == null || status != 200) {
            onError(msg, status, raw);
        } else {
            this.presenter.getView().compressPic(token, this.path);
        }
    }
}
