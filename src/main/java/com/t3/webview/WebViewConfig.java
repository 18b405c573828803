/*
 * Holds the settings a web page screen is built from: a toolbar view, an empty-state view, a
 * callback that replaces the toolbar title and a click listener for the empty view, each set
 * through setters that return the same instance. The network provider is the exception: it is
 * static, so one value is shared by every config.
 */
package com.t3.webview;

import android.view.View;

import com.t3.network.NetProvider;
import com.t3.webview.callback.CustomToolBarCallBack;
import com.t3.webview.callback.EmptyViewListener;

/**
 * WebView的配置类
 */
public class WebViewConfig {

    /**
     * 网络状态接口
     */
    private static NetProvider mNetProvider;

    /**
     * webview顶部内容部分
     * */
    private View toolBarView;

    /**
     * 空视图
     * */
    private View emptyView;

    /**
     * 替换WebView顶部标题信息
     * */
    private CustomToolBarCallBack customToolBarCallBack;

    /**
     * 点击空视图回调
     * */
    private EmptyViewListener mEmptyViewListener;


    public static NetProvider getNetProvider() {
        return mNetProvider;
    }

    /**
     * Replaces the provider for every WebViewConfig at once, since the field is static; passing
     * null makes getNetProvider return null.
     */
    public static void setNetProvider(NetProvider netProvider) {
        mNetProvider = netProvider;
    }

    public View getToolBarView() {
        return toolBarView;
    }

    /**
     * Returns this so calls can chain, e.g. new WebViewConfig().setToolBarView(v).setEmptyView(e).
     */
    public WebViewConfig setToolBarView(View toolBarView) {
        this.toolBarView = toolBarView;
        return this;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public WebViewConfig setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        return this;
    }

    public CustomToolBarCallBack getCustomToolBarCallBack() {
        return customToolBarCallBack;
    }

    public WebViewConfig setCustomToolBarCallBack(CustomToolBarCallBack customToolBarCallBack) {
        this.customToolBarCallBack = customToolBarCallBack;
        return this;
    }

    public EmptyViewListener getEmptyViewListener() {
        return mEmptyViewListener;
    }

    public WebViewConfig setEmptyViewListener(EmptyViewListener emptyViewListener) {
        mEmptyViewListener = emptyViewListener;
        return this;
    }
}
