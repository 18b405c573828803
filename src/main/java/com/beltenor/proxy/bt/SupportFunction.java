/*
 * A Parcelable value object holding twelve boolean feature flags, which can be set one at a time
 * or all together through the twelve-argument constructor. writeToParcel stores each flag as an
 * int, 1 or 0, in a fixed order. The Parcel constructor, reached through CREATOR, reads the flags
 * back in that same order. equals compares all twelve flags, and toString lists them.
 */
package com.beltenor.proxy.bt;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支持的功能集合
 * 
 */
public class SupportFunction implements Parcelable {

	/**
	 * Every flag defaults to false, so the no-argument constructor yields a set with nothing
	 * supported.
	 */
	public boolean PhoneBook = false;
	public boolean CallLog = false;
	public boolean SMS = false;
	public boolean SMS_Get = false;
	public boolean SMS_Send = false;
	public boolean Calendar = false;
	public boolean Todolist = false;
	public boolean Memo = false;
	public boolean Mail = false;
	public boolean GPRS = false;
	public boolean FileManager = false;
	public boolean VoiceDial = false;

	public SupportFunction() {
		super();
	}

	/**
	 * Arguments follow the field order, which is also the parcel layout.
	 */
	public SupportFunction(boolean phonebook, boolean calllog, boolean sms,
			boolean sms_get, boolean sms_send, boolean calendar,
			boolean todolist, boolean memo, boolean mail, boolean gprs,
			boolean filemanager, boolean voicedial) {
		super();
		this.PhoneBook = phonebook;
		this.CallLog = calllog;
		this.SMS = sms;
		this.SMS_Get = sms_get;
		this.SMS_Send = sms_send;
		this.Calendar = calendar;
		this.Todolist = todolist;
		this.Memo = memo;
		this.Mail = mail;
		this.GPRS = gprs;
		this.FileManager = filemanager;
		this.VoiceDial = voicedial;
	}

	/**
	 * Reads twelve ints in exactly the order writeToParcel writes them; reordering either side
	 * shifts every later flag. Only 1 reads as true, so a stored 2 would become false.
	 */
	SupportFunction(Parcel in) {
		this.PhoneBook = (1 == in.readInt());
		this.CallLog = (1 == in.readInt());
		this.SMS = (1 == in.readInt());
		this.SMS_Get = (1 == in.readInt());
		this.SMS_Send = (1 == in.readInt());
		this.Calendar = (1 == in.readInt());
		this.Todolist = (1 == in.readInt());
		this.Memo = (1 == in.readInt());
		this.Mail = (1 == in.readInt());
		this.GPRS = (1 == in.readInt());
		this.FileManager = (1 == in.readInt());
		this.VoiceDial = (1 == in.readInt());
	}

	@Override
	public boolean equals(Object o) {
		// A null argument falls to the else branch, since instanceof is false for null.
		if (o instanceof SupportFunction) {
			SupportFunction funcSet = (SupportFunction) o;
			return (this.PhoneBook == funcSet.PhoneBook)
					&& (this.CallLog == funcSet.CallLog)
					&& (this.SMS == funcSet.SMS)
					&& (this.SMS_Get == funcSet.SMS_Get)
					&& (this.SMS_Send == funcSet.SMS_Send)
					&& (this.Calendar == funcSet.Calendar)
					&& (this.Todolist == funcSet.Todolist)
					&& (this.Memo == funcSet.Memo)
					&& (this.Mail == funcSet.Mail)
					&& (this.GPRS == funcSet.GPRS)
					&& (this.FileManager == funcSet.FileManager)
					&& (this.VoiceDial == funcSet.VoiceDial);
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Yields e.g. "PhoneBook = true, CallLog = false, ..." with flags in field order.
		sb.append("PhoneBook = " + PhoneBook).append(", CallLog = " + CallLog)
				.append(", SMS = " + SMS).append(", SMS_Get = " + SMS_Get)
				.append(", SMS_Send = " + SMS_Send)
				.append(", Calendar = " + Calendar)
				.append(", Todolist = " + Todolist).append(", Memo = " + Memo)
				.append(", Mail = " + Mail).append(", GPRS = " + GPRS)
				.append(", FileManager = " + FileManager)
				.append(", VoiceDial = " + VoiceDial);
		return sb.toString();
	}

	/**
	 * Android looks up this public static field named CREATOR to rebuild instances and arrays from
	 * a Parcel.
	 */
	public static final Parcelable.Creator<SupportFunction> CREATOR = new Parcelable.Creator<SupportFunction>() {

		public SupportFunction[] newArray(int size) {
			return new SupportFunction[size];
		}

		public SupportFunction createFromParcel(Parcel in) {
			return new SupportFunction(in);
		}
	};

	/**
	 * 0 signals that the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// One int per flag, so each record occupies twelve ints.
		dest.writeInt(this.PhoneBook ? 1 : 0);
		dest.writeInt(this.CallLog ? 1 : 0);
		dest.writeInt(this.SMS ? 1 : 0);
		dest.writeInt(this.SMS_Get ? 1 : 0);
		dest.writeInt(this.SMS_Send ? 1 : 0);
		dest.writeInt(this.Calendar ? 1 : 0);
		dest.writeInt(this.Todolist ? 1 : 0);
		dest.writeInt(this.Memo ? 1 : 0);
		dest.writeInt(this.Mail ? 1 : 0);
		dest.writeInt(this.GPRS ? 1 : 0);
		dest.writeInt(this.FileManager ? 1 : 0);
		dest.writeInt(this.VoiceDial ? 1 : 0);
	}

}
