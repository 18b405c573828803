package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind PassingPointsEntity.CREATOR. OrderDetailEntity uses it to rebuild its typed
 * passing-point list.
 */
final class PassingPointsEntity$1 implements Parcelable.Creator<PassingPointsEntity> {
    PassingPointsEntity$1() {
    }

    public PassingPointsEntity createFromParcel(Parcel source) {
        return new PassingPointsEntity(source);
    }

    public PassingPointsEntity[] newArray(int size) {
        return new PassingPointsEntity[size];
    }
}
