/*
 * Handles XG push callbacks for the driver app. For a pass-through text message it first tries to
 * show an in-app pop over the top activity. If the pop does not fully handle the message, it
 * parses the custom content, records an exposure event when that parses, and posts a system
 * notification; tapping it opens XgPushClickDealWithActivity with the page url and title. When the
 * SDK reports a notification as shown, the push fields are read from its activity URI and
 * recorded. The tag, account and unregister callbacks only log or do nothing.
 */
package com.briletia.car.driver.pushlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.t3.lib.data.CustomPushEntity;
import com.t3.lib.utils.AppManager;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.TrackUtil;
import com.t3.track.TrackEvent;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class XGPushMessageReceiver extends XGPushBaseReceiver {
  
    private static final String TAG = "XINGE";

    private static final int NOTIFICATION_ID = 10000;

    /**
     * Uses the same channel id and name as XingePushUtil, so notifications from both go into one
     * channel on Android O and later.
     */
    private static String CHANNEL_ID = "Notification_XINEGE";
    private static String DEFAULT_MESSAGE = "您有新的通知消息";
    private SP sp;
    private int showCount = 0;
    private Drawable chargeDrawable;
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        KLog.d(TAG, "XGPushTextMessage:" + JSON.toJSONString(message));
        if (message==null){
            return;
        }else {
            // Loaded before showOrderPopup because the type 8 pop reads this field rather than a
            // parameter.
            chargeDrawable = context.getResources().getDrawable(R.drawable.ic_xg_charge);
            // A true result (type 0 with a top activity) means the pop replaces the notification.
            // Every other case falls through to the notification below, so a type 8 message shows
            // both the pop and a notification.
            if (showOrderPopup(message)){
                return;
            }
        }
        KLog.d(TAG, "收到新的推送！标题：" + message.getTitle() + "   自定义内容：" + message.getCustomContent());
        // fastjson returns null for empty content, so the exposure event and the url extra below
        // both check for a null entity.
        CustomPushEntity pushEntity = JSON.parseObject(message.getCustomContent(), CustomPushEntity.class);
        if (pushEntity != null) {
            TrackUtil.trackPush(context, TrackEvent.EXPOSURE, pushEntity.pushId, pushEntity.url, pushEntity.type, pushEntity.pushTime, pushEntity.title, pushEntity.msg);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent resultIntent = new Intent(context, XgPushClickDealWithActivity.class);
        // Only the url from the custom content is passed to the click activity, which opens it in
        // a web page. Without a parsed entity the extra is null, and that activity then falls back
        // to the message center.
        resultIntent.putExtra(XgPushClickDealWithActivity.EXTRA_CUSTOM_CONTENT, pushEntity != null ? pushEntity.url : null);
        resultIntent.putExtra(XgPushClickDealWithActivity.EXTRA_PUSH_TITLE, message.getTitle());
        // The notification id is also the request code, so each notification keeps its own
        // PendingIntent and extras.
        int notifyId = (int) System.currentTimeMillis();
        // FLAG_UPDATE_CURRENT replaces the extras if a PendingIntent with the same request code
        // still exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification channels exist only from Android O. Creating the channel again with an
        // existing id is allowed, so this runs on every message.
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
        // The title and body come from the text message itself; the custom content only supplies
        // the tap target.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setOngoing(false)
                .build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Because notifyId is time-based, each message becomes a separate notification instead of
        // replacing the previous one.
        notificationManager.notify(notifyId, notification);
    }
  
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
    }
  
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        sp = new SP(context);
        KLog.d(TAG, "hhhhh+++++++++++++++onNotifactionShowedResult  通知被展示 跳转到指定页面。" + JSON.toJSONString(notifiShowedRlt));
        // Returns before any parsing when either argument is null.
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        // The result is serialised back to JSON and read as a map to reach its activity field, a
        // URI whose query carries the push fields. For example, an activity ending in
        // ?pushId=7&type=2 gives pushId 7 and type 2, and the other four fields are null.
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(notifiShowedRlt));
        String activity = jsonObject.getString("activity");
        Uri uri = Uri.parse(activity);

        String url = uri.getQueryParameter("url");
        String type = uri.getQueryParameter("type");
        String pushTime = uri.getQueryParameter("pushTime");
        String pushId = uri.getQueryParameter("pushId");
        String title = uri.getQueryParameter("title");
        String msg = uri.getQueryParameter("msg");

        TrackUtil.trackPush(context, TrackEvent.CLICK, pushId, url, type, pushTime, title, msg);

    }
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String jsonValue) {

    }
  
    @Override
    public void onSetTagResult(Context context, int errorCode, String jsonValue) {

    }
  
    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String jsonValue) {

    }
  
    @Override
    public void onSetAccountResult(Context context, int errorCode, String jsonValue) {

    }
    
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        KLog.d(TAG, "XGPushRegisterResult:" + message.toString());
    }
  
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        KLog.d(TAG, "erro:" + errorCode);//反注册结果
    }

    /**
     * Decides whether an in-app pop stands in for the notification. It needs the activity
     * AppManager reports as top, and custom content that is a JSON object whose type can be read
     * as an int; a missing activity, bad JSON or an unreadable type all return false. Type 0 shows
     * the plain pop and returns true. Type 8 shows the pop with chargeDrawable and returns false.
     * Any other type shows nothing.
     */
    private boolean showOrderPopup(XGPushTextMessage message){
        FragmentActivity activity = AppManager.getInstance().getTopActivity();
        if (activity!=null){
            String customerString = message.getCustomContent();
            try {
                JSONObject jsonObject = new JSONObject(customerString);
                int type = jsonObject.getInt("type");
                if (type==0){
                    AppointOrderCancelPop pop = new AppointOrderCancelPop(activity);
                    pop.setMessage(message.getContent());
                    // Anchored to the decor view with top gravity and no offset, so the pop covers
                    // the top of the activity's window.
                    pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP,0,0);
                    return true;
                }else if (type==8){
                    AppointOrderCancelPop pop = new AppointOrderCancelPop(activity);
                    pop.setMessage(message.getContent());
                    pop.setChargeImage(chargeDrawable);
                    pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP,0,0);
                    return false;
                }else {
                    return false;
                }

            }catch (JSONException e){
                KLog.d(e.getMessage());
                return false;
            }
        }else {
            return false;
        }



    }
}
