/*
 * Signs every request it intercepts and, when the JSON body asks for it, encrypts the body and
 * decrypts the reply. intercept adds appKey, deviceId and timestamp headers and builds a signing
 * string: secret, deviceId and timestamp, each followed by &, then the body's sorted values joined
 * by &. It sends the MD5 of that string as the sign header. For an encrypted request, a fresh
 * 16-character key encrypts the body with AES, and that key is RSA-encrypted with the bundled
 * public key into the encrypt header. The response's content field is then AES-decrypted with the
 * same key. getSortedParamList supplies the body values for the signature.
 */
package com.t3.upgrade.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.t3.common.utils.LogExtKt;
import com.t3.common.utils.StringExtKt;
import com.t3.upgrade.T3UpgradeManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class OrionInterceptor implements Interceptor {

    private static final String TAG = "OrionInterceptor";
    private static final String KEY_APPKEY = "appKey";
    private static final String KEY_APPSECRETKEY = "appSecretKey";
    private static final String KEY_SIGN = "sign";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_DEVICE_ID = "deviceId";
    /**
     * Header whose value is "v1&" followed by the Base64 RSA ciphertext of "AES&" plus the
     * per-request key.
     */
    public static final String KEY_RSA = "encrypt";




    @Override
    public Response intercept(Chain chain) throws IOException {
        // newBuilder copies the request, so headers and body set here change only the request sent
        // on; oldRequest is still read for the original body.
        Request.Builder newBuild = chain.request().newBuilder();
        Request oldRequest = chain.request();
        StringBuilder params = new StringBuilder();

        String appKey = T3UpgradeManager.getInstance().getAppKey();
        if (appKey != null) {
            newBuild.addHeader(KEY_APPKEY, appKey);
        }

        String secretKey = T3UpgradeManager.getInstance().getAppSecretKey();
        if (secretKey != null) {
            // The secret key only enters the signature string and is never sent as a header.
            params.append(secretKey).append("&");
        }

        String deviceId = T3UpgradeManager.getInstance().getDeviceId();
        // An empty device id is left out of both the header and the signature string.
        if(!TextUtils.isEmpty(deviceId)) {
            params.append(deviceId).append("&");
            newBuild.addHeader(KEY_DEVICE_ID, deviceId);
        }
        // The same millisecond value goes into the header and the signature, so the receiver can
        // rebuild the string from the headers and body.
        String time = System.currentTimeMillis() + "";
        newBuild.addHeader(KEY_TIMESTAMP, time);
        params.append(time).append("&");


        // Example: secret "s", device "d", time 1000 and values ["a","b"] give "s&d&1000&a&b";
        // with no values the string ends in "1000&".
        List<String> paramList = getSortedParamList(oldRequest);
        for (int i = 0; i < paramList.size(); i++) {
            params.append(paramList.get(i));
            if (i < paramList.size() - 1) {
                params.append("&");
            }
        }
        String appSignature = params.toString();
        String sign = StringExtKt.encodeMd5(appSignature);
        newBuild.addHeader(KEY_SIGN, sign);

        //加密
        if(oldRequest.body() != null) {
            Buffer requestBuffer = new Buffer();
            oldRequest.body().writeTo(requestBuffer);//将request写到buffer流中
            String encodeUTF8String = requestBuffer.readString(StandardCharsets.UTF_8);
            LogExtKt.log(TAG, "AESUtil origin params :" + encodeUTF8String);

            // Needs a non-empty body and a true needEncrypt flag; needEncrypt reads the body again
            // on its own.
            if(!TextUtils.isEmpty(encodeUTF8String) && AESUtil.needEncrypt(oldRequest)) {
                try {
                    // A new key for each request; the reply must be decrypted with this same uuid,
                    // so it is kept in scope until the response is read.
                    String uuid = AESUtil.getUUID();
                    String contentValue = "AES&" + uuid;
                    JSONObject jsonObject = new JSONObject();

                    // The sent body becomes {"content": Base64 ciphertext}, with the needEncrypt
                    // flag removed before encryption.
                    jsonObject.put("content", AESUtil.encryptWithOutMark(encodeUTF8String, uuid));

                    LogExtKt.log(TAG, "AESUtil real request params : "+jsonObject.toString());


                    // The original method and content type are kept; only the body is replaced.
                    newBuild.method(oldRequest.method(),
                            RequestBody.create(oldRequest.body().contentType(), jsonObject.toString()));
                    String version = "v1";
                    // An exception here or further on is caught below and logged, and the method
                    // then sends whatever newBuild holds in the final proceed.
                    newBuild.addHeader(KEY_RSA, version + "&" + RSAUtil.encrypt(contentValue, RSAUtil.RSA_PUBLIC_KEY));
                    Response proceed = chain.proceed(newBuild.build());
                    if(proceed.body() != null) {
                        // string() consumes the response body, so both branches below must attach
                        // a new body before returning.
                        String result = proceed.body().string();
                        try {
                            LogExtKt.log(TAG, "response origin result: " + result);
                            JSONObject jsonObject1 = JSONObject.parseObject(result);
                            // The reply is expected to be a JSON object with a "content" field; if
                            // that field is missing, toString throws and the catch returns the raw
                            // text.
                            Object contentObj = jsonObject1.get("content");
                            String encryptContent = contentObj.toString();

                            String content = AESUtil.decrypt(encryptContent, uuid);
                            LogExtKt.log(TAG, "contentValue dealed result: " + content);
                            // Status and headers of the reply are kept; only the body is swapped
                            // for the decrypted text.
                            Response response = proceed.newBuilder().body(ResponseBody.create(proceed.body().contentType(), content)).build();

                            return response;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If parsing or decryption fails, the caller gets the reply text
                            // exactly as received.
                            return proceed.newBuilder().body(ResponseBody.create(proceed.body().contentType(), result)).build();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogExtKt.log(TAG, "加密失败" + e.toString());
                }
            } else {
                LogExtKt.log(TAG, "没有加密");
            }
        } else {
            LogExtKt.log(TAG, "没有加密");
        }

        // Path for requests that are not encrypted: the signature headers are added and the body
        // is sent as it was.
        return chain.proceed(newBuild.build());
    }


    /**
     * Collects body values, not names, for the signature. For a JSON body these are the top-level
     * values with a non-empty toString, a nested object counting as one value. For a form body
     * they are the encoded values where both name and value are non-empty. Any other body gives an
     * empty list.
     */
    private List<String> getSortedParamList(Request request) throws IOException {
        List<String> paramList = new ArrayList<>();
        if(request.body() == null) {
            return paramList;
        }
        if(request.body().contentType().equals(MediaType.parse("application/json; charset=UTF-8"))){
            Buffer requestBuffer = new Buffer();
            request.body().writeTo(requestBuffer);//将request写到buffer流中
            // The parsed media type names UTF-8, so the body is read as UTF-8.
            String body = requestBuffer.readString(MediaType.parse("application/json; charset=UTF-8") != null ? MediaType.parse("application/json; charset=UTF-8").charset() : StandardCharsets.UTF_8);
            LogExtKt.log("orion", " body: " + body);
            JSONObject jsonObject1 = JSONObject.parseObject(body);

            Set<String> key1 = jsonObject1.keySet();
            for (String key : key1) {
                Object obj = jsonObject1.get(key);
                if (obj != null && !TextUtils.isEmpty(obj.toString())) {
                    paramList.add(obj.toString());
                }
            }
        } else if(request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            for(int i = 0; i < formBody.size(); i++) {
                String paramName = formBody.encodedName(i);
                String paramValue = formBody.encodedValue(i);
                if(!TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(paramValue)) {
                    paramList.add(paramValue);
                }
            }
        }

        // Sorting by value makes the key order irrelevant; String order puts "10" before "2".
        Collections.sort(paramList);
        return paramList;
    }
}
