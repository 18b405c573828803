/*
 * Sends vehicle requests through the shared NetProvider client and relays each callback of the
 * network layer, unchanged, to the caller's NetCallback. Each method builds a ModelNetMap from a
 * path and the vehicle uuid, adds any extra parameters, and returns the string that sendRequest
 * returns.
 */
package com.t3.lib.data.vehiclemanager;

import com.t3.lib.config.URLHelper;
import com.t3.lib.data.entity.VehicleInfoEntity;
import com.t3.lib.data.entity.ViolationEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.network.NetProvider;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VehicleManagerRepository {
    @Inject
    public VehicleManagerRepository() {

    }

    public String vehicleInfo(String uuid, final NetCallback<VehicleInfoEntity> callback) {
        // The realInfo path is written inline here, while violation takes its path from URLHelper.
        ModelNetMap params = new ModelNetMap("api/driver/v1/car/realInfo", uuid);
        // The anonymous NetResponse only relays onStart, onSuccess, onError and onComplete with
        // the same tag, code, data and message, so the order and timing of callbacks are those of
        // the client.
        return NetProvider.Companion.getClient().sendRequest(params, new NetResponse<VehicleInfoEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int code, @Nullable VehicleInfoEntity data, @NotNull String msg) {
                callback.onSuccess(tag, code, data, msg);
            }

            @Override
            public void onError(@NotNull String tag, int code, @Nullable String msg) {
                callback.onError(tag, code, msg);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    public String violation(int curPage, int pageSize, String uuid, final NetCallback<PageResponse<ViolationEntity>> callback) {
        ModelNetMap params = new ModelNetMap(URLHelper.PATH_VIOLATION, uuid);
        // Paging values are sent as given, with no range check; the result arrives as a
        // PageResponse of ViolationEntity items.
        params.put("curPage", curPage);
        params.put("pageSize", pageSize);
        return NetProvider.Companion.getClient().sendRequest(params, new NetResponse<PageResponse<ViolationEntity>>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int code, @Nullable PageResponse<ViolationEntity> data, @NotNull String msg) {
                callback.onSuccess(tag, code, data, msg);
            }

            @Override
            public void onError(@NotNull String tag, int code, @Nullable String msg) {
                callback.onError(tag, code, msg);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }
}
