/*
 * A Parcelable value holding a Bluetooth device's name, address and class-of-device code, rebuilt
 * on the receiving side through CREATOR. Equality depends on the address alone.
 */
package com.beltenor.proxy.bt;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BtDevice implements Parcelable {

    public static final Parcelable.Creator<BtDevice> CREATOR = new BtDeviceCreator();
	public String name = null;
    public String address = null;
    /**
     * -1 marks an unknown class of device, and toString prints it as -1 instead of hex.
     */
    public int cod = -1;
    public BtDevice() {
    	
    }
    
    public BtDevice(String name, String address, int cod) {
        this.name = name;
        this.address = address;
        this.cod = cod;
    }

    /**
     * Fields are read in the same order writeToParcel writes them; changing one order without the
     * other misreads every field.
     */
    public BtDevice(Parcel in) {
        name = in.readString();
        address = in.readString();
        cod = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(address);
        out.writeInt(cod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // only the address is compared
        return TextUtils.equals(address, ((BtDevice) object).address);
    }

    public String toString() {
    	// A non-negative cod prints as hex, for example 256 gives 0x100; any negative value prints
    	// as -1.
    	return String.format("name=%s, address=%s, cod=%s", name, address,
    			cod > -1 ? "0x" + Integer.toHexString(cod) : -1);
    }
}
