/*
 * Pairs a start time with a define info string and a member id as one Gson record; the time is a
 * primitive long, written as 0 when unset.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class DefinedLogBean {

	@SerializedName(value = "st")
	public long startTimeUs;
	@SerializedName(value = "di")
	public String defineInfo;
	@SerializedName(value = "mi")
	public String memberId;
	@Override
	public String toString() {
		return "DefinedLogBean{" +
				"mStartTimeUs=" + startTimeUs +
				", mDefineInfo='" + defineInfo + '\'' +
				", mMemberId='" + memberId + '\'' +
				'}';
	}
}
