// Stand-in for the vivo push SDK (com.vivo.push), a push service not rebuilt here:
// the receiver an app declares (ACTION_RECEIVE). EXTRA_COMMAND tells what came: COMMAND_REG_ID with
// EXTRA_REG_ID, or COMMAND_CLICKED with EXTRA_TITLE, EXTRA_CONTENT and EXTRA_SKIP_CONTENT.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

/**
 * Dispatches each broadcast to one of the two abstract callbacks. Intents with another action, or
 * with a missing or unknown command, are dropped, and absent extras reach the callbacks as null.
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_REG_ID = "regId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_SKIP_CONTENT = "skipContent";
    public static final String COMMAND_REG_ID = "regId";
    public static final String COMMAND_CLICKED = "clicked";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE.equals(intent.getAction())) {
            return;
        }
        String command = intent.getStringExtra(EXTRA_COMMAND);
        if (COMMAND_REG_ID.equals(command)) {
            onReceiveRegId(context, intent.getStringExtra(EXTRA_REG_ID));
        } else if (COMMAND_CLICKED.equals(command)) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_SKIP_CONTENT)));
        }
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage msg);

    public abstract void onReceiveRegId(Context context, String regId);
}
