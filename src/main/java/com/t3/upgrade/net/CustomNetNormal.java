/*
 * Tells the shared network layer that responses carry their status in "code", their message in
 * "msg" and their payload in "data". It also forwards failures to the upgrade manager's error
 * reporter. normal reports only when the parsed code is not 200, while error reports every call it
 * receives, passing the response, code, toast texts and model through unchanged.
 */
package com.t3.upgrade.net;

import com.t3.network.common.IModelProtocol;
import com.t3.network.common.INetNormal;
import com.t3.network.common.NetResponse;
import com.t3.upgrade.T3UpgradeManager;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CustomNetNormal implements INetNormal {
    @NotNull
    @Override
    public String getCode() {
        return "code";
    }

    @NotNull
    @Override
    public String getMessage() {
        return "msg";
    }

    @NotNull
    @Override
    public String getData() {
        return "data";
    }

    @Override
    public <T> void normal(@NotNull NetResponse<T> response, @NotNull String netWorkName, int code, @Nullable T data, @NotNull String toastCode, @NotNull String toastMsg, @NotNull IModelProtocol model, @Nullable Observable<ResponseBody> downBody) {
        // Only 200 counts as success; any other code reported in an otherwise well-formed response
        // still goes to netErrorReport.
        if(code != 200) {
            T3UpgradeManager.getInstance().netErrorReport(response, code, toastCode, toastMsg, model);
        }
    }

    @Override
    public <T> void error(@NotNull NetResponse<T> response, @NotNull String netWorkName, int code, @NotNull String toastCode, @NotNull String toastMsg, @NotNull IModelProtocol model, @Nullable Observable<ResponseBody> downBody) {
        T3UpgradeManager.getInstance().netErrorReport(response, code, toastCode, toastMsg, model);
    }
}
