/*
 * Public flags hidden and animated are both false unless set; isHidden reads hidden, and toString
 * prints both for logs.
 */
package com.t3.webview.entity.response;

/**
 * 页面设置导航栏显隐（navHidden）的参数
 */
public class ToolbarResp {

    /**
     * 必选	true 隐藏，false 显示
     */
    public boolean hidden;

    /**
     * 可选	动画效果
     */
    public boolean animated;

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        return "ToolbarResp{" + "hidden=" + hidden + ", animated=" + animated + '}';
    }
}
