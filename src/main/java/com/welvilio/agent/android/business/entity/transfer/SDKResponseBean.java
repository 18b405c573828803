/*
 * Receives the server reply decoded by Gson, holding a configuration response under cr and an
 * upload result under ur. A part absent from the reply stays null.
 */
package com.welvilio.agent.android.business.entity.transfer;

import com.google.gson.annotations.SerializedName;

/** 服务器响应 */
@SuppressWarnings("MemberName")
public class SDKResponseBean {
    /** 配置类 */
    @SerializedName(value = "cr")
    public ConfigResponseBean     configResponse;
    /** 数据上传类 */
    @SerializedName(value = "ur")
    public UploadDataResponseBean uploadDataResponse;

    @Override
    public String toString() {
        return "SDKResponseBean [ ConfigResponse=" + configResponse + ", UploadDataResponse=" + uploadDataResponse + "]";
    }

}
