/*
 * Represents one file entry on a disc, built either empty or from a raw byte record laid out as:
 * bytes 0-1 big-endian file number, byte 2 file type, byte 3 text encoding code, byte 4 name
 * length, then the name bytes. parseFileName picks one of four charsets from the encoding code and
 * returns null for any other code, which the byte constructor turns into an empty name. The folder
 * number is not in the record and stays 0 until setFolderNum is called. DiscFileCreator reads the
 * parcelled fields back in the order writeToParcel writes them.
 */
package com.beltenor.proxy.disc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;

public class DiscFile implements Parcelable {
	// 文件名称
	private StringBuilder name = new StringBuilder();
	// 文件编号
	private int FileNum = 0;
	// 文件类型
	private int FileType = 0;
	// 文件夹编号
	private int FolderNum = 0;

	private final static byte DVD_ENCODE_8859 = 0;
	private final static byte DVD_ENCODE_UTF16L = 1;// UTF-16 little endian
	private final static byte DVD_ENCODE_UTF16B = 2;// UTF-16 big endian
	private final static byte DVD_ENCODE_UTF8 = 3;// UTF-8

	public DiscFile() {
		name = new StringBuilder();
		FileNum = 0;
		FileType = 0;
		FolderNum = 0;
	}

	public DiscFile(byte[] data) {
		// Example: data[0]=0x01 and data[1]=0x2C give (1<<8)|44 = 300; masking with 0xFF stops a
		// byte such as 0x80 from sign-extending into a negative number.
		FileNum = (data[0] & 0xFF) << 8;
		FileNum = (FileNum) | (data[1] & 0xFF);

		// No mask here, so type bytes above 0x7F are stored as negative ints.
		FileType = data[2];

		// make a String as Filename
		String fileName = parseFileName(data);
		name = new StringBuilder(fileName != null ? fileName : "");

		FolderNum = 0;
	}

	public String parseFileName(byte[] data) {
		byte encode = data[3];
		// Length is byte 4 read unsigned, capped at the bytes actually present after the 5-byte
		// header; e.g. a declared 20 with only 12 trailing bytes copies 12. The header reads still
		// need data to hold at least 5 bytes.
		int length = Math.min(data[4] & 0xFF, Math.max(0, data.length - 5));
		byte[] tmpName = new byte[length];
		for (int i = 0; i < tmpName.length; i++) {
			tmpName[i] = data[i + 5];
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

		// Reached for any encoding code outside 0 to 3.
		return null;
	}

	public void setFolderNum(int n) {
		FolderNum = n;
	}

	public int getFolderNum() {
		return FolderNum;
	}

	public void setFileNum(int n) {
		FileNum = n;
	}

	public int getFileNum() {
		return FileNum;
	}

	public void setFileType(int n) {
		FileType = n;
	}

	public int getFileType() {
		return FileType;
	}

	/**
	 * Empties and refills the existing builder rather than replacing it; a null argument appends
	 * the text "null", as StringBuilder does.
	 */
	public void setName(String n) {
		name.delete(0, name.length());
		name.append(n);
	}

	public String getName() {
		return name.toString();
	}

	public void clear() {
		name.delete(0, name.length());
		FileNum = 0;
		FileType = 0;
		FolderNum = 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name.toString());
		dest.writeInt(FileNum);
		dest.writeInt(FileType);
		dest.writeInt(FolderNum);
	}

	public static final Parcelable.Creator<DiscFile> CREATOR = new DiscFileCreator();
}
