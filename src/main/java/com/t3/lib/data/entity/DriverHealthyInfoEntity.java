/*
 * Health report that moves between Android components as a Parcelable. It holds a status, a body
 * temperature, and image lists for disinfection, thermometer and selfie photos, each with a
 * matching id list. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. CREATOR is what the platform uses to rebuild single instances and arrays.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 健康状态 新冠
 */
public class DriverHealthyInfoEntity implements Parcelable {
    /**
     * status	是	int	状态：0 正常1 发热
     */
    public int status;
    public float temperature;

    public List<String> disinfectionImage;
    public List<String> thermometerImage;
    public List<String> selfieImage;
    public List<String> disinfectionImageId;
    public List<String> thermometerImageId;
    public List<String> selfieImageId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is temperature, status, the thermometer, disinfection and selfie lists,
        // then their id lists, which is not the declaration order; the Parcel constructor reads in
        // exactly this order, so any reordering or new field must be made on both sides.
        dest.writeFloat(this.temperature);
        dest.writeInt(this.status);
        dest.writeStringList(this.thermometerImage);
        dest.writeStringList(this.disinfectionImage);
        dest.writeStringList(this.selfieImage);
        dest.writeStringList(this.thermometerImageId);
        dest.writeStringList(this.disinfectionImageId);
        dest.writeStringList(this.selfieImageId);
    }

    public DriverHealthyInfoEntity() {
    }

    protected DriverHealthyInfoEntity(Parcel in) {
        this.temperature = in.readFloat();
        this.status = in.readInt();
        this.thermometerImage = in.createStringArrayList();
        this.disinfectionImage = in.createStringArrayList();
        this.selfieImage = in.createStringArrayList();
        this.thermometerImageId = in.createStringArrayList();
        this.disinfectionImageId = in.createStringArrayList();
        this.selfieImageId = in.createStringArrayList();
    }

    public static final Creator<DriverHealthyInfoEntity> CREATOR = new Creator<DriverHealthyInfoEntity>() {
        @Override
        public DriverHealthyInfoEntity createFromParcel(Parcel source) {
            return new DriverHealthyInfoEntity(source);
        }

        @Override
        public DriverHealthyInfoEntity[] newArray(int size) {
            return new DriverHealthyInfoEntity[size];
        }
    };
}
