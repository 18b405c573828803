// Stand-in for the pgyer update SDK (com.pgyersdk.update), whose update service is not rebuilt:
// the check asks the URL in the system property "pgyer.check.url" (a loopback stand-in in tests;
// unset, the check fails) for {versionName, versionCode, releaseNote, downloadURL}, and the
// download saves the APK to the cache folder.
package com.pgyersdk.update.javabean;

/** The newer version the service offers. */
public class AppBean {
    private String versionName;
    private String versionCode;
    private String releaseNote;
    private String downloadURL;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
