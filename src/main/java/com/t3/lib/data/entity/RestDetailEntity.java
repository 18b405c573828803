/*
 * Holds one rest application's creation and rest times, its status, a remark and a uuid. It
 * implements Parcelable so an instance can pass between Android components.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RestDetailEntity implements Parcelable{

    /**
     * createTime : 1474539669000
     * restTime : 2016-10-07
     * status : 1
     * applyRemark :
     * uuid : 10f1a3aee58647a490936bc38b6b658e
     */

    public String createTime;//申请时间
    public String restTime;//休息时间
    public int status;//0： 审核中；1：两天自动到账，2：一直不同意；3：有责任的被取消
    public String applyRemark;//申请成功后，司机输入的备注
    public String uuid;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order createTime, restTime, status, uuid, applyRemark, which differs from
        // the order the fields are declared in. The Parcel constructor must read in this same
        // order.
        dest.writeString(this.createTime);
        dest.writeString(this.restTime);
        dest.writeInt(this.status);
        dest.writeString(this.uuid);
        dest.writeString(this.applyRemark);
    }

    public RestDetailEntity() {
    }

    /**
     * Mirrors the order of writeToParcel exactly, with uuid read before applyRemark. Swapping
     * those two reads would put each value into the other field.
     */
    protected RestDetailEntity(Parcel in) {
        this.createTime = in.readString();
        this.restTime = in.readString();
        this.status = in.readInt();
        this.uuid = in.readString();
        this.applyRemark = in.readString();
    }

    /**
     * The static CREATOR lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<RestDetailEntity> CREATOR = new Parcelable.Creator<RestDetailEntity>() {
        @Override
        public RestDetailEntity createFromParcel(Parcel source) {
            return new RestDetailEntity(source);
        }

        @Override
        public RestDetailEntity[] newArray(int size) {
            return new RestDetailEntity[size];
        }
    };
}
