/*
 * Carries one message's id, sender address, body, timestamp and read flag between processes by
 * flattening the fields into a Parcel and rebuilding them through CREATOR in the same order.
 */
package com.beltenor.proxy.bt;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One SMS downloaded from the phone or received while connected. id identifies it to setSmsRead.
 */
public class Sms implements Parcelable {

    public long id;
    public String address;
    public String body;
    public long date;
    public boolean read;

    public Sms() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel has no
     * field names; adding or reordering a field means changing both methods together.
     */
    protected Sms(Parcel in) {
        id = in.readLong();
        address = in.readString();
        body = in.readString();
        date = in.readLong();
        read = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(address);
        dest.writeString(body);
        dest.writeLong(date);
        // The flag travels as an int, 1 or 0, and the reading constructor treats any non-zero
        // value as true.
        dest.writeInt(read ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Sms> CREATOR = new Parcelable.Creator<Sms>() {
        @Override
        public Sms createFromParcel(Parcel source) {
            return new Sms(source);
        }

        @Override
        public Sms[] newArray(int size) {
            return new Sms[size];
        }
    };
}
