/*
 * Bundles the five opening values into one Parcelable that the car-control service returns from
 * getCarWindowInfo and passes to onCarWindowChangeCallback.
 */
package com.beltenor.proxy.carcontrol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opening of each window and of the sunroof, in percent: 0 is closed, 100 fully open.
 */
public class CarWindowInfo implements Parcelable {

    public int leftFront;
    public int rightFront;
    public int leftRear;
    public int rightRear;
    public int sunroof;

    public CarWindowInfo() {
    }

    /**
     * Reads the five ints in the fixed order left front, right front, left rear, right rear,
     * sunroof, matching writeToParcel; nothing here clamps them, so a sent 150 arrives as 150.
     */
    protected CarWindowInfo(Parcel in) {
        leftFront = in.readInt();
        rightFront = in.readInt();
        leftRear = in.readInt();
        rightRear = in.readInt();
        sunroof = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(leftFront);
        dest.writeInt(rightFront);
        dest.writeInt(leftRear);
        dest.writeInt(rightRear);
        dest.writeInt(sunroof);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CarWindowInfo> CREATOR = new Parcelable.Creator<CarWindowInfo>() {
        @Override
        public CarWindowInfo createFromParcel(Parcel source) {
            return new CarWindowInfo(source);
        }

        @Override
        public CarWindowInfo[] newArray(int size) {
            return new CarWindowInfo[size];
        }
    };
}
