/*
 * Forwards a paged MainDriverEntity response to a NetCallback unchanged: the whole PageResponse,
 * not just its list, goes to onSuccess, and start, error and completion are delegated directly.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.MainDriverEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class UserRepositoryCoDriverPageRelay implements NetResponse<PageResponse<MainDriverEntity>> {
    final NetCallback netCallback;
    final UserRepository repository;

    UserRepositoryCoDriverPageRelay(UserRepository userRepository, NetCallback netCallback) {
        this.netCallback = netCallback;
        this.repository = userRepository;
    }

    @Override
    public void onStart(@NotNull String tag) {
        this.netCallback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable PageResponse<MainDriverEntity> data, @NotNull String msg) {
        this.netCallback.onSuccess(tag, code, data, msg);
    }

    @Override
    public void onError(@NotNull String tag, int code, @Nullable String msg) {
        this.netCallback.onError(tag, code, msg);
    }

    @Override
    public void onComplete(@NotNull String tag) {
        this.netCallback.onComplete(tag);
    }
}
