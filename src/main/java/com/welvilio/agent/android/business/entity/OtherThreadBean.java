/*
 * Carries a thread's id, name and dump text under the JSON keys ti, tn and st. toString quotes the
 * two string fields.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class OtherThreadBean {
	@SerializedName("ti")
	public long threadId;
	@SerializedName("tn")
	public String threadName;
	@SerializedName("st")
	public String threadDump;

	@Override
	public String toString() {
		return "OtherThreadBean{" +
				"mThreadId=" + threadId +
				", mThreadName='" + threadName + '\'' +
				", mThreadDump='" + threadDump + '\'' +
				'}';
	}
}
