// Stand-in for the Huawei push SDK (HMS push with its HMSAgent helper), a push service not rebuilt here:
// connecting to the HMS service and asking for the push token, which is handed out once per device
// (kept across runs) and delivered to the app's PushReceiver as ACTION_REGISTRATION.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;

import java.util.UUID;

public final class HMSAgent {
    public static final int SUCCESS = 0;
    /** Asked for a token before connect. */
    public static final int NOT_CONNECTED = -1005;
    private static Context appContext;

    private HMSAgent() {
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        appContext = activity.getApplicationContext();
        if (handler != null) {
            handler.onConnect(SUCCESS);
        }
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            Context context = appContext;
            if (context == null) {
                if (handler != null) {
                    handler.onResult(NOT_CONNECTED);
                }
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences("hms_push_stand_in", Context.MODE_PRIVATE);
            String token = prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("token", token).apply();
            }
            if (handler != null) {
                handler.onResult(SUCCESS);
            }
            Intent intent = new Intent(PushReceiver.ACTION_REGISTRATION);
            intent.setPackage(context.getPackageName());
            intent.putExtra(PushReceiver.EXTRA_DEVICE_TOKEN, token.getBytes());
            context.sendBroadcast(intent);
        }
    }
}
