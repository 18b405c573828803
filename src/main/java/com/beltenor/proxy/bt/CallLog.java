package com.beltenor.proxy.bt;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One call-log entry downloaded from the phone.
 */
public class CallLog implements Parcelable {

    public String name;
    public String tel;
    /** The call-log list it came from (the type passed to downLoadCallLog). */
    public int type;
    /** When the call took place, in milliseconds since the epoch. */
    public long date;

    public CallLog() {
    }

    protected CallLog(Parcel in) {
        name = in.readString();
        tel = in.readString();
        type = in.readInt();
        date = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeInt(type);
        dest.writeLong(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CallLog> CREATOR = new Parcelable.Creator<CallLog>() {
        @Override
        public CallLog createFromParcel(Parcel source) {
            return new CallLog(source);
        }

        @Override
        public CallLog[] newArray(int size) {
            return new CallLog[size];
        }
    };
}
