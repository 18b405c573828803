// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), a push service not rebuilt here:
// the receiver an app declares. ACTION_RECEIVE_MESSAGE carries EXTRA_TITLE, EXTRA_CONTENT, EXTRA_TOPIC and
// EXTRA_MESSAGE_TYPE (TYPE_PASS_THROUGH, TYPE_ARRIVED or TYPE_CLICKED); ACTION_COMMAND_RESULT carries
// EXTRA_COMMAND, EXTRA_ARGUMENTS, EXTRA_RESULT_CODE and EXTRA_REASON, and a "register" outcome also goes
// to onReceiveRegisterResult.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Builds a message from the intent's extras and picks one callback for it, so a missing or
 * unrecognised type counts as pass-through. A command result with no arguments gets an empty list,
 * and one with no result code gets 0, which reads as success. A "register" result reaches
 * onReceiveRegisterResult first and then onCommandResult. Every callback does nothing unless
 * overridden.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_COMMAND_RESULT = "com.xiaomi.mipush.COMMAND_RESULT";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_MESSAGE_TYPE = "message_type";
    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_ARGUMENTS = "arguments";
    public static final String EXTRA_RESULT_CODE = "result_code";
    public static final String EXTRA_REASON = "reason";
    public static final String TYPE_PASS_THROUGH = "pass_through";
    public static final String TYPE_ARRIVED = "arrived";
    public static final String TYPE_CLICKED = "clicked";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            MiPushMessage message = new MiPushMessage(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_TOPIC));
            String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
            if (TYPE_ARRIVED.equals(type)) {
                onNotificationMessageArrived(context, message);
            } else if (TYPE_CLICKED.equals(type)) {
                onNotificationMessageClicked(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        } else if (ACTION_COMMAND_RESULT.equals(intent.getAction())) {
            ArrayList<String> args = intent.getStringArrayListExtra(EXTRA_ARGUMENTS);
            MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra(EXTRA_COMMAND),
                    args == null ? new ArrayList<String>() : args,
                    intent.getLongExtra(EXTRA_RESULT_CODE, 0L), intent.getStringExtra(EXTRA_REASON));
            if ("register".equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            }
            onCommandResult(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
