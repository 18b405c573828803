// Stand-in for the H5 container (Alipay mPaaS Nebula, com.alipay.mobile.nebula*), which no registry serves.
package com.alipay.mobile.nebula.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the H5 container (Alipay mPaaS Nebula), which no registry serves: only the members the agent uses.
 * The page-loading callbacks of an APWebView.
 */
public interface APWebViewClient {
    String getPageUrl();

    boolean shouldOverrideUrlLoading(APWebView view, String url);

    void onReceivedError(APWebView view, int errorCode, String description, String failingUrl);

    void onReceivedHttpError(APWebView view, int errorCode, String description);

    void onReceivedSslError(APWebView view, APSslErrorHandler handler, SslError error);

    void onPageStarted(APWebView view, String url, Bitmap favIcon);

    void onPageFinished(APWebView view, String url, long pageFinishTime);

    void onLoadResource(APWebView view, String url);

    void doUpdateVisitedHistory(APWebView view, String url, boolean isReload);

    void onFormResubmission(APWebView view, Message dontResend, Message resend);

    void onReceivedHttpAuthRequest(APWebView view, APHttpAuthHandler handler, String host, String realm);

    void onScaleChanged(APWebView view, float oldScale, float newScale);

    WebResourceResponse shouldInterceptRequest(APWebView view, APWebResourceRequest request);

    WebResourceResponse shouldInterceptRequest(APWebView view, String url);

    boolean shouldOverrideKeyEvent(APWebView view, KeyEvent event);

    void onTooManyRedirects(APWebView view, Message cancelMsg, Message continueMsg);

    void onUnhandledKeyEvent(APWebView view, KeyEvent event);

    void onReceivedLoginRequest(APWebView view, String realm, String account, String args);

    String getJSBridge();

    void onResourceFinishLoad(APWebView view, String url, long pageFinishTime);

    void onResourceResponse(APWebView view, HashMap<String, String> requestMap);

    void onFirstVisuallyRender(APWebView view);

    boolean shouldInterceptResponse(APWebView view, HashMap<String, String> responseMap);

    void onWebViewEvent(APWebView view, int type, Object args);

    void onReceivedResponseHeader(Map<String, List<String>> headers);

    boolean shouldOverrideUrlLoadingForUC(APWebView view, String url, int action);

    Map getRequestMap();
}
