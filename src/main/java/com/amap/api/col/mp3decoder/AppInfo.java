/*
 * Looks up the app key in the manifest meta-data of the calling app's own package; every failure
 * path returns null instead of throwing.
 */
package com.amap.api.col.mp3decoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The app's AMap key, from the manifest's "com.amap.api.v2.apikey" meta-data. */
public class AppInfo {
    public static String getKey(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all.
            return info.metaData == null ? null : info.metaData.getString("com.amap.api.v2.apikey");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
