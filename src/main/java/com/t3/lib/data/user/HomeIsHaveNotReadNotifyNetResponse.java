/*
 * Forwards each event of the request that returns the unread-notice entity to the caller's
 * NetCallback, with tag, code, data and message untouched. No result is cached in the repository,
 * so the answer is only seen through the callback.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.HomeIsHaveNotReadNotifyEntify;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 是否有未读消息
 */
class HomeIsHaveNotReadNotifyNetResponse implements NetResponse<HomeIsHaveNotReadNotifyEntify> {

    final UserRepository repository;
    final NetCallback callback;

    HomeIsHaveNotReadNotifyNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable HomeIsHaveNotReadNotifyEntify data, @NotNull String msg) {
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
