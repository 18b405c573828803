/*
 * Native handlers for back and menu presses; only backPressed is required, and both menu handlers
 * default to false.
 */
package com.t3.webview.callback;

/**
 * H5触发原生的事件回调
 * */
public interface IClickEventListener {

    /**
     * 点击物理返回按钮事件
     * */
    boolean backPressed();

    /**
     * 点击右侧菜单按钮事件
     * */
    default boolean rightMenuClicked(){
        return false;
    }

    /**
     * 点击左侧按钮事件
     * */
    default boolean leftMenuClicked(){
        return false;
    }

}
