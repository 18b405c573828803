package com.t3.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * System intents.
 */
public class SystemIntentUtil {

    /** Whether some app on the device handles the intent. */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        return context != null && intent != null
                && !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Calls the number at once (ACTION_CALL, which needs the CALL_PHONE permission); without the
     * permission the dialer opens with the number instead.
     */
    public static void call(Context context, String number) {
        try {
            context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        } catch (SecurityException e) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }
}
