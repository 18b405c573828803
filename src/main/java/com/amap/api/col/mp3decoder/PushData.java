/*
 * Immutable message that can be passed through a Parcel; CREATOR rebuilds it with the parcel
 * constructor.
 */
package com.amap.api.col.mp3decoder;

import android.os.Parcel;
import android.os.Parcelable;

/** A message pushed to the other side of an order: order id, message type and JSON content. */
public class PushData implements Parcelable {
    private final String orderId;
    private final int type;
    private final String content;

    public PushData(String orderId, int type, String content) {
        this.orderId = orderId;
        this.type = type;
        this.content = content;
    }

    /**
     * Fields must be read in the order writeToParcel writes them, orderId, type, then content;
     * changing one side alone shifts every later value.
     */
    protected PushData(Parcel in) {
        orderId = in.readString();
        type = in.readInt();
        content = in.readString();
    }

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    /**
     * Parcelable requires this static field named CREATOR to rebuild objects and arrays.
     */
    public static final Creator<PushData> CREATOR = new Creator<PushData>() {
        @Override
        public PushData createFromParcel(Parcel in) {
            return new PushData(in);
        }

        @Override
        public PushData[] newArray(int size) {
            return new PushData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeInt(type);
        dest.writeString(content);
    }
}
