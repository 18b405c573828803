// Stand-in for the H5 container (Alipay mPaaS Nebula, com.alipay.mobile.nebula*), which no registry serves.
package com.alipay.mobile.nebulacore.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;

import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;
import com.alipay.mobile.nebula.webview.APHttpAuthHandler;
import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebResourceRequest;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.APWebViewClient;
import com.alipay.mobile.nebulacore.core.H5PageImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the H5 container (Alipay mPaaS Nebula), which no registry serves: only the members the agent uses.
 * The container's page client for one page: it follows the page's URLs (started, redirected,
 * being checked) and the last resource headers, loads every URL in place and intercepts nothing.
 */
public class H5WebViewClient implements APWebViewClient {
    private H5PageImpl page;
    private String pageUrl;
    private String redirectUrl;
    private String checkingUrl;
    private H5ContentProvider webProvider;
    private Map<String, String> requestMap = new HashMap<String, String>();

    public H5WebViewClient(H5PageImpl page) {
        this.page = page;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    /** The page's URL as shared: the URL shown. */
    public String getShareUrl() {
        return pageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setCheckingUrl(String url) {
        checkingUrl = url;
    }

    public String getCheckingUrl() {
        return checkingUrl;
    }

    public void setWebProvider(H5ContentProvider webProvider) {
        this.webProvider = webProvider;
    }

    public void onRelease() {
        page = null;
        webProvider = null;
    }

    public boolean shouldOverrideUrlLoading(APWebView view, String url) {
        redirectUrl = url;
        return false;
    }

    public void onReceivedError(APWebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedHttpError(APWebView view, int errorCode, String description) {
    }

    public void onReceivedSslError(APWebView view, APSslErrorHandler handler, SslError error) {
    }

    public void onPageStarted(APWebView view, String url, Bitmap favIcon) {
        pageUrl = url;
    }

    public void onPageFinished(APWebView view, String url, long pageFinishTime) {
        pageUrl = url;
    }

    public void onLoadResource(APWebView view, String url) {
    }

    public void doUpdateVisitedHistory(APWebView view, String url, boolean isReload) {
    }

    public void onFormResubmission(APWebView view, Message dontResend, Message resend) {
    }

    public void onReceivedHttpAuthRequest(APWebView view, APHttpAuthHandler handler, String host, String realm) {
    }

    public void onScaleChanged(APWebView view, float oldScale, float newScale) {
    }

    public WebResourceResponse shouldInterceptRequest(APWebView view, APWebResourceRequest request) {
        return null;
    }

    public WebResourceResponse shouldInterceptRequest(APWebView view, String url) {
        return null;
    }

    public boolean shouldOverrideKeyEvent(APWebView view, KeyEvent event) {
        return false;
    }

    public void onTooManyRedirects(APWebView view, Message cancelMsg, Message continueMsg) {
    }

    public void onUnhandledKeyEvent(APWebView view, KeyEvent event) {
    }

    public void onReceivedLoginRequest(APWebView view, String realm, String account, String args) {
    }

    /** No JS bridge script is injected. */
    public String getJSBridge() {
        return null;
    }

    public void onResourceFinishLoad(APWebView view, String url, long pageFinishTime) {
    }

    public void onResourceResponse(APWebView view, HashMap<String, String> requestMap) {
        if (requestMap != null) {
            this.requestMap = new HashMap<String, String>(requestMap);
        }
    }

    public void onFirstVisuallyRender(APWebView view) {
    }

    public boolean shouldInterceptResponse(APWebView view, HashMap<String, String> responseMap) {
        return false;
    }

    public void onWebViewEvent(APWebView view, int type, Object args) {
    }

    public void onReceivedResponseHeader(Map<String, List<String>> headers) {
    }

    public boolean shouldOverrideUrlLoadingForUC(APWebView view, String url, int action) {
        return shouldOverrideUrlLoading(view, url);
    }

    public Map getRequestMap() {
        return requestMap;
    }
}
