// Stand-in for the Meizu (Flyme) push SDK (com.meizu.cloud.pushsdk), a push service not rebuilt here:
// the receiver an app declares. ACTION_MESSAGE brings a pass-through message (EXTRA_CONTENT, EXTRA_PLATFORM_EXTRA);
// ACTION_REGISTER_FEEDBACK the push id (EXTRA_PUSH_ID); ACTION_NOTIFICATION a notification event
// (EXTRA_EVENT arrived, clicked or deleted, with EXTRA_TITLE, EXTRA_CONTENT, EXTRA_PUSH_TYPE, EXTRA_TASK_ID).
// An arrived notification is shown by onNotificationArrived unless a subclass keeps it from there; a tap
// on it brings the clicked event back to the receiver.
package com.meizu.cloud.pushsdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";
    public static final String ACTION_REGISTER_FEEDBACK = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";
    public static final String ACTION_NOTIFICATION = "com.meizu.flyme.push.intent.NOTIFICATION";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_PLATFORM_EXTRA = "platform_extra";
    public static final String EXTRA_PUSH_ID = "pushId";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PUSH_TYPE = "pushType";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EVENT_ARRIVED = "arrived";
    public static final String EVENT_CLICKED = "clicked";
    public static final String EVENT_DELETED = "deleted";
    private static final String CHANNEL_ID = "mz_push";
    private final PushNotificationBuilder notificationBuilder = new PushNotificationBuilder();

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE.equals(action)) {
            String extra = intent.getStringExtra(EXTRA_PLATFORM_EXTRA);
            if (extra == null) {
                onMessage(context, intent.getStringExtra(EXTRA_CONTENT));
            } else {
                onMessage(context, intent.getStringExtra(EXTRA_CONTENT), extra);
            }
        } else if (ACTION_REGISTER_FEEDBACK.equals(action)) {
            String pushId = intent.getStringExtra(EXTRA_PUSH_ID);
            onRegister(context, pushId);
            // Every register feedback is reported as success with code "200". The SDK passes on
            // the status its server returned, which can be a failure.
            onRegisterStatus(context, new RegisterStatus("200", pushId));
        } else if (ACTION_NOTIFICATION.equals(action)) {
            MzPushMessage message = new MzPushMessage(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT),
                    intent.getIntExtra(EXTRA_PUSH_TYPE, 0), intent.getStringExtra(EXTRA_TASK_ID));
            String event = intent.getStringExtra(EXTRA_EVENT);
            if (EVENT_CLICKED.equals(event)) {
                onNotificationClicked(context, message);
            } else if (EVENT_DELETED.equals(event)) {
                onNotificationDeleted(context, message);
            } else {
                onUpdateNotificationBuilder(notificationBuilder);
                onNotificationArrived(context, message);
            }
        }
    }

    public abstract void onMessage(Context context, String message);

    public void onMessage(Context context, String message, String platformExtra) {
        onMessage(context, message);
    }

    public void onMessage(Context context, Intent intent) {
    }

    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    /** Shows the notification in the status bar. */
    public void onNotificationArrived(Context context, MzPushMessage message) {
        // In the SDK the service shows the notification itself, and this callback only reports its
        // arrival. In this stub the notification is posted here, so a subclass that overrides this
        // method without calling super shows nothing.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int id = message.getTaskId() == null ? 0 : message.getTaskId().hashCode();
        // a tap on it comes back to the app's receiver as the clicked event
        Intent clicked = new Intent(ACTION_NOTIFICATION).setPackage(context.getPackageName())
                .putExtra(EXTRA_EVENT, EVENT_CLICKED).putExtra(EXTRA_TITLE, message.getTitle())
                .putExtra(EXTRA_CONTENT, message.getContent()).putExtra(EXTRA_PUSH_TYPE, message.getPushType())
                .putExtra(EXTRA_TASK_ID, message.getTaskId());
        Notification notification = builder.setSmallIcon(notificationBuilder.getStatusBarIcon())
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, clicked,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(id, notification);
    }

    public void onNotificationDeleted(Context context, MzPushMessage message) {
    }

    public void onNotifyMessageArrived(Context context, String message) {
    }

    public abstract void onRegister(Context context, String pushId);

    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }

    public abstract void onUnRegister(Context context, boolean success);

    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }
}
