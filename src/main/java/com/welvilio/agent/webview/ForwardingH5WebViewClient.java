/*
 * Wraps an existing H5WebViewClient for an H5 page so that page-loading callbacks, URL getters and
 * request-interception hooks keep the wrapped client's behaviour. Each method calls the delegate,
 * never super, and returns its result as is. onReceivedError, onReceivedHttpError,
 * onReceivedSslError and onPageFinished then call the matching UCWebViewInstrumentation.a overload
 * with the same arguments; the other methods only forward. The delegate is assigned only in the
 * constructor.
 */
package com.welvilio.agent.webview;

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
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.welvilio.agent.android.engine.external.UCWebViewInstrumentation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extending the H5 class lets an instance be used wherever an H5WebViewClient is expected.
 */
public final class ForwardingH5WebViewClient extends H5WebViewClient {
	/**
	 * Target of every call. A null value makes each method throw NullPointerException.
	 */
	private H5WebViewClient delegate;
	
	public ForwardingH5WebViewClient(H5PageImpl H5Page, H5WebViewClient delegate) {
		// The page goes only to the superclass constructor, and the methods below never use the
		// superclass's behaviour.
		super(H5Page);
		this.delegate = delegate;
	}
	
	/**
	 * The URL getters return the delegate's values, so callers see the same page, share and
	 * redirect URLs as they would without the wrapper.
	 */
	public String getPageUrl() {
		return delegate.getPageUrl();
	}
	
	public String getShareUrl() {
		return delegate.getShareUrl();
	}
	
	public String getRedirectUrl() {
		return delegate.getRedirectUrl();
	}
	
	public void setCheckingUrl(String url) {
		delegate.setCheckingUrl(url);
	}
	
	/**
	 * The content provider is stored on the delegate only.
	 */
	public void setWebProvider(final H5ContentProvider webProvider) {
		delegate.setWebProvider(webProvider);
	}
	
	public boolean shouldOverrideUrlLoading(APWebView view, String url) {
		// The override decision is the delegate's alone; the wrapper adds no URL checks.
		return delegate.shouldOverrideUrlLoading(view, url);
	}
	
	public void onReceivedError(APWebView view, int errorCode, String description, String failingUrl) {
		// Error data goes to the delegate first and then, unchanged, to
		// UCWebViewInstrumentation.a. If the delegate throws, the second call is skipped.
		delegate.onReceivedError(view, errorCode, description, failingUrl);
		UCWebViewInstrumentation.a(view, errorCode, description, failingUrl);
	}

	public void onReceivedHttpError(APWebView view, int errorCode, String description) {
		// Same order as onReceivedError: the delegate first, then the three-argument overload.
		delegate.onReceivedHttpError(view, errorCode, description);
		UCWebViewInstrumentation.a(view, errorCode, description);
	}

    public void onReceivedSslError(APWebView view, APSslErrorHandler handler, SslError error) {
        // The same handler object reaches both calls, and the wrapper neither proceeds nor cancels
        // it itself.
        delegate.onReceivedSslError(view, handler, error);
        UCWebViewInstrumentation.a(view, handler, error);
    }
	
	public void onResourceResponse(APWebView view, HashMap<String, String> requestMap) {
		delegate.onResourceResponse(view, requestMap);
	}
	
	public void onResourceFinishLoad(APWebView view, String url, long pageFinishTime) {
		delegate.onResourceFinishLoad(view, url, pageFinishTime);
	}
	
	public void onReceivedResponseHeader(Map<String, List<String>> headers) {
		delegate.onReceivedResponseHeader(headers);
	}
	
	public boolean shouldOverrideUrlLoadingForUC(APWebView view, String url, int action) {
		return delegate.shouldOverrideUrlLoadingForUC(view, url, action);
	}
	
	public Map getRequestMap() {
		// A raw Map, returned exactly as the delegate gives it.
		return delegate.getRequestMap();
	}
	
	public boolean shouldInterceptResponse(APWebView view, HashMap<String, String> responseMap) {
		// Whether a response is intercepted is decided only by the delegate.
		return delegate.shouldInterceptResponse(view, responseMap);
	}
	
	public void onWebViewEvent(APWebView view, int type, Object args) {
		delegate.onWebViewEvent(view, type, args);
	}
	
	public void onFirstVisuallyRender(APWebView view) {
		delegate.onFirstVisuallyRender(view);
	}
	
	public void onFormResubmission(APWebView view, Message dontResend, Message resend) {
		delegate.onFormResubmission(view, dontResend, resend);
	}
	
	public void onReceivedHttpAuthRequest(APWebView view, APHttpAuthHandler handler, String host, String realm) {
		delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
	}
	
	public boolean shouldOverrideKeyEvent(APWebView view, KeyEvent event) {
		return delegate.shouldOverrideKeyEvent(view, event);
	}
	
	public void onUnhandledKeyEvent(APWebView view, KeyEvent event) {
		delegate.onUnhandledKeyEvent(view, event);
	}
	
	public void onScaleChanged(APWebView view, float oldScale, float newScale) {
		delegate.onScaleChanged(view, oldScale, newScale);
	}
	
	public void onReceivedLoginRequest(APWebView view, String realm, String account, String args) {
		delegate.onReceivedLoginRequest(view, realm, account, args);
	}
	
	public String getJSBridge() {
		return delegate.getJSBridge();
	}
	
	public WebResourceResponse shouldInterceptRequest(APWebView view, APWebResourceRequest request) {
		// Both interception overloads forward, so any response the delegate supplies is used as
		// is, and null from the delegate stays null.
		return delegate.shouldInterceptRequest(view, request);
	}
	
	public WebResourceResponse shouldInterceptRequest(APWebView view, String url) {
		return delegate.shouldInterceptRequest(view, url);
	}
	
	public void onTooManyRedirects(APWebView view, Message cancelMsg, Message continueMsg) {
		delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
	}
	
	public void onLoadResource(APWebView view, String url) {
		delegate.onLoadResource(view, url);
	}
	
	public void onPageStarted(APWebView view, String url, Bitmap favIcon) {
		// Page start is only forwarded. Of the load lifecycle, only onPageFinished adds a report.
		delegate.onPageStarted(view, url, favIcon);
	}
	
	public void doUpdateVisitedHistory(APWebView view, String url, boolean isReload) {
		delegate.doUpdateVisitedHistory(view, url, isReload);
	}
	
	public void onPageFinished(APWebView view, String url, long pageFinishTime) {
		delegate.onPageFinished(view, url, pageFinishTime);
        // pageFinishTime is passed on untouched, in whatever unit the delegate received it.
        UCWebViewInstrumentation.a(view, url, pageFinishTime);
    }
	
	public void onRelease() {
		// Release is forwarded to the delegate; super.onRelease is not called.
		delegate.onRelease();
	}
}
