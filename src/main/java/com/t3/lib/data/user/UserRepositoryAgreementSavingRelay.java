/*
 * Adapts a network listener for a paged agreement request onto a NetCallback, passing start, error
 * and completion through unchanged. On success it first hands the page's list to the repository's
 * saveAgreement and only then forwards the response, so if the save call throws, the callback's
 * onSuccess is not reached.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.DriverAgreementContentEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class UserRepositoryAgreementSavingRelay implements NetResponse<PageResponse<DriverAgreementContentEntity>> {
    final NetCallback netCallback;
    final UserRepository repository;

    UserRepositoryAgreementSavingRelay(UserRepository userRepository, NetCallback netCallback) {
        this.netCallback = netCallback;
        this.repository = userRepository;
    }

    @Override
    public void onStart(@NotNull String tag) {
        this.netCallback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable PageResponse<DriverAgreementContentEntity> data, @NotNull String msg) {
        // A null page skips the save but is still forwarded, so the callback can get onSuccess
        // with null data; data.list itself is passed on without a null check.
        if (data != null) {
            this.repository.saveAgreement(data.list);
        }
        this.netCallback.onSuccess(tag, code, data, msg);
    }

    @Override
    public void onError(@NotNull String tag, int code, @Nullable String msg) {
        this.netCallback.onError(tag, code, msg);
    }

    @Override
    public void onComplete(@NotNull String tag) {
        this.netCallback.onComplete(tag);
    }
}
