/*
 * Groups lists of thread, method and network records with one device-state object and a status
 * string into a single JSON object under the keys ti, mi, ni, ds and ns.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SnapshotBean {
	@SerializedName("ti")
	public List<ThreadInfoBean> threadInfos;
	@SerializedName("mi")
	public List<MethodInfoBean> methodInfos;
	@SerializedName("ni")
	public List<NetworkInfoBean> networkInfos;
	@SerializedName("ds")
	public DeviceStateInfoBean extraInfo;
	@SerializedName("ns")
	public String statusInfo;

	/**
	 * Prints under the label MethodSnapshotBean; each list prints through its elements' own
	 * toString.
	 */
	@Override
	public String toString() {
		return "MethodSnapshotBean{" +
				"mThreadInfo=" + threadInfos +
				", mMethodInfo=" + methodInfos +
				", mNetworkInfo=" + networkInfos +
				", mDeviceStateInfo=" + extraInfo +
				", mNetworkStandard='" + statusInfo + '\'' +
				'}';
	}
	
}
