/*
 * Captures device state at one moment, covering location, app and system memory and CPU, storage,
 * battery, GPS, orientation, Bluetooth and lock flags, plus a member id and a key value string,
 * for Gson.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class DeviceStateInfoBean {
	/**
	 * The coordinates are primitive doubles, so when never set they serialize as 0.0, which is
	 * also a valid position.
	 */
	@SerializedName(value = "glo")
	public double mLongitude;
	@SerializedName(value = "gla")
	public double mLatitude;
	@SerializedName(value = "ame")
	public float mAppUsedMemory;
	@SerializedName(value = "ac")
	public float mAppUsedCpu;
	@SerializedName(value = "sa")
	public float mSystemUsableMemory;
	@SerializedName(value = "sc")
	public float mSystemUsedCpu;
	@SerializedName(value = "sas")
	public float mUsableStorage;
	@SerializedName(value = "sab")
	public int mBattery;
	
	@SerializedName(value = "igo")
	public boolean mGpsIsOpen;
	@SerializedName(value = "ot")
	public int mOrientation;
	@SerializedName(value = "ib")
	public boolean mBluetoothOpen;
	@SerializedName(value = "io")
	public boolean mOrientationLockOpen;
	/**
	 * Only these last two fields are references; default Gson settings omit them when null, while
	 * every numeric and boolean field above is always written.
	 */
	@SerializedName(value = "mi")
	public String mMemberId;
	@SerializedName(value = "kv")
	public String mKeyValue;
	@Override
	public String toString() {
		return "DeviceStateInfoBean{" +
				"mLongitude=" + mLongitude +
				", mLatitude=" + mLatitude +
				", mAppUsedMemory=" + mAppUsedMemory +
				", mAppUsedCpu=" + mAppUsedCpu +
				", mSystemUsableMemory=" + mSystemUsableMemory +
				", mSystemUsedCpu=" + mSystemUsedCpu +
				", mUsableStorage=" + mUsableStorage +
				", mBattery=" + mBattery +
				", mGpsIsOpen=" + mGpsIsOpen +
				", mOrientation=" + mOrientation +
				", mBluetoothOpen=" + mBluetoothOpen +
				", mOrientationLockOpen=" + mOrientationLockOpen +
				", mMemberId='" + mMemberId + '\'' +
				", mKeyValue='" + mKeyValue + '\'' +
				'}';
	}
}
