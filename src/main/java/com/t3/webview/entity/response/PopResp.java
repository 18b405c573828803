/*
 * Holds a single public flag, animated, which is false unless set.
 */
package com.t3.webview.entity.response;

/**
 * 页面关闭（pop）及返回的参数
 */
public class PopResp {

    /**
     * 可选	动画效果
     */
    public boolean animated;

    @Override
    public String toString() {
        return "PopResp{" + "animated=" + animated + '}';
    }
}
