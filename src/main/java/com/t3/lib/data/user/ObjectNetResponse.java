/*
 * Relays requests whose success payload is typed only as Object. Each lifecycle event goes to the
 * caller's NetCallback with tag, code, data and message unchanged, and no repository method is
 * called. LogoutNetResponse shares this payload type but calls logout() on success.
 */
package com.t3.lib.data.user;

import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ObjectNetResponse implements NetResponse<Object> {

    final UserRepository repository;
    final NetCallback callback;

    ObjectNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable Object data, @NotNull String msg) {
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
