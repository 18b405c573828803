/*
 * Receives Meizu push callbacks. When a notification arrives, it first reports an exposure event.
 * That event's fields come from the content when it parses as CustomPushEntity JSON, and are blank
 * otherwise. interruptXGMsg then decides whether to show an in-app popup over the top activity and
 * whether the superclass still handles the notification. The register-status callback stores the
 * push id as the token through ThirdPushTokenMgr. The remaining callbacks only log or do nothing.
 */
package com.briletia.car.driver.timlib.receiver;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.socks.library.KLog;
import com.t3.lib.data.CustomPushEntity;
import com.t3.lib.utils.AppManager;
import com.t3.lib.utils.TrackUtil;
import com.t3.track.TrackEvent;
import com.briletia.car.driver.pushlib.AppointOrderCancelPop;
import com.briletia.car.driver.timlib.R;

/**
 * 魅族推送回调
 *  */
public class MEIZUPushReceiver extends MzPushMessageReceiver {
    private static final String TAG = "MEIZUPushReceiver";
    /**
     * Charge icon used by type 8 popups. onNotificationArrived sets it just before interruptXGMsg
     * reads it, so it is null until a notification gets that far.
     */
    private Drawable logoId;

    @Override
    public void onMessage(Context context, String message) {
        KLog.i(TAG, "onMessage method1 msg = " + message);
    }

    @Override
    public void onMessage(Context context, String message, String platformExtra) {
        KLog.i(TAG, "onMessage method2 msg = " + message + ", platformExtra = " + platformExtra);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        // Only logs the extras bundle as text; nothing else is done with the intent.
        String content = intent.getExtras().toString();
        KLog.i(TAG, "flyme3 onMessage = " + content);
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
        super.onUpdateNotificationBuilder(builder);
    }


    @Override //接收通知点击的函数。
    public void onNotificationClicked(Context context, MzPushMessage message) {
        KLog.i(TAG, "onNotificationClicked");
    }

    @Override //接收通知到达的函数。
    public void onNotificationArrived(Context context, MzPushMessage message) {
        if (message == null) {
            return;
        }
        /**曝光上报*/
        if (!TextUtils.isEmpty(message.getContent())) {
            // Invalid JSON throws a RuntimeException from the parser. A null parse result throws
            // one through the field reads. Either way the catch still reports an exposure, with
            // every field blank.
            try {
                CustomPushEntity customPushEntity = JSON.parseObject(message.getContent(), CustomPushEntity.class);
                TrackUtil.trackPush(context, TrackEvent.EXPOSURE, customPushEntity.pushId, customPushEntity.url, customPushEntity.type, customPushEntity.pushTime,
                        customPushEntity.title, customPushEntity.msg);
            } catch (RuntimeException e) {
                KLog.i(TAG, "onNotificationArrived content is not json");
                TrackUtil.trackPush(context, TrackEvent.EXPOSURE, "", "", "", "", "", "");
            }
        } else {
            // Empty content reports the same blank exposure as unparsable content.
            TrackUtil.trackPush(context, TrackEvent.EXPOSURE, "", "", "", "", "", "");
        }
        // Loaded before the interrupt check because the type 8 branch hands this drawable to the
        // popup.
        logoId = context.getResources().getDrawable(R.drawable.ic_xg_charge);
        // True only for type 0 with an activity on top. In that case the superclass
        // onNotificationArrived is never called.
        if (interruptXGMsg(message)) {
            return;
        }
        super.onNotificationArrived(context, message);
        KLog.i(TAG, "onNotificationArrived");
    }

    @Override //通知删除监听器
    public void onNotificationDeleted(Context context, MzPushMessage message) {
        super.onNotificationDeleted(context, message);
        KLog.i(TAG, "onNotificationDeleted");
    }

    @Override //通知到达监听器
    public void onNotifyMessageArrived(Context context, String message) {
        super.onNotifyMessageArrived(context, message);
        KLog.i(TAG, "onNotifyMessageArrived");
    }

    @Override
    public void onRegister(Context context, String pushId) {
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        KLog.i(TAG, "onRegisterStatus token = " + registerStatus.getPushId());
        // 本地记录status,token
        ThirdPushTokenMgr.getInstance().setRegistered(true);
        // The push id from the register status serves as the token.
        ThirdPushTokenMgr.getInstance().setToken(registerStatus.getPushId());
        // 尝试与im同步
        ThirdPushTokenMgr.getInstance().uploadToken();
    }

    @Override
    public void onUnRegister(Context context, boolean success) {
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        //检查通知栏和透传消息开关状态回调
        KLog.i(TAG, "onPushStatus");

    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        //获取设置alias状态回调
    }



    /**
     * 在onNotificationArrived中判断是否需要中断通知栏信息
     * 类型0弹窗并中断通知栏，类型8弹窗但不中断通知栏
     *
     * @param message
     * @return true，表示需要中断通知栏，false表示不中断通知栏
     */
    private boolean interruptXGMsg(MzPushMessage message) {
        // With no activity on top, nothing is shown or tracked here and false is returned, so the
        // superclass handles the notification.
        FragmentActivity topActivity = AppManager.getInstance().getTopActivity();
        if (topActivity != null) {
            String context = message.getContent();
            int type = message.getPushType();
            // A second exposure event, keyed by task id and push type, added to the one
            // onNotificationArrived already sent.
            TrackUtil.trackPush(topActivity, TrackEvent.EXPOSURE, message.getTaskId(), "", String.valueOf(type), "", "", "");
            // Type 0 shows the content in a popup at the top of the window. It returns true, so
            // the caller stops before the superclass.
            if (type == 0) {
                AppointOrderCancelPop appointOrderCancelPop = new AppointOrderCancelPop(topActivity);
                appointOrderCancelPop.setMessage(context);
                appointOrderCancelPop.showAtLocation(topActivity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
                return true;
            } else if (type == 8) {
                AppointOrderCancelPop appointOrderCancelPop = new AppointOrderCancelPop(topActivity);
                appointOrderCancelPop.setMessage(context);
                appointOrderCancelPop.setChargeImage(logoId);
                appointOrderCancelPop.showAtLocation(topActivity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
                return false;
            } else {
                return false;
            }
        }
        return false;
    }
}
