/*
 * Public fields title and titleBold carry a page's title request; only title has a getter, and
 * titleBold is false unless set.
 */
package com.t3.webview.entity.response;

/**
 * 页面设置标题（navTitle）及水印（watermark）的参数
 */
public class TitleResp {

    /**
     * 必选	标题文字，为空时隐藏标题
     */
    public String title;

    /**
     * 可选	是否使用加粗
     */
    public boolean titleBold;

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "TitleResp{" + "title='" + title + '\'' + ", titleBold=" + titleBold + '}';
    }
}
