/*
 * Describes one traced method call under short JSON keys, and parseItem reads those same keys from
 * a JSONObject into an Object array whose slots follow keys. Slots 0, 1 and 3 hold longs, slot 4
 * an int, and slots 2 and 5 to 7 Strings.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;
import com.welvilio.agent.jsonutil.JsonUtils;

/**
 * One traced method call, times in microseconds.
 */
public class MethodInfoBean {
	/**
	 * Order sets the slot layout of parseItem's result.
	 */
	public static final String[] keys = {"et","st","n","ti","t","url","p","e"};

	@SerializedName("et")
	public long endTime;
	@SerializedName("st")
	public long startTime;
	@SerializedName("n")
	public String name;
	@SerializedName("ti")
	public long threadId;
	@SerializedName("t")
	public int type;
	@SerializedName("url")
	public String url;
	@SerializedName("p")
	public String param;
	@SerializedName("e")
	public String extra;

	@Override
	public String toString() {
		return "MethodInfoBean{" +
				"name='" + name + '\'' +
				", startTime=" + startTime +
				", endTime=" + endTime +
				", threadId=" + threadId +
				", type=" + type +
				", url='" + url + '\'' +
				'}';
	}

	/**
	 * Returns null if any read throws.
	 */
	public static Object[] parseItem(JSONObject jsonObj){
		Object[] result = null;
		try{
			// Slot i is read from keys[i], so reordering keys without changing these reads breaks
			// the layout; what JsonUtils returns for an absent key is up to it.
			result = new Object[]{
					JsonUtils.getLong(jsonObj, keys[0]),
					JsonUtils.getLong(jsonObj, keys[1]),
					JsonUtils.getString(jsonObj, keys[2]),
					JsonUtils.getLong(jsonObj, keys[3]),
					JsonUtils.getInt(jsonObj, keys[4]),
					JsonUtils.getString(jsonObj, keys[5]),
					JsonUtils.getString(jsonObj, keys[6]),
					JsonUtils.getString(jsonObj, keys[7])
			};
		}catch(Throwable e){
			// an unparseable item yields null
		}
		return result;
	}
}
