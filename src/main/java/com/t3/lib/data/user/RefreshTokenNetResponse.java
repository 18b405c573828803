/*
 * Handles a token refresh on its own, without a caller callback. A successful result stores the
 * new access and refresh tokens, in the driver slots or the plain ones depending on whether a
 * driver token was given, then re-applies the common headers. A null result or an error calls
 * logout() and logoutAndNavigate(false). Completion sets repository.mIsRefreshToken back to false.
 */
package com.t3.lib.data.user;

import android.text.TextUtils;

import com.t3.lib.config.IConstants;
import com.t3.lib.data.TokenEntity;
import com.t3.lib.network.RequestUtil;
import com.t3.lib.network.RetrofitRequestTool;
import com.t3.lib.route.LoginRouter;
import com.t3.network.NetProvider;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class RefreshTokenNetResponse implements NetResponse<TokenEntity> {

    final UserRepository repository;
    final String driverToken;

    RefreshTokenNetResponse(UserRepository repository, String driverToken) {
        this.repository = repository;
        this.driverToken = driverToken;
    }

    @Override
    public void onSuccess(@NotNull String tag, int code, @Nullable TokenEntity data, @NotNull String msg) {
        // A success with no token body is handled as a failure, ending the session.
        if (data == null) {
            onError(tag, code, msg);
            return;
        }
        // TextUtils.isEmpty is true for null or empty. A non-empty driver token sends both new
        // tokens to the driver slots; otherwise they go to the plain token and
        // RetrofitRequestTool.
        if (!TextUtils.isEmpty(driverToken)) {
            repository.saveDiverToken(data.accessToken);
            repository.mSP.putString(IConstants.MARGIN_USER_REFRESH_TOKEN, data.refreshToken);
        } else {
            repository.saveToken(data.accessToken);
            RetrofitRequestTool.saveRefreshToken(repository.mSP, data.refreshToken);
        }
        // re-apply the common request headers with the new token
        NetProvider.Companion.getInstance().setCommonHeads(RequestUtil.getCommonHead());
    }

    @Override
    public void onError(@NotNull String tag, int code, @Nullable String resultString) {
        repository.logout();
        LoginRouter.getInstance().logoutAndNavigate(false);

    }

    @Override
    public void onComplete(@NotNull String tag) {
        // Reset whatever the outcome.
        repository.mIsRefreshToken = false;
    }

    @Override
    public void onStart(@NotNull String tag) {

    }
}
