package com.t3.lib.network;

import com.t3.lib.base.app.BaseApp;
import com.t3.lib.utils.AppUtil;
import com.t3.lib.utils.SP;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers every request carries: the session token, the app id, the device and the app
 * version. A fresh map each call, so callers may add their own entries to it.
 */
public class RequestUtil {

    public static Map<String, Object> getCommonHead() {
        Map<String, Object> head = new HashMap<>();
        head.put("token", RetrofitRequestTool.getToken(new SP(BaseApp.getApplication())));
        head.put("appid", RetrofitRequestTool.getAppid());
        head.put("deviceId", AppUtil.getDeviceId(BaseApp.getApplication()));
        head.put("version", AppUtil.getVersionName(BaseApp.getApplication()));
        head.put("platform", "android");
        return head;
    }
}
