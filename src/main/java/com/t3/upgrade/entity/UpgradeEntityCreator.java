package com.t3.upgrade.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds UpgradeEntity from a Parcel for UpgradeEntity.CREATOR.
 */
final class UpgradeEntityCreator implements Parcelable.Creator<UpgradeEntity> {
    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    @Override
    public UpgradeEntity createFromParcel(Parcel source) {
        return createUpgrade(source);
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    @Override
    public UpgradeEntity[] newArray(int size) {
        return createArray(size);
    }

    /**
     * Package access lets this reach UpgradeEntity's protected Parcel constructor.
     */
    public UpgradeEntity createUpgrade(Parcel parcel) {
        return new UpgradeEntity(parcel);
    }

    /**
     * Every slot of the new array starts as null.
     */
    public UpgradeEntity[] createArray(int size) {
        return new UpgradeEntity[size];
    }

}
