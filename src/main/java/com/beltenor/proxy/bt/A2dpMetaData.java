package com.beltenor.proxy.bt;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * State of the A2DP player on the phone: track tags, play status, position and the repeat and
 * shuffle modes. Field names follow the AVRCP attribute names the Bluetooth service reports.
 */
public class A2dpMetaData implements Parcelable {

    public String Title;
    public String Artist;
    public String Album;
    public String Genre;
    /** Number of the track in its album, and the album's track count. */
    public int Track;
    public int Total;
    /** Duration and position of the track, in milliseconds. */
    public long Time;
    public long Pos;
    /** One of BtMusicPlayer.PLAYSTATUS_*. */
    public int PlayStatus;
    public boolean bA2dpAudioStream;
    public boolean bSupportRepeat;
    public boolean bSupportShuffle;
    public int repeatMode;
    public int shuffleMode;

    public A2dpMetaData() {
    }

    protected A2dpMetaData(Parcel in) {
        Title = in.readString();
        Artist = in.readString();
        Album = in.readString();
        Genre = in.readString();
        Track = in.readInt();
        Total = in.readInt();
        Time = in.readLong();
        Pos = in.readLong();
        PlayStatus = in.readInt();
        bA2dpAudioStream = in.readInt() != 0;
        bSupportRepeat = in.readInt() != 0;
        bSupportShuffle = in.readInt() != 0;
        repeatMode = in.readInt();
        shuffleMode = in.readInt();
    }

    /**
     * The position kept inside the track: a negative Pos reads as 0, and a Pos past a known
     * duration reads as the duration.
     */
    public long getPosition() {
        if (Pos < 0) {
            return 0;
        }
        if (Time > 0 && Pos > Time) {
            return Time;
        }
        return Pos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(Artist);
        dest.writeString(Album);
        dest.writeString(Genre);
        dest.writeInt(Track);
        dest.writeInt(Total);
        dest.writeLong(Time);
        dest.writeLong(Pos);
        dest.writeInt(PlayStatus);
        dest.writeInt(bA2dpAudioStream ? 1 : 0);
        dest.writeInt(bSupportRepeat ? 1 : 0);
        dest.writeInt(bSupportShuffle ? 1 : 0);
        dest.writeInt(repeatMode);
        dest.writeInt(shuffleMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof A2dpMetaData)) {
            return false;
        }
        A2dpMetaData m = (A2dpMetaData) o;
        return TextUtils.equals(Title, m.Title) && TextUtils.equals(Artist, m.Artist)
                && TextUtils.equals(Album, m.Album) && TextUtils.equals(Genre, m.Genre)
                && Track == m.Track && Total == m.Total && Time == m.Time && Pos == m.Pos
                && PlayStatus == m.PlayStatus && bA2dpAudioStream == m.bA2dpAudioStream
                && bSupportRepeat == m.bSupportRepeat && bSupportShuffle == m.bSupportShuffle
                && repeatMode == m.repeatMode && shuffleMode == m.shuffleMode;
    }

    @Override
    public int hashCode() {
        return (Title == null ? 0 : Title.hashCode()) * 31 + Track;
    }

    public static final Parcelable.Creator<A2dpMetaData> CREATOR = new Parcelable.Creator<A2dpMetaData>() {
        @Override
        public A2dpMetaData createFromParcel(Parcel source) {
            return new A2dpMetaData(source);
        }

        @Override
        public A2dpMetaData[] newArray(int size) {
            return new A2dpMetaData[size];
        }
    };
}
