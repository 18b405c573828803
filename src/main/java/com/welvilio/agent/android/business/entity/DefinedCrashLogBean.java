/*
 * A smaller crash record than the full crash bean: error time, dump, name, cause, device state,
 * logcat, user track and symbol info, each under a key that the full crash bean uses for a field
 * of the same type, serialized by Gson.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class DefinedCrashLogBean {
	
	
	@SerializedName(value = "st")
	public long crashTime;
	
	@SerializedName(value = "ed")
	public String errorDump;
	@SerializedName(value = "en")
	public String errorName;
	@SerializedName(value = "cb")
	public String causedBy;
	@SerializedName(value = "ds")
	public DeviceStateInfoBean deviceStateInfo;
	@SerializedName(value = "cg")
	public String crashId;
	@SerializedName(value = "sl")
	public String logcatInfo;

	@SerializedName(value = "lav")
	public String lastAppVersion;
	@SerializedName(value = "ut")
	public UserTrackBean[] userTrack;
	@SerializedName(value = "is")
	public IosSymbolicBean iosSymbolic;
	@SerializedName(value = "cst")
	public long crashStartTimeUs;
	
	

	/**
	 * Labels are fixed text with an m prefix rather than the field names, so renaming a field does
	 * not change the log output; the user track array goes through Arrays.toString to show its
	 * elements.
	 */
	@Override
	public String toString() {
		return "DefinedCrashLogBean{" +
				"mCrashTime=" + crashTime +
				", mErrorDump='" + errorDump + '\'' +
				", mErrorName='" + errorName + '\'' +
				", mCausedBy='" + causedBy + '\'' +
				", mDeviceStateInfo=" + deviceStateInfo +
				", mCrashId='" + crashId + '\'' +
				", mLogcatInfo='" + logcatInfo + '\'' +
				", mLastAppVersion='" + lastAppVersion + '\'' +
				", mUserTrack=" + Arrays.toString(userTrack) +
				", mIosSymbolicBean=" + iosSymbolic +
				", mCrashStartTimeUs=" + crashStartTimeUs +
				'}';
	}

}
