/*
 * Carries a track's title, artist, album and duration across processes as a Parcelable.
 * writeToParcel flattens the four fields, and CREATOR rebuilds an instance through the Parcel
 * constructor.
 */
package com.beltenor.proxy.ipod;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tags of the track the iPod is playing.
 */
public class MusicInfo implements Parcelable {

    public String title;
    public String artist;
    public String album;
    /** Length of the track, in milliseconds. */
    public int duration;

    public MusicInfo() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing the order in one
     * place and not the other shifts every value into the wrong field.
     */
    protected MusicInfo(Parcel in) {
        title = in.readString();
        artist = in.readString();
        album = in.readString();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MusicInfo> CREATOR = new Parcelable.Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel source) {
            return new MusicInfo(source);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };
}
