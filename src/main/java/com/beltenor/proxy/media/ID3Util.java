/*
 * Reads album, artist, duration and cover art from an audio file and keeps them in fields for the
 * getters. parseID3Info picks a reader by file extension: FFmpegMediaMetadataRetriever for a fixed
 * list of formats and the platform MediaMetadataRetriever for everything else, and it reads
 * nothing from .wma files. Album and artist are re-decoded as GBK when possible and cleared if
 * they still look garbled. The title comes from the file name, not from the tags. Callers set the
 * bitmap options before parsing, read the results afterwards, and can call getScaleData to
 * re-encode the stored artwork as JPEG.
 */
package com.beltenor.proxy.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class ID3Util {
	private static final String TAG = "ID3Util";
	private MediaMetadataRetriever mRetriever;
	private FFmpegMediaMetadataRetriever mFFmpegMediaMetadataRetriever;
	

	// 下面这个是读取出来的id3信息
	private Bitmap mArtWork;
	private String mAlbum; // 专辑
	private String mArtist; // 艺术家
	private long mDuration; // 时长
	private String mPath = ""; // 文件路径

	/**
	 * Records which retriever the current parse created, so the finally block releases that one.
	 */
	private boolean isFFmpeg = false;
	private boolean isParseBitMap = true;
	/**
	 * The artwork is scaled only when both of these are above zero.
	 */
	private int scaleW = 0;
	private int scaleH = 0;
	/**
	 * Holds the raw embedded picture from the last platform-reader parse. It is reset to null at
	 * the start of every parse.
	 */
	private byte[] buff = null;
	
	/**
	 * The context is not kept or used.
	 */
	public ID3Util(Context context){
	}
	
	/*
	 * 设置是否读取bitmap，为false时仅仅读取其它id3标签
	 */
	public void setParseBitMap(boolean isParseBitMap){
		this.isParseBitMap = isParseBitMap;
	}
	
	/*
	 * 设置读出来的bitmap大小
	 */
	public void setScaleWH(int sc_w, int sc_h){
		scaleW = sc_w;
		scaleH = sc_h;
	}
	
	/**
	 * Returns false for an empty path or when reading fails, and true otherwise. A .wma file
	 * returns true but leaves every field cleared.
	 */
	public boolean parseID3Info(String filePath) {

		if (TextUtils.isEmpty(filePath))
			return false;

		setPath(filePath);
		// The old results are cleared first, so a failed or skipped parse never leaves values from
		// an earlier file. With null input the album and artist end up null, not empty strings.
		buff = null;
		setID3Album(null);
		setID3Artist(null);
		setID3Duration(null);
		setArtwork(null);
		
		if(isWma(filePath)){
			Log.d(TAG, "parseID3Info, isWma is true, return, "
					+ " filePath is " + filePath);
			return true;
		}

		try {

			Bitmap artBmp = null;
			String albumName = "";
			String artistName = "";
			String duration = "";

			// isVlcDecode runs inside the try, so a path with no dot throws there and the method
			// returns false.
			if (isVlcDecode(filePath)) {
				isFFmpeg = true;
				mFFmpegMediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
				
				mFFmpegMediaMetadataRetriever.setDataSource(filePath);
				albumName = mFFmpegMediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_ALBUM);
				artistName = mFFmpegMediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_ARTIST);
				duration = mFFmpegMediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION);
				if(isParseBitMap){
					if(scaleW > 0 && scaleH > 0){
						// A time of -1 asks the FFmpeg retriever for its default frame, scaled to
						// scaleW by scaleH.
						artBmp = mFFmpegMediaMetadataRetriever.getScaledFrameAtTime(-1, scaleW, scaleH);
					}else{
						artBmp = mFFmpegMediaMetadataRetriever.getFrameAtTime();
					}
					
				}
			} else {
				isFFmpeg = false;
				mRetriever = new MediaMetadataRetriever();
				mRetriever.setDataSource(filePath);
				albumName = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
				artistName = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
				duration = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
				if(isParseBitMap){
					buff = mRetriever.getEmbeddedPicture();
					if (buff != null && buff.length>0) {
						artBmp = BitmapFactory.decodeByteArray(buff, 0, buff.length);
						if(artBmp != null && scaleW > 0 && scaleH > 0){
							artBmp = Bitmap.createScaledBitmap(artBmp, scaleW, scaleH, true);
						}
					}
					}
				
			}

			// A duration string that is not a number makes Long.parseLong throw, and the parse
			// returns false.
			setID3Album(albumName);
			setID3Artist(artistName);
			setID3Duration(duration);
			setArtwork(artBmp);

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}finally{
			// The retriever is released even when reading throws, and the field is set to null so
			// it is not released again.
			if(isFFmpeg){
				if (mFFmpegMediaMetadataRetriever != null) {
					mFFmpegMediaMetadataRetriever.release();
					mFFmpegMediaMetadataRetriever = null;
				}
			}else{
				if (mRetriever != null) {
					try { mRetriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
					mRetriever = null;
				}
			}
		}

		return true;
	}
	
	
	/**
	 * Returns true when every character survives a round trip through ISO-8859-1, meaning all
	 * characters are at most U+00FF.
	 */
	private boolean isISO8859(String target){
		if(TextUtils.isEmpty(target)){
			return false;
		}
        boolean islso = false;
        try{
        	 islso = (target.equals
                    (new String(target.getBytes("ISO-8859-1"), "ISO-8859-1")) ? true
                    : false);
        }catch(UnsupportedEncodingException e){
        	e.printStackTrace();
            return false;
        }
       
        if (!islso)
            return false;
        else
            return true;
	
	}
	
	private void setID3Album(String album){
		if(isISO8859(album)){
			try {
				// Treats the Latin-1 characters as raw bytes and decodes them as GBK. Plain ASCII
				// such as "Abc" comes back unchanged.
				album = new String(album.getBytes("ISO-8859-1"), "GBK");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} 
		}
		
		// A value that is still garbled after decoding is stored as "" so it is not shown.
		if (isMessyCode(album))
			mAlbum = "";
		else
			mAlbum = album;
	}
	
	
	private void setID3Artist(String artist){
		if(isISO8859(artist)){
			try {
				artist = new String(artist.getBytes("ISO-8859-1"), "GBK");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} 
		}
		
		if (isMessyCode(artist))
			mArtist = "";
		else
			mArtist = artist;
	}
	
	
	
	/**
	 * Stores the duration in whatever unit the retriever reports. An empty or null string gives 0.
	 */
	private void setID3Duration(String duration){
			if(TextUtils.isEmpty(duration)){
				mDuration = 0;
			}else{
				mDuration = Long.parseLong(duration);
			}
			
	}
	
	private void setArtwork(Bitmap artwork){
		mArtWork = artwork;
	}
	
	private void setPath(String path){
		mPath = path;
	}

	public String getID3Album() {
		return mAlbum;
	}

	public String getID3Artist() {
		return mArtist;
	}

	public long getID3Duration() {
		return mDuration;
	}

	public String getID3Title() {
		return getFileName(mPath);
	}

	public Bitmap getID3ArtWork() {
		return mArtWork;
	}

	/**
	 * Matches on the text after the last dot, ignoring case, so "Song.OGG" returns true.
	 */
	public boolean isVlcDecode(String path) {
		String temp = path.toLowerCase();
		int lastpos = temp.lastIndexOf(".");
		temp = temp.substring(lastpos);
		if (temp.equals(".au") || temp.equals(".mmf") || temp.equals(".ogg")
				|| temp.equals(".mka") || temp.equals(".aiff")
				|| temp.equals(".ape"))
			return true;
		else
			return false;
	}
	
	public static boolean isWma(String path) {
		if(TextUtils.isEmpty(path)){
			return false;
		}
		String temp = path.toLowerCase();
		int lastpos = temp.lastIndexOf(".");
		// 没有扩展名
		if (lastpos < 0) {
			return false;
		}
		temp = temp.substring(lastpos);
		if (temp.equals(".wma"))
			return true;
		else
			return false;
	}

	/**
	 * Drops the directory and the text from the last dot onward, so "/m/a.b.mp3" gives "a.b". A
	 * name with no dot throws inside the try and returns null.
	 */
	public static String getFileName(String path) {
		try {

			if (TextUtils.isEmpty(path)) {
				return null;
			}

			File f = new File(path);
			String fileName = f.getName();
			return fileName.substring(0, fileName.lastIndexOf("."));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private boolean isMessyCode(String strName) {
		if (TextUtils.isEmpty(strName)) {
			return false;
		}

		Pattern p = null;
		Matcher m = null;
		boolean isMessyCode = false;
		try {
			// Whitespace is removed first and punctuation next, so only letters, digits and other
			// symbols are left to check.
			p = Pattern.compile("\\s*|\t*|\r*|\n*");
			m = p.matcher(strName);
			String after = m.replaceAll("");
			String temp = after.replaceAll("\\p{P}", "");
			after = temp.trim();

			char[] ch = after != null ? after.toCharArray() : null;
			int length = (ch != null) ? ch.length : 0;

			for (int i = 0; i < length; i++) {
				char c = ch[i];
				if (!Character.isLetterOrDigit(c)) {
					String str = "" + ch[i];
					// A character that is neither a letter nor a digit counts as garbled unless it
					// is in the CJK range U+4E00 to U+9FA5. For example, "Live ♪" becomes "Live♪",
					// and the symbol marks the whole string as garbled.
					if (!str.matches("[\u4e00-\u9fa5]+")) {
						isMessyCode = true;
						Log.e(TAG, "isMessyCode, strName is " + strName);
						break;
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "isMessyCode, strName is " + strName);
			e.printStackTrace();
		}

		return isMessyCode;
	}
	
	/**
	 * Returns null when there is no artwork.
	 */
	public byte[] getScaleData(int wall_screen_w, int wall_screen_h){
		byte[] data = null;
		
		
		if(null != mArtWork){
			
			int i=0;
			Bitmap newBmp;
			// 逐步缩小尺寸，直到JPEG数据小于40KB
			while(null != (newBmp =  Bitmap.createScaledBitmap(mArtWork, wall_screen_w-i, wall_screen_h-i, true))){
				ByteArrayOutputStream bos = new ByteArrayOutputStream();  
				newBmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				data = bos.toByteArray();
				if(data.length < 40*1024){
					break;
				}
				if(wall_screen_w <= i){
					break;
				}
				i++;
			}
			if(null == newBmp){
				Log.i("ScaleDebug", "getScaleData newBmp=====null");
			}
		}
		
		return data;
	}
}
