/*
 * Extends the base client for a Fragment host: it sends special URLs to the phone dialer or to
 * other apps, reloads redirects with DWebView's public headers, and reports page start, page
 * finish and main-page errors to an IWebViewEventCallBack. HTTP errors are reported only for the
 * URL last given to updateWebUrl, under the code ON_RECEIVED_HTTP_ERROR.
 */
package com.t3.webview.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.t3.webview.DWebView;
import com.t3.webview.utils.Tools;

public class FragmentWebViewClient extends DWebViewClient {


    protected Fragment mFragment;

    private IWebViewEventCallBack mIWebViewEventCallBack;

    public FragmentWebViewClient(DWebView dWebView, Fragment fragment, IWebViewEventCallBack iWebViewEventCallBack) {
        super(dWebView);
        this.mFragment = fragment;
        this.mIWebViewEventCallBack = iWebViewEventCallBack;
    }

    public FragmentWebViewClient() {
    }

    public void setFragmentData(DWebView dWebView, Fragment fragment, IWebViewEventCallBack iWebViewEventCallBack) {
        this.mDWebView = dWebView;
        this.mFragment = fragment;
        this.mIWebViewEventCallBack = iWebViewEventCallBack;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // trim lets " tel:123" still reach the dialer; returning true stops the WebView from
        // loading the link itself.
        if (url.trim().startsWith("tel:")) {
            Tools.callPhone(mFragment.getActivity(), url);
            return true;
        }

        if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipay") || url.startsWith("wechat")
                || url.endsWith(".apk") ||url.contains(".apk?")|| url.startsWith("cmbmobilebank://")) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mFragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        // 加载的url有重定向的时候为空,有url而hitTestResult为空则说明重定向，在shouldOverrideUrlLoading url都需要加上header
        if (!TextUtils.isEmpty(url) && hitTestResult == null) {
            // Returning true drops the WebView's own load and leaves only this one, which carries
            // the headers.
            view.loadUrl(url, mDWebView.getHeaderPublic());
            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // super runs first, so the init flag is already cleared when listeners hear of the new
        // page.
        super.onPageStarted(view, url, favicon);
        if (mIWebViewEventCallBack != null) {
            mIWebViewEventCallBack.onPageStarted(view);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mIWebViewEventCallBack != null) {
            mIWebViewEventCallBack.onPageFinished(view);
        }
    }


    public static int ON_RECEIVED_HTTP_ERROR = -1000;

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // On Android M and later, errors are reported by the request-based overload below, so this
        // older overload reports only on earlier versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return;
        }
        
        if (mIWebViewEventCallBack != null) {
            mIWebViewEventCallBack.onReceivedError(view,errorCode);
        }
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failures of subresources such as images are ignored; only an error on the main document
        // reaches the callback.
        if (request.isForMainFrame()) {
            if (mIWebViewEventCallBack != null) {
                mIWebViewEventCallBack.onReceivedError(view, error.getErrorCode());
            }
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // A null mWebUrl means updateWebUrl was never called, and then no HTTP error is reported;
        // the match must be exact, so a URL that differs only by a trailing slash is not reported.
        if (mWebUrl != null && request.getUrl().toString().equals(mWebUrl)) {
            if (mIWebViewEventCallBack != null) {
                mIWebViewEventCallBack.onReceivedError(view, ON_RECEIVED_HTTP_ERROR);
            }
        }
    }
}
