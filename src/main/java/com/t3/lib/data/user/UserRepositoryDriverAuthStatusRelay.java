/*
 * Adapts a NetResponse carrying a DriverAuthStatusEntity to a NetCallback by calling the matching
 * callback method for each of the four events, with no filtering, caching or transformation.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.DriverAuthStatusEntity;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class UserRepositoryDriverAuthStatusRelay implements NetResponse<DriverAuthStatusEntity> {
    final NetCallback netCallback;
    final UserRepository repository;

    UserRepositoryDriverAuthStatusRelay(UserRepository userRepository, NetCallback netCallback) {
        this.netCallback = netCallback;
        this.repository = userRepository;
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable DriverAuthStatusEntity data, @NotNull String msg) {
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
