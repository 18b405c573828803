/*
 * Represents one folder entry on a disc, built either empty or from a raw byte record laid out as:
 * bytes 0-1 big-endian folder number, byte 2 text encoding code, byte 3 name length, then the name
 * bytes. parseFolderName decodes the name with one of four charsets and returns null for any other
 * code, which the byte constructor turns into an empty name. The file count is not in the record
 * and stays 0 until setTotalFile is called. DiscFolderCreator reads the parcelled name, number and
 * count back in the order writeToParcel writes them.
 */
package com.beltenor.proxy.disc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;

public class DiscFolder implements Parcelable {
	// 文件夹编号
	private int FolderNum = 0;
	// 文件夹下总文件数
	private int TotalFile = 0;
	// 文件夹名称
	private StringBuilder name = new StringBuilder();

	private final static byte DVD_ENCODE_8859 = 0;
	private final static byte DVD_ENCODE_UTF16L = 1;// UTF-16 little endian
	private final static byte DVD_ENCODE_UTF16B = 2;// UTF-16 big endian
	private final static byte DVD_ENCODE_UTF8 = 3;// UTF-8

	public DiscFolder() {
		FolderNum = 0;
		TotalFile = 0;
		name = new StringBuilder();
	}

	public DiscFolder(byte[] data) {
		// Example: bytes 0x00 and 0xFF give (0<<8)|255 = 255; the 0xFF masks keep high bytes
		// unsigned.
		FolderNum = (data[0] & 0xFF) << 8;
		FolderNum = (FolderNum | (data[1] & 0xFF));
		String folderName = parseFolderName(data);
		name = new StringBuilder(folderName != null ? folderName : "");

		TotalFile = 0;
	}

	public void setTotalFile(int n) {
		TotalFile = n;
	}

	public int getTotalFile() {
		return TotalFile;
	}

	public void setName(String n) {
		name.delete(0, name.length());
		name.append(n);
	}

	public String getName() {
		return name.toString();
	}

	public void setFolderNum(int n) {
		FolderNum = n;
	}

	public int getFolderNum() {
		return FolderNum;
	}

	public void clear() {
		FolderNum = 0;
		TotalFile = 0;
		name.delete(0, name.length());
	}

	public String parseFolderName(byte[] data) {
		byte encode = data[2];
		// Length is byte 3 read unsigned, capped at what follows the 4-byte header; e.g. a
		// declared 10 with only 6 trailing bytes copies 6. data must hold at least 4 bytes for the
		// header reads.
		int length = Math.min(data[3] & 0xFF, Math.max(0, data.length - 4));
		byte[] tmpName = new byte[length];
		for (int i = 0; i < tmpName.length; i++) {
			tmpName[i] = data[i + 4];
		}

		switch (encode) {
		case DVD_ENCODE_8859:
			try {
				return (new String(tmpName, "ISO-8859-1"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
		case DVD_ENCODE_UTF16L:
			try {
				return (new String(tmpName, "UTF-16LE"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
		case DVD_ENCODE_UTF16B:
			try {
				return (new String(tmpName, "UTF-16BE"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
		case DVD_ENCODE_UTF8:
			try {
				return (new String(tmpName, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
		}
		// Reached for any encoding code outside 0 to 3; the constructor then uses an empty name.
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The name goes first, then the folder number and file count; DiscFolderCreator depends on
		// this order.
		dest.writeString(name.toString());
		dest.writeInt(FolderNum);
		dest.writeInt(TotalFile);
	}

	public static final Parcelable.Creator<DiscFolder> CREATOR = new DiscFolderCreator();
}
