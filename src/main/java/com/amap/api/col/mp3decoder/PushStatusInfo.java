package com.amap.api.col.mp3decoder;

import android.os.Parcel;
import android.os.Parcelable;

public class PushStatusInfo implements Parcelable {
    private int code = 20016;
    private String message;
    private int status;
    private String extra;

    public PushStatusInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes: int, string, int, string.
     */
    protected PushStatusInfo(Parcel in) {
        code = in.readInt();
        message = in.readString();
        status = in.readInt();
        extra = in.readString();
    }

    public static final Creator<PushStatusInfo> CREATOR = new Creator<PushStatusInfo>() {
        @Override
        public PushStatusInfo createFromParcel(Parcel in) {
            return new PushStatusInfo(in);
        }

        @Override
        public PushStatusInfo[] newArray(int size) {
            return new PushStatusInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeInt(status);
        dest.writeString(extra);
    }

    public int getCode() {
        return code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getExtra() {
       return extra;
    }

    public void setExtra(String extra) {
       this.extra = extra;
    }
}
