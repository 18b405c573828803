/*
 * Holds one ID3 text item from a disc track together with a type code, built either empty or from
 * a byte record laid out as: byte 0 encoding code, byte 1 type, byte 2 text length, then the text
 * bytes. parseId3Info decodes the text with one of four charsets, and any other encoding code
 * falls back to the platform default rather than failing. clear() sets the type back to
 * DVD_ID3_UNKNOW, not zero. DiscId3Creator reads the parcelled text and type back in the order
 * writeToParcel writes them.
 */
package com.beltenor.proxy.disc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;

public class DiscId3 implements Parcelable {
	// ID3信息
	StringBuilder mInfo = new StringBuilder();
	// 信息类型,定义如下
	int mType = DVD_ID3_UNKNOW;

	public final static byte DVD_ID3_TYPTI = 1;
	public final static byte DVD_ID3_TYPAR = 2;
	public final static byte DVD_ID3_TYPAL = 3;
	public final static byte DVD_ID3_UNKNOW = 4;

	private final static byte DVD_ENCODE_8859 = 0;
	private final static byte DVD_ENCODE_UTF16L = 1;// UTF-16 little endian
	private final static byte DVD_ENCODE_UTF16B = 2;// UTF-16 big endian
	private final static byte DVD_ENCODE_UTF8 = 3;// UTF-8

	public DiscId3() {
		mType = DVD_ID3_UNKNOW;
		mInfo = new StringBuilder();
	}

	public DiscId3(byte[] cmd) {
		// The type is copied from byte 1 without checking it against the DVD_ID3_ constants, so
		// any byte value is kept.
		mType = cmd[1];

		// make a String as ID3 info
		mInfo = new StringBuilder(parseId3Info(cmd));
	}

	public String parseId3Info(byte[] data) {
		byte encode = data[0];
		// Length is byte 2 read unsigned, capped at the bytes after the 3-byte header; e.g. a
		// declared 30 with 25 trailing bytes copies 25. The record must hold at least 3 bytes.
		int length = Math.min(data[2] & 0xFF, Math.max(0, data.length - 3));
		byte[] tempInfo = new byte[length];
		for (int i = 0; i < tempInfo.length; i++) {
			tempInfo[i] = data[i + 3];
		}

		switch (encode) {
		case DVD_ENCODE_8859:
			try {
				return (new String(tempInfo, "ISO-8859-1"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
		case DVD_ENCODE_UTF16L:
			try {
				return (new String(tempInfo, "UTF-16LE"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
		case DVD_ENCODE_UTF16B:
			try {
				return (new String(tempInfo, "UTF-16BE"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
		case DVD_ENCODE_UTF8:
			try {
				return (new String(tempInfo, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
		}

		// unknown encoding: decode with the platform default charset
		return (new String(tempInfo));
	}

	public void setInfo(String tmpInfo) {
		mInfo.delete(0, mInfo.length());
		mInfo.append(tmpInfo);
	}

	public String getInfo() {
		return mInfo.toString();
	}

	public void setType(int n) {
		mType = n;
	}

	public int getType() {
		return mType;
	}

	/**
	 * The type returns to DVD_ID3_UNKNOW, the same value the no-argument constructor sets.
	 */
	public void clear() {
		mType = DVD_ID3_UNKNOW;
		mInfo.delete(0, mInfo.length());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Text first, then type; DiscId3Creator reads them in this order.
		dest.writeString(mInfo.toString());
		dest.writeInt(mType);
	}

	public static final Parcelable.Creator<DiscId3> CREATOR = new DiscId3Creator();
}
