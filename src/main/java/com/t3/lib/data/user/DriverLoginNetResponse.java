package com.t3.lib.data.user;

import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.network.NetCallback;
import com.t3.network.NetProvider;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stores a login result much like DriverNetResponse, but without the road rescue number, the
 * volume or a refresh token; the callback runs once the session is stored.
 */
class DriverLoginNetResponse implements NetResponse<DriverEntity> {

    final UserRepository repository;
    final NetCallback callback;

    DriverLoginNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable DriverEntity data, @NotNull String msg) {
        if (data != null) {
            repository.saveDriverNo(data.driverNO);
            repository.saveToken(data.accessToken);
            repository.saveDriverType(data.type);
            // The same type value is stored both as driver type and as identity.
            repository.saveDriverIdentity(data.type);
            repository.mLocalSource.setUserInfo(data);
            repository.mLocalSource.setDriverEntity(data);
            repository.setScreenStatue(true);
            // the new token goes into the client's common headers (logout takes it off again)
            NetProvider.Companion.getClient().putParam("token", data.accessToken);
        }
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
