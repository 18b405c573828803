/*
 * Wraps any APWebViewClient so a web view keeps that client's loading, interception and navigation
 * behaviour. The class implements the interface directly, so each method calls the delegate and
 * returns its result as is. Four callbacks then also call the matching UCWebViewInstrumentation.a
 * overload with the same arguments: onReceivedError, onReceivedHttpError, onReceivedSslError and
 * onPageFinished. Every other method only forwards.
 */
package com.welvilio.agent.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;

import com.alipay.mobile.nebula.webview.APHttpAuthHandler;
import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebResourceRequest;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.APWebViewClient;
import com.welvilio.agent.android.engine.external.UCWebViewInstrumentation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Needs no page object, only the client it wraps.
 */
public final class ForwardingWebViewClient implements APWebViewClient {
    /**
     * Target of every call. It is assigned only in the constructor, and a null value makes every
     * method throw NullPointerException.
     */
    private APWebViewClient delegate;

    public ForwardingWebViewClient(APWebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getPageUrl() {
        // Returns the delegate's page URL, so callers see the same value as they would without the
        // wrapper.
        return delegate.getPageUrl();
    }

    @Override
    public boolean shouldOverrideUrlLoading(APWebView view, String url) {
        // The override decision is the delegate's alone.
        return delegate.shouldOverrideUrlLoading(view, url);
    }
    
    @Override
    public void onReceivedError(APWebView view, int errorCode, String description, String failingUrl) {
        // The delegate runs first, and the same error code, description and URL then go to
        // UCWebViewInstrumentation.a. If the delegate throws, that second call is skipped.
        delegate.onReceivedError(view, errorCode, description, failingUrl);
        UCWebViewInstrumentation.a(view, errorCode, description, failingUrl);
    }
    
    @Override
    public void onReceivedHttpError(APWebView view, int errorCode, String description) {
        delegate.onReceivedHttpError(view, errorCode, description);
        // Same order as onReceivedError, using the three-argument overload.
        UCWebViewInstrumentation.a(view, errorCode, description);
    }
    
    @Override
    public void onReceivedSslError(APWebView view, APSslErrorHandler handler, SslError error) {
        // The same handler object reaches both calls, and the wrapper neither proceeds nor cancels
        // it itself.
        delegate.onReceivedSslError(view, handler, error);
        UCWebViewInstrumentation.a(view, handler, error);
    }

    @Override
    public void onPageStarted(APWebView view, String url, Bitmap favIcon) {
        // Page start is only forwarded; no report is made here.
        delegate.onPageStarted(view, url, favIcon);
    }

    @Override
    public void onPageFinished(APWebView view, String url, long pageFinishTime) {
        // pageFinishTime goes to both calls unchanged.
        delegate.onPageFinished(view, url, pageFinishTime);
        UCWebViewInstrumentation.a(view, url, pageFinishTime);
    }
    
    @Override
    public void onLoadResource(APWebView view, String url) {
        delegate.onLoadResource(view, url);
    }
    @Override
    public void doUpdateVisitedHistory(APWebView view, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }
    
    @Override
    public void onFormResubmission(APWebView view, Message dontResend, Message resend) {
        delegate.onFormResubmission(view, dontResend, resend);
    }
    
    @Override
    public void onReceivedHttpAuthRequest(APWebView view, APHttpAuthHandler handler, String host, String realm) {
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }
    
    @Override
    public void onScaleChanged(APWebView view, float oldScale, float newScale) {
        delegate.onScaleChanged(view, oldScale, newScale);
    }
    
    @Override
    public WebResourceResponse shouldInterceptRequest(APWebView view, APWebResourceRequest request) {
        // Both interception overloads return the delegate's response as is, including null.
        return delegate.shouldInterceptRequest(view, request);
    }
    
    @Override
    public WebResourceResponse shouldInterceptRequest(APWebView view, String url) {
        return delegate.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(APWebView view, KeyEvent event) {
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onTooManyRedirects(APWebView view, Message cancelMsg, Message continueMsg) {
        // Neither message is sent by the wrapper; only the delegate can choose between cancel and
        // continue.
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(APWebView view, KeyEvent event) {
        delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onReceivedLoginRequest(APWebView view, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }

	@Override
	public String getJSBridge() {
		// The JS bridge string comes from the delegate, and the wrapper adds no bridge of its own.
		return delegate.getJSBridge();
	}

	@Override
	public void onResourceFinishLoad(APWebView view, String url, long pageFinishTime) {
		delegate.onResourceFinishLoad(view, url, pageFinishTime);
	}

	@Override
	public void onResourceResponse(APWebView view, HashMap<String, String> requestMap) {
		delegate.onResourceResponse(view, requestMap);
	}

	@Override
	public void onFirstVisuallyRender(APWebView view) {
		delegate.onFirstVisuallyRender(view);
	}

	@Override
	public boolean shouldInterceptResponse(APWebView view,
			HashMap<String, String> responseMap) {
		// Whether a response is intercepted is decided only by the delegate.
		return delegate.shouldInterceptResponse(view, responseMap);
	}

	@Override
	public void onWebViewEvent(APWebView view, int type, Object args) {
		delegate.onWebViewEvent(view, type, args);
	}

	@Override
	public void onReceivedResponseHeader(Map<String, List<String>> headers) {
		delegate.onReceivedResponseHeader(headers);
	}

	@Override
	public boolean shouldOverrideUrlLoadingForUC(APWebView view, String url,
			int action) {
		return delegate.shouldOverrideUrlLoadingForUC(view, url, action);
	}

	@Override
	public Map getRequestMap() {
		// A raw Map, returned exactly as the delegate gives it.
		return delegate.getRequestMap();
	}

}
