/*
 * Drives the in-app upgrade flow around T3UpgradeManager from one lazily created instance.
 * checkUpgrade requests upgrade information and reports the outcome as an UpdateEvent code on the
 * default EventBus. The show methods take an Activity, store it weakly and open a dialog, and
 * confirming that dialog calls downloadApk, which must therefore come after one of them. During
 * the download, each progress callback updates a progress dialog on that Activity and a
 * notification that is replaced in place; success or failure dismisses the dialog.
 */
package com.t3.lib.utils.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.socks.library.KLog;
import com.t3.car.driver.base.lib.R;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.common.dialog.MessageSendDialog;
import com.t3.lib.data.event.UpdateEvent;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.view.ProgressBarDialog;
import com.t3.upgrade.T3UpgradeManager;
import com.t3.upgrade.callback.ICheckUpgradeListener;
import com.t3.upgrade.callback.IDownloadListener;
import com.t3.upgrade.entity.UpgradeEntity;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ApkUpdate {
    /**
     * Created on the first getInstance call and never cleared here, so fields such as lastPercent
     * and remoteViews carry over between downloads.
     */
    private static ApkUpdate instance;
    private static final String TAG = " T3Upgrade";
    /**
     * Used both to create the notification channel on Android O and later and to build the
     * notification, so both refer to the same channel.
     */
    private String channelId = "up_grade";//通道iD
    private String channelName = "up_grade_name";//通道name


    private Context context;
    private WeakReference<AppCompatActivity> activityRef;

    /**
     * Built on the first notification update and then reused; later updates only change its texts
     * and progress.
     */
    private RemoteViews remoteViews = null;
    private NotificationManager notificationManager;
    /**
     * Starts at -1 so that the first percentage, even 0, counts as a change and is shown.
     */
    private int lastPercent = -1;   // 记录上一次下载完成的进度
    private UserRepository userRepository;
    private MessageSendDialog messageSendDialog;
    private ApkUpdate() {
        // Holds the application context. The show*UpgradeDialog methods keep their Activity
        // in a weak reference.
        this.context = BaseApp.getApplication().getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized ApkUpdate getInstance() {
        if (instance == null)
            instance = new ApkUpdate();
        return instance;
    }

    public void setUserRepository(UserRepository userRepository) {
        this.userRepository = userRepository;
    }


    /**
     * 检查升级
     */
    public void checkUpgrade(){
        // Stays empty unless a repository was set through setUserRepository and holds a non-empty
        // token; only then is the local driver UUID sent with the check.
        String uid = "";
        if(userRepository != null){
            if(!TextUtils.isEmpty(userRepository.getToken())){
                uid = userRepository.getLocalDriverUuid();
            }
        }
        // The listener turns the result into UpdateEvent codes: 0 for a forced upgrade, 1 for an
        // optional one and 3 when there is nothing to install or the check failed.
        T3UpgradeManager.getInstance().checkUpgradeWithCustomView(uid, new ICheckUpgradeListener() {

            @Override
            public void startCheckUpgrade() {
                KLog.d(TAG,"startCheckUpgrade");

            }

            @Override
            public void checkUpgradeSuccess(UpgradeEntity upgradeEntity, boolean hasUpdate, String message) {
                KLog.d(TAG,"checkUpgradeSuccess:"+upgradeEntity.toString());
                // 有更新时按是否强制升级发布事件
                if(hasUpdate&&upgradeEntity.upgrade){
                    if (upgradeEntity.isForceUpgrade()){
                        EventBus.getDefault().post(new UpdateEvent(0,upgradeEntity));
                    }else {
                        EventBus.getDefault().post(new UpdateEvent(1,upgradeEntity));
                    }
                }else{
                    // Posted both when no update is reported and when the entity's upgrade flag is
                    // false, so hasUpdate true with upgrade false also gives 3.
                    EventBus.getDefault().post(new UpdateEvent(3));
                }
            }

            @Override
            public void checkUpgradeFailure(int errorCode, String message) {
                KLog.d(TAG,"checkUpgradeFailure");
                // A failed check posts the same code 3 as no update, and the event carries only
                // that code.
                EventBus.getDefault().post(new UpdateEvent(3));
            }
        });
    }


    /**
     * 弹出强制升级对话框
     */
    public void showForceUpgradeDialog(UpgradeEntity upgradeEntity, AppCompatActivity context) {
        // The download dialog that follows uses this Activity, held weakly, as its context.
        this.activityRef = new WeakReference<>(context);
        Resources resources = context.getResources();

        // Not cancelable and offering only the confirm button, whose callback starts the download.
        new MessageSendDialog.Builder(context)
                .setCancelable(false)
                .setTitle(resources.getString(R.string.dlg_upgrade_title_format, upgradeEntity.version))
                .setMessage(upgradeEntity.dec)
                .setRightText(resources.getString(R.string.dlg_upgrade_right_now))
                .setRightClickCallBack(text -> onForceUpgradeConfirmed(upgradeEntity, text))
                .show();
    }

    /**
     * 升级对话框确认后的事件
     *
     * @param content 按钮回调返回的内容，未使用
     */
    private void onForceUpgradeConfirmed(UpgradeEntity upgradeEntity, String content) {
        // The button text is ignored; confirming always downloads.
        downloadApk(upgradeEntity);
    }

    /**
     * 弹出可选升级对话框
     */
    public void showOptionalUpgradeDialog(UpgradeEntity upgradeEntity, AppCompatActivity context) {
        // Replaces any Activity stored by an earlier dialog; downloadApk uses whichever was stored
        // last.
        this.activityRef = new WeakReference<>(context);
        Resources resources = context.getResources();

        // The left button posts code 3 through postUpdateDismissed, the same code as no update,
        // and the right button downloads.
        new MessageSendDialog.Builder(context)
                .setCancelable(false)
                .setTitle(resources.getString(R.string.dlg_upgrade_title_format, upgradeEntity.version))
                .setMessage(upgradeEntity.dec)
                .setLeftText(resources.getString(R.string.dlg_upgrade_next_time))
                .setLeftClickCallBack(text -> postUpdateDismissed(text))
                .setRightText(resources.getString(R.string.dlg_upgrade_right_now))
                .setRightClickCallBack(text -> onOptionalUpgradeConfirmed(upgradeEntity, text))
                .show();
    }

    /**
     * 升级对话框取消后的事件
     */
    private static void postUpdateDismissed(String content) {
        // 发布给升级对话框取消事件
        EventBus.getDefault().post(new UpdateEvent(3));
    }

    /**
     * 选择升级确认事件
     */
    private void onOptionalUpgradeConfirmed(UpgradeEntity upgradeEntity, String content) {
        // 立即升级下载应用包
        downloadApk(upgradeEntity);
    }

    /**
     * 弹出dialog
     */
    ProgressBarDialog progressBarDialog;
    /**
     * Needs activityRef from a show method. The dialog is kept in the progressBarDialog field so
     * the download callbacks and updateDownloadNotification can reach it, and the field is set to
     * null when the download ends.
     */
    private void downloadApk(UpgradeEntity upgradeEntity) {
        progressBarDialog = new ProgressBarDialog(activityRef.get());
        progressBarDialog.show();

        // The download uses the application context, so only the progress dialog depends on the
        // Activity.
        T3UpgradeManager.getInstance().startDownloadApk(context, upgradeEntity, new IDownloadListener() {
            @Override
            public void updateDownloadProgress(int total) {
                // 此处是通知栏显示更新图标
                KLog.d(TAG, total);
                // Sets the dialog progress directly; updateDownloadNotification sets it again only
                // when the percentage has changed.
                progressBarDialog.setProgress(total);
                // The value becomes the first percents element and is drawn on a bar whose maximum
                // is 100.
                updateDownloadNotification(R.string.notification_upgrade_title_download,total);
            }

            @Override
            public void onDownloadSuccess(File apkFile) {
                progressBarDialog.dismissDialog();
                // Cleared so that the null check in updateDownloadNotification skips the dialog on
                // any later progress calls.
                progressBarDialog = null;
                KLog.d(TAG,"下载apk");
            }

            @Override
            public void onDownloadFailure() {
                KLog.d(TAG,"onDownloadFailure");
                progressBarDialog.dismissDialog();
                progressBarDialog = null;
                // Failure posts code 3, like a declined upgrade; success posts no event here.
                EventBus.getDefault().post(new UpdateEvent(3));
            }

            @Override
            public void onDownloadStart() {
                KLog.d(TAG,"onDownloadStart");
            }
        });
    }

    /**
     * 通知栏更新数据
     *
     * @param title    通知标题的字符串资源
     * @param percents 下载进度百分比，取第一个
     */
    private void updateDownloadNotification(@StringRes int title, Integer... percents) {
        Integer percent = 0;
        // With no percents, percent stays 0 and the notification is still posted, leaving
        // lastPercent unchanged.
        if (!EmptyUtil.isArrayEmpty(percents)) {
            percent = percents[0];
            KLog.d(TAG,Thread.currentThread().getName()+" : "+percent);
            // lastPercent is an int, so percent is unboxed and compared by value. Repeats are
            // skipped: the sequence 40, 40, 41 redraws only for the first 40 and for 41.
            if (lastPercent == percent) {
                // 百分比未变，等待下一次通知
                return;
            } else {
                lastPercent = percent;
                KLog.d("percent : "+percent);
                if (progressBarDialog != null) {
                    progressBarDialog.setProgress(percent);
                }
            }
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            // Creating a channel whose id already exists with the same values performs no
            // operation, so this can run on every update.
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_upgrade_notification);
        }
        remoteViews.setTextViewText(R.id.tv_title, context.getResources().getString(title));
        remoteViews.setTextViewText(R.id.progress_hint, context.getResources().getString(R.string.notification_upgrade_process_format, percent));
        // Maximum 100 and determinate, so percent is drawn as a fraction of 100.
        remoteViews.setProgressBar(R.id.pg_index, 100, percent, false);
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setContent(remoteViews)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
        // The fixed id makes each update replace the single download notification instead of
        // adding a new one.
        manager.notify(16666, notification);
    }


}
