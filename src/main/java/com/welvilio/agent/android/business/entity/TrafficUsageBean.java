/*
 * Holds two usage counters, one for Wi-Fi and one for mobile, serialized as wu and mu.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class TrafficUsageBean {
	@SerializedName("wu")
	public long wifiUsage;
	@SerializedName("mu")
	public long mobileUsage;

	@Override
	public String toString() {
		return "TrafficUsageBean{" +
				"mWifiUsage=" + wifiUsage +
				", mMobileUsage=" + mobileUsage +
				'}';
	}
}
