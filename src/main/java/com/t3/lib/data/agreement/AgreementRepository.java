/*
 * Wraps the resource-driver contract endpoints: each public method appends a fixed relative path
 * to ApiConfig's resource driver base URL, packs the caller's params into a ModelNetMap and sends
 * it through the shared NetProvider client. Results come back asynchronously through an anonymous
 * NetResponse that relays onStart, onSuccess, onError and onComplete unchanged to the caller's
 * NetCallback. Each method returns the String that sendRequest gives back. The create call without
 * a content header and the status query build their own header map from the injected SP store,
 * reading the driver token and system id at call time.
 */
package com.t3.lib.data.agreement;

import com.t3.lib.api.ApiConfig;
import com.t3.lib.data.entity.ExpiredTimeEntity;
import com.t3.lib.data.entity.FileInfoEntity;
import com.t3.lib.data.entity.RenewEntity;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestUtil;
import com.t3.lib.utils.SP;
import com.t3.network.NetProvider;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetHeader;
import com.t3.network.common.NetMethod;
import com.t3.network.common.NetResponse;

import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps no per-request state, so one instance can run several requests at once; each call's
 * callbacks are tied to its own anonymous NetResponse.
 */
public class AgreementRepository {
    /**
     * Read only where headers are built by hand; values are fetched on every such request and
     * never cached here.
     */
    private final SP mSP;
    /**
     * Dagger supplies SP through this constructor, and AgreementRepository_Factory.newInstance
     * calls it directly.
     */
    @Inject
    public AgreementRepository(SP mSP) {
        this.mSP = mSP;
    }

