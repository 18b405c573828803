// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves:
// a piece of music with the page it links to.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    public UMusic(String musicUrl) {
        this.url = musicUrl;
    }

    public void setmTargetUrl(String targetUrl) {
        this.url = targetUrl;
    }
}
