/*
 * Adapts a String-typed NetResponse to a NetCallback by calling the same-named callback method for
 * each of its four events, with no transformation or stored result.
 */
package com.t3.lib.data.user;

import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class UserRepositoryTakeLeaveOrChangeAppointRelay implements NetResponse<String> {
    final NetCallback netCallback;
    final UserRepository repository;

    UserRepositoryTakeLeaveOrChangeAppointRelay(UserRepository userRepository, NetCallback netCallback) {
        // The constructor takes the repository before the callback; each is stored once in a final
        // field.
        this.netCallback = netCallback;
        this.repository = userRepository;
    }

    @Override
    public void onStart(@NotNull String tag) {
        this.netCallback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable String data, @NotNull String msg) {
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
