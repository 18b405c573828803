package com.t3.webview.callback;

import android.os.Message;

import com.t3.webview.DWebView;

/**
 * H5事件回调
 * */
public interface WebEventCallBack {

    /**
     * js事件，初始化完成
     * */
    default void initCompleted(DWebView webView){}

    /**
     * JS调用Native传值的回调
     * */
    void receivedMessage(Message message);
}
