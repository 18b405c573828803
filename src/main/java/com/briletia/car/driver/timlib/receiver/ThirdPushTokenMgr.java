package com.briletia.car.driver.timlib.receiver;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;

/**
 * 三方推送token管理: keeps the vendor push token the receivers were handed and gives it to IM, so
 * IM messages reach the phone through the vendor channel while the app is not running. The upload
 * waits until a token is registered and IM is logged in; a failed upload is tried again on the
 * next uploadToken.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";
    /** Certificate ids of the vendor channels, as registered with the IM console of this build. */
    public static final long HW_PUSH_BUZID = 1;
    public static final long XM_PUSH_BUZID = 2;
    public static final long MZ_PUSH_BUZID = 3;
    public static final long VIVO_PUSH_BUZID = 4;

    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private volatile boolean registered;
    private volatile String token;
    private volatile boolean uploaded;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /** A new token has to be uploaded again. */
    public void setToken(String token) {
        if (!TextUtils.equals(this.token, token)) {
            uploaded = false;
        }
        this.token = token;
    }

    /**
     * 与im同步token
     */
    public void uploadToken() {
        final String current = token;
        if (!registered || TextUtils.isEmpty(current) || uploaded) {
            return;
        }
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            KLog.i(TAG, "im not logged in, token upload waits");
            return;
        }
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(getBussId(), current), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                KLog.i(TAG, "setOfflinePushToken fail code=" + code + " desc=" + desc);
            }

            @Override
            public void onSuccess() {
                uploaded = TextUtils.equals(current, token);
                KLog.i(TAG, "setOfflinePushToken success");
            }
        });
    }

    private static long getBussId() {
        if (IMFunc.isBrandHuawei()) {
            return HW_PUSH_BUZID;
        } else if (IMFunc.isBrandVivo()) {
            return VIVO_PUSH_BUZID;
        } else if (IMFunc.isBrandMeizu()) {
            return MZ_PUSH_BUZID;
        }
        return XM_PUSH_BUZID;
    }
}
