/*
 * Handles the APK download started from the update dialog. Progress values go to PgyUpdate's
 * progress dialog. Success closes that dialog and hands the file URI to the SDK installer; failure
 * closes it and reports onUpdateCancelled.
 */
package com.t3.adriver.module.launch.update;

import android.net.Uri;

import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;

class PgyUpdateDownloadListener implements DownloadFileListener {
    final PgyUpdate pgyUpdate;

    PgyUpdateDownloadListener(PgyUpdate pgyUpdate) {
        this.pgyUpdate = pgyUpdate;
    }

    @Override
    public void downloadFailed() {
        pgyUpdate.progressDialog.dismissDialog();
        // Clearing the field lets showUpdateDialog show an update dialog again.
        pgyUpdate.progressDialog = null;
        pgyUpdate.updateListener.onUpdateCancelled();
    }

    @Override
    public void downloadSuccessful(Uri uri) {
        pgyUpdate.progressDialog.dismissDialog();
        pgyUpdate.progressDialog = null;
        PgyUpdateManager.installApk(uri);
    }

    @Override
    public void onProgressUpdate(Integer... integers) {
        // A progress value is applied only when exactly one value arrives and the progress dialog
        // is still open.
        if (integers != null && 1 == integers.length && pgyUpdate.progressDialog != null) {
            pgyUpdate.progressDialog.setProgress(integers[0]);
        }
    }
}
