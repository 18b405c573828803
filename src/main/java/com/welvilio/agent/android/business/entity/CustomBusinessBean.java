/*
 * Holds one key and value pair that Gson writes under the keys "k" and "v".
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class CustomBusinessBean {
	@SerializedName(value = "k")
	public String mkey;
	@SerializedName(value = "v")
	public String mValue;
	@Override
	public String toString() {
		return "CustomBusinessBean{" +
				"mkey='" + mkey + '\'' +
				", mValue=" + mValue +
				'}';
	}
}
