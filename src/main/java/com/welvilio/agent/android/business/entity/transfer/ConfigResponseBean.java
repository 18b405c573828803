/*
 * Describes the configuration the server sends back, decoded by Gson from short keys into
 * m-prefixed public fields, plus a nested Module of per-module collection rates and on/off
 * switches. The outer class sets no initial values, so any key missing from the response leaves
 * its field at 0, false or null. The list, array and Module fields can therefore be null. Module,
 * in contrast, gives every field a default, so a partly filled m object still yields 100 for each
 * rate and true for each switch. SDKResponseBean holds one instance under key cr.
 */
package com.welvilio.agent.android.business.entity.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * Reading code must check module, mModulesControl and mDataBackCycleSec for null before use, since
 * none is created here and a response without m, fc or rcy leaves them unset. Primitive fields
 * give no sign of whether the server sent them: an absent rc and a sent 0 both read as 0.
 */
@SuppressWarnings("MemberName")
public class ConfigResponseBean {
    /** 响应码 */
    @SerializedName(value = "rc")
    public int    mResponseCode;
    /** 此APP的唯一标识 */
    @SerializedName(value = "si")
    public String  mStatmainId;
    /** 服务器当前时间 */
    @SerializedName(value = "mt")
    public long    mMonitorTime;
    /** 数据中心地址 */
    @SerializedName(value = "ra")
    public String  mDataServerAddress;
    /** 向服务器提交数据的周期 */
    @SerializedName(value = "rcy")
    public int[] mDataBackCycleSec;
    /** 是否进行跟踪 */
    @SerializedName(value = "nt")
    public boolean mNeedTrace;
    /** 设备ip地址 */
    @SerializedName(value = "di")
    public long    mDeviceIp;
    /** Socket请求地址 */
    @SerializedName(value = "pa")
    public String  mPingAddress;
    /** 需要保存的崩溃文件数 */
    @SerializedName(value = "ess")
    public int    mCrashTrailThreshold;
    /** 页面元素响应阀值 */
    @SerializedName(value = "it")
    public int mInteractThresholdTimeMs;
    /** 是否打开数据合并开关 */
    @SerializedName(value = "ndm")
    public boolean mOpenDataMerge;
    /** Socket获取ip的网址 */
    @SerializedName(value = "gia")
    public String  mGetIpAddress;
    /** 是否打开后台crash处理的线程 */
    @SerializedName(value = "not")
    public boolean mOpenCrashThread;
    /** 保存crash的时间阀值，单位小时 */
    @SerializedName(value = "ckt")
    public int    mCrashSaveTimeoutHour;
    /** 功能模块开关 */
    @SerializedName(value = "fc")
    public List<String> mModulesControl;
    /** 启动采集率 */
    @SerializedName(value = "rol")
    public int    mRateOfLaunch;
    /** 启动采集率的有效时间 */
    @SerializedName(value = "rolt")
    public int    mRateOfLaunchValidTime;
    /** 卡顿的阀值 */
    @SerializedName(value = "lth")
    public int mLagThreshold;
    /** 是否需要读取系统日志 */
    @SerializedName(value = "iosl")
    public boolean mSystemLogcat;

    /** 灰度id */
    @SerializedName(value = "gi")
    public String mGrayID;

    /** 配置获取的页面流 */
    @SerializedName(value = "ats")
    public int mActivityTrackSize;

    /** 配置自定义的模块Bean */
    @SerializedName(value = "m")
    public Module module;

    /** 页面显示时间阈值 */
    @SerializedName(value = "ath")
    public int mActivityThreshold;

    /** 应用冷启动时间阈值 */
    @SerializedName(value = "alth")
    public int mAppLaunchThreshold;

    /** 应用热启动时间阈值 */
    @SerializedName(value = "wbth")
    public int mWarmBootThreshold;

    @Override
    public String toString() {
        // mDataBackCycleSec goes through Arrays.toString because concatenating an int[] directly
        // would print only its type and identity hash, not the cycle values. When it is null, the
        // text Null with surrounding spaces is printed instead. mModulesControl and module rely on
        // their own toString. String fields are wrapped in single quotes so leading or trailing
        // spaces stay visible in logs.
        return "ConfigResponseBean{" +
                "mResponseCode=" + mResponseCode +
                ", mStatmainId='" + mStatmainId + '\'' +
                ", mMonitorTime=" + mMonitorTime +
                ", mDataServerAddress='" + mDataServerAddress + '\'' +
                ", mDataBackCycleSec=" + (mDataBackCycleSec != null ? Arrays.toString(mDataBackCycleSec)  : " Null ") +
                ", mNeedTrace=" + mNeedTrace +
                ", mDeviceIp=" + mDeviceIp +
                ", mPingAddress='" + mPingAddress + '\'' +
                ", mCrashTrailThreshold=" + mCrashTrailThreshold +
                ", mInteractThresholdTimeMs=" + mInteractThresholdTimeMs +
                ", mOpenDataMerge=" + mOpenDataMerge +
                ", mGetIpAddress='" + mGetIpAddress + '\'' +
                ", mOpenCrashThread=" + mOpenCrashThread +
                ", mCrashSaveTimeoutHour=" + mCrashSaveTimeoutHour +
                ", mModulesControl=" + mModulesControl +
                ", mRateOfLaunch=" + mRateOfLaunch +
                ", mRateOfLaunchValidTime=" + mRateOfLaunchValidTime +
                ", mLagThreshold=" + mLagThreshold +
                ", mSystemLogcat=" + mSystemLogcat +
                ", mGrayID='" + mGrayID + '\'' +
                ", mActivityTrackSize=" + mActivityTrackSize +
                ", module=" + module +
                ", mActivityThreshold=" + mActivityThreshold +
                ", mAppLaunchThreshold=" + mAppLaunchThreshold +
                ", mWarmBootThreshold=" + mWarmBootThreshold +
                '}';
    }

