/*
 * Holds the filter, location and paging values for a charging-station search, and passes them
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * same eleven fields in the same order, and CREATOR rebuilds instances through that constructor.
 * Numeric fields start with defaults, so a bean made with the no-argument constructor already has
 * a search radius, page size, sort value and first page; longitude and latitude start at 0.0 until
 * set.
 */
package com.t3.lib.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChargingStationBean implements Parcelable {

    public String stationName;
    /**
     * Any of the four lists may stay null, because writeStringList writes a null list as a marker
     * that createStringArrayList reads back as null, so null survives a round trip.
     */
    public ArrayList<String> areaUuidList;
    public ArrayList<String> fastChargeStatus;
    public ArrayList<String> parkFeeStatus;
    public ArrayList<String> supplierUuidList;
    public double distance = 5.0;
    public int pageSize = 20;
    public double longitude;
    public double latitude;
    public int sort = 1;
    //分页查询 开始从1开始
    public int curPage = 1;

    public ChargingStationBean() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and replaces every default.
     * If one side is reordered or gains a field, every later value shifts. For example, swapping
     * the pageSize and sort reads here would put 20 into sort and 1 into pageSize.
     */
    protected ChargingStationBean(Parcel in) {
        stationName = in.readString();
        areaUuidList = in.createStringArrayList();
        fastChargeStatus = in.createStringArrayList();
        parkFeeStatus = in.createStringArrayList();
        supplierUuidList = in.createStringArrayList();
        distance = in.readDouble();
        pageSize = in.readInt();
        longitude = in.readDouble();
        latitude = in.readDouble();
        sort = in.readInt();
        curPage = in.readInt();
    }

    @Override
    public String toString() {
        return "ChargingStationBean{" +
                "stationName='" + stationName + '\'' +
                ", areaUuidList=" + areaUuidList +
                ", fastChargeStatus=" + fastChargeStatus +
                ", parkFeeStatus=" + parkFeeStatus +
                ", supplierUuidList=" + supplierUuidList +
                ", distance=" + distance +
                ", pageSize=" + pageSize +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", sort=" + sort +
                ", curPage=" + curPage +
                '}';
    }

    /**
     * Android uses this to turn a Parcel back into a bean, or to size an array of beans, when the
     * bean is unpacked from an Intent or Bundle.
     */
    public static final Creator<ChargingStationBean> CREATOR = new Creator<ChargingStationBean>() {
        @Override
        public ChargingStationBean createFromParcel(Parcel in) {
            return new ChargingStationBean(in);
        }

        @Override
        public ChargingStationBean[] newArray(int size) {
            return new ChargingStationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationName);
        dest.writeStringList(areaUuidList);
        dest.writeStringList(fastChargeStatus);
        dest.writeStringList(parkFeeStatus);
        dest.writeStringList(supplierUuidList);
        dest.writeDouble(distance);
        dest.writeInt(pageSize);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(sort);
        dest.writeInt(curPage);
    }

}
