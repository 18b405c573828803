/*
 * Starts vendor push registration for the device brand reported by IMFunc. initialize must run
 * once with an activity; until then getInstance returns null. registerPush turns on vivo push,
 * whose success callback records the reg id with ThirdPushTokenMgr. It also connects HMS and
 * requests a Huawei token. Each step runs only when the brand check matches.
 */
package com.briletia.car.driver.timlib.receiver;

import android.app.Activity;

import com.huawei.android.hms.agent.HMSAgent;
import com.socks.library.KLog;
import com.t3.lib.common.TimHelper;
import com.tencent.imsdk.utils.IMFunc;
import com.vivo.push.PushClient;

/**
 * 三方推送注册
 *  */
public class ThirdTimRegisterHelper {
    String logTag = ThirdTimRegisterHelper.class.getName();
    private volatile static ThirdTimRegisterHelper instance;

    public static void initialize(Activity activity) {
        if (instance == null) {
            // Double-checked locking on the volatile field. Later calls are ignored, so the first
            // activity passed stays held by the singleton.
            synchronized (TimHelper.class) {
                if (instance == null) {
                    instance = new ThirdTimRegisterHelper(activity);
                }
            }
        }
    }

    public static ThirdTimRegisterHelper getInstance() {
        // 单例的前提先进行初始化
        return instance;
    }

    private final Activity activity;

    public ThirdTimRegisterHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 注册三方推送
     *  */
    public void registerPush() {
        if (IMFunc.isBrandVivo()) {
            PushClient.getInstance(activity).turnOnPush(this::onVivoTurnOnResult);
        }
        if (IMFunc.isBrandHuawei()) {
            HMSAgent.connect(activity, this::onHmsConnected);
            // The token request is sent right after connect, without waiting for onHmsConnected.
            requestHuaweiToken();
        }
    }

    /**
     vivo 推送开关回调
     vivo push open状态码（0代表成功）
     *  */
    private void onVivoTurnOnResult(int state) {
        // Only state 0 stores and uploads the reg id; any other state is only logged.
        if (state == 0) {
            String regId = PushClient.getInstance(activity).getRegId();
            KLog.i(logTag, "vivopush open vivo push success regId = " + regId);
            // 本地记录status,token
            ThirdPushTokenMgr.getInstance().setRegistered(true);
            ThirdPushTokenMgr.getInstance().setToken(regId);
            // 尝试与im同步
            ThirdPushTokenMgr.getInstance().uploadToken();
        } else {
            KLog.i(logTag, "vivopush open vivo push fail state = " + state);
        }

    }

    /**
     * 华为连接回调
     *  */
    private void onHmsConnected(int rst) {
        KLog.i(logTag, "huawei push HMS connect end:" + rst);
    }

    /**
     * 华为获取token回调
     */
    private void onHmsTokenResult(int rstCode) {
        // Only the result code arrives here; this class never receives the token itself.
        KLog.i(logTag, "huawei push get token: end" + rstCode);
    }

    /**
     * 华为获取token
     *  */
    private void requestHuaweiToken() {
        // 获取token
        HMSAgent.Push.getToken(this::onHmsTokenResult);

    }
}
