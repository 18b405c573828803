/*
 * Describes one captured network request as a Gson-mapped record: URL, socket and port, per-phase
 * timings, header text and data sizes, nested network state, DNS and CNAME data, error details and
 * several flags. Gson writes it with the short JSON names from @SerializedName. parseItem reads a
 * JSONObject that uses those short names back into a positional Object[] whose slot order follows
 * the keys array, so callers index the result by slot rather than by field. ProtocolType groups
 * int constants 1 to 7.
 */
package com.welvilio.agent.android.business.entity;

import com.welvilio.agent.logging.AgentLog;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;
import com.welvilio.agent.jsonutil.JsonUtils;

import java.util.List;

public class NetResultBean {
	/**
	 * Entry i names the JSON key that parseItem reads into result[i]. Reordering, inserting or
	 * removing an entry therefore shifts every later slot that callers read by index, and the two
	 * arrays must change together.
	 */
	public static final String[] keys = {"ru","si","tp","st","dt","ct","sti","rt","rti","dti","et","rh","rd","rhe","rds","ib","mt","rg","rgu","iw","lc","s","mi","kv","pt","cna","tip","dsip","ns","ec","em","cb","eop","idm"};
	
	@SerializedName("ru")
	public String requestUrl="";
	@SerializedName("si")
	public int socketId;
	@SerializedName("tp")
	public int targetPort;
	@SerializedName("st")
	public long startTimeUs;
	@SerializedName("dt")
	public int dnsTimeUs;
	@SerializedName("ct")
	public int connectTimeUs;
	@SerializedName("sti")
	public int sslTimeUs;
	@SerializedName("rt")
	public int requestTimeUs;
	@SerializedName("rti")
	public int responseTimeUs;
	@SerializedName("dti")
	public int downloadTimeUs;
	@SerializedName("et")
	public long endTimeUs;
	@SerializedName("rh")
	public String requestHeader="";
	@SerializedName("rd")
	public int requestDataSize;
	@SerializedName("rhe")
	public String responseHeader="";
	@SerializedName("rds")
	public int responseDataSize;
	@SerializedName("nsi")
	public NetStateInfoBean netStateInfo;
	@SerializedName("pt")
	public int protocolType;
	@SerializedName("ib")
	public boolean isBackground;
	@SerializedName("mt")
	public String mimeType="";
	@SerializedName("rg")
	public String requestHeaderGuid="";
	@SerializedName("rgu")
	public String responseHeaderGuid="";
	@SerializedName("iw")
	public boolean isWebview;
	@SerializedName("lc")
	public String lastCName="";
	@SerializedName("cna")
	public List<String> cNameArray;
	@SerializedName("mi")
	public String memberId="";
	@SerializedName("kv")
	public String keyValue="";
	@SerializedName("tip")
	public String targetIpNew="";
	@SerializedName("dsip")
	public String deviceLocalDnsIp="";
	@SerializedName("ns")
	public String networkStandard="";
	@SerializedName("ec")
	public int errorCode;
	@SerializedName("em")
	public String errorMsg="";
	@SerializedName("cb")
	public String customBusiness="";
	@SerializedName("eop")
	public int errorOccurrentProcess;
	@SerializedName("idm")
	public boolean isDocument;

	@Override
	public String toString() {
		return "NetResultBean{" + "mRequestUrl='" + requestUrl + '\''
				+ ", mSocketId=" + socketId + ", mTargetPort=" + targetPort
				+ ", mStartTimeUs=" + startTimeUs + ", mDnsTimeUs=" + dnsTimeUs
				+ ", mConnectTimeUs=" + connectTimeUs + ", mSslTimeUs="
				+ sslTimeUs + ", mRequestTimeUs=" + requestTimeUs
				+ ", mResponseTimeUs=" + responseTimeUs + ", mDownloadTimeUs="
				+ downloadTimeUs + ", mEndTimeUs=" + endTimeUs
				+ ", mRequestHeader='" + requestHeader + '\''
				+ ", mRequestDataSize=" + requestDataSize
				+ ", mResponseHeader='" + responseHeader + '\''
				+ ", mResponseDataSize=" + responseDataSize
				+ ", mNetStateInfo=" + netStateInfo + ", mProtocolType="
				+ protocolType + ", mIsBackground=" + isBackground
				+ ", mMimeType='" + mimeType + '\'' + ", mRequestHeaderGuid='"
				+ requestHeaderGuid + '\'' + ", mResponseHeaderGuid='"
				+ responseHeaderGuid + '\'' + ", mIsWebview=" + isWebview
				+ ", mLastCName='" + lastCName + '\'' + ", mCNameArray="
				+ cNameArray + ", mMemberId='"
				+ memberId + '\''+", mKeyValue='"
				+ keyValue + '\''
				+ ", mTargetIpNew='" + targetIpNew
				+ '\'' + ", mDeviceLocalDnsIp='" + deviceLocalDnsIp + '\''
				+ ", mNetworkStandard='" + networkStandard + '\''
				+ ", mErrorCode=" + errorCode + ", mErrorMsg='" + errorMsg
				+ '\'' + ", mCustomBusiness='" + customBusiness + '\''
				+ ", mErrorOccurrentprocess=" + errorOccurrentProcess
				+ ", isDocument=" + isDocument + '}';
	}
	
