/*
 * Stores a driver session fetched for a given mobile number, then reports success to the caller.
 * On a non-null result it saves the driver number, type and identity and keeps the access token as
 * the driver token while setting the plain token to empty. It also writes the refresh token into
 * mSP and caches the entity with the mobile number attached.
 */
package com.t3.lib.data.user;

import com.t3.lib.config.IConstants;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class DriverMobileNetResponse implements NetResponse<DriverEntity> {

    final UserRepository repository;
    final NetCallback callback;
    /**
     * The number the request was made with, written onto the returned entity before it is cached.
     */
    final String mobile;

    DriverMobileNetResponse(UserRepository repository, NetCallback callback, String mobile) {
        this.repository = repository;
        this.callback = callback;
        this.mobile = mobile;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable DriverEntity data, @NotNull String msg) {
        if (data != null) {
            repository.saveDriverNo(data.driverNO);
            // Emptied here, so the driver token saved next is the only slot holding this session's
            // access token.
            repository.saveToken("");
            repository.saveDiverToken(data.accessToken);
            repository.saveDriverType(data.type);
            repository.saveDriverIdentity(data.type);
            // Set before setUserInfo and setDriverEntity, so both of them and the callback receive
            // the entity with the number filled in.
            data.mobile = mobile;
            repository.mSP.putString(IConstants.MARGIN_USER_REFRESH_TOKEN, data.refreshToken);
            repository.mLocalSource.setUserInfo(data);
            repository.mLocalSource.setDriverEntity(data);
            repository.setScreenStatue(true);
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
