package com.welvilio.agent.android.business.entity;

import com.welvilio.agent.common.gson.annotations.SerializedName;

import java.util.List;

/**
 * Bundles thread, method and network lists with device state; no field is initialized, so each
 * stays null until assigned.
 */
public class SnapshotBean {
	@SerializedName("ti")
	public List<ThreadInfoBean> threadInfo;
	@SerializedName("mi")
	public List<MethodInfoBean> methodInfo;
	@SerializedName("ni")
	public List<NetworkInfoBean> networkInfo;
	@SerializedName("ds")
	public DeviceStateInfoBean deviceStateInfo;
	@SerializedName("ns")
	public String networkStandard;

	@Override
	public String toString() {
		return "MethodSnapshotBean{" +
				"mThreadInfo=" + threadInfo +
				", mMethodInfo=" + methodInfo +
				", mNetworkInfo=" + networkInfo +
				", mDeviceStateInfo=" + deviceStateInfo +
				", mNetworkStandard='" + networkStandard + '\'' +
				'}';
	}
	
}
