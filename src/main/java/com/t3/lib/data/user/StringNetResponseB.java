/*
 * Forwards the four NetResponse hooks of a String-bodied request to a NetCallback, one direct call
 * each, with no parsing of the text and nothing kept between calls.
 */
package com.t3.lib.data.user;

import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class StringNetResponseB implements NetResponse<String> {

    private final UserRepository repository;

    /**
     * Every hook goes through this receiver; it is set once and must not be null, or the first
     * hook throws.
     */
    private final NetCallback netCallback;

    StringNetResponseB(UserRepository repository, NetCallback netCallback) {
        this.repository = repository;
        this.netCallback = netCallback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        netCallback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable String response, @NotNull String msg) {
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
