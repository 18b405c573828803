/*
 * Holds one selectable route's title, time text, distance text and route id. A four-argument
 * constructor fills it in one call, and Parcelable support lets the choice pass between Android
 * components.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用车 途径点导航 单途径点选择 实体
 */
public class RouteProfileEntity implements Parcelable {
    public String title;
    public String timeStr;
    public String distanceStr;
    public int routeId;

    public RouteProfileEntity() {

    }

    /**
     * Fills all four fields at once; no argument is checked, so null strings are stored as given.
     */
    public RouteProfileEntity(String title, String timeStr, String distanceStr, int routeId) {
        this.title = title;
        this.timeStr = timeStr;
        this.distanceStr = distanceStr;
        this.routeId = routeId;
    }

    /**
     * Reads three strings and then one int, the same sequence writeToParcel writes.
     */
    protected RouteProfileEntity(Parcel in) {
        this.title = in.readString();
        this.timeStr = in.readString();
        this.distanceStr = in.readString();
        this.routeId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.timeStr);
        dest.writeString(this.distanceStr);
        dest.writeInt(this.routeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator resolves through the implemented Parcelable interface, so it needs no import.
     * Android reads this static field by name when unparcelling.
     */
    public static final Creator<RouteProfileEntity> CREATOR = new Creator<RouteProfileEntity>() {
        @Override
        public RouteProfileEntity createFromParcel(Parcel source) {
            return new RouteProfileEntity(source);
        }

        @Override
        public RouteProfileEntity[] newArray(int size) {
            return new RouteProfileEntity[size];
        }
    };
}
