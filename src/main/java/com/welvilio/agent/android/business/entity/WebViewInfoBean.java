package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;
import com.welvilio.agent.jsonutil.JsonUtils;

/**
 * One page loaded in a WebView, times in microseconds.
 */
public class WebViewInfoBean {
	/**
	 * Order sets the slot layout of parseItem's result.
	 */
	public static final String[] keys = {"url","st","et","lt"};

	@SerializedName("url")
	public String url;
	@SerializedName("st")
	public long startTime;
	@SerializedName("et")
	public long endTime;
	@SerializedName("lt")
	public long loadTime;

	@Override
	public String toString() {
		return "WebViewInfoBean{" +
				"url='" + url + '\'' +
				", startTime=" + startTime +
				", endTime=" + endTime +
				", loadTime=" + loadTime +
				'}';
	}

	public static Object[] parseItem(JSONObject jsonObj){
		Object[] result = null;
		try{
			result = new Object[]{
					JsonUtils.getString(jsonObj, keys[0]),
					JsonUtils.getLong(jsonObj, keys[1]),
					JsonUtils.getLong(jsonObj, keys[2]),
					JsonUtils.getLong(jsonObj, keys[3])
			};
		}catch(Throwable e){
			// an unparseable item yields null
		}
		return result;
	}
}
