/*
 * Sends the driver bond requests to the server over the shared NetProvider client: fetching
 * payment info, checking whether payment is allowed, submitting a payment and paging payment
 * records. Each method builds the same header set: the common headers, the driver token under both
 * Authorization and token, the caller's authUserId and the stored system_id. It wraps that header
 * set with a path and the caller's groupName in a POST ModelNetMap, adds its body fields and hands
 * it to sendRequest. Responses go straight to the caller's NetCallback, and only getPaymentInfo
 * also writes back into SP.
 */
package com.t3.lib.data.deposit;

import com.t3.lib.api.ApiConfig;
import com.t3.lib.data.entity.CanPayResult;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.data.entity.PaymentRecordEntity;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestUtil;
import com.t3.lib.utils.SP;
import com.t3.network.NetProvider;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetHeader;
import com.t3.network.common.NetMethod;
import com.t3.network.common.NetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 交押金
 */
public class PayDepositRepository {

    /**
     * Key-value store that this class reads for driver_token and system_id, and that
     * getPaymentInfo writes under driver_identity.
     */
    final SP mSP;

    @Inject
    public PayDepositRepository(SP sp) {
        mSP = sp;
    }

   /**
     * 获取支付信息
     * * */
    public String getPaymentInfo(String authUserId,String mobileNo,String groupName,final NetCallback<DriverEntity> callback) {
        Map<String, Object> header = RequestUtil.getCommonHead();
        // The same token value goes out under two header names, Authorization and token, so both
        // must stay in step if the token source changes.
        header.put("Authorization", mSP.get("driver_token"));
        header.put("token", mSP.get("driver_token"));
        header.put("authUserId", authUserId);
        header.put("systemId", mSP.get("system_id"));

        // The path is relative and left for the network client to resolve, unlike checkISCanPay,
        // which builds a full URL; the mobile number is the only body field.
        ModelNetMap modelNetMap = new ModelNetMap("api/driver/v1/bond/getPaymentInfo", groupName, NetMethod.POST, new NetHeader(false).withHeaders(header));
        modelNetMap.put("mobile", mobileNo);
        // Returns whatever sendRequest returns; the anonymous NetResponse forwards each lifecycle
        // event (start, success, error, complete) to the caller's callback unchanged.
        return NetProvider.Companion.getClient().sendRequest(modelNetMap, new NetResponse<DriverEntity>() {
            @Override
            public void onStart(@NotNull String requestId) {
                callback.onStart(requestId);
            }

            @Override
            public void onSuccess(@NotNull String requestId, int requestCode, @Nullable DriverEntity pageResponse, @NotNull String message) {
                // The callback runs before driver_identity is stored, so code inside onSuccess
                // that reads driver_identity still sees the previous value; on a null response the
                // callback gets null and the stored value is left as it was.
                callback.onSuccess(requestId,requestCode,pageResponse,message);
                if(pageResponse != null){
                    mSP.put("driver_identity",pageResponse.status);
                }
            }

            @Override
            public void onError(@NotNull String requestId,int errorCode, @Nullable String errorMsg) {
                callback.onError(requestId,errorCode,errorMsg);
            }

            @Override
            public void onComplete(@NotNull String requestId) {
                callback.onComplete(requestId);
            }
        });
    }

    /**
     * 校验支付状态
     * */
    public String checkISCanPay(String authUserId,String groupName,final NetCallback<CanPayResult> callback) {

        Map<String, Object> header = RequestUtil.getCommonHead();
        header.put("Authorization", mSP.get("driver_token"));
        header.put("token", mSP.get("driver_token"));
        header.put("authUserId", authUserId);
        header.put("systemId", mSP.get("system_id"));
        // The base URL and the path are joined without a separator, so the base must end with a
        // slash for the path to land in the right place.
        String resourceApiBaseUrl = ApiConfig.getResourceDriverApiBaseUrl();
        String checkPayUrl = resourceApiBaseUrl+"resource/driver/api/v1/deposit/canPay";
        // No body fields are added, so this request carries only the header values.
        ModelNetMap modelNetMap = new ModelNetMap(checkPayUrl, groupName, NetMethod.POST, new NetHeader(false).withHeaders(header));

        return NetProvider.Companion.getClient().sendRequest(modelNetMap, new NetResponse<CanPayResult>() {
            @Override
            public void onStart(@NotNull String requestId) {
                callback.onStart(requestId);
            }

            @Override
            public void onSuccess(@NotNull String requestId, int requestCode, @Nullable CanPayResult pageResponse, @NotNull String message) {
                callback.onSuccess(requestId,requestCode,pageResponse,message);
            }

            @Override
            public void onError(@NotNull String requestId,int errorCode, @Nullable String errorMsg) {
                callback.onError(requestId,errorCode,errorMsg);
            }

            @Override
            public void onComplete(@NotNull String requestId) {
                callback.onComplete(requestId);
            }
        });
    }

