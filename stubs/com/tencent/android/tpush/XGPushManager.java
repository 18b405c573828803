// Stand-in for the XG (Tencent) push SDK (com.tencent.android.tpush), a push service not rebuilt here:
// registration hands the device a token (kept across runs); an account is bound to it or removed. Each
// outcome goes to the caller's callback and, as the service does, to the app's XGPushBaseReceiver
// (a broadcast to the app's own package, see XGPushBaseReceiver).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.UUID;

public class XGPushManager {

    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (TextUtils.isEmpty(token)) {
            token = UUID.randomUUID().toString().replace("-", "");
            XGPushConfig.prefs(context).edit().putString("token", token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
        feedback(context, XGPushBaseReceiver.FEEDBACK_REGISTER, 0, token);
    }

    /** Binds an account to the registered token; before registration it fails. */
    public static void bindAccount(Context context, String account) {
        if (TextUtils.isEmpty(XGPushConfig.getToken(context))) {
            fail(context, null, account, XGPushBaseReceiver.FEEDBACK_SET_ACCOUNT, "not registered");
            return;
        }
        XGPushConfig.prefs(context).edit().putString("account", account).apply();
        feedback(context, XGPushBaseReceiver.FEEDBACK_SET_ACCOUNT, 0, account);
    }

    /** Removes the account from the token; removing one that is not bound fails. */
    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        String bound = XGPushConfig.prefs(context).getString("account", "");
        if (TextUtils.isEmpty(bound) || !bound.equals(account)) {
            fail(context, callback, account, XGPushBaseReceiver.FEEDBACK_DEL_ACCOUNT, "account not bound");
            return;
        }
        XGPushConfig.prefs(context).edit().remove("account").apply();
        if (callback != null) {
            callback.onSuccess(account, 0);
        }
        feedback(context, XGPushBaseReceiver.FEEDBACK_DEL_ACCOUNT, 0, account);
    }

    private static void fail(Context context, XGIOperateCallback callback, String data, String kind, String msg) {
        if (callback != null) {
            callback.onFail(data, XGPushBaseReceiver.ERROR_OPERATION, msg);
        }
        feedback(context, kind, XGPushBaseReceiver.ERROR_OPERATION, data);
    }

    private static void feedback(Context context, String kind, int errorCode, String value) {
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK);
        intent.setPackage(context.getPackageName());
        intent.putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK, kind);
        intent.putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, errorCode);
        intent.putExtra(XGPushBaseReceiver.EXTRA_VALUE, value);
        intent.putExtra(XGPushBaseReceiver.EXTRA_TOKEN, XGPushConfig.getToken(context));
        context.sendBroadcast(intent);
    }
}
