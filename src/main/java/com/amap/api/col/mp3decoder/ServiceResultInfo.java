package com.amap.api.col.mp3decoder;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceResultInfo implements Parcelable {
    private int code = 20008;
    private String title;
    private String content;
    /**
     * Defaults to 0 until setCount is called.
     */
    private int count;
    private String tag;

    public ServiceResultInfo() {
    }

    /**
     * The order must match writeToParcel exactly (int, string, string, int, string), or every
     * later field is misread.
     */
    protected ServiceResultInfo(Parcel in) {
        code = in.readInt();
        title = in.readString();
        content = in.readString();
        count = in.readInt();
        tag = in.readString();
    }

    public static final Creator<ServiceResultInfo> CREATOR = new Creator<ServiceResultInfo>() {
        @Override
        public ServiceResultInfo createFromParcel(Parcel in) {
            return new ServiceResultInfo(in);
        }

        @Override
        public ServiceResultInfo[] newArray(int size) {
            return new ServiceResultInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(count);
        dest.writeString(tag);
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
