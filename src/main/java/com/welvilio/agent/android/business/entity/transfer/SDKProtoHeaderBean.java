/*
 * Carries the identity part of each request, namely app id, SDK version, device IP as a long and
 * device details. It is nested in SDKRequestBean under key h.
 */
package com.welvilio.agent.android.business.entity.transfer;

import com.welvilio.agent.android.business.entity.DeviceInfoBean;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("MemberName")
public class SDKProtoHeaderBean {
    /** 此APP的唯一标识 */
    @SerializedName(value = "ai")
    public String appId;
    /** SDK版本号 */
    @SerializedName(value = "sv")
    public String sdkVersion;
    /** 设备IP */
    @SerializedName(value = "dip")
    public long deviceIp;
    /** 设备信息 */
    @SerializedName(value = "di")
    public DeviceInfoBean deviceInfo;

    @Override
    public String toString() {
        // Prints appId under its JSON key ai, while the other labels use capitalized names.
        return "SDKProtoHeaderBean [ai=" + appId + ", DeviceIp=" + deviceIp + ", SdkVersion=" + sdkVersion + ", DeviceInfo=" + deviceInfo + "]";
    }
}
