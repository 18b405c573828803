// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves:
// the platforms shared to (WeChat chats and WeChat moments).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE;

    /** The app that takes the share. */
    public String getPackageName() {
        return "com.tencent.mm";
    }
}
