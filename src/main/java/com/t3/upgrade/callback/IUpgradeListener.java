package com.t3.upgrade.callback;

/**
 * 使用默认升级弹窗时的回调：检查结果，以及弹窗里发起的下载进度
 */
public interface IUpgradeListener extends ICheckUpgradeListener, IDownloadListener {
}
