package com.beltenor.proxy.dtv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The station the digital TV tuner is on.
 */
public class DtvInfo implements Parcelable {

    /** Index in the station list, or -1 while no station is tuned. */
    public int stationIndex;
    public String stationName;
    /** The programme now on air. */
    public String programName;

    public DtvInfo() {
    }

    protected DtvInfo(Parcel in) {
        stationIndex = in.readInt();
        stationName = in.readString();
        programName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stationIndex);
        dest.writeString(stationName);
        dest.writeString(programName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DtvInfo> CREATOR = new Parcelable.Creator<DtvInfo>() {
        @Override
        public DtvInfo createFromParcel(Parcel source) {
            return new DtvInfo(source);
        }

        @Override
        public DtvInfo[] newArray(int size) {
            return new DtvInfo[size];
        }
    };
}
