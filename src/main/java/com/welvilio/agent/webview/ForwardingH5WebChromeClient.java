/*
 * Wraps an existing H5WebChromeClient so an H5 page keeps that client's chrome behaviour while
 * progress updates are also reported. The superclass is built with the same H5PageImpl, but every
 * method here calls the wrapped client instead of super and returns its value unchanged. Only
 * onProgressChanged adds a second step, calling UCWebViewInstrumentation.a after the wrapped call.
 * The wrapped client is assigned only in the constructor.
 */
package com.welvilio.agent.webview;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

import com.alipay.mobile.nebula.webview.APJsPromptResult;
import com.alipay.mobile.nebula.webview.APJsResult;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.welvilio.agent.android.engine.external.UCWebViewInstrumentation;

/**
 * Extending the H5 class, rather than only the interface, lets an instance be used wherever an
 * H5WebChromeClient is expected.
 */
public final class ForwardingH5WebChromeClient extends H5WebChromeClient {
	/**
	 * Receives every call. A null value makes each method throw NullPointerException.
	 */
	private H5WebChromeClient delegate;
	
	public ForwardingH5WebChromeClient(H5PageImpl H5Page, H5WebChromeClient delegate) {
		// The page goes only to the superclass constructor; this class keeps no reference of its
		// own to it.
		super(H5Page);
		this.delegate = delegate;
	}
	
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// Return values of the wrapped client pass through unchanged, so every boolean decision
		// stays with that client.
		return delegate.onConsoleMessage(consoleMessage);
	}
	
	public Bitmap getDefaultVideoPoster() {
		return delegate.getDefaultVideoPoster();
	}
	
	public void onProgressChanged(APWebView view, int progress) {
		// The wrapped client runs first, and if it throws, UCWebViewInstrumentation.a is never
		// reached. Both calls receive the same progress value.
		delegate.onProgressChanged(view, progress);
		UCWebViewInstrumentation.a(view, progress);
	}
	
	public void onReceivedTitle(APWebView view, String title) {
		delegate.onReceivedTitle(view, title);
	}
	
	public void onReceivedIcon(APWebView view, Bitmap icon) {
		delegate.onReceivedIcon(view, icon);
	}
	
	public void onReceivedTouchIconUrl(APWebView view, String url, boolean precomposed) {
		delegate.onReceivedTouchIconUrl(view, url, precomposed);
	}
	
	public boolean onJsBeforeUnload(APWebView view, String url, String message, APJsResult result) {
		return delegate.onJsBeforeUnload(view, url, message, result);
	}
	
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The geolocation callback is handed on as is, so only the wrapped client can answer it.
		delegate.onGeolocationPermissionsShowPrompt(origin, callback);
	}
	
	public void onGeolocationPermissionsHidePrompt() {
		delegate.onGeolocationPermissionsHidePrompt();
	}
	
	public View getVideoLoadingProgressView() {
		return delegate.getVideoLoadingProgressView();
	}
	
	public void getVisitedHistory(ValueCallback<String[]> callback) {
		delegate.getVisitedHistory(callback);
	}
	
	public void openFileChooser(ValueCallback filePathCallback, boolean captureEnabled) {
		delegate.openFileChooser(filePathCallback, captureEnabled);
	}
	
	public void onShowCustomView(View view, APWebChromeClient.CustomViewCallback callback) {
		// The custom view callback passes through unchanged; the wrapper never invokes it.
		delegate.onShowCustomView(view, callback);
	}
	
	public void onHideCustomView() {
		delegate.onHideCustomView();
	}
	
	public boolean onCreateWindow(APWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
	}
	
	public void onRequestFocus(APWebView view) {
		delegate.onRequestFocus(view);
	}
	
	public void onCloseWindow(APWebView window) {
		delegate.onCloseWindow(window);
	}
	
	public boolean onJsAlert(APWebView view, String url, String message, APJsResult result) {
		return delegate.onJsAlert(view, url, message, result);
	}
	
	public boolean onJsConfirm(APWebView view, String url, String message, APJsResult result) {
		return delegate.onJsConfirm(view, url, message, result);
	}
	
	public boolean onJsPrompt(APWebView view, String url, String message, String defaultValue, APJsPromptResult result) {
		return delegate.onJsPrompt(view, url, message, defaultValue, result);
	}   
	
	public void onRelease() {
		// Release is forwarded to the wrapped client; super.onRelease is not called.
		delegate.onRelease();
	}
}
