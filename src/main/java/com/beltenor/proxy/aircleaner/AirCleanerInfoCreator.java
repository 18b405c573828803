/*
 * Rebuilds AirCleanerInfo objects from a Parcel by filling a new empty instance through
 * readFromParcel, and creates typed arrays for the Parcelable framework.
 */
package com.beltenor.proxy.aircleaner;

import android.os.Parcel;
import android.os.Parcelable;

class AirCleanerInfoCreator implements Parcelable.Creator<AirCleanerInfo> {

	@Override
	public AirCleanerInfo createFromParcel(Parcel source) {
		AirCleanerInfo result = new AirCleanerInfo();
		result.readFromParcel(source);
		return result;
	}

	@Override
	public AirCleanerInfo[] newArray(int size) {
		return new AirCleanerInfo[size];
	}
}
