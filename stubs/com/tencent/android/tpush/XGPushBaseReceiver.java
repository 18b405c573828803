// Stand-in for the XG (Tencent) push SDK (com.tencent.android.tpush), a push service not rebuilt here:
// the receiver an app declares (intent filter ACTION_PUSH_MESSAGE and ACTION_FEEDBACK). The service
// delivers a pass-through message as ACTION_PUSH_MESSAGE with EXTRA_TITLE, EXTRA_CONTENT and
// EXTRA_CUSTOM_CONTENT; a shown or tapped notification and the outcome of registration and account
// calls come as ACTION_FEEDBACK with EXTRA_FEEDBACK naming which.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_ACTIVITY = "activity";
    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_FEEDBACK = "feedback";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_VALUE = "value";
    public static final String EXTRA_TOKEN = "token";
    public static final String FEEDBACK_REGISTER = "register";
    public static final String FEEDBACK_UNREGISTER = "unregister";
    public static final String FEEDBACK_SET_ACCOUNT = "setAccount";
    public static final String FEEDBACK_DEL_ACCOUNT = "delAccount";
    public static final String FEEDBACK_SET_TAG = "setTag";
    public static final String FEEDBACK_DEL_TAG = "delTag";
    public static final String FEEDBACK_SHOWED = "showed";
    public static final String FEEDBACK_CLICKED = "clicked";
    public static final int SUCCESS = 0;
    public static final int ERROR_OPERATION = 10004;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
            return;
        }
        if (!ACTION_FEEDBACK.equals(action)) {
            return;
        }
        String kind = intent.getStringExtra(EXTRA_FEEDBACK);
        int code = intent.getIntExtra(EXTRA_ERROR_CODE, SUCCESS);
        String value = intent.getStringExtra(EXTRA_VALUE);
        if (FEEDBACK_REGISTER.equals(kind)) {
            // The register result's account is always empty here, even after bindAccount. In the
            // SDK, a registration can carry an account, and the result can return it.
            onRegisterResult(context, code, new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN), ""));
        } else if (FEEDBACK_UNREGISTER.equals(kind)) {
            onUnregisterResult(context, code);
        } else if (FEEDBACK_SET_ACCOUNT.equals(kind)) {
            onSetAccountResult(context, code, value);
        } else if (FEEDBACK_DEL_ACCOUNT.equals(kind)) {
            onDeleteAccountResult(context, code, value);
        } else if (FEEDBACK_SET_TAG.equals(kind)) {
            onSetTagResult(context, code, value);
        } else if (FEEDBACK_DEL_TAG.equals(kind)) {
            onDeleteTagResult(context, code, value);
        } else if (FEEDBACK_SHOWED.equals(kind)) {
            onNotificationShowedResult(context, new XGPushShowedResult(intent.getLongExtra(EXTRA_MSG_ID, 0),
                    intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT),
                    intent.getStringExtra(EXTRA_CUSTOM_CONTENT), intent.getStringExtra(EXTRA_ACTIVITY)));
        } else if (FEEDBACK_CLICKED.equals(kind)) {
            onNotificationClickedResult(context, new XGPushClickedResult(intent.getLongExtra(EXTRA_MSG_ID, 0),
                    intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT),
                    intent.getStringExtra(EXTRA_CUSTOM_CONTENT), intent.getStringExtra(EXTRA_ACTIVITY)));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);
}
