/*
 * Relays an IdentifyCodeResult request to a NetCallback and, on success, first records the
 * returned systemId in UserRepository; start, error and complete are passed on unchanged.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.IdentifyCodeResult;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class IdentifyCodeNetResponse  implements NetResponse<IdentifyCodeResult> {

    private final UserRepository repository;

    private final NetCallback netCallback;

    IdentifyCodeNetResponse(UserRepository repository, NetCallback netCallback) {
        this.repository = repository;
        this.netCallback = netCallback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        netCallback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable IdentifyCodeResult response, @NotNull String msg) {
        // Guarded because the body may be null; in that case nothing is saved but the callback
        // still runs.
        if (response != null) {
            repository.saveSystemId(response.systemId);
        }
        // Called after the save, so the callback can already read the stored system id from the
        // repository.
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
