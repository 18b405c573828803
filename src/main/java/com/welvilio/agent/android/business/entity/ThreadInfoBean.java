/*
 * Describes a thread's time span, id, type and name. Gson writes it with short keys, and parseItem
 * reads it back into a five-slot Object[].
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;
import com.welvilio.agent.jsonutil.JsonUtils;

public class ThreadInfoBean {
	/**
	 * parseItem reads key i into slot i. The slots therefore run end time, start time, id, type,
	 * name, which is not the order of the fields.
	 */
	public static final String[] keys = {"et","st","ti","t","n"};
	
	@SerializedName("et")
	public long endTime;
	@SerializedName("st")
	public long startTime;
	@SerializedName("ti")
	public long threadId;
	@SerializedName("t")
	public int threadType;
	@SerializedName("n")
	public String threadName;

	@Override
	public String toString() {
		return "ThreadInfoBean{" +
				"mStartTimeUs=" + startTime +
				", mEndTimeUs=" + endTime +
				", mType=" + threadType +
				", mName='" + threadName + '\'' +
				", mId=" + threadId +
				'}';
	}
	
	public static Object[] parseItem(JSONObject jsonObj){
		Object[] result = null;
		try{
			// Built in one expression, so any failing getter leaves result null, and nothing is
			// logged.
			result = new Object[]{
					JsonUtils.getLong(jsonObj, keys[0]),
					JsonUtils.getLong(jsonObj, keys[1]),
					JsonUtils.getLong(jsonObj, keys[2]),
					JsonUtils.getInt(jsonObj, keys[3]),
					JsonUtils.getString(jsonObj, keys[4])
			};
        }catch(Throwable e){
        	// an unparseable item yields null
        }
		
		return result;
	}
}
