/*
 * Holds a map guide page's id, point id and three guide URLs, and implements Parcelable so an
 * instance can be carried in Android Intents or Bundles.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地图引导页实体
 */

public class PointGuideEntity implements Parcelable {
    public int id;
    public int pointId;
    public String guideMainUrl;
    public String guidePageUrl;
    public String guideDriverUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: two ints, then
        // three strings.
        dest.writeInt(this.id);
        dest.writeInt(this.pointId);
        dest.writeString(this.guideMainUrl);
        dest.writeString(this.guidePageUrl);
        dest.writeString(this.guideDriverUrl);
    }

    public PointGuideEntity() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; any reordering would
     * put values into the wrong fields.
     */
    protected PointGuideEntity(Parcel in) {
        this.id = in.readInt();
        this.pointId = in.readInt();
        this.guideMainUrl = in.readString();
        this.guidePageUrl = in.readString();
        this.guideDriverUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<PointGuideEntity> CREATOR = new Parcelable.Creator<PointGuideEntity>() {
        @Override
        public PointGuideEntity createFromParcel(Parcel source) {
            return new PointGuideEntity(source);
        }

        @Override
        public PointGuideEntity[] newArray(int size) {
            return new PointGuideEntity[size];
        }
    };
}
