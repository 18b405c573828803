/*
 * Forwards the deposit payment request's events to the caller's NetCallback, keeping tag, code,
 * payment result and message as received. The payment result is not checked or saved here, so any
 * action on it happens in the callback.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.PayDepositResult;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class PayDepositNetResponse implements NetResponse<PayDepositResult> {

    final UserRepository repository;
    final NetCallback callback;

    PayDepositNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable PayDepositResult data, @NotNull String msg) {
        // A null result is passed on as is.
        callback.onSuccess(tag, code, data, msg);

    }

    @Override
    public void onError(@NotNull String tag, int code, @Nullable String resultString) {
        callback.onError(tag, code, resultString);
    }

    @Override
    public void onComplete(@NotNull String tag) {
        callback.onComplete(tag);
    }
}
