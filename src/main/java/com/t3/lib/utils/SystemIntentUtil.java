package com.t3.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * System intents.
 */
public class SystemIntentUtil {

    /** Whether some app on the device handles the intent. */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        return context != null && intent != null
                && !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
