/*
 * Holds the origin, destination and passing points of a trip and carries them between Android
 * components as a Parcelable. createFrom turns a network response holding a GetonEntity into this
 * type by writing the entity to JSON with fastjson and reading it back, so fields are matched by
 * name.
 */
package com.t3.lib.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.t3.lib.data.entity.GetonEntity;
import com.t3.lib.data.entity.PassingPointsEntity;
import com.t3.lib.network.ResponseBean;

import java.util.List;

public class GetonVO implements Parcelable {
    public double originLat;
    public double originLng;
    public String originAddress;
    public String originDetailAddress;
    public double destLat;
    public double destLng;
    public String destAddress;
    public String destDetailAddress;
    public List<PassingPointsEntity> passingPoints;

    public GetonVO() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * method without the other shifts every later read.
     */
    protected GetonVO(Parcel in) {
        originLat = in.readDouble();
        originLng = in.readDouble();
        originAddress = in.readString();
        originDetailAddress = in.readString();
        destLat = in.readDouble();
        destLng = in.readDouble();
        destAddress = in.readString();
        destDetailAddress = in.readString();
        // Rebuilds the list with PassingPointsEntity.CREATOR, so that type must be Parcelable; a
        // list written as null comes back as null.
        passingPoints = in.createTypedArrayList(PassingPointsEntity.CREATOR);
    }

    public static final Creator<GetonVO> CREATOR = new Creator<GetonVO>() {
        @Override
        public GetonVO createFromParcel(Parcel in) {
            return new GetonVO(in);
        }

        @Override
        public GetonVO[] newArray(int size) {
            return new GetonVO[size];
        }
    };

    public static GetonVO createFrom(ResponseBean<GetonEntity> response){
        // A null response or a response without data yields an empty GetonVO with zero coordinates
        // and null strings, never null.
        if (response==null){
            return new GetonVO();
        }
        GetonEntity entity = response.getData();
        if (entity==null){
            return new GetonVO();
        }
        // Entity fields with no matching name here are dropped, and fields missing from the entity
        // keep their defaults.
        return JSON.parseObject(JSON.toJSONString(entity), GetonVO.class);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(originLat);
        dest.writeDouble(originLng);
        dest.writeString(originAddress);
        dest.writeString(originDetailAddress);
        dest.writeDouble(destLat);
        dest.writeDouble(destLng);
        dest.writeString(destAddress);
        dest.writeString(destDetailAddress);
        dest.writeTypedList(passingPoints);
    }

    @Override
    public String toString() {
        return "GetonVO{" +
                "originLat=" + originLat +
                ", originLng=" + originLng +
                ", originAddress='" + originAddress + '\'' +
                ", originDetailAddress='" + originDetailAddress + '\'' +
                ", destLat=" + destLat +
                ", destLng=" + destLng +
                ", destAddress='" + destAddress + '\'' +
                ", destDetailAddress='" + destDetailAddress + '\'' +
                ", passingPoints=" + passingPoints +
                '}';
    }
}
