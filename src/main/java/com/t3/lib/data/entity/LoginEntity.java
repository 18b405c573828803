/*
 * Carries the token fields of a login response and implements Parcelable so the object can travel
 * between Android components. writeToParcel writes the six fields in a fixed order. The CREATOR
 * reads a parcel back through the protected constructor, which reads them in that same order.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginEntity implements Parcelable {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String scope;
    public String token_type;
    public String userId;

    public LoginEntity() {
    }


    /**
     * The reads must follow writeToParcel's exact order and types (string, int, then four
     * strings). Reordering either side shifts every later value into the wrong field.
     */
    protected LoginEntity(Parcel in) {
        access_token = in.readString();
        expires_in = in.readInt();
        refresh_token = in.readString();
        scope = in.readString();
        token_type = in.readString();
        userId = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name when it rebuilds a LoginEntity from a parcel,
     * so it must stay public, static and final.
     */
    public static final Creator<LoginEntity> CREATOR = new Creator<LoginEntity>() {
        @Override
        public LoginEntity createFromParcel(Parcel in) {
            return new LoginEntity(in);
        }

        @Override
        public LoginEntity[] newArray(int size) {
            return new LoginEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeInt(expires_in);
        dest.writeString(refresh_token);
        dest.writeString(scope);
        dest.writeString(token_type);
        dest.writeString(userId);
    }
}
