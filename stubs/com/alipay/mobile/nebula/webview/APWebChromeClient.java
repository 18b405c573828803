// Stand-in for the H5 container (Alipay mPaaS Nebula, com.alipay.mobile.nebula*), which no registry serves.
package com.alipay.mobile.nebula.webview;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

/**
 * Stand-in for the H5 container (Alipay mPaaS Nebula), which no registry serves: only the members the agent uses.
 * The browser-chrome callbacks of an APWebView.
 */
public interface APWebChromeClient {
    /** Told when a full-screen view is left. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }

    void onHideCustomView();

    Bitmap getDefaultVideoPoster();

    View getVideoLoadingProgressView();

    void getVisitedHistory(ValueCallback<String[]> callback);

    void onCloseWindow(APWebView view);

    void onProgressChanged(APWebView view, int newProgress);

    void onReceivedIcon(APWebView view, Bitmap icon);

    void onReceivedTitle(APWebView view, String title);

    void onReceivedTouchIconUrl(APWebView view, String url, boolean precomposed);

    void onRequestFocus(APWebView view);

    void onShowCustomView(View view, CustomViewCallback callback);

    boolean onConsoleMessage(ConsoleMessage consoleMessage);

    boolean onCreateWindow(APWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    void onGeolocationPermissionsHidePrompt();

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);

    boolean onJsAlert(APWebView view, String url, String message, APJsResult result);

    boolean onJsBeforeUnload(APWebView view, String url, String message, APJsResult result);

    boolean onJsConfirm(APWebView view, String url, String message, APJsResult result);

    boolean onJsPrompt(APWebView view, String url, String message, String defaultValue, APJsPromptResult result);

    void openFileChooser(ValueCallback filePathCallback, boolean captureEnabled);
}
