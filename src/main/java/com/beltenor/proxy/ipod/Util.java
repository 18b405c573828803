/*
 * Static helpers for a media UI: they format a millisecond duration as clock text and decode image
 * bytes into a Bitmap or Drawable.
 */
package com.beltenor.proxy.ipod;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class Util {
    public static final String TAG = "Util";
    
    /**
     * 把ms时间换成00:00格式的时间
     * 
     * @param ms
     */
    public static String getTimeFormate(int ms) {
        Log.v(TAG, "getTimeFormate:" + ms);
        StringBuffer sb = new StringBuffer();
        // Integer division drops the milliseconds, so 3725999 ms becomes 3725 s.
        int timeinterval = ms / 1000;
        int hour = 0;
        int minute = 0;
        int sec = 0;
        if (timeinterval > 3600) {
            // Hours are not padded: 3725 s gives 1, the remaining 125 s gives 02 minutes and 05
            // seconds, so the result is 1:02:05.
            hour = timeinterval / 3600;
            sb.append(hour);
            timeinterval = timeinterval % 3600;
            sb.append(":");
            minute = timeinterval / 60;
            sb.append(minute >= 10 ? minute : "0" + minute);
            sec = timeinterval % 60;
            sb.append(":");
            sb.append(sec >= 10 ? sec : "0" + sec);
        } else if (timeinterval > 60) {
            // For example, 75 s gives minute 1 and 15 seconds, written 01:15.
            minute = timeinterval / 60;
            sb.append(minute >= 10 ? minute : "0" + minute);
            sec = timeinterval % 60;
            sb.append(":");
            sb.append(sec >= 10 ? sec : "0" + sec);
        } else {
            // Seconds only, so 9 s gives 00:09.
            sb.append(timeinterval >= 10 ? "00:" + timeinterval : "00:0" + timeinterval);
        }
        return sb.toString();
    }

    public static Bitmap Bytes2Bimap(byte[] b) {
        Bitmap bitmap = null;
        // An empty array yields null without decoding; a null array throws at the length check.
        if (b.length != 0) {
            bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        return bitmap;
    }

    public static Drawable Bytes2Drawable(Context context, byte[] b) {
        // The length is read here for logging, so a null array throws before the empty check.
        Log.v(TAG, "Bytes2Drawable:" + b.length);
        Drawable drawable = null;
        if (b.length != 0) {
            drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(b, 0, b.length));
        }
        return drawable;
    }

}
