/*
 * Describes one lag event with crash-like data, covering cause, guid, dump, device state, network,
 * user track and activity result, nested for Gson serialization.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class LagResultBean {

	/**
	 * Transient, so Gson skips it by default and mFps appears only in toString, never in the JSON.
	 */
	public transient int mFps;
	@SerializedName(value = "st")
	public long mStartTimeUs;
	@SerializedName(value = "is")
	public IosSymbolicBean mIosSymbolic;
	@SerializedName(value = "cb")
	public String mCausedBy;
	@SerializedName(value = "cg")
	public String mCrashGuid;
	@SerializedName(value = "ed")
	public String mErrorDump;
	@SerializedName(value = "ds")
	public DeviceStateInfoBean mDeviceStateInfo;
	@SerializedName(value = "ns")
	public String mNetworkStandard;
	@SerializedName(value = "ut")
	public UserTrackBean[] mUserTrack;
	@SerializedName(value = "ar")
	public ActivityResultBean mActivityResult;
	
	/**
	 * Prints mFps first; right after Gson reads an instance it shows 0 here, since the field is
	 * not serialized.
	 */
	@Override
	public String toString() {
		return "LagResultBean{" +
				"mFps=" + mFps +
				"', mStartTimeUs=" + mStartTimeUs +
				"', mIosSymbolic=" + mIosSymbolic +
				"', mCausedBy='" + mCausedBy + '\'' +
				", mCrashGuid='" + mCrashGuid + '\'' +
				", mErrorDump='" + mErrorDump + '\'' +
				", mDeviceStateInfo=" + mDeviceStateInfo +
				", mNetworkStandard='" + mNetworkStandard + '\'' +
				", mUserTrack=" + Arrays.toString(mUserTrack) +
				", mActivityResult=" + mActivityResult +
				'}';
	}
}
