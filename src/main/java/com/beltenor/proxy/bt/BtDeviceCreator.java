/*
 * Parcel factory for BtDevice, reached through BtDevice.CREATOR; it delegates to the Parcel
 * constructor.
 */
package com.beltenor.proxy.bt;

import android.os.Parcel;
import android.os.Parcelable;

class BtDeviceCreator implements Parcelable.Creator<BtDevice> {

	@Override
	public BtDevice[] newArray(int size) {
		return new BtDevice[size];
	}

	@Override
	public BtDevice createFromParcel(Parcel in) {
		return new BtDevice(in);
	}
	
}
