/*
 * Rebuilds PassingPointsEntity from a Parcel through its protected constructor, reachable from
 * this same-package class, and allocates arrays of it.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PassingPointsEntityCreator implements Parcelable.Creator<PassingPointsEntity> {
    PassingPointsEntityCreator() {
    }

    public PassingPointsEntity createFromParcel(Parcel source) {
        return new PassingPointsEntity(source);
    }

    public PassingPointsEntity[] newArray(int size) {
        return new PassingPointsEntity[size];
    }
}
