/*
 * Carries order-taking prompt data: origin and destination coordinates, addresses and cities, an
 * error code, a main status and a list of passing points. It implements Parcelable so it can
 * travel in an Android Parcel. writeToParcel and the Parcel constructor handle the fields in one
 * fixed order, and that order is the only thing linking bytes to fields.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 接单提示
 * MainStatus 0:正常 1:禁止接单 2:排队满
 */
public class GetonEntity implements Parcelable {

    public double destLat;
    public double destLng;
    public String destAddress;
    public String destDetailAddress;
    public int errCode;
    public double originLat;
    public String originCity;
    public String originAddress;
    public String originDetailAddress;
    public String destCityUuid;
    public String destCity;
    public String destPoiId;
    public int mainStatus;
    public double originLng;
    public List<PassingPointsEntity> passingPoints;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor read for read; moving one write, such as
        // originLng, shifts every value read after it.
        dest.writeDouble(this.destLat);
        dest.writeDouble(this.destLng);
        dest.writeString(this.destAddress);
        dest.writeString(this.destDetailAddress);
        dest.writeInt(this.errCode);
        dest.writeDouble(this.originLat);
        dest.writeString(this.originCity);
        dest.writeString(this.originAddress);
        dest.writeString(this.originDetailAddress);
        dest.writeString(this.destCityUuid);
        dest.writeString(this.destCity);
        dest.writeString(this.destPoiId);
        dest.writeInt(this.mainStatus);
        dest.writeDouble(this.originLng);
        // Written as a typed list and read back with PassingPointsEntity.CREATOR, so that type
        // must itself be Parcelable.
        dest.writeTypedList(this.passingPoints);
    }

    public GetonEntity() {
    }

    protected GetonEntity(Parcel in) {
        this.destLat = in.readDouble();
        this.destLng = in.readDouble();
        this.destAddress = in.readString();
        this.destDetailAddress = in.readString();
        this.errCode = in.readInt();
        this.originLat = in.readDouble();
        this.originCity = in.readString();
        this.originAddress = in.readString();
        this.originDetailAddress = in.readString();
        this.destCityUuid = in.readString();
        this.destCity = in.readString();
        this.destPoiId = in.readString();
        this.mainStatus = in.readInt();
        this.originLng = in.readDouble();
        this.passingPoints = in.createTypedArrayList(PassingPointsEntity.CREATOR);
    }

    /**
     * Used by the Parcelable machinery to rebuild instances through the protected constructor.
     */
    public static final Creator<GetonEntity> CREATOR = new Creator<GetonEntity>() {
        @Override
        public GetonEntity createFromParcel(Parcel source) {
            return new GetonEntity(source);
        }

        @Override
        public GetonEntity[] newArray(int size) {
            return new GetonEntity[size];
        }
    };
}
