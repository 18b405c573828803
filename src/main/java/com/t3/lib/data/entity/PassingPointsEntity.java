/*
 * Holds one stop on a route: coordinates, address, sort order, id, passed state and POI id. It
 * marshals through a Parcel in a fixed field order that the Parcel constructor reads back
 * identically.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 添加途经点的时候，客户端传递JSON数组键和服务端保持一致
 */

public class PassingPointsEntity implements Parcelable {
    //经纬度
    public double lat;
    public double lon;
    //地址
    public String address;
    //顺序
    public int sort;
    /**
     * Values for status. New instances start at STATUS_WAIT_PASS.
     */
    public static final int STATUS_PASSED = 0;
    public static final int STATUS_WAIT_PASS = 1;
    public String id;
    //是否经过该点的状态，默认1，没有经过，0，代表经过
    public int status = STATUS_WAIT_PASS;

    public String poiId;

    public PassingPointsEntity() {
    }

    @Override
    public String toString() {
        // Leaves out poiId.
        return "PassingPointsEntity{" +
                "lat=" + lat +
                ", lon=" + lon +
                ", address='" + address + '\'' +
                ", sort=" + sort +
                ", id='" + id + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Sets every field except sort, which stays 0.
     */
    public PassingPointsEntity(double lat, double lon, String address, String id, int status, String poiid) {
        this.lat = lat;
        this.lon = lon;
        this.address = address;
        this.id = id;
        this.status = status;
        this.poiId = poiid;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly. poiId goes last, so any new field
     * should be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.address);
        dest.writeInt(this.sort);
        dest.writeString(this.id);
        dest.writeInt(this.status);
        dest.writeString(poiId);

    }

    protected PassingPointsEntity(Parcel in) {
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.address = in.readString();
        this.sort = in.readInt();
        this.id = in.readString();
        this.status = in.readInt();
        this.poiId = in.readString();
    }

    /**
     * Looked up when typed lists are read, as OrderDetailEntity does through createTypedArrayList.
     */
    public static final Creator<PassingPointsEntity> CREATOR = new PassingPointsEntityCreator();
}
