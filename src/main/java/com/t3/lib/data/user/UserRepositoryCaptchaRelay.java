/*
 * Wraps a NetCallback so it can serve as the NetResponse for a CaptchaEntity request; every event
 * is delegated one-to-one with its arguments intact.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.CaptchaEntity;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class UserRepositoryCaptchaRelay implements NetResponse<CaptchaEntity> {
    final NetCallback netCallback;
    final UserRepository repository;

    UserRepositoryCaptchaRelay(UserRepository userRepository, NetCallback netCallback) {
        this.netCallback = netCallback;
        this.repository = userRepository;
    }

    @Override
    public void onStart(@NotNull String tag) {
        this.netCallback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable CaptchaEntity data, @NotNull String msg) {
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
