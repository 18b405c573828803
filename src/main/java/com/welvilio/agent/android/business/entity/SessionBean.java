/*
 * Holds an event's id, name, key-value string and start time, mapped to the JSON keys si, sn, kv
 * and ct. toString prints them with m-prefixed labels.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class SessionBean {
	@SerializedName("si")
	public String eventId;
	@SerializedName("sn")
	public String eventName;
	@SerializedName("kv")
	public String keyValue;
	@SerializedName("ct")
	public long eventStartTimeUs;


	@Override
	public String toString() {
		return "SessionBean{" +
				"mEventId='" + eventId + '\'' +
				", mEventName='" + eventName + '\'' +
				", mKeyValue='" + keyValue + '\'' +
				", mEventStartTimeUs=" + eventStartTimeUs +
				'}';
	}
}
