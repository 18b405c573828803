/*
 * Adapts a request for a page of achievement entries to the shared NetCallback. Start, success,
 * error and complete are each handed on with the same tag, code and payload. The caller's callback
 * therefore sees the request exactly as the network layer reports it.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.AchievementsEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class AchievementsNetResponse implements NetResponse<PageResponse<AchievementsEntity>> {

    final UserRepository repository;
    final NetCallback callback;

    AchievementsNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable PageResponse<AchievementsEntity> data, @NotNull String msg) {
        // A null page is passed through as is, with nothing cached or checked here.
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
