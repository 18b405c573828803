package com.amap.api.col.mp3decoder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RouteList extends ResultData implements Parcelable {

    public List<RouteInfo> routes;

    public RouteList() {
    }

    protected RouteList(Parcel in) {
        // A null list written by writeTypedList comes back as null, so routes may be null after
        // unparceling.
        routes = in.createTypedArrayList(RouteInfo.CREATOR);
    }

    public static final Creator<RouteList> CREATOR = new Creator<RouteList>() {
        @Override
        public RouteList createFromParcel(Parcel in) {
            return new RouteList(in);
        }

        @Override
        public RouteList[] newArray(int size) {
            return new RouteList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(routes);
    }
}
