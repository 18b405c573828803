// Stand-in for the pgyer update SDK (com.pgyersdk.update), whose update service is not rebuilt:
// the check asks the URL in the system property "pgyer.check.url" (a loopback stand-in in tests;
// unset, the check fails) for {versionName, versionCode, releaseNote, downloadURL}, and the
// download saves the APK to the cache folder.
package com.pgyersdk.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.pgyersdk.update.javabean.AppBean;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Checks the service for a newer version and downloads and installs its APK. */
public class PgyUpdateManager {
    public static final String CHECK_URL_PROPERTY = "pgyer.check.url";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static DownloadFileListener downloadFileListener;

    public static class Builder {
        private UpdateManagerListener updateManagerListener;
        private DownloadFileListener downloadListener;

        /**
         * setForced, setUserCanRetry and setDeleteHistroyApk are ignored here. The library applies
         * forced updates, retries and the removal of old APKs.
         */
        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistoryApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.updateManagerListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            this.downloadListener = listener;
            return this;
        }

        /** Runs the check; the listener hears the answer on the main thread. */
        public void register() {
            downloadFileListener = downloadListener;
            final UpdateManagerListener listener = updateManagerListener;
            // When no UpdateManagerListener is set, the result is simply dropped. The library
            // shows its own update dialog in that case.
            new Thread(() -> {
                try {
                    String url = System.getProperty(CHECK_URL_PROPERTY);
                    if (url == null) {
                        throw new IOException("no pgyer update service configured");
                    }
                    JSONObject json = new JSONObject(new String(read(url, null), "UTF-8"));
                    if (json.has("data")) {
                        json = json.optJSONObject("data");
                    }
                    if (json == null || json.optString("downloadURL", "").isEmpty()) {
                        MAIN.post(() -> { if (listener != null) listener.onNoUpdateAvailable(); });
                        return;
                    }
                    AppBean bean = new AppBean();
                    bean.setVersionName(json.optString("versionName"));
                    bean.setVersionCode(json.optString("versionCode"));
                    bean.setReleaseNote(json.optString("releaseNote"));
                    bean.setDownloadURL(json.optString("downloadURL"));
                    MAIN.post(() -> { if (listener != null) listener.onUpdateAvailable(bean); });
                } catch (Exception e) {
                    MAIN.post(() -> { if (listener != null) listener.checkUpdateFailed(e); });
                }
            }, "PgyUpdateCheck").start();
        }
    }

    /** Downloads the APK to the cache folder, reporting progress in percent. */
    public static void downLoadApk(final String downloadUrl) {
        final DownloadFileListener listener = downloadFileListener;
        new Thread(() -> {
            try {
                File apk = new File(application().getCacheDir(), "pgyer_update.apk");
                try (OutputStream out = new FileOutputStream(apk)) {
                    read(downloadUrl, percent -> MAIN.post(() -> { if (listener != null) listener.onProgressUpdate(percent); }), out);
                }
                MAIN.post(() -> { if (listener != null) listener.downloadSuccessful(Uri.fromFile(apk)); });
            } catch (Exception e) {
                MAIN.post(() -> { if (listener != null) listener.downloadFailed(); });
            }
        }, "PgyUpdateDownload").start();
    }

    /** Hands the APK to the system installer. */
    public static void installApk(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        application().startActivity(intent);
    }

    private interface Progress {
        void on(int percent);
    }

    private static byte[] read(String url, Progress progress) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        read(url, progress, out);
        return out.toByteArray();
    }

    private static void read(String url, Progress progress, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null && total > 0) {
                    progress.on((int) (done * 100 / total));
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
