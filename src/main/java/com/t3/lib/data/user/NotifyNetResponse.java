/*
 * Delivers the result of a request for a page of notices to the caller's NetCallback. Each
 * lifecycle event is forwarded with the same tag, code, payload and message, and the page is not
 * cached or altered on the way.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.NotifyEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class NotifyNetResponse implements NetResponse<PageResponse<NotifyEntity>> {

    final UserRepository repository;
    final NetCallback callback;

    NotifyNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable PageResponse<NotifyEntity> data, @NotNull String msg) {
        // A null page is forwarded unchanged; the callback decides what an empty result means.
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