    /**
     * 查询车辆契约租赁合同信息
     */
    public String queryAgreementInfo(String params, NetCallback<VehicleAgreementInfoEntity> callback) {
        // The relative path has no leading slash, so the joined URL is well formed only when the
        // base URL ends with one; every method joins its URL this way.
        String url = ApiConfig.getResourceDriverApiBaseUrl() + "resource/driver/api/v1/onlineContract/queryInfo";
        ModelNetMap netMap = new ModelNetMap(url, params);
        // Each callback is forwarded one-to-one with the same arguments, so call order and
        // threading are whatever the client delivers; a null data on success is passed on as null.
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<VehicleAgreementInfoEntity>() {
            @Override
            public void onStart(@NotNull String reqId) {
                callback.onStart(reqId);
            }
            @Override
            public void onSuccess(@NotNull String reqId, int code, @Nullable VehicleAgreementInfoEntity data, @NotNull String message) {
                callback.onSuccess(reqId, code, data, message);
            }

            // message is @Nullable on error while onSuccess's message is @NotNull; both reach the
            // caller exactly as received.
            @Override
            public void onError(@NotNull String reqId, int code, @Nullable String message) {
                callback.onError(reqId, code, message);
            }

            @Override
            public void onComplete(@NotNull String reqId) {
                callback.onComplete(reqId);
            }
        });
    }

    /**
     * hasContentHeader true sends params the same way as the other methods; false builds an
     * explicit POST with a hand-made header map. The result type is the same
     * VehicleAgreementInfoEntity as the info and status queries.
     */
    public String agreementCreate(boolean hasContentHeader , String params, NetCallback<VehicleAgreementInfoEntity> callback) {
        String url = ApiConfig.getResourceDriverApiBaseUrl() + "resource/driver/api/v1/onlineContract/create";
        ModelNetMap netMap;
        if (hasContentHeader){
            netMap = new ModelNetMap(url, params);
        }else{
            // getCommonHead is fetched fresh and then extended; Authorization and token both carry
            // the same stored "driver_token" value, so after the token in SP changes, the next
            // call sends the new one.
            Map<String, Object> head = RequestUtil.getCommonHead();
            head.put("Authorization", mSP.getString("driver_token"));
            head.put("token", mSP.getString("driver_token"));
            // systemId comes from the "system_id" entry of the same store, read at the moment the
            // request is built.
            head.put("systemId", mSP.getString("system_id"));
            // POST is named here explicitly, while the two-argument branch leaves the method to
            // ModelNetMap.
            netMap = new ModelNetMap(url, params, NetMethod.POST, new NetHeader(false).withHeaders(head));
        }
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<VehicleAgreementInfoEntity>() {
            @Override
            public void onStart(@NotNull String reqId) {
                callback.onStart(reqId);
            }
            @Override
            public void onSuccess(@NotNull String reqId, int code, @Nullable VehicleAgreementInfoEntity data, @NotNull String message) {
                callback.onSuccess(reqId, code, data, message);
            }

            @Override
            public void onError(@NotNull String reqId, int code, @Nullable String message) {
                callback.onError(reqId, code, message);
            }

            @Override
            public void onComplete(@NotNull String reqId) {
                callback.onComplete(reqId);
            }
        });
    }

    /**
     * 续租合同
     */
    public String agreementRenew(String params, NetCallback<RenewEntity> callback) {
        String url = ApiConfig.getResourceDriverApiBaseUrl() + "resource/driver/api/v1/onlineContract/renew";
        ModelNetMap netMap = new ModelNetMap(url, params);
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<RenewEntity>() {
            @Override
            public void onStart(@NotNull String reqId) {
                callback.onStart(reqId);
            }
            @Override
            public void onSuccess(@NotNull String reqId, int code, @Nullable RenewEntity data, @NotNull String message) {
                callback.onSuccess(reqId, code, data, message);
            }
            @Override
            public void onError(@NotNull String reqId, int code, @Nullable String message) {
                callback.onError(reqId, code, message);
            }
            @Override
            public void onComplete(@NotNull String reqId) {
                callback.onComplete(reqId);
            }
        });
    }

    /**
     * 取消合同
     */
    public String agreementCancel(String params, NetCallback<String> callback) {
        // The success payload is typed as a plain String, so no entity is parsed for a cancel.
        String url = ApiConfig.getResourceDriverApiBaseUrl() + "resource/driver/api/v1/onlineContract/cancel";
        ModelNetMap netMap = new ModelNetMap(url, params);
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String reqId) {
                callback.onStart(reqId);
            }
            @Override
            public void onSuccess(@NotNull String reqId, int code, @Nullable String data, @NotNull String message) {
                callback.onSuccess(reqId, code, data, message);
            }
            @Override
            public void onError(@NotNull String reqId, int code, @Nullable String message) {
                callback.onError(reqId, code, message);
            }
            @Override
            public void onComplete(@NotNull String reqId) {
                callback.onComplete(reqId);
            }
        });
    }

    /**
     * 查询用户契约租赁合同是否签署
     */
    public String getAgreementIsSigning(String params, NetCallback<Boolean> callback) {
        // data is a nullable Boolean; a caller that unboxes it, as in if (data), throws a
        // NullPointerException when onSuccess delivers null.
        String url = ApiConfig.getResourceDriverApiBaseUrl() + "resource/driver/api/v1/onlineContract/isSigned";
        ModelNetMap netMap = new ModelNetMap(url, params);
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<Boolean>() {
            @Override
            public void onStart(@NotNull String reqId) {
                callback.onStart(reqId);
            }
            @Override
            public void onSuccess(@NotNull String reqId, int code, @Nullable Boolean data, @NotNull String message) {
                callback.onSuccess(reqId, code, data, message);
            }
            @Override
            public void onError(@NotNull String reqId, int code, @Nullable String message) {
                callback.onError(reqId, code, message);
            }

            @Override
            public void onComplete(@NotNull String reqId) {
                callback.onComplete(reqId);
            }
        });
    }

    /**
     * 查询合同状态
     */
    public String getVehicleAgreementStatus(String params, NetCallback<VehicleAgreementInfoEntity> callback) {
        // Unlike agreementCreate, this query always sends the hand-built headers and POST, with no
        // flag to choose the two-argument form.
        Map<String, Object> head = RequestUtil.getCommonHead();
        head.put("Authorization", mSP.getString("driver_token"));
        head.put("token", mSP.getString("driver_token"));
        head.put("systemId", mSP.getString("system_id"));
        // The URL is built after the header map; neither step reads the other, so their order has
        // no effect.
        String url = ApiConfig.getResourceDriverApiBaseUrl() + "resource/driver/api/v1/onlineContract/queryStatus";
        ModelNetMap netMap = new ModelNetMap(url, params, NetMethod.POST, new NetHeader(false).withHeaders(head));
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<VehicleAgreementInfoEntity>() {
            @Override
            public void onStart(@NotNull String reqId) {
                callback.onStart(reqId);
            }
            @Override
            public void onSuccess(@NotNull String reqId, int code, @Nullable VehicleAgreementInfoEntity data, @NotNull String message) {
                callback.onSuccess(reqId, code, data, message);
            }

            @Override
            public void onError(@NotNull String reqId, int code, @Nullable String message) {
                callback.onError(reqId, code, message);
            }

            @Override
            public void onComplete(@NotNull String reqId) {
                callback.onComplete(reqId);
            }
        });
    }

    /**
     * 签署过期时间
     */
    public String getVehicleAgreementExpiredTime(String params, NetCallback<ExpiredTimeEntity> callback) {
        String url = ApiConfig.getResourceDriverApiBaseUrl() + "resource/driver/api/v1/onlineContract/getExpiredTime";
        ModelNetMap netMap = new ModelNetMap(url, params);
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<ExpiredTimeEntity>() {
            @Override
            public void onStart(@NotNull String reqId) {
                callback.onStart(reqId);
            }
            @Override
            public void onSuccess(@NotNull String reqId, int code, @Nullable ExpiredTimeEntity data, @NotNull String message) {
                callback.onSuccess(reqId, code, data, message);
            }
            @Override
            public void onError(@NotNull String reqId, int code, @Nullable String message) {
                callback.onError(reqId, code, message);
            }

            @Override
            public void onComplete(@NotNull String reqId) {
                callback.onComplete(reqId);
            }
        });
    }

    /**
     * 获取当前在租契约
     */
    public String getCurrentContract(String params, NetCallback<VehicleAgreementInfoEntity> callback) {
        // Returns the same VehicleAgreementInfoEntity type as queryAgreementInfo, agreementCreate
        // and getVehicleAgreementStatus, so one handler type can serve all four.
        String url = ApiConfig.getResourceDriverApiBaseUrl() + "resource/driver/api/v1/onlineContract/queryCurrentContract";
        ModelNetMap netMap = new ModelNetMap(url, params);
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<VehicleAgreementInfoEntity>() {
            @Override
            public void onStart(@NotNull String reqId) {
                callback.onStart(reqId);
            }
            @Override
            public void onSuccess(@NotNull String reqId, int code, @Nullable VehicleAgreementInfoEntity data, @NotNull String message) {
                callback.onSuccess(reqId, code, data, message);
            }

            @Override
            public void onError(@NotNull String reqId, int code, @Nullable String message) {
                callback.onError(reqId, code, message);
            }

            @Override
            public void onComplete(@NotNull String reqId) {
                callback.onComplete(reqId);
            }
        });
    }

    /**
     * 通过id，获取附件的url
     */
    public String queryUrlById(String id, String params, NetCallback<FileInfoEntity> callback) {
        String url = ApiConfig.getResourceDriverApiBaseUrl() + "resource/driver/api/v1/onlineContract/queryUrlById";
        ModelNetMap netMap = new ModelNetMap(url, params);
        // id is put into netMap under the key "id" after the map is built from url and params.
        netMap.put("id", id);
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<FileInfoEntity>() {
            @Override
            public void onStart(@NotNull String reqId) {
                callback.onStart(reqId);
            }
            @Override
            public void onSuccess(@NotNull String reqId, int code, @Nullable FileInfoEntity data, @NotNull String message) {
                callback.onSuccess(reqId, code, data, message);
            }
            @Override
            public void onError(@NotNull String reqId, int code, @Nullable String message) {
                callback.onError(reqId, code, message);
            }

            @Override
            public void onComplete(@NotNull String reqId) {
                callback.onComplete(reqId);
            }
        });
    }

}
