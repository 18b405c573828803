// Stand-in for the pgyer update SDK (com.pgyersdk.update), whose update service is not rebuilt:
// the check asks the URL in the system property "pgyer.check.url" (a loopback stand-in in tests;
// unset, the check fails) for {versionName, versionCode, releaseNote, downloadURL}, and the
// download saves the APK to the cache folder.
package com.pgyersdk.update;

import android.net.Uri;

public interface DownloadFileListener {
    void downloadFailed();

    void downloadSuccessful(Uri uri);

    void onProgressUpdate(Integer... integers);
}
