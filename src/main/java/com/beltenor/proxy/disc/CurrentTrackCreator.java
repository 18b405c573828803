/*
 * Rebuilds a CurrentTrack from a Parcel by reading seven ints in exactly the order
 * CurrentTrack.writeToParcel wrote them; reading them in any other order would put values into the
 * wrong fields.
 */
package com.beltenor.proxy.disc;

import android.os.Parcel;
import android.os.Parcelable;

class CurrentTrackCreator implements Parcelable.Creator<CurrentTrack> {  
    public CurrentTrack createFromParcel(Parcel source) {  
        CurrentTrack m = new CurrentTrack(); 
        m.setCurrentFolderNum(source.readInt()); 
        m.setCurrentFileNum(source.readInt());   
        // Total folders precede total files here, mirroring the writer.
        m.setCurrentTotalFolder(source.readInt());  
        m.setCurrentTotalFile(source.readInt());
        m.setHour(source.readInt());
        m.setMinutes(source.readInt());
        m.setSecond(source.readInt());
        
        return m;  
    }  
      
    /**
     * Used by Android when unparcelling arrays; the slots start as null.
     */
    public CurrentTrack[] newArray(int size) {  
        return new CurrentTrack[size];  
    }  
}
