// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves:
// a WeChat mini program card; url is the page shown where mini programs are not supported.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
