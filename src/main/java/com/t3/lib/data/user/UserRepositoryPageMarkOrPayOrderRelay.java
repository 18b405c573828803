/*
 * Passes String-typed network events straight to a NetCallback; success, start, error and
 * completion each call the matching method with identical arguments, and the relay adds no state.
 */
package com.t3.lib.data.user;

import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class UserRepositoryPageMarkOrPayOrderRelay implements NetResponse<String> {
    final NetCallback netCallback;
    final UserRepository repository;

    UserRepositoryPageMarkOrPayOrderRelay(UserRepository userRepository, NetCallback netCallback) {
        this.netCallback = netCallback;
        this.repository = userRepository;
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable String data, @NotNull String msg) {
        this.netCallback.onSuccess(tag, code, data, msg);
    }

    @Override
    public void onStart(@NotNull String tag) {
        this.netCallback.onStart(tag);
    }

    @Override
    public void onError(@NotNull String tag, int code, @NotNull String msg) {
        this.netCallback.onError(tag, code, msg);
    }

    @Override
    public void onComplete(@NotNull String tag) {
        this.netCallback.onComplete(tag);
    }
}
