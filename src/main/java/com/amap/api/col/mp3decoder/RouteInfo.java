/*
 * Holds one route's id, length in metres, time in seconds and point list, and carries it across
 * Android Parcels. The Parcel constructor must read the fields in the same order writeToParcel
 * writes them (id, distance, duration, then the typed point list), or each value lands in the
 * wrong field.
 */
package com.amap.api.col.mp3decoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** One route from the service: id, length (m), time (s) and points. */
public class RouteInfo implements Parcelable {
    public String routeId;
    public int distance;
    public int duration;
    /**
     * Starts empty for routes built with the no-argument constructor; a Parcel-built route gets
     * whatever list the Parcel holds instead.
     */
    public List<LatLng> points = new ArrayList<>();

    public RouteInfo() {
    }

    protected RouteInfo(Parcel in) {
        routeId = in.readString();
        distance = in.readInt();
        duration = in.readInt();
        // LatLng.CREATOR rebuilds each point, matching writeTypedList in writeToParcel.
        points = in.createTypedArrayList(LatLng.CREATOR);
    }

    public static final Creator<RouteInfo> CREATOR = new Creator<RouteInfo>() {
        @Override
        public RouteInfo createFromParcel(Parcel in) {
            return new RouteInfo(in);
        }

        @Override
        public RouteInfo[] newArray(int size) {
            return new RouteInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(routeId);
        dest.writeInt(distance);
        dest.writeInt(duration);
        dest.writeTypedList(points);
    }
}
