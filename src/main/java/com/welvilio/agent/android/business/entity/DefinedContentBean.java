/*
 * Wraps one business content string, which Gson maps by annotation or extractValues reads by hand
 * from a JSONObject.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;
import com.welvilio.agent.jsonutil.JsonUtils;

public class DefinedContentBean {
	
	@SerializedName(value = "bnc")
	public String businessContent;
	
	
	@Override
	public String toString() {
		return "DefinedContentBean{" +
				"mBusniessContent='" + businessContent + '\'' +
				'}';
	}
	
	public static final String[] keys = {"bnc"};
	public static Object[] extractValues(JSONObject jsonObj) {
		Object[] objs = null;
		// Any Throwable while reading gives null instead of an array, so callers get either one
		// value or null.
		try {
			objs = new Object[1];
			objs[0] = JsonUtils.getValue(jsonObj, "bnc");
		} catch (Throwable e) {
			objs = null;
		}
		return objs;
	}
}
