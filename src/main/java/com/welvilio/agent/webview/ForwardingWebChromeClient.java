/*
 * Wraps any APWebChromeClient so a web view keeps the wrapped client's chrome behaviour while
 * progress is also reported. The class implements the interface directly, with no base class, so
 * every callback has to be forwarded explicitly. Each callback calls the delegate and returns its
 * value unchanged. Only onProgressChanged adds a second step, calling UCWebViewInstrumentation.a
 * after the delegate with the same view and progress.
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
import com.welvilio.agent.android.engine.external.UCWebViewInstrumentation;

/**
 * Unlike the H5 wrappers, it needs no page object, only the client it wraps.
 */
public final class ForwardingWebChromeClient implements APWebChromeClient {
    /**
     * Target of every call. It is assigned only in the constructor.
     */
    private APWebChromeClient delegate;

    public ForwardingWebChromeClient(APWebChromeClient delegate) {
        // A null delegate is accepted here, but every callback will then throw
        // NullPointerException.
        this.delegate = delegate;
    }

    @Override
    public void onHideCustomView() {
        delegate.onHideCustomView();
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return delegate.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        delegate.getVisitedHistory(callback);
    }

    @Override
    public void onCloseWindow(APWebView view) {
        delegate.onCloseWindow(view);
    }

    @Override
    public void onProgressChanged(APWebView view, int newProgress) {
        // The delegate runs first, and if it throws, UCWebViewInstrumentation.a is never reached.
        delegate.onProgressChanged(view, newProgress);
        UCWebViewInstrumentation.a(view, newProgress);
    }

    @Override
    public void onReceivedIcon(APWebView view, Bitmap icon) {
        delegate.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(APWebView view, String title) {
        delegate.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(APWebView view, String url, boolean precomposed) {
        delegate.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(APWebView view) {
        delegate.onRequestFocus(view);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The custom view callback passes through unchanged; the wrapper never invokes it.
        delegate.onShowCustomView(view, callback);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The console and JS hooks return the delegate's boolean unchanged, so those decisions
        // stay with it.
        return delegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(APWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        delegate.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onJsAlert(APWebView view, String url, String message, APJsResult result) {
        // Only the delegate can complete the result object; the wrapper never touches it.
        return delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(APWebView view, String url, String message, APJsResult result) {
        return delegate.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(APWebView view, String url, String message, APJsResult result) {
        return delegate.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(APWebView view, String url, String message, String defaultValue,
            APJsPromptResult result) {
        return delegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void openFileChooser(ValueCallback filePathCallback, boolean captureEnabled) {
        // Takes a raw ValueCallback, which is forwarded without inspection.
        delegate.openFileChooser(filePathCallback, captureEnabled);
    }

}
