/*
 * Gathers everything reported for one crash into one Gson record: scalar crash data plus nested
 * device state, symbol, ANR, other-thread and user-track beans. Each field maps to the key in its
 * annotation, so renaming a field leaves the JSON unchanged while editing an annotation changes
 * the key.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class CrashLogBean {
	
	/**
	 * The three long fields are primitives, so Gson always writes them, as 0 when never set,
	 * whereas default Gson settings leave out null reference fields.
	 */
	@SerializedName(value = "st")
	public long mCrashTime;
	@SerializedName(value = "cst")
	public long mCrashStartTimeUS;
	@SerializedName(value = "is")
	public IosSymbolicBean mIosSymbolicBean;
	@SerializedName(value = "ed")
	public String mErrorDump;
	@SerializedName(value = "en")
	public String mErrorName;
	@SerializedName(value = "cb")
	public String mCausedBy;
	@SerializedName(value = "ds")
	public DeviceStateInfoBean mDeviceStateInfo;
	@SerializedName(value = "cg")
	public String mCrashId;
	/**
	 * The nested ANR bean's own "cb" key does not clash with this class's "cb", since keys need
	 * only be unique within one class; Gson rejects a class that declares the same name twice.
	 */
	@SerializedName(value = "ai")
	public ANRLogBean mAnrLog;
	@SerializedName(value = "ain")
	public String mInstalledAppsPkgName;
	@SerializedName(value = "ot")
	public List<OtherThreadBean> mOtherThreadsInfo;
	@SerializedName(value = "ti")
	public long mThreadId;
	@SerializedName(value = "tn")
	public String mThreadName;
	@SerializedName(value = "r")
	public String mRegisterState;
	@SerializedName(value = "sl")
	public String mLogcatInfo;
	@SerializedName(value = "av")
	public String mAppVersion;
	@SerializedName(value = "sv")
	public String mSdkVersion;
	@SerializedName(value = "lav")
	public String mLastAppVersion;
	@SerializedName(value = "ut")
	public UserTrackBean[] mUserTrack;
	@SerializedName(value = "ns")
	public String mNetworkStandard;
	
	/**
	 * Arrays.toString is needed for the user track array, whose own toString would print only a
	 * type and hash; lists print through their elements' toString.
	 */
	@Override
	public String toString() {
		return "CrashLogBean{" +
				"mCrashTime=" + mCrashTime +
				", mCrashStartTimeUS=" + mCrashStartTimeUS +
				", mIosSymbolicBean=" + mIosSymbolicBean +
				", mErrorDump='" + mErrorDump + '\'' +
				", mErrorName='" + mErrorName + '\'' +
				", mCausedBy='" + mCausedBy + '\'' +
				", mDeviceStateInfo=" + mDeviceStateInfo +
				", mCrashId='" + mCrashId + '\'' +
				", mAnrLog=" + mAnrLog +
				", mInstalledAppsPkgName='" + mInstalledAppsPkgName + '\'' +
				", mOtherThreadsInfo=" + mOtherThreadsInfo +
				", mThreadId=" + mThreadId +
				", mThreadName='" + mThreadName + '\'' +
				", mRegisterState='" + mRegisterState + '\'' +
				", mLogcatInfo='" + mLogcatInfo + '\'' +
				", mAppVersion='" + mAppVersion + '\'' +
				", mSdkVersion='" + mSdkVersion + '\'' +
				", mLastAppVersion='" + mLastAppVersion + '\'' +
				", mUserTrack=" + Arrays.toString(mUserTrack) +
				", mNetworkStandard='" + mNetworkStandard + '\'' +
				'}';
	}
}
