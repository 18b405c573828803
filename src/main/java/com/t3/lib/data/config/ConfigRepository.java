/*
 * Wraps the server endpoints for verification codes, driver agreement signing, instant-messaging
 * registration and order notices behind one injectable class. Each public method builds a
 * ModelNetMap from an endpoint path and the caller's tag, adds its parameters, and passes it to
 * the shared client from NetProvider.Companion.getClient(). Results come back through an anonymous
 * NetResponse whose four callbacks forward their arguments unchanged to the caller's NetCallback.
 * The order and thread of those callbacks are therefore whatever the client produces. The class
 * holds no fields, so calls do not depend on one another and need no set-up first.
 */
package com.t3.lib.data.config;

import com.t3.lib.data.entity.BitmapVerifyCodeEntity;
import com.t3.lib.data.entity.CheckRecentRelationEntity;
import com.t3.lib.data.entity.ConversationMsgModelEntity;
import com.t3.lib.data.entity.OrderNotifyEntity;
import com.t3.lib.data.entity.TimIsAbleLoginEntity;
import com.t3.lib.data.entity.TimUserSigEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.network.NetProvider;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 仓库数据
 */
@Singleton
public class ConfigRepository {

    @Inject
    public ConfigRepository() {

    }

    /**
     * 获取图片验证码
     */
    public String getBitmapVerifyCode(String mobile, String tag, NetCallback<BitmapVerifyCodeEntity> callback) {
        ModelNetMap params = new ModelNetMap("api/common/v1/getVerify", mobile);
        params.put("mobile", tag);
        // The method returns the sendRequest result without looking at it, and every method in
        // this class does the same, so callers get the client's own return value.
        return NetProvider.Companion.getClient().sendRequest(params, new NetResponse<BitmapVerifyCodeEntity>() {
            // Every override forwards its netFlag unchanged, so the caller sees exactly the values
            // the client reported for this request.
            @Override
            public void onStart(@NotNull String netFlag) {
                callback.onStart(netFlag);
            }

            @Override
            public void onSuccess(@NotNull String netFlag, int code, @Nullable BitmapVerifyCodeEntity data, @NotNull String msg) {
                // data is @Nullable and is forwarded with no check, so a success can reach the
                // caller with null data, and the caller must handle that.
                callback.onSuccess(netFlag, code, data, msg);
            }

            @Override
            public void onError(@NotNull String netFlag, int code, @Nullable String msg) {
                // msg may also be null here; no default text is put in its place.
                callback.onError(netFlag, code, msg);
            }

            @Override
            public void onComplete(@NotNull String netFlag) {
                callback.onComplete(netFlag);
            }
        });
    }

    /**
     * 签署协议
     */
    public String signAgreement(int type, String userUuid, String imei, String protocalUuid, String tag, NetCallback<Object> callback) {
        // type is sent as an int under userType, and the protocalUuid argument is sent under the
        // key protocolUuid.
        ModelNetMap params = new ModelNetMap("api/common/v1/protocol/driver/signagreement", tag);
        params.put("userType", type);
        params.put("userUuid", userUuid);
        params.put("imei", imei);
        params.put("protocolUuid", protocalUuid);
        // The imei argument is put twice, under imei and under equipmentUuid, so both keys always
        // carry the same string.
        params.put("equipmentUuid", imei);
        // The result type is Object because no entity class is named for this endpoint; data
        // reaches the callback in whatever form the client decoded it.
        return NetProvider.Companion.getClient().sendRequest(params, new NetResponse<Object>() {
            @Override
            public void onStart(@NotNull String netFlag) {
                callback.onStart(netFlag);
            }

            @Override
            public void onSuccess(@NotNull String netFlag, int code, @Nullable Object data, @NotNull String msg) {
                callback.onSuccess(netFlag, code, data, msg);
            }

            @Override
            public void onError(@NotNull String netFlag, int code, @Nullable String msg) {
                callback.onError(netFlag, code, msg);
            }

            @Override
            public void onComplete(@NotNull String netFlag) {
                callback.onComplete(netFlag);
            }
        });
    }

