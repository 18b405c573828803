/*
 * Describes the device and app, covering OS and app versions, device id, brand and model, CPU
 * details, root flag, display, language, channel, total memory and app name, as a flat Gson record
 * of mostly strings.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoBean {
	@SerializedName(value = "ov")
	public String osVersion;
	@SerializedName(value = "av")
	public String appVersion;
	@SerializedName(value = "di")
	public String deviceId;
	@SerializedName(value = "bn")
	public String brandName;
	@SerializedName(value = "m")
	public String model;
	@SerializedName(value = "cm")
	public String cpuModel;
	@SerializedName(value = "ci")
	public String cpuInstructionSet;
	@SerializedName(value = "ch")
	public String cpuHardware;
	/**
	 * This flag and totalMemory are primitives: Gson writes false and 0.0 when they were never
	 * set, so an unset value cannot be told apart from a real false or zero.
	 */
	@SerializedName(value = "ir")
	public boolean isRoot;
	@SerializedName(value = "ds")
	public String displaySize;
	@SerializedName(value = "l")
	public String language;
	@SerializedName(value = "pi")
	public String channelId;
	@SerializedName(value = "tm")
	public float totalMemory;
	@SerializedName(value = "an")
	public String appName;
	@SerializedName(value = "cov")
	public String customizedOsVersion;
	/**
	 * Values are quoted except for the boolean and the float, and labels carry an m prefix that
	 * the fields lack.
	 */
	@Override
	public String toString() {
		return "DeviceInfoBean{" +
				"mOsVersion='" + osVersion + '\'' +
				", mAppVersion='" + appVersion + '\'' +
				", mDeviceId='" + deviceId + '\'' +
				", mBrandName='" + brandName + '\'' +
				", mModel='" + model + '\'' +
				", mCpuModel='" + cpuModel + '\'' +
				", mCpuInstructionSet='" + cpuInstructionSet + '\'' +
				", mCpuHardware='" + cpuHardware + '\'' +
				", mIsRoot=" + isRoot +
				", mDisplaySize='" + displaySize + '\'' +
				", mLanguage='" + language + '\'' +
				", mChannelId='" + channelId + '\'' +
				", mTotalMemory=" + totalMemory +
				", mAppName='" + appName + '\'' +
				", mCustomizedOsVersion='" + customizedOsVersion + '\'' +
				'}';
	}
}
