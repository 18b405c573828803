/*
 * Runs a forced app-update check through the Pgyer SDK for LaunchActivity. checkUpdate stores the
 * caller's listener and registers a check listener and a download listener, both bound to this
 * single instance. When an update is found, the check listener opens a non-cancelable dialog.
 * "Next time" reports onUpdateCancelled; "right now" shows a progress dialog and downloads the
 * APK, and the download listener then installs it or reports cancellation. updateListener, appBean
 * and progressDialog are shared with both listener classes, so checkUpdate must run before any
 * dialog button can be pressed.
 */
package com.t3.adriver.module.launch.update;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.javabean.AppBean;
import com.t3.adriver.R;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.lib.common.dialog.MessageSendDialog;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.view.ProgressBarDialog;

public class PgyUpdate {
    /**
     * Log tag used by the check listener.
     */
    String tag = "PgyUpdate";
    /**
     * Set by checkUpdate. The skip button and a failed download call it without a null check.
     */
    OnPGYUpdateListener updateListener;
    AppBean appBean;
    /**
     * Non-null while a download is in progress. While it is set, showUpdateDialog returns at once,
     * so a second update callback cannot open another dialog.
     */
    ProgressBarDialog progressDialog;
    private LaunchActivity activity;
    private Resources resources;
    private NotificationManager notificationManager;
    private Context context;
    private MessageSendDialog messageDialog;
    /**
     * Created once. Later getInstance calls keep the first repository, but a new LaunchActivity
     * passed to them replaces the held context.
     */
    private static PgyUpdate instance;

    // Lets the update listener open the private update dialog.
    static void displayUpdateDialog(PgyUpdate update, AppBean appBean) {
        update.showUpdateDialog(appBean);
    }

    private PgyUpdate(Context context, ConfigRepository configRepository) {
        this.context = context;
        // The context must be a LaunchActivity, or this cast throws ClassCastException.
        this.activity = (LaunchActivity) context;
        this.configRepository = configRepository;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        resources = context.getResources();
    }

    private ConfigRepository configRepository;

    public interface OnPGYUpdateListener {
        void onUpdateChecked(boolean update);

        void onUpdateCancelled();
    }

    /**
     * The first call must pass a LaunchActivity because the constructor casts it. Later calls that
     * pass any other context keep the existing one, and notificationManager is never refreshed.
     */
    public static synchronized PgyUpdate getInstance(Context context, ConfigRepository configRepository) {
        if (instance == null) {
            instance = new PgyUpdate(context, configRepository);
        } else if (instance.context != context && context instanceof LaunchActivity) {
            instance.context = context;
            instance.activity = (LaunchActivity) context;
            instance.resources = context.getResources();
        }
        return instance;
    }

    public void checkUpdate(OnPGYUpdateListener listener) {
        this.updateListener = listener;
        // Each call registers a new SDK manager with fresh listeners, both bound to this instance
        // and the given listener.
        new PgyUpdateManager.Builder()
                .setForced(true)
                .setUserCanRetry(false)
                .setDeleteHistroyApk(false)
                .setUpdateManagerListener(new PgyUpdateCheckListener(this, listener))
                .setDownloadFileListener(new PgyUpdateDownloadListener(this))
                .register();
    }

    private void showUpdateDialog(AppBean appBean) {
        // Reads resources from the current context rather than the field, so the strings come from
        // the most recent LaunchActivity.
        Resources resources = context.getResources();
        this.appBean = appBean;
        // Keeps the download's progress dialog as the only dialog while downloading.
        if (progressDialog != null) {
            return;
        }
        if (messageDialog != null) {
            messageDialog = null;
        }
        // The title is formatted with the new version name and the body is the release note; the
        // dialog can only be left through its two buttons.
        messageDialog = new MessageSendDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(resources.getString(R.string.dlg_upgrade_title_format, appBean.getVersionName()))
                .setMessage(appBean.getReleaseNote())
                .setLeftText(resources.getString(R.string.dlg_upgrade_next_time))
                .setLeftClickCallBack(s -> this.onUpdateSkipped(s))
                .setRightText(resources.getString(R.string.dlg_upgrade_right_now))
                .setRightClickCallBack(s -> this.onUpdateConfirmed(s))
                .show();
    }

    /**
     * Notifies the caller first, then closes the dialog.
     */
    private void onUpdateSkipped(String s) {
        updateListener.onUpdateCancelled();
        if (messageDialog != null) {
            messageDialog.dismissAllowingStateLoss();
            messageDialog = null;
        }
    }

    /**
     * The download starts before the dialog closes. It uses appBean, which showUpdateDialog has
     * just stored.
     */
    private void onUpdateConfirmed(String s) {
        startDownload();
        if (messageDialog != null) {
            messageDialog.dismissAllowingStateLoss();
            messageDialog = null;
        }
    }

    private void startDownload() {
        // The progress dialog is created before the download call, so progress callbacks find a
        // dialog to update.
        progressDialog = new ProgressBarDialog(context);
        progressDialog.show();
        PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
    }
}
