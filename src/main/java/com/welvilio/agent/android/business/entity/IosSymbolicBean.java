/*
 * Holds three strings, binary info, an error uuid and a base address, which Gson writes under
 * "bi", "eu" and "ba"; crash and lag records nest it under "is".
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class IosSymbolicBean {

	@SerializedName(value = "bi")	
	public String mBinaryInfo;
	@SerializedName(value = "eu")	
	public String mErroruuid;
	@SerializedName(value = "ba")	
	public String mBaseAddress;
	
	@Override
	public String toString() {
		return "IosSymbolicBean{" +
				"mBinaryInfo='" + mBinaryInfo + '\'' +
				", mErroruuid='" + mErroruuid + '\'' +
				", mBaseAddress='" + mBaseAddress + '\'' +
				'}';
	}
}