    /**
     * 承运商是否续签或者需要续签的协议
     */
    public String checkRecentRelation(String userUuid, String tag, NetCallback<CheckRecentRelationEntity> callback) {
        // Only userUuid is added beyond the path and tag.
        ModelNetMap params = new ModelNetMap("api/common/v1/protocol/driver/checkRecentRelation", tag);
        params.put("userUuid", userUuid);
        return NetProvider.Companion.getClient().sendRequest(params, new NetResponse<CheckRecentRelationEntity>() {
            @Override
            public void onStart(@NotNull String netFlag) {
                callback.onStart(netFlag);
            }

            @Override
            public void onSuccess(@NotNull String netFlag, int code, @Nullable CheckRecentRelationEntity data, @NotNull String msg) {
                callback.onSuccess(netFlag, code, data, msg);
            }

            @Override
            public void onError(@NotNull String netFlag, int code, @Nullable String msg) {
                callback.onError(netFlag, code, msg);
            }

            @Override
            public void onComplete(@NotNull String netFlag) {
                callback.onComplete(netFlag);
            }
        });
    }

    /**
     * userType is a String here, while signAgreement sends userType as an int, so the two
     * endpoints receive it in different forms.
     */
    public String getTimUserSig(String identifier, String userType,String tag, NetCallback<TimUserSigEntity> callback) {
        ModelNetMap params = new ModelNetMap("api/im/v1/register", tag);
        params.put("identifier", identifier);
        params.put("userType", userType);
        return NetProvider.Companion.getClient().sendRequest(params, new NetResponse<TimUserSigEntity>() {
            @Override
            public void onStart(@NotNull String netFlag) {
                callback.onStart(netFlag);
            }

            @Override
            public void onSuccess(@NotNull String netFlag, int code, @Nullable TimUserSigEntity data, @NotNull String msg) {
                callback.onSuccess(netFlag, code, data, msg);
            }

            @Override
            public void onError(@NotNull String netFlag, int code, @Nullable String msg) {
                callback.onError(netFlag, code, msg);
            }

            @Override
            public void onComplete(@NotNull String netFlag) {
                callback.onComplete(netFlag);
            }
        });
    }

    /**
     * driverUuid and type are both sent as given, with no null or empty check before the request.
     */
    public String isAbleLoginTim(String driverUuid, String type, String tag, NetCallback<TimIsAbleLoginEntity> callback) {
        ModelNetMap params = new ModelNetMap("api/im/v1/checkIM", tag);
        params.put("driverUuid", driverUuid);
        params.put("type", type);
        return NetProvider.Companion.getClient().sendRequest(params, new NetResponse<TimIsAbleLoginEntity>() {
            @Override
            public void onStart(@NotNull String netFlag) {
                callback.onStart(netFlag);
            }

            @Override
            public void onSuccess(@NotNull String netFlag, int code, @Nullable TimIsAbleLoginEntity data, @NotNull String msg) {
                callback.onSuccess(netFlag, code, data, msg);
            }

            @Override
            public void onError(@NotNull String netFlag, int code, @Nullable String msg) {
                callback.onError(netFlag, code, msg);
            }

            @Override
            public void onComplete(@NotNull String netFlag) {
                callback.onComplete(netFlag);
            }
        });
    }

