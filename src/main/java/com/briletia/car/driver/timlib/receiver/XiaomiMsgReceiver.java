/*
 * Receives Xiaomi push callbacks. Pass-through messages with content are shown as a notification
 * through XingePushUtil, with the topic as the title. Registration results keep the reg id and
 * pass it to ThirdPushTokenMgr for upload. Click and arrival callbacks only log.
 */
package com.briletia.car.driver.timlib.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.socks.library.KLog;
import com.briletia.car.driver.pushlib.XingePushUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送回调
 *  */
public class XiaomiMsgReceiver extends PushMessageReceiver {
    private static final String TAG = "XiaomiMsgReceiver";

    // 客服端设备的注册唯一的regId
    private String mRegId;

    /**
     *  透传消息回调
     * @param context
     * @param message
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        KLog.d(TAG, "onReceivePassThroughMessage is called. " + message.toString());

        if(!TextUtils.isEmpty(message.getContent())){
            XingePushUtil.showNotification(context,message.getContent(), message.getTopic());
        }
    }

    /**
     * 通知点击回调
     *
     * @param context
     * @param message
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        KLog.d(TAG, "onNotificationMessageClicked is called. ");
    }

    /**
     * 通知到达回调
     *
     * @param context
     * @param message
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        KLog.d(TAG, "onNotificationMessageArrived is called. ");
    }

    /**
     * regId注册回调
     *
     * @param context
     * @param message
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        KLog.d(TAG, "onReceiveRegisterResult is called. " + message.toString());
        // 获取 cmd信息 注册
        String command = message.getCommand();
        // 获取到regID
        List<String> arguments = message.getCommandArguments();
        // First command argument, or null when the list is missing or empty. For a register
        // command it is the reg id.
        String arg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        KLog.d(TAG, "cmd: " + command + " | arg: " + arg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        // 注册成功时记录regId
        if ("register".equals(command) && message.getResultCode() == 0L) {
            mRegId = arg1;
        }
        // From here on, the steps run for every command result, whatever the check above decided.
        // The token passed on is therefore mRegId as it stands, which can still be null.
        KLog.d(TAG, "regId: " + mRegId);
        // 本地记录status,token
        ThirdPushTokenMgr.getInstance().setRegistered(true);
        ThirdPushTokenMgr.getInstance().setToken(mRegId);
        // 尝试与im同步
        ThirdPushTokenMgr.getInstance().uploadToken();
    }

    /**
     * 命令结果回调
     *
     * @param context
     * @param message
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);

    }
}
