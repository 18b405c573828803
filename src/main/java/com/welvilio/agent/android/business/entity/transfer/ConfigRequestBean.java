/*
 * Carries the fields of a configuration request under one- to three-letter JSON keys: a retry
 * flag, device and network state, collected crash logs, the last exit time and a gray identifier.
 * It is nested in SDKRequestBean under key cr.
 */
package com.welvilio.agent.android.business.entity.transfer;

import com.welvilio.agent.android.business.entity.CrashLogBean;
import com.welvilio.agent.android.business.entity.DeviceStateInfoBean;
import com.welvilio.agent.android.business.entity.NetStateInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** 配置请求体 */
@SuppressWarnings("MemberName")
public class ConfigRequestBean {
    /** 是否为重试请求 */
    @SerializedName(value = "r")
    public boolean isRetry;
    /** 设备状态信息 */
    @SerializedName(value = "ds")
    public DeviceStateInfoBean deviceStateInfo;
    /** 当前网络状态 */
    @SerializedName(value = "nsi")
    public NetStateInfoBean netStateInfo;
    /** crash日志 */
    @SerializedName(value = "ci")
    public List<CrashLogBean> crashLogs;
    /** 程序上次退出时间 */
    @SerializedName(value = "emt")
    public long lastExitTime;
    /** 灰度标识 */
    @SerializedName(value = "gi")
    public String grayId             = "";

    @Override
    public String toString() {
        // grayId is the only field given an initial value, so it is not null unless set to null.
        // The other object fields print as null when unset.
        return "ConfigRequestBean [DeviceStateInfo=" + deviceStateInfo + ", NetStateiInfo=" + netStateInfo + ", IsRetry=" + isRetry + ", CrashLog=" + crashLogs + ", LastExitTime="
                + lastExitTime + ", GrayId=" + grayId + "]";
    }

}
