/*
 * Carries a single total fare. It is built from a wrapped TotalFareEntity and passed between
 * Android components as a Parcelable whose parcel holds one double.
 */
package com.t3.lib.data.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.t3.lib.data.entity.TotalFareEntity;
import com.t3.lib.network.ResponseBean;

public class TotalFareVO implements Parcelable {

    public double totalFare;

    public TotalFareVO() {
    }

    /**
     * A null response or null data yields a VO whose totalFare is 0.0. Otherwise a fastjson round
     * trip copies the entity's totalFare property by name.
     */
    public static TotalFareVO createFrom(ResponseBean<TotalFareEntity> data) {
        if (data == null) {
            return new TotalFareVO();
        }

        TotalFareEntity addressEntity = data.getData();
        if (addressEntity == null) {
            return new TotalFareVO();
        }

        return JSON.parseObject(JSON.toJSONString(addressEntity), TotalFareVO.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * totalFare is the only value written, so the Parcel constructor must read exactly one double
     * to stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.totalFare);
    }

    protected TotalFareVO(Parcel in) {
        this.totalFare = in.readDouble();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray supplies typed arrays for
     * bulk unparcelling.
     */
    public static final Creator<TotalFareVO> CREATOR = new Creator<TotalFareVO>() {
        @Override
        public TotalFareVO createFromParcel(Parcel source) {
            return new TotalFareVO(source);
        }

        @Override
        public TotalFareVO[] newArray(int size) {
            return new TotalFareVO[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        return "TotalFareVO{" +
                "totalFare=" + totalFare +
                '}';
    }
}
