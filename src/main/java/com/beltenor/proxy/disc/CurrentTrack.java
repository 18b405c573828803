/*
 * Holds a disc's playback position: folder and file indices, folder and file totals, and an hour,
 * minute and second time, all as plain ints set through setters and passed between Android
 * components as a Parcelable. clear() returns every field to zero. writeToParcel emits the seven
 * values in a fixed order that CurrentTrackCreator reads back in the same order, so the two must
 * change together.
 */
package com.beltenor.proxy.disc;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentTrack implements Parcelable{
	
	//当前文件夹编号
	private int mCurrentFolderNum = 0;
	//当前文件编号
	private int mCurrentFileNum = 0;
	//当前总文件数
	private int mCurrentTotalFile = 0;
	//当前总文件夹数
	private int mCurrentTotalFolder = 0;
	//小时
	private int mHour = 0;
	//分钟
	private int mMinutes = 0;
	//秒
	private int mSecond = 0;
	
	//Set and get function
	public void setCurrentFolderNum(int n) {
		mCurrentFolderNum = n;
	}
	public int getCurrentFolderNum() {
		return mCurrentFolderNum;
	}
	
	public void setCurrentFileNum(int n) {
		mCurrentFileNum = n;
	}
	public int getCurrentFileNum() {
		return mCurrentFileNum;
	}
	
	public void setCurrentTotalFile(int n) {
		mCurrentTotalFile = n;
	}
	public int getCurrentTotalFile() {
		return mCurrentTotalFile;
	}
	
	public void setCurrentTotalFolder(int n) {
		mCurrentTotalFolder = n;
	}
	public int getCurrentTotalFolder() {
		return mCurrentTotalFolder;
	}
	
	public void setHour(int n) {
		mHour = n;
	}
	public int getHour() {
		return mHour;
	}
	
	public void setMinutes(int n) {
		mMinutes = n;
	}
	public int getMinutes() {
		return mMinutes;
	}
	
	public void setSecond(int n) {
		mSecond = n;
	}
	public int getSecond() {
		return mSecond;
	}
	
	/**
	 * Resets all seven fields to the zero they start with, so a cleared object matches a newly
	 * constructed one.
	 */
	public void clear() {
		mCurrentFileNum = 0;
		mCurrentFolderNum = 0;
		mCurrentTotalFile = 0;
		mCurrentTotalFolder = 0;
		mSecond= 0;
		mMinutes = 0;
		mHour = 0;
	}
	
	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors, only ints.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mCurrentFolderNum);
		dest.writeInt(mCurrentFileNum);
		// Total folders are written before total files, the reverse of the field declarations; the
		// creator reads them in this same order.
		dest.writeInt(mCurrentTotalFolder);
		dest.writeInt(mCurrentTotalFile);
		dest.writeInt(mHour);
		dest.writeInt(mMinutes);
		dest.writeInt(mSecond);
	}
	
	/**
	 * Android finds this static field by name when unparcelling; reading is delegated to
	 * CurrentTrackCreator.
	 */
	public static final Parcelable.Creator<CurrentTrack> CREATOR = new CurrentTrackCreator();

}
