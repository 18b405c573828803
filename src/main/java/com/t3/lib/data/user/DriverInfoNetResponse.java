/*
 * Takes the driver info returned by the server and copies four of its values onto the DriverEntity
 * the repository already holds. It writes that entity back before the callback's onSuccess runs,
 * so a listener that reads the repository from inside the callback sees the updated values. The
 * other three events are forwarded unchanged.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverInfoEntity;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Merges fetched driver info into the cached DriverEntity, then notifies the callback.
 */
class DriverInfoNetResponse implements NetResponse<DriverInfoEntity> {

    final UserRepository repository;
    final NetCallback callback;

    DriverInfoNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable DriverInfoEntity data, @NotNull String msg) {
        // With null data the cached entity is left untouched, but the callback is still told of
        // success.
        if (data != null) {
            DriverEntity driverEntity = repository.getDriverEntity();
            driverEntity.clientFace = data.clientFace;
            driverEntity.driverAuthState = data.driverAuthState;
            // The readable state string comes from authStatusString() on the response rather than
            // from a field.
            driverEntity.driverAuthStateStr = data.authStatusString();
            driverEntity.isDriverTeamLeader = data.isDriverTeamLeader;
            repository.setDriverEntity(driverEntity);
        }
        // Runs after setDriverEntity, so the repository already holds the merged entity when the
        // caller reacts.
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
