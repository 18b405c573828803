package com.t3.webview.callback;

/**
 * 原生调用JS方法(callHandler)后，页面返回值的回调
 */
public interface OnReturnValue<T> {

    /**
     * 页面返回的值，页面未返回值时为null
     */
    void onValue(T retValue);
}