    /**
     * The result is wrapped in PageResponse, yet unlike getOrderNotifyList no page number is sent.
     */
    public String getConversationMsgModel(String driverUuid, String tag, NetCallback<PageResponse<ConversationMsgModelEntity>> callback) {
        ModelNetMap params = new ModelNetMap("api/im/v1/selectDriverIm", tag);
        // The driverUuid argument goes out under the key userUuid.
        params.put("userUuid", driverUuid);
        return NetProvider.Companion.getClient().sendRequest(params, new NetResponse<PageResponse<ConversationMsgModelEntity>>() {
            @Override
            public void onStart(@NotNull String netFlag) {
                callback.onStart(netFlag);
            }

            @Override
            public void onSuccess(@NotNull String netFlag, int code, @Nullable PageResponse<ConversationMsgModelEntity> data, @NotNull String msg) {
                callback.onSuccess(netFlag, code, data, msg);
            }

            @Override
            public void onError(@NotNull String netFlag, int code, @Nullable String msg) {
                callback.onError(netFlag, code, msg);
            }

            @Override
            public void onComplete(@NotNull String netFlag) {
                callback.onComplete(netFlag);
            }
        });
    }

    /**
     * Fetches one page of order notices; the caller passes the page number and must ask again for
     * later pages.
     */
    public String getOrderNotifyList(int currPage, String userUuid, String tag, NetCallback<PageResponse<OrderNotifyEntity>> callback) {
        ModelNetMap params = new ModelNetMap("api/driver/v1/message/searchOrderNoticePage", tag);
        // currPage is sent as given with no range check, so zero or a negative value still reaches
        // the request unchanged.
        params.put("currPage", currPage);
        params.put("userUuid", userUuid);
        return NetProvider.Companion.getClient().sendRequest(params, new NetResponse<PageResponse<OrderNotifyEntity>>() {
            @Override
            public void onStart(@NotNull String netFlag) {
                callback.onStart(netFlag);
            }

            @Override
            public void onSuccess(@NotNull String netFlag, int code, @Nullable PageResponse<OrderNotifyEntity> data, @NotNull String msg) {
                callback.onSuccess(netFlag, code, data, msg);
            }

            @Override
            public void onError(@NotNull String netFlag, int code, @Nullable String msg) {
                callback.onError(netFlag, code, msg);
            }

            @Override
            public void onComplete(@NotNull String netFlag) {
                callback.onComplete(netFlag);
            }
        });
    }

    public String deleteOrderNotifyByIds(String ids, String tag, NetCallback<String> callback) {
        ModelNetMap params = new ModelNetMap("api/driver/v1/message/deleteOrderNotice", tag);
        // ids is a single String sent under uuidArray, so the caller must already have joined the
        // notice ids into the form the server accepts.
        params.put("uuidArray", ids);
        return NetProvider.Companion.getClient().sendRequest(params, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String netFlag) {
                callback.onStart(netFlag);
            }

            @Override
            public void onSuccess(@NotNull String netFlag, int code, @Nullable String data, @NotNull String msg) {
                callback.onSuccess(netFlag, code, data, msg);
            }

            @Override
            public void onError(@NotNull String netFlag, int code, @Nullable String msg) {
                callback.onError(netFlag, code, msg);
            }

            @Override
            public void onComplete(@NotNull String netFlag) {
                callback.onComplete(netFlag);
            }
        });
    }

    /**
     * Unlike the other methods, this one takes no user or notice argument.
     */
    public String updateOrderNotifyReadStatus(String tag, NetCallback<String> callback) {
        // Only the endpoint path and tag are sent; this method adds no id, so it does not choose
        // which notices are marked read.
        ModelNetMap params = new ModelNetMap("api/driver/v1/token/system/updateOrderNoticeReadStatus", tag);
        return NetProvider.Companion.getClient().sendRequest(params, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String netFlag) {
                callback.onStart(netFlag);
            }

            @Override
            public void onSuccess(@NotNull String netFlag, int code, @Nullable String data, @NotNull String msg) {
                callback.onSuccess(netFlag, code, data, msg);
            }

            @Override
            public void onError(@NotNull String netFlag, int code, @Nullable String msg) {
                callback.onError(netFlag, code, msg);
            }

            @Override
            public void onComplete(@NotNull String netFlag) {
                callback.onComplete(netFlag);
            }
        });
    }
}
