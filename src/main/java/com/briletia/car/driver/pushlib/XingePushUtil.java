/*
 * Posts a system notification for a push, built from its raw custom content and its title, in the
 * same way XGPushMessageReceiver does for text messages. It parses the content into a
 * CustomPushEntity, records an exposure event, and builds a tap intent to
 * XgPushClickDealWithActivity that carries the entity's url and the title. The notification
 * channel is shared with the receiver through the same id.
 */
package com.briletia.car.driver.pushlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.t3.lib.data.CustomPushEntity;
import com.t3.lib.utils.TrackUtil;
import com.t3.track.TrackEvent;

public class XingePushUtil {

    private static String CHANNEL_ID = "Notification_XINEGE";
    private static String DEFAULT_MESSAGE = "您有新的通知消息";
    public static void showNotification(Context context, String customContent, String pushTitle) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Content that is empty or not JSON gives no entity: no page to open, an empty exposure.
        CustomPushEntity pushEntity;
        try {
            pushEntity = JSON.parseObject(customContent, CustomPushEntity.class);
        } catch (RuntimeException e) {
            pushEntity = null;
        }
        Intent resultIntent = new Intent(context, XgPushClickDealWithActivity.class);
        // The click activity opens a web page only for a non-empty url, so a null here sends the
        // tap to the message center.
        resultIntent.putExtra(XgPushClickDealWithActivity.EXTRA_CUSTOM_CONTENT, pushEntity == null ? null : pushEntity.url);
        resultIntent.putExtra(XgPushClickDealWithActivity.EXTRA_PUSH_TITLE, pushTitle);
        // Each notification uses its own request code, so every tap sees the extras it was posted with.
        int notificationId = (int) System.currentTimeMillis();
        // FLAG_UPDATE_CURRENT lets a reused request code overwrite the older extras rather than
        // keep them.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (pushEntity != null) {
            TrackUtil.trackPush(context, TrackEvent.EXPOSURE, pushEntity.pushId, pushEntity.url, pushEntity.type, pushEntity.pushTime, pushEntity.title, pushEntity.msg);
        } else {
            TrackUtil.trackPush(context, TrackEvent.EXPOSURE, "", "", "", "", "", "");
        }
        // Notification channels exist only from Android O. Creating one with an existing id is
        // allowed, so this runs for every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, DEFAULT_MESSAGE, NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();//可否绕过，请勿打扰模式
            channel.canShowBadge();//桌面launcher消息角标
            channel.enableVibration(true);//是否允许震动
            channel.getAudioAttributes();//获取系统通知响铃声音配置
            channel.getGroup();//获取通知渠道组
            channel.setBypassDnd(true);//设置可绕过，请勿打扰模式
            channel.shouldShowLights();//是否会闪光
            notificationManager.createNotificationChannel(channel);

        }
        // The body shows the raw custom content string, not a parsed message field, and the title
        // is shown exactly as passed.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(pushTitle)
                .setContentText(customContent)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setOngoing(false)
                .build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The time-based id keeps earlier notifications instead of replacing them.
        notificationManager.notify(notificationId, notification);

    }

    public XingePushUtil() {
    }

}
