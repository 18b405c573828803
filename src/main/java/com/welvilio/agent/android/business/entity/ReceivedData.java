/*
 * Holds the pd list of page timings; each PDBean gets its url, start and end once in the
 * constructor and has only getters.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Timing reported by an H5 page.
 */
public class ReceivedData {
	@SerializedName("pd")
	public List<PDBean> pageData;

	/** One H5 page load, in uptime milliseconds. */
	public static class PDBean {
		@SerializedName("url")
		private String url;
		@SerializedName("st")
		private long startTime;
		@SerializedName("et")
		private long endTime;

		/**
		 * The H5 hooks pass uptime milliseconds unconverted, unlike the microsecond beans; a start
		 * of 1200 and an end of 1850 describe a 650 ms load.
		 */
		public PDBean(String url, long startTime, long endTime) {
			this.url = url;
			this.startTime = startTime;
			this.endTime = endTime;
		}

		public String getUrl() {
			return url;
		}

		public long getStartTime() {
			return startTime;
		}

		public long getEndTime() {
			return endTime;
		}

		@Override
		public String toString() {
			return "PDBean{url='" + url + "', startTime=" + startTime + ", endTime=" + endTime + '}';
		}
	}
}
