/*
 * Logs one event for a class together with its start time, as a three-field Gson record under keys
 * "st", "c" and "e".
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class FunctionBean {
	@SerializedName(value = "st")
	public long mStartTime;
	@SerializedName(value = "c")
	public String mClassName;
	@SerializedName(value = "e")
	public String mEvent;
	@Override
	public String toString() {
		return "FunctionBean{" +
				"mStartTime=" + mStartTime +
				", mClassName='" + mClassName + '\'' +
				", mEvent='" + mEvent + '\'' +
				'}';
	}
}
