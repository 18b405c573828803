/*
 * Carries one contact across processes as a Parcelable; IBtPhone sends lists of these, so
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.beltenor.proxy.bt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One phone-book entry, or one party of a call when it comes from getCurrentCallContacts (then
 * status holds its BtPhoneManager.CALL_STATE_*).
 */
public class Contact implements Parcelable {

    public String name;
    /**
     * Starts empty, but the Parcel constructor replaces it and leaves null if a null list was
     * written.
     */
    public ArrayList<String> tel = new ArrayList<String>();
    public String sortKey;
    public String raw_contact_id;
    public int status = BtPhoneManager.CALL_STATE_NO_CALL;
    public boolean hasPhoto;
    public byte[] photoBytes;

    public Contact() {
    }

    protected Contact(Parcel in) {
        name = in.readString();
        tel = in.createStringArrayList();
        sortKey = in.readString();
        raw_contact_id = in.readString();
        status = in.readInt();
        // hasPhoto travels as an int; writeToParcel sends 1 or 0, and any non-zero int reads back
        // as true.
        hasPhoto = in.readInt() != 0;
        // A null photoBytes is written as length -1 and comes back null.
        photoBytes = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringList(tel);
        dest.writeString(sortKey);
        dest.writeString(raw_contact_id);
        dest.writeInt(status);
        dest.writeInt(hasPhoto ? 1 : 0);
        dest.writeByteArray(photoBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
