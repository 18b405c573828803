/*
 * Reads device identifiers. The device id comes from a shared extension helper that ignores the
 * passed context, while the subscriber id comes from the telephony service only when the
 * phone-state permission is granted.
 */
package com.t3.lib.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.t3.common.utils.AppExtKt;

public class DeviceInfoUtil {

    public static final String getDeviceId(Context context) {
        return AppExtKt.getDeviceId();
    }
    
    public static String getSubscriberId (Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing permission, a null result or any thrown exception all leave an empty string,
        // so the subscriber id is never null.
        String subId = "";
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                subId = tm.getSubscriberId();
                subId = subId == null ? "" : subId;
            } catch (Exception e) {
                e.printStackTrace();
                subId = "";
            }
        }
        return subId;
    }
}
