/*
 * Sends the NetResponse events of a VoiceConfigEntity request on to a NetCallback; each of start,
 * success, error and complete is one call with the same arguments, and the entity is not stored or
 * changed.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.VoiceConfigEntity;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class VoiceConfigNetResponse implements NetResponse<VoiceConfigEntity> {

    private final UserRepository repository;

    /**
     * Sole receiver of the events; set in the constructor and dereferenced by every hook without a
     * null check.
     */
    private final NetCallback netCallback;

    VoiceConfigNetResponse(UserRepository repository, NetCallback netCallback) {
        this.repository = repository;
        this.netCallback = netCallback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        netCallback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable VoiceConfigEntity response, @NotNull String msg) {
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
