/*
 * Builds the device-info header, a millisecond timestamp and a hex MD5 signature over the
 * parameters, timestamp and app key.
 */
package com.amap.api.col.mp3decoder;

import android.content.Context;
import android.os.Build;

import java.security.MessageDigest;

/** Request headers that identify the device and sign the parameters. */
public class RequestSigner {
    public static String getXInfo(Context context) {
        return "platform=Android&model=" + Build.MODEL + "&os=" + Build.VERSION.SDK_INT
                + "&package=" + (context == null ? "" : context.getPackageName());
    }

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** MD5 (hex) of the sorted parameters, the timestamp and the app key. */
    public static String getSignCode(Context context, String timestamp, String sortedParams) {
        try {
            String key = AppInfo.getKey(context);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Parts are joined with '@', e.g. "a=1@1700@k"; with no key the text ends in '@'.
            byte[] digest = md5.digest((sortedParams + "@" + timestamp + "@" + (key == null ? "" : key)).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte is masked to 0..255 and written as two lowercase hex digits, giving 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure yields an empty string rather than an exception.
            return "";
        }
    }
}
