/*
 * Wraps one outgoing message: a header, a configuration request and an upload request, each under
 * its own short key. Nothing is created here, so any unset part stays null.
 */
package com.welvilio.agent.android.business.entity.transfer;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("MemberName")
public class SDKRequestBean {
    /** 数据上传体 */
    @SerializedName(value = "udr")
    public UploadDataRequestBean uploadDataRequest;
    /** 请求体 */
    @SerializedName(value = "cr")
    public ConfigRequestBean     configRequest;
    /** 头 */
    @SerializedName(value = "h")
    public SDKProtoHeaderBean    header;

    @Override
    public String toString() {
        // Prints the header first, although it is the last field declared.
        return "SDKRequestBean [SdkProtoHeader=" + header + ", ConfigRequest=" + configRequest + ", UploadDataRequest=" + uploadDataRequest + "]";
    }

}
