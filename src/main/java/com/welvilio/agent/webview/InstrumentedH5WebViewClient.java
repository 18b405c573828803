/*
 * Subclasses H5WebViewClient and adds reporting to four callbacks: errors, HTTP errors, SSL errors
 * and page finish. Each runs the inherited handling through super first and then passes the same
 * arguments to the matching UCWebViewInstrumentation.a overload. Everything else is inherited
 * unchanged.
 */
package com.welvilio.agent.webview;

import android.net.http.SslError;

import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.welvilio.agent.android.engine.external.UCWebViewInstrumentation;

public final class InstrumentedH5WebViewClient extends H5WebViewClient {

    public InstrumentedH5WebViewClient(H5PageImpl h5Page) {
        super(h5Page);
    }

    public void onReceivedError(APWebView view, int errorCode, String description, String failingUrl) {
    	super.onReceivedError(view, errorCode, description, failingUrl);
        UCWebViewInstrumentation.a(view, errorCode, description, failingUrl);
    }
    
    public void onReceivedHttpError(APWebView view, int errorCode, String description) {
    	super.onReceivedHttpError(view, errorCode, description);
        UCWebViewInstrumentation.a(view, errorCode, description);
    }
    
    @Override   
    public void onReceivedSslError(APWebView view, APSslErrorHandler handler, SslError error) {
    	// The handler reaches super first; this class neither proceeds nor cancels it itself.
    	super.onReceivedSslError(view, handler, error);
        UCWebViewInstrumentation.a(view, handler, error);
    }
    
    public void onPageFinished(APWebView view, String url, long pageFinishTime) {
    	super.onPageFinished(view, url, pageFinishTime);
        UCWebViewInstrumentation.a(view, url, pageFinishTime);
    }
}
