// Stand-in for the Huawei push SDK (HMS push with its HMSAgent helper), a push service not rebuilt here:
// the receiver an app declares. The service delivers a pass-through message as ACTION_RECEIVE with its
// bytes in EXTRA_MSG_DATA, and the device token as ACTION_REGISTRATION with EXTRA_DEVICE_TOKEN.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_REGISTRATION = "com.huawei.android.push.intent.REGISTRATION";
    public static final String EXTRA_MSG_DATA = "msg_data";
    public static final String EXTRA_DEVICE_TOKEN = "device_token";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (ACTION_RECEIVE.equals(intent.getAction())) {
            byte[] data = intent.getByteArrayExtra(EXTRA_MSG_DATA);
            onPushMsg(context, data == null ? new byte[0] : data, extras);
        } else if (ACTION_REGISTRATION.equals(intent.getAction())) {
            byte[] token = intent.getByteArrayExtra(EXTRA_DEVICE_TOKEN);
            onToken(context, token == null ? "" : new String(token), extras);
        }
    }

    /** Returns whether the message was handled. */
    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        return false;
    }

    public void onToken(Context context, String token, Bundle extras) {
    }
}
