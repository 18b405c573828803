/*
 * Passes the events of the home sign request to the caller's NetCallback with no change to tag,
 * code, entity or message. Its methods are declared in a different order from the other responses,
 * which makes no difference at runtime.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.HomeSignEntity;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class HomeSignNetResponse implements NetResponse<HomeSignEntity> {

    final UserRepository repository;
    final NetCallback callback;

    HomeSignNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable HomeSignEntity homeSignEntity, @NotNull String s) {
        // A null entity is forwarded unchanged.
        callback.onSuccess(tag, code, homeSignEntity, s);
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onError(@NotNull String tag, int code, @NotNull String s) {
        callback.onError(tag, code, s);
    }

    @Override
    public void onComplete(@NotNull String tag) {
        callback.onComplete(tag);
    }
}
