/*
 * Rebuilds a DiscId3 from a Parcel, reading the text and then the type, matching the order
 * DiscId3.writeToParcel writes them.
 */
package com.beltenor.proxy.disc;

import android.os.Parcel;
import android.os.Parcelable;

class DiscId3Creator implements Parcelable.Creator<DiscId3> {
	public DiscId3 createFromParcel(Parcel source) {
		DiscId3 m = new DiscId3();
		m.setInfo(source.readString());
		m.setType(source.readInt());

		return m;
	}

	public DiscId3[] newArray(int size) {
		return new DiscId3[size];
	}
}
