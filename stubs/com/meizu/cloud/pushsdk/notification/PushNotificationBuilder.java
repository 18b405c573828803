// Stand-in for the Meizu (Flyme) push SDK (com.meizu.cloud.pushsdk), a push service not rebuilt here:
// how the service draws the notifications it shows (small icon).
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
    private int statusBarIcon = android.R.drawable.stat_notify_chat;

    public int getStatusBarIcon() {
        return statusBarIcon;
    }

    public void setStatusBarIcon(int statusBarIcon) {
        this.statusBarIcon = statusBarIcon;
    }
}
