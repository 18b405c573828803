/*
 * Relays the result of a request for a driver agreement entity to the caller's NetCallback without
 * changing it. Start, success, error and completion are each forwarded with the same tag, code,
 * data and message, and nothing is stored on the repository.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.DiverAgreementEntity;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class DiverAgreementNetResponse implements NetResponse<DiverAgreementEntity> {

    final UserRepository repository;
    final NetCallback callback;

    DiverAgreementNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable DiverAgreementEntity data, @NotNull String msg) {
        // Null data reaches the callback unchanged.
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
