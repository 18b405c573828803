// Stand-in for the XG (Tencent) push SDK (com.tencent.android.tpush), a push service not rebuilt here:
// the settings an app gives the service, and the token it was handed.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {
    static final String PREFS = "xg_push_stand_in";

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void enableDebug(Context context, boolean debug) {
        prefs(context).edit().putBoolean("debug", debug).apply();
    }

    /** Whether the vendor channels (Huawei, Xiaomi, Meizu, vivo) may carry the pushes too. */
    public static void enableOtherPush(Context context, boolean enable) {
        prefs(context).edit().putBoolean("other_push", enable).apply();
    }

    /** The device token, "" before the first registration. */
    public static String getToken(Context context) {
        return prefs(context).getString("token", "");
    }
}
