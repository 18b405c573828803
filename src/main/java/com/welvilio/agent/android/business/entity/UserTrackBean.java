package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;
import com.welvilio.agent.jsonutil.JsonUtils;

/**
 * One step of the user's path through the app: a page or fragment step, or an action, with its
 * times in microseconds.
 */
public class UserTrackBean {
	/**
	 * Order sets the slot layout of parseItem's result.
	 */
	public static final String[] keys = {"n","m","t","st","et","iq"};

	@SerializedName("n")
	public String name;
	@SerializedName("m")
	public String method;
	@SerializedName("t")
	public int type;
	@SerializedName("st")
	public long startTime;
	@SerializedName("et")
	public long endTime;
	@SerializedName("iq")
	public boolean quit;

	@Override
	public String toString() {
		return "UserTrackBean{" +
				"name='" + name + '\'' +
				", method='" + method + '\'' +
				", type=" + type +
				", startTime=" + startTime +
				", endTime=" + endTime +
				", quit=" + quit +
				'}';
	}

	public static Object[] parseItem(JSONObject jsonObj){
		Object[] result = null;
		try{
			result = new Object[]{
					JsonUtils.getString(jsonObj, keys[0]),
					JsonUtils.getString(jsonObj, keys[1]),
					JsonUtils.getInt(jsonObj, keys[2]),
					JsonUtils.getLong(jsonObj, keys[3]),
					JsonUtils.getLong(jsonObj, keys[4]),
					JsonUtils.getBoolean(jsonObj, keys[5])
			};
		}catch(Throwable e){
			// an unparseable item yields null
		}
		return result;
	}
}
