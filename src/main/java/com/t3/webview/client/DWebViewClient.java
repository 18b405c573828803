/*
 * Base WebViewClient for DWebView: it clears the bridge's init flag whenever a page starts,
 * cancels loads that hit SSL errors, and keeps the current page URL for subclasses.
 */
package com.t3.webview.client;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.t3.webview.DWebView;

public class DWebViewClient extends WebViewClient {

    protected DWebView mDWebView;

    /**
     * 当前WebView地址
     */
    protected String mWebUrl;

    public DWebViewClient(DWebView mDWebView) {
        this.mDWebView = mDWebView;
    }

    public DWebViewClient() {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each new page load clears the DWebView's init flag, so the flag describes only the page
        // now loading.
        mDWebView.mDsIsInit = false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /**
     * 更新WebView加载的Url
     * */
    public void updateWebUrl(String webUrl){
        mWebUrl = webUrl;
    }
}
