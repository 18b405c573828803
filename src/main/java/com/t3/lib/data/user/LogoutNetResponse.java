/*
 * Ends the session when the server confirms logout. onSuccess calls repository.logout() and only
 * then notifies the callback, so the caller reacts after logout() has returned. Errors are just
 * forwarded and never reach logout().
 */
package com.t3.lib.data.user;

import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class LogoutNetResponse implements NetResponse<Object> {

    final UserRepository repository;
    final NetCallback callback;

    LogoutNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable Object data, @NotNull String msg) {
        // Runs whatever the response data is, null included.
        repository.logout();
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
