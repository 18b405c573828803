/*
 * Factory behind ListsInfos.CREATOR: createFromParcel delegates to the Parcel constructor, and
 * newArray sizes typed arrays.
 */
package com.beltenor.proxy.ipod;

import android.os.Parcel;
import android.os.Parcelable;

class ListsInfosCreator implements Parcelable.Creator<ListsInfos> {

    @Override
    public ListsInfos createFromParcel(Parcel source) {
        return new ListsInfos(source);
    }

    @Override
    public ListsInfos[] newArray(int size) {
        return new ListsInfos[size];
    }
    
}
