/*
 * Supplies an APWebChromeClient that does nothing except pass page progress to
 * UCWebViewInstrumentation.a. Every other callback returns at once: the getters return null and
 * the boolean hooks return false. No callback or result object it receives is ever invoked.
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
 * Has no fields, so its behaviour is the same whichever view calls it.
 */
public final class EmptyWebChromeClient implements APWebChromeClient {


    @Override
    public void onHideCustomView() {
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        return null;
    }

    /**
     * The callback is never invoked, so no history array is ever delivered.
     */
    public void getVisitedHistory(ValueCallback<String[]> callback) {
    }

    @Override
    public void onProgressChanged(APWebView view, int newProgress) {
    	// Progress goes to UCWebViewInstrumentation.a unchanged, with no range check on
    	// newProgress.
    	UCWebViewInstrumentation.a(view, newProgress);
    }

    /**
     * The custom view and its callback are ignored; the callback is never invoked.
     */
    public void onShowCustomView(View view, CustomViewCallback callback) {     
    
    }

	@Override
	public void openFileChooser(ValueCallback filePathCallback, boolean captureEnabled) {
		// File chooser requests get no result, because filePathCallback is never invoked.
		return;
		
	}

	@Override
	public void onRequestFocus(APWebView view) {
		return;
		
	}

	@Override
	public void onReceivedIcon(APWebView view, Bitmap icon) {
		return;

	}

	@Override
	public void onReceivedTitle(APWebView view, String title) {
		return;
		
	}

	@Override
	public void onReceivedTouchIconUrl(APWebView view, String url, boolean precomposed) {
		return;
		
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The geolocation callback is never invoked, so no permission decision is ever given.
		return;
		
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {		
		return false;
	}

	@Override
	public boolean onJsAlert(APWebView view, String url, String message,
			APJsResult result) {
		// All four JS dialog hooks (alert, prompt, confirm and before-unload) return false and
		// never complete their result objects.
		return false;
		
	}

	@Override
	public boolean onJsPrompt(APWebView view, String url, String message,
			String defaultValue, APJsPromptResult result) {
		return false;
		
	}

	@Override
	public boolean onCreateWindow(APWebView view, boolean isDialog, boolean isUserGesture,
			Message resultMsg) {
		// No window is created here, and resultMsg is never sent.
		return false;
		
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		return;
		
	}

	@Override
	public void onCloseWindow(APWebView view) {
		return;
		
	}

	@Override
	public boolean onJsConfirm(APWebView view, String url, String message,
			APJsResult result) {
		return false;
		
	}

	@Override
	public boolean onJsBeforeUnload(APWebView view, String url, String message,
			APJsResult result) {
		return false;
		
	}

}
