package com.amap.api.col.mp3decoder;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchangeParams implements Parcelable, Cloneable {

    private PushData data;

    public PushData getData() {
        return data;
    }

    public ExchangeParams(PushData data) {
        this.data = data;
    }

    /**
     * Reads the single parcelable that writeToParcel wrote, using PushData's class loader so the
     * nested type can be rebuilt.
     */
    protected ExchangeParams(Parcel in) {
        data = in.readParcelable(PushData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    public static final Creator<ExchangeParams> CREATOR = new Creator<ExchangeParams>() {
        @Override
        public ExchangeParams createFromParcel(Parcel in) {
            return new ExchangeParams(in);
        }

        @Override
        public ExchangeParams[] newArray(int size) {
            return new ExchangeParams[size];
        }
    };

}
