package com.amap.api.col.mp3decoder;

import android.os.Parcel;
import android.os.Parcelable;

public class KeepAliveParams implements Parcelable, Cloneable {

    private String appName;
    private String orderId;
    private String sdkType = "Android";
    /**
     * Defaults to 0 until set; the URL builder writes it as a plain number.
     */
    private int userType;
    private String userId;

    public KeepAliveParams() {

    }

    /**
     * Fields are read in the exact order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected KeepAliveParams(Parcel in) {
        appName = in.readString();
        orderId = in.readString();
        sdkType = in.readString();
        userType = in.readInt();
        userId = in.readString();
    }

    public static final Creator<KeepAliveParams> CREATOR = new Creator<KeepAliveParams>() {
        @Override
        public KeepAliveParams createFromParcel(Parcel in) {
            return new KeepAliveParams(in);
        }

        @Override
        public KeepAliveParams[] newArray(int size) {
            return new KeepAliveParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(orderId);
        dest.writeString(sdkType);
        dest.writeInt(userType);
        dest.writeString(userId);
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSdkType() {
        return sdkType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
