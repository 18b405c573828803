/*
 * Passes each NetResponse event of a DriverSignEntity request through to a NetCallback, with the
 * tag, code, entity and message handed on as is and nothing stored on the way.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.DriverSignEntity;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class DriverSignNetResponse implements NetResponse<DriverSignEntity> {

    private final UserRepository repository;

    /**
     * Receiver of all four events, fixed at construction; a null here would make the first event
     * throw a NullPointerException.
     */
    private final NetCallback netCallback;

    DriverSignNetResponse(UserRepository repository, NetCallback netCallback) {
        this.repository = repository;
        this.netCallback = netCallback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        netCallback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable DriverSignEntity response, @NotNull String msg) {
        netCallback.onSuccess(tag, code, response, msg);
    }

    @Override
    public void onError(@NotNull String tag, int code, @Nullable String msg) {
        netCallback.onError(tag, code, msg);
    }

    @Override
    public void onComplete(@NotNull String tag) {
        netCallback.onComplete(tag);
    }
}
