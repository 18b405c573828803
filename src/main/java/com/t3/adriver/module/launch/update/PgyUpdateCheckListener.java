/*
 * Turns the SDK's update-check callbacks into OnPGYUpdateListener calls. No update and a failed
 * check both report onUpdateChecked(false), so the caller goes on the same way in either case. An
 * available update stores the AppBean, opens the update dialog and reports true. All three
 * callbacks do nothing when the listener is null, so no dialog appears without one.
 */
package com.t3.adriver.module.launch.update;

import com.alibaba.fastjson.JSON;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.socks.library.KLog;

class PgyUpdateCheckListener implements UpdateManagerListener {
    final PgyUpdate pgyUpdate;
    final PgyUpdate.OnPGYUpdateListener listener;

    PgyUpdateCheckListener(PgyUpdate pgyUpdate, PgyUpdate.OnPGYUpdateListener onPGYUpdateListener) {
        this.pgyUpdate = pgyUpdate;
        this.listener = onPGYUpdateListener;
    }

    @Override
    public void onNoUpdateAvailable() {
        KLog.d(pgyUpdate.tag, new Object[]{"there is no new version"});
        if (listener != null) {
            KLog.d(pgyUpdate.tag, new Object[]{"没有新版本 直接走下一步"});
            listener.onUpdateChecked(false);
        }
    }

    @Override
    public void onUpdateAvailable(AppBean appBean) {
        KLog.d(pgyUpdate.tag, new Object[]{"there is new version can updatenew versionCode is " + JSON.toJSONString(appBean)});
        if (listener != null) {
            pgyUpdate.appBean = appBean;
            // The dialog is opened before onUpdateChecked(true), so the caller hears of the update
            // only once the dialog is already up.
            PgyUpdate.displayUpdateDialog(pgyUpdate, appBean);
            listener.onUpdateChecked(true);
        }
    }

    @Override
    public void checkUpdateFailed(Exception e) {
        if (listener != null) {
            listener.onUpdateChecked(false);
        }
    }
}
