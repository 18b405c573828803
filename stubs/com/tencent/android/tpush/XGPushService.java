// Stand-in for the XG (Tencent) push SDK (com.tencent.android.tpush), a push service not rebuilt here:
// the SDK's push service on the device. A pass-through message the XG server sends to this device's
// token reaches the app's receiver as ACTION_PUSH_MESSAGE (see XGPushBaseReceiver).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class XGPushService {

    /**
     * Delivers a message from the server as the service does; a device that has not registered
     * has no token the server could send to, and gets nothing (false).
     */
    public static boolean deliver(Context context, String title, String content, String customContent) {
        if (TextUtils.isEmpty(XGPushConfig.getToken(context))) {
            return false;
        }
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(XGPushBaseReceiver.EXTRA_TITLE, title);
        intent.putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content);
        intent.putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent);
        context.sendBroadcast(intent);
        return true;
    }
}
