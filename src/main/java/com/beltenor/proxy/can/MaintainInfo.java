/*
 * Wraps the odometer reading in a Parcelable so the CAN service's getMaintainInfo can return it
 * across processes.
 */
package com.beltenor.proxy.can;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Maintenance figures read off the CAN bus.
 */
public class MaintainInfo implements Parcelable {

    /** The odometer, in kilometres. */
    public int totalityMileageInformation;

    /**
     * CanManager uses this as its fallback before any read, so the odometer then reads 0.
     */
    public MaintainInfo() {
    }

    /**
     * Mirrors writeToParcel: one int, read back in the position it was written.
     */
    protected MaintainInfo(Parcel in) {
        totalityMileageInformation = in.readInt();
    }

    public int getTotalityMileageInformation() {
        return totalityMileageInformation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalityMileageInformation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MaintainInfo> CREATOR = new Parcelable.Creator<MaintainInfo>() {
        @Override
        public MaintainInfo createFromParcel(Parcel source) {
            return new MaintainInfo(source);
        }

        @Override
        public MaintainInfo[] newArray(int size) {
            return new MaintainInfo[size];
        }
    };
}
