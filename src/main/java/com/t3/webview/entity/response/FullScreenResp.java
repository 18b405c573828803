/*
 * Plain holder for one string, url, read and written through its accessors; toString prints it
 * quoted for logs.
 */
package com.t3.webview.entity.response;

/**
 * 页面全屏打开新页面（overFullScreen）的参数
 */
public class FullScreenResp {

    /**
     * 必选	全屏打开的页面地址
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "FullScreenResp{" + "url='" + url + '\'' + '}';
    }
}
