/*
 * Records one network entry's start time, URL and end time for JSON output. The transient fields
 * are skipped by Gson, so only st, url and et are serialized.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class NetworkInfoBean {
	public transient boolean isResponse;
	public transient String uuid;
	public transient String loadUrl;
	public transient String originalUrl;
	public transient String requestKey;
	public transient boolean matched;
	@SerializedName("st")
	public long startTimeUs;
	@SerializedName("url")
	public String url;
	@SerializedName("et")
	public long endTimeUs;


	/**
	 * Prints isResponse, uuid and loadUrl, but leaves out originalUrl, requestKey and matched.
	 */
	@Override
	public String toString() {
		return "NetworkInfoBean{" +
				"isResponse=" + isResponse +
				", uuid='" + uuid + '\'' +
				", loadUrl='" + loadUrl + '\'' +
				", url='" + url + '\'' +
				", startTimeUs=" + startTimeUs +
				", endTimeUs=" + endTimeUs +
				'}';
	}
}
