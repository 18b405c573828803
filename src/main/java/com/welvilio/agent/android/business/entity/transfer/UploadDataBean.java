/*
 * Gathers one batch of collected monitoring data for upload: identity and time fields, eleven
 * lists of result beans, the current network state and an app start result, each under a short
 * JSON key. Only interactResults is created up front; the other lists and objects stay null until
 * something assigns them. isEmpty tells whether the batch holds any result data.
 * UploadDataRequestBean carries a list of these batches under key d.
 */
package com.welvilio.agent.android.business.entity.transfer;

import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.AppStartResultBean;
import com.welvilio.agent.android.business.entity.CustomActivityBean;
import com.welvilio.agent.android.business.entity.DefinedCrashLogBean;
import com.welvilio.agent.android.business.entity.DefinedInfoBean;
import com.welvilio.agent.android.business.entity.InteractResultBean;
import com.welvilio.agent.android.business.entity.LagResultBean;
import com.welvilio.agent.android.business.entity.NetResultBean;
import com.welvilio.agent.android.business.entity.NetStateInfoBean;
import com.welvilio.agent.android.business.entity.SessionBean;
import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.welvilio.agent.android.business.entity.WebViewErrorBean;
import com.welvilio.agent.android.business.entity.WebViewInfoBean;
import com.welvilio.agent.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("MemberName")
public class UploadDataBean {
    /** 此APP的唯一标识 */
    @SerializedName(value = "si")
    public String                      statmainId;
    /** 请求配置的时间,单位毫秒 */
    @SerializedName(value = "cmt")
    public long configMonitorTime;
    /** App启动的时间,单位毫秒 */
    @SerializedName(value = "amt")
    public long agentStartTime;
    /** 页面流 */
    @SerializedName(value = "ar")
    public List<ActivityResultBean>    activityResults;
    /** 网络数据 */
    @SerializedName(value = "nr")
    public List<NetResultBean>         netResults;
    /** 自定义事件 */
    @SerializedName(value = "s")
    public List<SessionBean>        customEventResults;
    /** 自定义页面 */
    @SerializedName(value = "car")
    public List<CustomActivityBean> customActivityResults;
    /** 用户操作响应时间 */
    @SerializedName(value = "i")
    public List<InteractResultBean>    interactResults  = new ArrayList<InteractResultBean>();
    /** 卡顿日志 */
    @SerializedName(value = "l")
    public List<LagResultBean>         lagResults;
    /** 网页信息 */
    @SerializedName(value = "wi")
    public List<WebViewInfoBean>       webViewInfos;
    /** 网页错误 */
    @SerializedName(value = "we")
    public List<WebViewErrorBean>      webViewErrors;
    /** 自定义错误 */
    @SerializedName(value = "dci")
    public List<DefinedCrashLogBean>        definedCrashLogs;
    /** 自定义信息 */
    @SerializedName(value = "ti")
    public List<DefinedInfoBean>       definedInfos;
    /** 页面流用户跟踪逻辑*/
    @SerializedName(value = "ut")
    public List<UserTrackBean>         userTracks;
    /** 网络状态信息 */
    @SerializedName(value = "nsi")
    public NetStateInfoBean   netStateInfo;
    /** 应用启动结果 */
    @SerializedName(value = "asr")
    public AppStartResultBean appStartResult;

    /**
     * 是否没有任何待上传的数据
     */
    public boolean isEmpty() {
        // Returns true only when all eleven lists count as empty by StringUtils.isEmpty and
        // appStartResult is null. The && chain stops at the first list with content, so a batch
        // holding just one NetResultBean in netResults returns false without checking the rest.
        // statmainId, configMonitorTime, agentStartTime and netStateInfo are not consulted, so a
        // batch with only those set still counts as empty. A new result field added to this class
        // must also be added here, or a batch carrying only that data will be reported as empty.
        return StringUtils.isEmpty(activityResults) &&
                StringUtils.isEmpty(netResults) &&
                StringUtils.isEmpty(customEventResults) &&
                StringUtils.isEmpty(customActivityResults) &&
                StringUtils.isEmpty(interactResults) &&
                StringUtils.isEmpty(lagResults) &&
                StringUtils.isEmpty(webViewInfos) &&
                StringUtils.isEmpty(webViewErrors) &&
                StringUtils.isEmpty(definedCrashLogs) &&
                StringUtils.isEmpty(definedInfos) &&
                StringUtils.isEmpty(userTracks) &&
                (appStartResult == null);
    }

    @Override
    public String toString() {
        // Labels differ from field names in several places, for example mLag for lagResults,
        // mCustomCrashLogs for definedCrashLogs and mActivityTracks for userTracks.
        return "UploadDataBean{" +
                "mStatmainId='" + statmainId + '\'' +
                ", mConfigMonitorTime=" + configMonitorTime +
                ", mAgentStartTime=" + agentStartTime +
                ", mActivityResult=" + activityResults +
                ", mNetResult=" + netResults +
                ", mCustomEventResult=" + customEventResults +
                ", mCustomActivityResult=" + customActivityResults +
                ", mInteractResult=" + interactResults +
                ", mLag=" + lagResults +
                ", mWebViewInfos=" + webViewInfos +
                ", mWebViewErrors=" + webViewErrors +
                ", mCustomCrashLogs=" + definedCrashLogs +
                ", mDefinedInfoBeans=" + definedInfos +
                ", mActivityTracks=" + userTracks +
                ", mNetStateInfo=" + netStateInfo +
                ", mAppStartResult=" + appStartResult +
                '}';
    }
}
