/*
 * Carries one expiry-reminder record and implements Parcelable so it can travel inside an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order: int, int,
 * string, flag byte, string, flag byte.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpiredTimeEntity implements Parcelable{

    public int signType; //1: 驾驶证, 2: 教练证, 3: 车辆使用证
    public int expireLimitDays; //过期提示天数
    public String message; //提示信息文字
    public boolean needPopup;//是否弹窗
    public String reNewMessage;
    public boolean showCancelButton;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.signType);
        dest.writeInt(this.expireLimitDays);
        dest.writeString(this.message);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.needPopup ? (byte) 1 : (byte) 0);
        dest.writeString(this.reNewMessage);
        dest.writeByte(this.showCancelButton ? (byte) 1 : (byte) 0);
    }

    public ExpiredTimeEntity() {
    }

    protected ExpiredTimeEntity(Parcel in) {
        this.signType = in.readInt();
        this.expireLimitDays = in.readInt();
        this.message = in.readString();
        this.needPopup = in.readByte() != 0;
        this.reNewMessage = in.readString();
        this.showCancelButton = in.readByte() != 0;
    }

    /**
     * Used by the Parcelable machinery to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Creator<ExpiredTimeEntity> CREATOR = new Creator<ExpiredTimeEntity>() {
        @Override
        public ExpiredTimeEntity createFromParcel(Parcel source) {
            return new ExpiredTimeEntity(source);
        }

        @Override
        public ExpiredTimeEntity[] newArray(int size) {
            return new ExpiredTimeEntity[size];
        }
    };
}
