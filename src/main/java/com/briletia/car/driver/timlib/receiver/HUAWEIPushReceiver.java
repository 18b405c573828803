/*
 * Handles Huawei push pass-through messages and token delivery. onPushMsg turns the raw payload
 * into a SocketData and shows a notification through XingePushUtil. onToken records the token with
 * ThirdPushTokenMgr and starts its upload.
 */
package com.briletia.car.driver.timlib.receiver;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.hms.support.api.push.PushReceiver;
import com.socks.library.KLog;
import com.t3.lib.socket.SocketData;
import com.briletia.car.driver.pushlib.XingePushUtil;

/**
 * 华为推送回调
 *  */
public class HUAWEIPushReceiver extends PushReceiver {
    private static final String TAG = "HUAWEIPushReceiver";

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        try {
            // The payload is decoded as UTF-8 and parsed as JSON. A malformed body, or a parse
            // that yields null, throws into the catch below, so such a message is only printed and
            // dropped.
            String customContent = new String(msg, "UTF-8");
            KLog.i(TAG,"收到PUSH透传消息,消息内容为:" + customContent);
            SocketData socketData =
                    JSON.parseObject(customContent, SocketData.class);
            // A message with no title shows nothing.
            if (!TextUtils.isEmpty(socketData.title)) {
                XingePushUtil.showNotification(context, socketData.content, socketData.title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        KLog.i(TAG, "onToken:" + token);
        // 本地记录status,token
        ThirdPushTokenMgr.getInstance().setRegistered(true);
        ThirdPushTokenMgr.getInstance().setToken(token);
        // 尝试与im同步
        ThirdPushTokenMgr.getInstance().uploadToken();
    }

}
