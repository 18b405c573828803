package com.briletia.car.driver.charge.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 筛选条件: what the filter page hands back under "EXTRA_FilterBean". type holds the fast/slow
 * charge states, park the parking-fee states, areaId the chosen areas and brand the chosen
 * suppliers; distance is in kilometres.
 */
public class FilterBean implements Parcelable {
    public ArrayList<String> type;
    public ArrayList<String> park;
    public ArrayList<String> areaId;
    public ArrayList<String> brand;
    public double distance;
    public String areaName;

    public FilterBean() {
    }

    protected FilterBean(Parcel in) {
        type = in.createStringArrayList();
        park = in.createStringArrayList();
        areaId = in.createStringArrayList();
        brand = in.createStringArrayList();
        distance = in.readDouble();
        areaName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(type);
        dest.writeStringList(park);
        dest.writeStringList(areaId);
        dest.writeStringList(brand);
        dest.writeDouble(distance);
        dest.writeString(areaName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterBean> CREATOR = new Creator<FilterBean>() {
        @Override
        public FilterBean createFromParcel(Parcel in) {
            return new FilterBean(in);
        }

        @Override
        public FilterBean[] newArray(int size) {
            return new FilterBean[size];
        }
    };
}
