package com.beltenor.proxy.disc;

import android.os.Parcel;
import android.os.Parcelable;

class DiscFileCreator implements Parcelable.Creator<DiscFile> {
	/**
	 * Reads name, file number, type and folder number in the order DiscFile.writeToParcel writes
	 * them.
	 */
	public DiscFile createFromParcel(Parcel source) {
		DiscFile m = new DiscFile();
		m.setName(source.readString());
		m.setFileNum(source.readInt());
		m.setFileType(source.readInt());
		m.setFolderNum(source.readInt());

		return m;
	}

	public DiscFile[] newArray(int size) {
		return new DiscFile[size];
	}
}
