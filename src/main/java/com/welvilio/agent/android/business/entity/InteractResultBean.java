package com.welvilio.agent.android.business.entity;

import com.welvilio.agent.common.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * Interaction report. Here "mi" is method info, while in DeviceStateInfoBean the same key is the
 * member id. Null lists or arrays print as "null" in toString.
 */
public class InteractResultBean {

	@SerializedName(value = "ti")
	public List<ThreadInfoBean> mThreadInfo;
	@SerializedName(value = "mi")
	public List<MethodInfoBean> mMethodInfo;
	@SerializedName(value = "ds")
	public DeviceStateInfoBean mDeviceStateInfo;
	@SerializedName(value = "ut")
	public UserTrackBean[] mUserTrack;
	@SerializedName(value = "ar")
	public ActivityResultBean mActivityResult;
	@SerializedName(value = "ni")
	public List<NetworkInfoBean> mNetworkInfo;
	@SerializedName(value = "ns")
	public String mNetworkStandard;
	
	@Override
	public String toString() {
		return "InteractResultBean{" +
				"mThreadInfo=" + mThreadInfo +
				", mMethodInfo=" + mMethodInfo +
				", mDeviceStateInfo=" + mDeviceStateInfo +
				", mUserTrack=" + Arrays.toString(mUserTrack) +
				", mActivityResult=" + mActivityResult +
				", mNetworkInfo=" + mNetworkInfo +
				", mNetworkStandard='" + mNetworkStandard + '\'' +
				'}';
	}
}
