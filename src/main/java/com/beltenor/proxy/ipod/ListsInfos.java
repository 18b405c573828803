/*
 * Parcelable tree node holding an id, a style, a title and a list of child nodes of the same type.
 * writeToParcel and both readers use one fixed field order. Children are written and rebuilt
 * recursively through CREATOR.
 */
package com.beltenor.proxy.ipod;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListsInfos implements Parcelable{
    
    public long id = 0;
    public long style = 0;
    public String title = "unkonw";
    /**
     * Children are written with writeList, so each goes through writeValue and is rebuilt by
     * readArrayList using this class's loader.
     */
    public List<ListsInfos> mTitleInfo = new ArrayList<ListsInfos>();
    
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    
    public List<ListsInfos> getTitleInfo() {
        return mTitleInfo;
    }
    /**
     * Stores the caller's list itself, so later changes to it show up here.
     */
    public void setmTitleInfo(List<ListsInfos> mTitleInfo) {
        this.mTitleInfo = mTitleInfo;
    }
    
    public ListsInfos(){
        super();
    }

    public ListsInfos(long cid, String name) {
        super();
        this.id = cid;
        this.title = name;
    }

    /**
     * Read order must stay id, style, title, list, matching writeToParcel; a null list that was
     * written reads back as null.
     */
    public ListsInfos(Parcel source){
        this.id = source.readLong();
        this.style = source.readLong();
        this.title = source.readString();
        this.mTitleInfo = source.readArrayList(ListsInfos.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.style);
        dest.writeString(this.title);
        dest.writeList(this.mTitleInfo);
        
    }
        
    public void readFromParcel(Parcel src) {
        this.id = src.readLong();
        this.style = src.readLong();
        this.title = src.readString();
        this.mTitleInfo = src.readArrayList(ListsInfos.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "ListsInfos [id=" + id + ", style=" + style + ", title="
                + title + ", mTitleInfo=" + mTitleInfo + "]";
    }

    
    public static final Parcelable.Creator<ListsInfos> CREATOR = new ListsInfosCreator();
}
