/*
 * Events of one APK download: start, percent progress, then either the downloaded file or failure.
 */
package com.t3.upgrade.callback;

import java.io.File;

/**
 * 安装包下载回调，均在主线程回调
 */
public interface IDownloadListener {

    void onDownloadStart();

    /**
     * @param progress 下载进度百分比 0-100
     */
    void updateDownloadProgress(int progress);

    void onDownloadSuccess(File apkFile);

    void onDownloadFailure();
}
