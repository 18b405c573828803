/*
 * Saves a full driver login result into the repository, then reports success to the caller. A
 * non-null entity sets the driver number, access token, refresh token, road rescue number and
 * type. It then caches the entity as both user info and driver entity, marks the screen status
 * true and sets the volume size to 100. Null data skips all of this but is still forwarded.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RetrofitRequestTool;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class DriverNetResponse implements NetResponse<DriverEntity> {

    final UserRepository repository;
    final NetCallback callback;

    DriverNetResponse(UserRepository repository, NetCallback callback) {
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
            // Stored through RetrofitRequestTool rather than written straight to mSP under
            // MARGIN_USER_REFRESH_TOKEN, as DriverMobileNetResponse does.
            RetrofitRequestTool.saveRefreshToken(repository.mSP, data.refreshToken);
            repository.saveRoadRescueMobile(data.roadRescueMobile);
            repository.saveDriverType(data.type);
            repository.mLocalSource.setUserInfo(data);
            repository.mLocalSource.setDriverEntity(data);
            repository.setScreenStatue(true);
            repository.setImmobilizationVolumeSize(100);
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
