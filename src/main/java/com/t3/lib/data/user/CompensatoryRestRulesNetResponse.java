/*
 * Relays the lifecycle of a CompensatoryRestRulesEntity request to a NetCallback; start, success,
 * error and complete each pass their arguments on untouched, with no caching or transformation of
 * the entity on the way.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.CompensatoryRestRulesEntity;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class CompensatoryRestRulesNetResponse implements NetResponse<CompensatoryRestRulesEntity> {

    private final UserRepository repository;

    private final NetCallback netCallback;

    CompensatoryRestRulesNetResponse(UserRepository repository, NetCallback netCallback) {
        this.repository = repository;
        this.netCallback = netCallback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        netCallback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable CompensatoryRestRulesEntity response, @NotNull String msg) {
        // A null entity reaches the callback as null, so the receiver has to handle an empty body
        // itself.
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
