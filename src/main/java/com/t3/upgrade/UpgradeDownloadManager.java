/*
 * Downloads the upgrade APK through a single static OkHttp call. downloadAPK checks the entity,
 * cancels any earlier call, picks a file name, and streams the body into a .tmp file while posting
 * percent progress to the main thread. It then renames the file to the final APK. On success,
 * still on the main thread, it notifies the listener, reports the upgrade plan when isReport is
 * set, and hands the file to installAndReportUpgradeInfo. mDownloadCall is the shared state, and
 * the synchronized methods guard it.
 */
package com.t3.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.t3.common.utils.AppExtKt;
import com.t3.common.utils.FileExtKt;
import com.t3.common.utils.LogExtKt;
import com.t3.upgrade.callback.IDownloadListener;
import com.t3.upgrade.entity.UpgradeEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 安装包下载：一次只有一个下载任务，写入临时文件，完成后改名；回调均在主线程
 */
public class UpgradeDownloadManager {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The call currently in progress; set by downloadAPK and cleared by cancelDownload or by
     * clearCall when that call finishes.
     */
    private static Call mDownloadCall;

    private UpgradeDownloadManager() {
    }

    /**
     * 下载安装包
     * @param isReport 下载完成后是否上报升级并安装
     */
    public static synchronized void downloadAPK(final Context context, final boolean isReport,
                                                final UpgradeEntity entity, final IDownloadListener listener) {
        // Without a URL the listener gets onDownloadFailure straight away on the caller's thread,
        // and onDownloadStart is never called.
        if (entity == null || TextUtils.isEmpty(entity.url)) {
            if (listener != null) listener.onDownloadFailure();
            return;
        }
        // OkHttp reports a canceled call through onFailure, so the previous download's listener
        // receives onDownloadFailure.
        cancelDownload();
        // Names are tried in order: apkFileName, then the name taken from the URL, then "upgrade_"
        // + version + ".apk", e.g. version 3.2.0 gives upgrade_3.2.0.apk.
        String fileName = TextUtils.isEmpty(entity.apkFileName)
                ? FileExtKt.getFileNameWithURL(entity.url) : entity.apkFileName;
        if (TextUtils.isEmpty(fileName)) {
            fileName = "upgrade_" + entity.version + ".apk";
        }
        final File apkFile = new File(AppExtKt.getDownloadPath(), fileName);
        final File tempFile = new File(apkFile.getPath() + ".tmp");

        // OkHttp applies these limits per connect and per read, not to the whole transfer, so a
        // slow but steady download is not cut off.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Call call = client.newCall(new Request.Builder().url(entity.url).build());
        mDownloadCall = call;
        // Called before enqueue, so it always comes before any progress, success or failure
        // callback.
        if (listener != null) listener.onDownloadStart();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                LogExtKt.log(T3UpgradeManager.TAG, "download failure: " + e.getMessage());
                // Failures are posted to the main thread like every other callback after the
                // start.
                postFailure(call, listener);
            }

            @Override
            public void onResponse(Call c, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    postFailure(call, listener);
                    return;
                }
                try {
                    writeFile(response.body(), tempFile, listener);
                    // How renameTo behaves when the target exists depends on the platform, so the
                    // old APK is removed first; a false result becomes an IOException and takes
                    // the failure path.
                    if (apkFile.exists()) apkFile.delete();
                    if (!tempFile.renameTo(apkFile)) throw new IOException("rename failed");
                } catch (IOException e) {
                    LogExtKt.log(T3UpgradeManager.TAG, "download failure: " + e.getMessage());
                    // The partial .tmp file is removed so a failed download leaves nothing behind.
                    tempFile.delete();
                    postFailure(call, listener);
                    return;
                } finally {
                    // The finally block runs on both the success path and the early return in
                    // catch, so the response is always closed.
                    response.close();
                }
                // Posted only after the APK is in place, in this order: drop the call reference,
                // notify the listener, optionally report the plan, then install.
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        clearCall(call);
                        if (listener != null) listener.onDownloadSuccess(apkFile);
                        if (isReport) {
                            T3UpgradeManager.getInstance().upgrade(entity.upgradePlanId);
                        }
                        T3UpgradeManager.getInstance().installAndReportUpgradeInfo(context, isReport, apkFile);
                    }
                });
            }
        });
    }

    /**
     * 取消正在进行的下载，已取消的下载回调 onDownloadFailure
     */
    public static synchronized void cancelDownload() {
        if (mDownloadCall != null) {
            mDownloadCall.cancel();
            mDownloadCall = null;
        }
    }

    /**
     * Clears only if call is still the current one. Example: download A is replaced by download B;
     * A's failure then runs clearCall(A) while mDownloadCall is B, so B's reference survives.
     */
    private static synchronized void clearCall(Call call) {
        if (mDownloadCall == call) mDownloadCall = null;
    }

    /**
     * contentLength is -1 when the size is unknown, and then no progress is posted. Progress is
     * current*100/total in long arithmetic, so 20,480 of 2,000,000 bytes gives 1. A post is made
     * only when the percent changes, which means at most 101 posts.
     */
    private static void writeFile(ResponseBody body, File file, final IDownloadListener listener) throws IOException {
        final long total = body.contentLength();
        long current = 0;
        int lastProgress = -1;
        FileExtKt.createFile(file, true);
        InputStream is = body.byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                current += len;
                if (total > 0 && listener != null) {
                    final int progress = (int) (current * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        MAIN_HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.updateDownloadProgress(progress);
                            }
                        });
                    }
                }
            }
            // The finally block closes both streams, whether or not the copy loop threw.
            fos.flush();
        } finally {
            fos.close();
            is.close();
        }
    }

    /**
     * Posted to the main thread so that failures arrive on the same thread as the other callbacks;
     * the reference is cleared first so a new download can start from the failure handler.
     */
    private static void postFailure(final Call call, final IDownloadListener listener) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                clearCall(call);
                if (listener != null) listener.onDownloadFailure();
            }
        });
    }
}
