/*
 * Bundles what is gathered around one interaction, covering thread and method info lists, device
 * state, user tracks, activity result, network info and network state, for Gson to write as one
 * nested object.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class InteractResultBean {

	@SerializedName(value = "ti")
	public List<ThreadInfoBean> threadInfos;
	@SerializedName(value = "mi")
	public List<MethodInfoBean> methodInfos;
	@SerializedName(value = "ds")
	public DeviceStateInfoBean deviceState;
	@SerializedName(value = "ut")
	public UserTrackBean[] userTracks;
	@SerializedName(value = "ar")
	public ActivityResultBean activity;
	@SerializedName(value = "ni")
	public List<NetworkInfoBean> networkInfos;
	@SerializedName(value = "ns")
	public String networkState;
	
	/**
	 * The array goes through Arrays.toString while lists and nested beans use their own toString,
	 * so the whole tree prints as one string.
	 */
	@Override
	public String toString() {
		return "InteractResultBean{" +
				"mThreadInfo=" + threadInfos +
				", mMethodInfo=" + methodInfos +
				", mDeviceStateInfo=" + deviceState +
				", mUserTrack=" + Arrays.toString(userTracks) +
				", mActivityResult=" + activity +
				", mNetworkInfo=" + networkInfos +
				", mNetworkStandard='" + networkState + '\'' +
				'}';
	}
}
