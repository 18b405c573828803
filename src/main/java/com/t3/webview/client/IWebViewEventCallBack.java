package com.t3.webview.client;

import android.webkit.WebView;

/**
 * WebView的事件回调
 * */
public interface IWebViewEventCallBack {

    /**
     * 页面开始加载
     * */
    default void onPageStarted(WebView webView){};

    /**
     * 页面加载完成
     * @param webView 实际使用的WebView对象
     * */
    default void onPageFinished(WebView webView){};

    /**
     *  进度信息
     * @param webView 实际使用的WebView对象
     * @param progress 加载网页信息的进度
     * */
    default void onProgressChanged(WebView webView, int progress){};


    /**
     *  请求出错
     * @param webView 实际使用的WebView对象
     * @param errorCode 加载出错信息码
     * */
    default void onReceivedError(WebView webView, int errorCode){};

    /**
     *  JS调用原生出错
     * @param errorCode 出错信息
     * */
    default void jsCallNativeError(String errorCode){};

    /**
     * 页面重载
     * */
    default void onPageReload(){};
}
