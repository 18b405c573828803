package com.beltenor.proxy.disc;

import android.os.Parcel;
import android.os.Parcelable;

class DiscFolderCreator implements Parcelable.Creator<DiscFolder> {
	/**
	 * Read order must mirror DiscFolder.writeToParcel: name, folder number, total files.
	 */
	public DiscFolder createFromParcel(Parcel source) {
		DiscFolder m = new DiscFolder();
		m.setName(source.readString());
		m.setFolderNum(source.readInt());
		m.setTotalFile(source.readInt());

		return m;
	}

	public DiscFolder[] newArray(int size) {
		return new DiscFolder[size];
	}
}
