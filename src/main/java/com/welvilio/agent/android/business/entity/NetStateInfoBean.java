/*
 * Holds a network standard string and a signal value under "ns" and "s", nested inside
 * NetResultBean under "nsi".
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class NetStateInfoBean {
	@SerializedName("ns")
	public String networkStandard;
	@SerializedName("s")
	public long signal;

	@Override
	public String toString() {
		return "NetStateInfoBean{" +
				"mNetworkStandard='" + networkStandard + '\'' +
				", mSignal=" + signal +
				'}';
	}

}
