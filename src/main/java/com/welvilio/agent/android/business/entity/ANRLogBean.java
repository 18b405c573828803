/*
 * Holds the text parts of an ANR report as public string fields that Gson maps to and from the
 * short keys in the annotations, and prints them for logs.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class ANRLogBean {

	@SerializedName(value = "at")
	public String mAnrThread;
	@SerializedName(value = "cb")
	public String mCausedBy;
	@SerializedName(value = "atr")
	public String mAnrTrace;
	@SerializedName(value = "am")
	public String mAnrMessage;
	@SerializedName(value = "aty")
	public String mAnrType;
	@SerializedName(value = "ap")
	public String mAnrPart;
	
	/**
	 * Each field after the first starts on a new line so a long trace stays readable; a null field
	 * prints as the word null.
	 */
	@Override
	public String toString() {
		return "ANRLogBean{" +
				"mAnrThread='" + mAnrThread + '\'' +
				", \nmCausedBy='" + mCausedBy + '\'' +
				", \nmAnrTrace='" + mAnrTrace + '\'' +
				", \nmAnrMessage='" + mAnrMessage + '\'' +
				", \nmAnrType='" + mAnrType + '\'' +
				", \nmAnrPart='" + mAnrPart + '\'' +
				'}';
	}
}
