/*
 * Records one activity span, its start and end times, id, name and a quit flag, for Gson
 * serialization.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class CustomActivityBean {
	@SerializedName(value = "st")
	public long mStartTimeUs;
	@SerializedName(value = "et")
	public long mEndTimeUs;
	@SerializedName(value = "ai")
	public String mActivityId;
	@SerializedName(value = "an")
	public String mActivityName;
	/**
	 * A primitive boolean, so Gson writes false whenever it was never set.
	 */
	@SerializedName(value = "iq")
	public boolean mIsQuit;
	@Override
	public String toString() {
		return "CustomActivityBean{" +
				"mStartTimeUs=" + mStartTimeUs +
				", mEndTimeUs=" + mEndTimeUs +
				", mActivityId='" + mActivityId + '\'' +
				", mActivityName='" + mActivityName + '\'' +
				", mIsQuit=" + mIsQuit +
				'}';
	}
}