    /**
     * Per-module settings nested under key m. Each rate field starts at 100 and each switch at
     * true. Because Gson builds Module through its implicit no-argument constructor, these initial
     * values survive for any key the server leaves out. A server that sends only ion as false
     * therefore turns off that one switch and keeps everything else at 100 and true. The class
     * does no range checks, so any int the server sends is stored as is.
     */
    public static class Module{
        /** 网络模块采集率 */
        @SerializedName(value = "ncr")
        public int mNetworkCollectRate = 100;
        /** crash模块采集率 */
        @SerializedName(value = "ccr")
        public int mCrashCollectRate = 100;
        /** h5模块采集率 */
        @SerializedName(value = "hcr")
        public int mH5CollectRate = 100;
        /** 卡顿模块采集率 */
        @SerializedName(value = "lcr")
        public int mmLagMultipleInteractCollectRate = 100;
        /** 无响应模块采集率 */
        @SerializedName(value = "acr")
        public int mAnrCollectRate = 100;
        /** 视图性能模块采集率 */
        @SerializedName(value = "vcr")
        public int mViewCollectRate = 100;
        /** 自定义事件采集率 */
        @SerializedName(value = "uecr")
        public int mUserDefinedEventCollectRate = 100;
        /** 自定义页面采集率 */
        @SerializedName(value = "upcr")
        public int mUserDefinedPageCollectRate = 100;
        /** 自定义崩溃采集率 */
        @SerializedName(value = "uccr")
        public int mUserDefinedCrashCollectRate = 100;
        /** 应用启动模块采集率 */
        @SerializedName(value = "ascr")
        public int mAppStartCollectRate = 100;

        // 模块开关配置

        /** 网络模块开关 */
        @SerializedName(value = "ion")
        public boolean mIsOpenNetwork = true;
        /** crash模块开关 */
        @SerializedName(value = "ioc")
        public boolean mIsOpenCrash = true;
        /** h5模块开关 */
        @SerializedName(value = "ioh")
        public boolean mIsOpenH5 = true;
        /** 卡顿模块开关 */
        @SerializedName(value = "iol")
        public boolean mIsOpenLagMultipleInteract = true;
        /** 无响应模块开关 */
        @SerializedName(value = "ioa")
        public boolean mIsOpenAnr = true;
        /** 视图性能模块开关 */
        @SerializedName(value = "iov")
        public boolean mIsOpenViewPerformance = true;
        /** 自定义事件开关 */
        @SerializedName(value = "ioue")
        public boolean mIsOpenUserDefinedEvent = true;
        /** 自定义页面开关 */
        @SerializedName(value = "ioup")
        public boolean mIsOpenUserDefinedPage = true;
        /** 自定义崩溃开关 */
        @SerializedName(value = "iouc")
        public boolean mIsOpenUserDefinedCrash = true;
        /** 应用启动开关 */
        @SerializedName(value = "ioas")
        public boolean mIsOpenAppStart = true;

        @Override
        public String toString() {
            // Lists the ten rates first and then the ten switches, in field order. The label for
            // mIsOpenAnr is written as mIsOpenANR, so logs must be searched for that spelling.
            return "Module{" +
                    "mNetworkCollectRate=" + mNetworkCollectRate +
                    ", mCrashCollectRate=" + mCrashCollectRate +
                    ", mH5CollectRate=" + mH5CollectRate +
                    ", mmLagMultipleInteractCollectRate=" + mmLagMultipleInteractCollectRate +
                    ", mAnrCollectRate=" + mAnrCollectRate +
                    ", mViewCollectRate=" + mViewCollectRate +
                    ", mUserDefinedEventCollectRate=" + mUserDefinedEventCollectRate +
                    ", mUserDefinedPageCollectRate=" + mUserDefinedPageCollectRate +
                    ", mUserDefinedCrashCollectRate=" + mUserDefinedCrashCollectRate +
                    ", mAppStartCollectRate=" + mAppStartCollectRate +
                    ", mIsOpenNetwork=" + mIsOpenNetwork +
                    ", mIsOpenCrash=" + mIsOpenCrash +
                    ", mIsOpenH5=" + mIsOpenH5 +
                    ", mIsOpenLagMultipleInteract=" + mIsOpenLagMultipleInteract +
                    ", mIsOpenANR=" + mIsOpenAnr +
                    ", mIsOpenViewPerformance=" + mIsOpenViewPerformance +
                    ", mIsOpenUserDefinedEvent=" + mIsOpenUserDefinedEvent +
                    ", mIsOpenUserDefinedPage=" + mIsOpenUserDefinedPage +
                    ", mIsOpenUserDefinedCrash=" + mIsOpenUserDefinedCrash +
                    ", mIsOpenAppStart=" + mIsOpenAppStart +
                    '}';
        }
    }

}
