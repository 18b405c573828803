/*
 * Holds one error record: page id, URL, message, line and column, file, number, stack, flag, name,
 * time and title. Gson maps the fields to the JSON names in @SerializedName. parseItem reads a
 * JSONObject into a twelve-slot Object[] in field order and returns null if any read throws.
 */
package com.welvilio.agent.android.business.entity;

import com.welvilio.agent.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;
import com.welvilio.agent.jsonutil.JsonUtils;

public class WebViewErrorBean {
	public static final String[] keys = {"pvid","url","msg","line","col","file","en","sta","flag","name","et","t"};
	
	@SerializedName("pvid")
	public String pvid;
	@SerializedName("url")
	public String url;
	@SerializedName("msg")
	public String msg;
	@SerializedName("line")
	public int line;
	@SerializedName("col")
	public int col;
	@SerializedName("file")
	public String file;
	@SerializedName("num")
	public int num;
	@SerializedName("stack")
	public String stack;
	@SerializedName("flag")
	public int flag;
	@SerializedName("name")
	public String name;
	@SerializedName("time")
	public double time;
	@SerializedName("title")
	public String title;

	@Override
	public String toString() {
		return "WebViewErrorBean{" +
				"pvid='" + pvid + '\'' +
				", url='" + url + '\'' +
				", msg='" + msg + '\'' +
				", line=" + line +
				", col=" + col +
				", file='" + file + '\'' +
				", num=" + num +
				", stack='" + stack + '\'' +
				", flag=" + flag +
				", name='" + name + '\'' +
				", time=" + time +
				", title='" + title + '\'' +
				'}';
	}
	
	public static Object[] parseItem(JSONObject jsonObj){
		Object[] result = null;
		try{
			// The time value passes through StringUtils.scale with 1.0 before it is stored in slot
			// 10.
			result = new Object[]{
					JsonUtils.getString(jsonObj, keys[0]),
					JsonUtils.getString(jsonObj, keys[1]),
					JsonUtils.getString(jsonObj, keys[2]),
					JsonUtils.getInt(jsonObj, keys[3]),
					JsonUtils.getInt(jsonObj, keys[4]),
					JsonUtils.getString(jsonObj, keys[5]),
					JsonUtils.getInt(jsonObj, "num"),
					JsonUtils.getString(jsonObj, "stack"),
					JsonUtils.getInt(jsonObj, keys[8]),
					JsonUtils.getString(jsonObj, keys[9]),
					StringUtils.scale(JsonUtils.getDouble(jsonObj, "time"),1.0),
					JsonUtils.getString(jsonObj, "title")
			};
        }catch(Throwable e){
        	// The failure goes to standard error through printStackTrace rather than AgentLog, and
        	// result stays null.
        	e.printStackTrace();
        }
		
		return result;
	}
}
