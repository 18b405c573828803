/*
 * One public flag, translucent, false unless set; toString prints it for logs.
 */
package com.t3.webview.entity.response;

/**
 * 页面设置导航栏样式（navStyle）的参数
 */
public class ToolbarStyleResp {

    /**
     * 可选	是否半透明，true时导航栏背景透明，否则为白色
     */
    public boolean translucent;

    @Override
    public String toString() {
        return "ToolbarStyleResp{" + "translucent=" + translucent + '}';
    }
}
