/*
 * Rebuilds OrderDetailEntity from a Parcel through its protected constructor, which this
 * same-package class can reach, and allocates arrays of it.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderDetailEntityCreator implements Parcelable.Creator<OrderDetailEntity> {
    OrderDetailEntityCreator() {
    }

    public OrderDetailEntity createFromParcel(Parcel source) {
        return new OrderDetailEntity(source);
    }

    public OrderDetailEntity[] newArray(int size) {
        return new OrderDetailEntity[size];
    }
}
