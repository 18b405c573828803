/*
 * Relays a request for a page of unread home-page notices to the caller's NetCallback. Start,
 * success, error and complete are each forwarded as received, with the same tag, code and payload.
 * The page is neither stored nor filtered.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.HomePageUnReadNotify;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class HomePageUnReadNotifyNetResponse implements NetResponse<PageResponse<HomePageUnReadNotify>> {

    final UserRepository repository;
    final NetCallback callback;

    HomePageUnReadNotifyNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable PageResponse<HomePageUnReadNotify> data, @NotNull String msg) {
        // A null page is passed on as is.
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
