/*
 * Forwards the events of a paged request whose body is a PageResponse of ResetApplyListEntity
 * items to a NetCallback, passing tag, code, page and message on unchanged.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.ResetApplyListEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class PageResetApplyListNetResponse implements NetResponse<PageResponse<ResetApplyListEntity>> {

    private final UserRepository repository;

    private final NetCallback netCallback;

    PageResetApplyListNetResponse(UserRepository repository, NetCallback netCallback) {
        this.repository = repository;
        this.netCallback = netCallback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        netCallback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable PageResponse<ResetApplyListEntity> response, @NotNull String msg) {
        // The whole PageResponse wrapper goes on as one object, not its items, and a null page is
        // forwarded as null, so the receiver unpacks and checks it.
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
