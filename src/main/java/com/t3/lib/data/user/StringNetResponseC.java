/*
 * Bridges a request returning a raw String to a NetCallback: start, success, error and complete
 * pass their arguments straight on.
 */
package com.t3.lib.data.user;

import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class StringNetResponseC implements NetResponse<String> {

    private final UserRepository repository;

    private final NetCallback netCallback;

    StringNetResponseC(UserRepository repository, NetCallback netCallback) {
        this.repository = repository;
        this.netCallback = netCallback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        netCallback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable String response, @NotNull String msg) {
        // A null or empty body is handed over as it is; the response code and message travel with
        // it for the receiver to interpret.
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
