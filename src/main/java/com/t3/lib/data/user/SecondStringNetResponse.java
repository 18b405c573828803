/*
 * Relays a request with a string payload to the caller's NetCallback. Start, success, error and
 * completion are forwarded with the same tag, code, string and message, and the string is neither
 * parsed nor stored. It behaves exactly like StringNetResponse and ThirdStringNetResponse.
 */
package com.t3.lib.data.user;

import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class SecondStringNetResponse implements NetResponse<String> {

    final UserRepository repository;
    final NetCallback callback;

    SecondStringNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable String data, @NotNull String msg) {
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