	/**
	 * The whole array is built in one expression, so if any getter or getJSONObject throws, the
	 * assignment never happens and null comes back instead of a partly filled array. For example,
	 * an item lacking "nsi" makes getJSONObject throw a JSONException, and the result is null even
	 * if all other keys are present. Slot 25 holds a JSONArray, or null when "cna" is missing or
	 * not an array, because optJSONArray does not throw.
	 */
	public static Object[] parseItem(JSONObject jsonObj){
		Object[] result = null;
		try{
			// Slot 21 reads "s" through jsonObj.getJSONObject("nsi") rather than jsonObj, matching
			// NetStateInfoBean.signal; slot 25 uses jsonObj.optJSONArray instead of a JsonUtils getter.
			result = new Object[]{
					JsonUtils.getString(jsonObj, keys[0]),
					JsonUtils.getInt(jsonObj, keys[1]),
					JsonUtils.getInt(jsonObj, keys[2]),
					JsonUtils.getLong(jsonObj, keys[3]),
					JsonUtils.getInt(jsonObj, keys[4]),
					JsonUtils.getInt(jsonObj, keys[5]),
					JsonUtils.getInt(jsonObj, keys[6]),
					JsonUtils.getInt(jsonObj, keys[7]),
					JsonUtils.getInt(jsonObj, keys[8]),
					JsonUtils.getInt(jsonObj, keys[9]),
					JsonUtils.getLong(jsonObj, keys[10]),
					JsonUtils.getString(jsonObj, keys[11]),
					JsonUtils.getInt(jsonObj, keys[12]),
					JsonUtils.getString(jsonObj, keys[13]),
					JsonUtils.getInt(jsonObj, keys[14]),
					JsonUtils.getBoolean(jsonObj, keys[15]),
					JsonUtils.getString(jsonObj, keys[16]),
					JsonUtils.getString(jsonObj, keys[17]),
					JsonUtils.getString(jsonObj, keys[18]),
					JsonUtils.getBoolean(jsonObj, keys[19]),
					JsonUtils.getString(jsonObj, keys[20]),
					JsonUtils.getInt(jsonObj.getJSONObject("nsi"), keys[21]),
					JsonUtils.getString(jsonObj, keys[22]),
					JsonUtils.getString(jsonObj, keys[23]),
					JsonUtils.getInt(jsonObj, keys[24]),
					jsonObj.optJSONArray(keys[25]),
					JsonUtils.getString(jsonObj, keys[26]),
					JsonUtils.getString(jsonObj, keys[27]),
					JsonUtils.getString(jsonObj, keys[28]),
					JsonUtils.getInt(jsonObj, keys[29]),
					JsonUtils.getString(jsonObj, keys[30]),
					JsonUtils.getString(jsonObj, keys[31]),
					JsonUtils.getInt(jsonObj, keys[32]),
					JsonUtils.getBoolean(jsonObj, keys[33])
			};
        }catch(Throwable e){
        	// The failure is logged with its cause; result keeps its initial null.
        	AgentLog.getInstance().error("parse netResult item exception",e);
        }
		
		// Callers get null on any parse failure, so indexing the result needs a null check first.
		return result;
	}

	/**
	 * Holds int constants 1 through 7. The private constructor means it is only used through its
	 * static fields.
	 */
	public static class ProtocolType {
		public static final int typeOne = 1;
		public static final int typeTwo = 2;
		public static final int typeThree = 3;
		public static final int typeFour = 4;
		public static final int typeFive = 5;
		public static final int typeSix = 6;
		public static final int typeSeven = 7;

		private ProtocolType() {
		}
	}
}
