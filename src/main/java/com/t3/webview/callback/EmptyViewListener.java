package com.t3.webview.callback;

import com.t3.webview.DWebView;

/**
 * 空视图的状态回调，页面加载的各阶段通过它切换空视图的显示
 */
public interface EmptyViewListener {

    /**
     * 空视图与WebView绑定（重新加载时使用）
     */
    void emptyViewInit(DWebView dWebView);

    /**
     * 隐藏空视图
     */
    void showNullView();

    /**
     * 显示空内容
     */
    void showEmptyView();

    /**
     * 显示加载出错
     */
    void showLoadErrorView();

    /**
     * 显示网络异常
     */
    void showNetErrorView();
}
