/*
 * Passes every lifecycle event of the picture upload request straight to the caller's NetCallback,
 * keeping tag, code, data and message as the network layer gives them. The upload result entity is
 * not inspected or saved here, so any handling of it happens in the callback.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.network.NetCallback;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 上传信息修改后的图片接口回调
 */
class DriverInfoPicUploadNetResponse implements NetResponse<DriverInfoPicUploadEntity> {

    final UserRepository repository;
    final NetCallback callback;

    DriverInfoPicUploadNetResponse(UserRepository repository, NetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onStart(@NotNull String tag) {
        callback.onStart(tag);
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable DriverInfoPicUploadEntity data, @NotNull String msg) {
        // Null data is forwarded as is.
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
