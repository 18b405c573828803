/*
 * Turns incoming IM messages into a system notification and a sliding in-app tip while no chat
 * screen is open. onNewMessage builds a summary and a time string, then asynchronously fetches the
 * sender's profile and, for the matching profile, shows both alerts. enterChat and exitChat turn
 * that suppression on and off. enterChat also cancels every notification posted so far, using the
 * ids that showSystemNotification records. init() must run before getInstance() returns anything
 * but null.
 */
package com.t3.lib.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.t3.car.driver.base.lib.R;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.data.entity.tim.MessageFactory;
import com.t3.lib.data.entity.tim.MyBaseMessage;
import com.t3.lib.im.TimNewMsgNotifyClickDealWithActivity;
import com.t3.lib.utils.TimeUtils;
import com.t3.lib.view.CircleImageView;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TimNewMsgNotifyManager {
    private static volatile TimNewMsgNotifyManager instance = null;
    private Context context;
    /**
     * Ids of notifications posted since the last enterChat; enterChat cancels them all and empties
     * the list.
     */
    private List<Integer> notificationIds = new ArrayList<>();
    private static String CHANNEL_ID = "Notification_TimNewMsg";
    private static String CHANNEL_NAME = "您有新的聊天消息";
    NotificationManager notificationManager;
    /**
     * Set by enterChat and cleared by exitChat. While it is true, onNewMessage and showInAppTip
     * return at once, so messages from any peer raise no alert.
     */
    private boolean suppressed = false;
    private String currentPeer = "";

    public static void init(Context context) {
        if (instance == null) {
            synchronized (TimHelper.class) {
                if (instance == null) {
                    instance = new TimNewMsgNotifyManager(context);
                }
            }
        }
    }

    public static TimNewMsgNotifyManager getInstance() {
        return instance;
    }

    private TimNewMsgNotifyManager(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // 当收到新消息的时候
    public void onNewMessage(TIMMessage timMessage) {
        // Checked before any work, so a suppressed message is dropped, not queued; nothing is
        // shown for it after exitChat either.
        if (suppressed) return;
        if (timMessage == null) return;
        final MyBaseMessage message = MessageFactory.getMessage(timMessage);
        // A null from MessageFactory ends processing here, so that message gives no alert.
        if (message == null) return;
        final String content = message.getSummary();
        final String time = TimeUtils.formatTimestamp(timMessage.timestamp());
        final String identifier = timMessage.getConversation().getPeer();
        if (currentPeer.equals(identifier)) return;	// 正好在聊天界面上
        // 获取发送者头像及用户昵称
        List<String> users = new ArrayList<>();
        users.add(identifier);
        // Alerts wait for the profile lookup. On error the callback does nothing, so the message
        // is never shown. Only profiles whose identifier equals the peer are used, and each one
        // triggers both alerts.
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }
            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                if (timUserProfiles == null || timUserProfiles.size() <= 0) return;
                for (TIMUserProfile timUserProfile : timUserProfiles) {
                    if (timUserProfile.getIdentifier().equals(identifier)) {
                        String faceUrl = timUserProfile.getFaceUrl();
                        String nickName = timUserProfile.getNickName();
                        showSystemNotification(faceUrl, nickName, content, time, identifier);
                        // showInAppTip checks suppression again at this point and
                        // showSystemNotification does not, so if enterChat ran during the lookup,
                        // only the system notification appears.
                        showInAppTip(nickName, faceUrl, content, nickName, identifier);
                    }
                }
            }
        });
    }

    // 弹窗通知消息
    final void showSystemNotification(final String faceUrl, final String sName, final String simpleName, final String time, String identifier) {
        // 进入聊天界面
        final Intent intent = new Intent(context, TimNewMsgNotifyClickDealWithActivity.class);
        intent.putExtra("peer", identifier);
        intent.putExtra("phonenum", sName);
        intent.putExtra("isAbleSendMsg", false);    // 不允许发送消息
        // The request code comes from the peer, so each peer gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its extras with that peer's latest values.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, identifier.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // On Android O and later a notification needs a channel, so this one is registered under
        // the same id on every call before the notification is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();
            channel.canShowBadge();
            channel.enableVibration(true);
            channel.getAudioAttributes();
            channel.getGroup();
            channel.setBypassDnd(true);
            channel.shouldShowLights();
            notificationManager.createNotificationChannel(channel);
        }
        final String title = context.getResources().getString(R.string.chat_with_passenger_page_title_prefix) + sName;
        final Notification notification = new NotificationCompat.Builder(context,CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(simpleName)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true).setOngoing(false)
                .build();
        // Assigning flags replaces whatever the builder set, leaving only FLAG_AUTO_CANCEL.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The id is the current time truncated to int, so each post normally gets a new id and
        // notifications stack. Two posts in the same millisecond share an id, and the later one
        // replaces the earlier. The id is recorded so enterChat can cancel it.
        final int notifyId = (int) System.currentTimeMillis();
        notificationManager.notify(notifyId, notification);
        notificationIds.add(notifyId);
    }

    /**
     * Has to be paired with exitChat, or all alerts stay off. It cancels the notifications of
     * every peer, not only phoneNum, because the list holds no peer ids.
     */
    public void enterChat(String phoneNum) {
        suppressed = true;
        currentPeer = phoneNum;
        if (notificationIds == null || notificationIds.size() == 0) return;
        for (int notifyId : notificationIds)
            notificationManager.cancel(notifyId);
        notificationIds.clear();
    }

    public void exitChat() {
        suppressed = false;
        currentPeer = "";
    }

    // 应用内弹窗通知消息
    @SuppressLint("InflateParams")
    public void showInAppTip(String sName, String faceUrl, String content, String phoneNum, String peer) {
        if (suppressed) return;
        BaseApp.getApplication().getApplicationContext();
        // set data to view
        final View view = LayoutInflater.from(context).inflate(R.layout.chat_message_tips_layout, null);
        final TextView tv_name = view.findViewById(R.id.tv_chat_message_tips);
        final TextView tv_content = view.findViewById(R.id.tv_chat_msg_receive);
        CircleImageView civ_icon = view.findViewById(R.id.icon_chat_message_tips);
        tv_name.setText(context.getResources().getString(R.string.chat_with_passenger_page_title_prefix) + sName);
        tv_content.setText(content);
        // set animation
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", new float[]{66.0F,
                -(int) (80 * Resources.getSystem().getDisplayMetrics().density)
        }).setDuration(500L);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationY", new float[]{
                -(int) (80 * Resources.getSystem().getDisplayMetrics().density),
                66.0F
        }).setDuration(500L);
        AnimatorSet animatorSet = new AnimatorSet();
        // animator1 starts only once animator2 has finished and 3000 ms have passed since the set
        // started. The tip therefore slides in over 500 ms, rests, and slides out between 3000 and
        // 3500 ms.
        animatorSet.play(animator1).after(animator2).after(3000L);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // Both callbacks remove the view. Cancelling a running set reports cancel and then
            // end, so after a touch the hide call runs twice for the same view. The view's tag is
            // cast to Activity, so it must be null or an Activity when the set stops.
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                BaseApp.getBaseApp().hideIMMessageTipsView((Activity) view.getTag(), view);
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                BaseApp.getBaseApp().hideIMMessageTipsView((Activity) view.getTag(), view);
            }
        });
        // set view
        BaseApp.getBaseApp().showIMMessageTipsView(view);
        animatorSet.start();
        // Every touch is consumed by returning true, but only ACTION_DOWN acts on it. It stops the
        // animation, which hides the tip through the listener, and then opens the chat route with
        // sending turned off.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                animatorSet.cancel();
                // 进入详情页
                KLog.d("setOnTouchListener", new Object[]{"上层对话被惦记了"});
                ARouter.getInstance().build("/msg_route/msg_route")
                        .withString("peer", peer)
                        .withString("phonenum", phoneNum)
                        .withBoolean("isAbleSendMsg",false)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            }
            return true;
        });
    }
}