    /**
     *  发起支付请求
     * * */
    public String rechargePay(int channelId,String authUserId,String amount,String mobileNo, String groupName, final NetCallback<PayEntity> callback) {

        Map<String, Object> header = RequestUtil.getCommonHead();
        header.put("Authorization", mSP.get("driver_token"));
        header.put("token", mSP.get("driver_token"));
        header.put("authUserId", authUserId);
        header.put("systemId", mSP.get("system_id"));
        // The body carries the payment channel as an int, plus the amount and mobile number as
        // given; the amount is a String and is sent without parsing or range checks.
        ModelNetMap modelNetMap = new ModelNetMap("api/driver/v1/bond/payBond", groupName, NetMethod.POST, new NetHeader(false).withHeaders(header));
        modelNetMap.put("channel", channelId);
        modelNetMap.put("depositAmount",amount);
        modelNetMap.put("mobile",mobileNo);
        return NetProvider.Companion.getClient().sendRequest(modelNetMap, new NetResponse<PayEntity>() {
            @Override
            public void onStart(@NotNull String requestId) {
                callback.onStart(requestId);
            }

            @Override
            public void onSuccess(@NotNull String requestId, int requestCode, @Nullable PayEntity pageResponse, @NotNull String message) {
                callback.onSuccess(requestId,requestCode,pageResponse,message);
            }

            @Override
            public void onError(@NotNull String requestId,int errorCode, @Nullable String errorMsg) {
                callback.onError(requestId,errorCode,errorMsg);
            }

            @Override
            public void onComplete(@NotNull String requestId) {
                callback.onComplete(requestId);
            }
        });

    }

    /**
     * 获取交易记录
     * * */
    public String takePayRecord(String authUserId,String token,int mPage,int mSize, String groupName, final NetCallback<PageResponse<PaymentRecordEntity>> callback) {
        Map<String, Object> header = RequestUtil.getCommonHead();
        // Unlike the other three methods, this one takes the token from the caller rather than SP,
        // so records can be fetched with a token that is not yet stored; system_id still comes
        // from SP.
        String driver_token = token;
        header.put("Authorization", driver_token);
        header.put("token", driver_token);
        header.put("authUserId", authUserId);
        header.put("systemId", mSP.get("system_id"));

        ModelNetMap modelNetMap = new ModelNetMap("api/driver/v1/bond/payment/record", groupName, NetMethod.POST, new NetHeader(false).withHeaders(header));
        // The page number and size pass through unchecked, so the caller owns their range.
        modelNetMap.put("curPage", mPage);
        modelNetMap.put("pageSize", mSize);
        return NetProvider.Companion.getClient().sendRequest(modelNetMap, new NetResponse<PageResponse<PaymentRecordEntity>>() {
            @Override
            public void onStart(@NotNull String requestId) {
                callback.onStart(requestId);
            }

            @Override
            public void onSuccess(@NotNull String requestId, int requestCode, @Nullable PageResponse<PaymentRecordEntity> pageResponse, @NotNull String message) {
                callback.onSuccess(requestId,requestCode,pageResponse,message);
            }

            @Override
            public void onError(@NotNull String requestId,int errorCode, @Nullable String errorMsg) {
                callback.onError(requestId,errorCode,errorMsg);
            }

            @Override
            public void onComplete(@NotNull String requestId) {
                callback.onComplete(requestId);
            }
        });
    }



}
