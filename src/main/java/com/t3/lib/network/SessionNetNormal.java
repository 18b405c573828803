package com.t3.lib.network;

import com.t3.network.common.IModelProtocol;
import com.t3.network.common.INetNormal;
import com.t3.network.common.INetSettingListener;
import com.t3.network.common.NetResponse;
import com.t3.network.demo.NetNormalIml;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * The main client's settings (NetApi.NetBuilder.setListener): the session codes (4012 token
 * expired, 4018 logged out, 4117, 10010, 10011 wrong log-in code) go to the request's onError,
 * where the callbacks hand them to BasePresenter and ExceptionUtil; other answers as NetNormalIml
 * hands them on.
 */
public class SessionNetNormal extends NetNormalIml implements INetSettingListener {

    @Override
    public INetNormal getNetNormalImpl() {
        return this;
    }

    @Override
    public <T> void normal(@NotNull NetResponse<T> callback, @NotNull String requestId, int code, @Nullable T value,
                           @NotNull String message, @NotNull String baseUrl, @NotNull IModelProtocol protocol,
                           @Nullable Observable<ResponseBody> observable) {
        if (code == 4012 || code == 4018 || code == 4117 || code == 10010 || code == 10011) {
            callback.onError(requestId, code, message);
        } else {
            super.normal(callback, requestId, code, value, message, baseUrl, protocol, observable);
        }
    }
}
