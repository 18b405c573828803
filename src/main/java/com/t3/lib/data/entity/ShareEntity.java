/*
 * Holds a share link's title, content, image and URL strings, and implements Parcelable so a share
 * request can be handed between Android components.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareEntity implements Parcelable{

    public String linkTitle;
    public String linkContent;
    public String linkImg;
    public String linkUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all four strings in declaration order, and the Parcel constructor reads them back
        // in that same order. Null strings survive the round trip.
        dest.writeString(this.linkTitle);
        dest.writeString(this.linkContent);
        dest.writeString(this.linkImg);
        dest.writeString(this.linkUrl);
    }

    public ShareEntity() {
    }

    protected ShareEntity(Parcel in) {
        this.linkTitle = in.readString();
        this.linkContent = in.readString();
        this.linkImg = in.readString();
        this.linkUrl = in.readString();
    }

    /**
     * Android finds this CREATOR by name when unparcelling instances and arrays.
     */
    public static final Parcelable.Creator<ShareEntity> CREATOR = new Parcelable.Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel source) {
            return new ShareEntity(source);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };
}
