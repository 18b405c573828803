/*
 * Carries connection settings as public mutable fields and moves them across Android Parcels:
 * host, port, timing values, a retry count and an SSL flag. A Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order, host first
 * and messageTimeOut last. Android rebuilds instances through the static CREATOR.
 */
package com.t3.socket.model;

import android.os.Parcel;
import android.os.Parcelable;

public class T3SocketOptions implements Parcelable {
    public String host;
    public int port;
    public int pingInterval;
    public int connectTimeOut;
    public int reconnectInterval;
    public boolean trustSsl;
    public int retryMessageCount;
    public int messageTimeOut;

    public T3SocketOptions() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later value.
     */
    T3SocketOptions(Parcel in) {
        this.host = in.readString();
        this.port = in.readInt();
        this.pingInterval = in.readInt();
        connectTimeOut = in.readInt();
        reconnectInterval = in.readInt();
        // The boolean travels as an int. 1 reads back as true, and any other value becomes false.
        trustSsl = in.readInt() == 1;
        retryMessageCount = in.readInt();
        messageTimeOut = in.readInt();
    }

    public T3SocketOptions(String host, int port, int pingInterval, int connectTimeOut, int reconnectInterval,
                           boolean trustSsl, int retryMessageCount, int messageTimeOut) {
        this.host = host;
        this.port = port;
        this.pingInterval = pingInterval;
        this.connectTimeOut = connectTimeOut;
        this.reconnectInterval = reconnectInterval;
        this.trustSsl = trustSsl;
        this.retryMessageCount = retryMessageCount;
        this.messageTimeOut = messageTimeOut;
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling. newArray only allocates an
     * array of nulls.
     */
    public static final Creator<T3SocketOptions> CREATOR = new Creator<T3SocketOptions>() {
        @Override
        public T3SocketOptions createFromParcel(Parcel source) {
            return new T3SocketOptions(source);
        }

        @Override
        public T3SocketOptions[] newArray(int size) {
            return new T3SocketOptions[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.host);
        dest.writeInt(this.port);
        dest.writeInt(this.pingInterval);
        dest.writeInt(this.connectTimeOut);
        dest.writeInt(this.reconnectInterval);
        // Written as 1 or 0 to match the == 1 check in the Parcel constructor.
        dest.writeInt(trustSsl ? 1 : 0);
        dest.writeInt(retryMessageCount);
        dest.writeInt(messageTimeOut);
    }
}
