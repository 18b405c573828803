/*
 * Shows a payment or signing page in a WebView and reports one result code per screen over RxBus.
 * A static start method packs the address, channel and signing flag into the intent. onCreate
 * loads either the address or raw HTML, and PayWebViewClient watches navigation to decide the
 * outcome. Every exit runs through finish or onDestroy into sendResult, which sends at most once,
 * using mResultCode as it stands at that moment.
 */
package com.t3.pay.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.t3.common.ApplicationKt;
import com.t3.common.rxBus.RxBus;
import com.t3.pay.R;
import com.t3.pay.T3PaymentMain;
import com.t3.pay.common.WebPayResult;
import com.t3.pay.common.WebPayType;

/**
 * 网页支付界面（招行一网通、银联）。
 * 页面离开支付方的站点（跳到商户的返回页）即视为支付完成；页面加载失败为支付失败；
 * 其他情况下关闭界面为用户取消。关闭时通过RxBus把结果交给T3PaymentMain（签约页不返回结果）。
 * 非http(s)的地址（招行App、支付宝、微信等）交给对应的App打开。
 */
public class WebPayActivity extends Activity {

    public static final String KEY_URL = "web_pay_url";
    public static final String KEY_PAY_TYPE = "web_pay_type";
    public static final String KEY_IS_SIGN = "web_pay_is_sign";

    private WebView mWebView;
    private WebPayType mPayType;
    private boolean mIsSign;
    /**
     * Host of the payer's site, taken from the starting address, or for raw HTML from the first
     * http(s) link the page opens; a later link to any other host ends the payment.
     */
    private String mPayHost;
    /**
     * Stays RESULT_CANCEL unless a load error or a host change sets it, so closing the page by
     * hand reports a cancel.
     */
    private int mResultCode = T3PaymentMain.RESULT_CANCEL;
    /**
     * Guards sendResult, which both finish and onDestroy call, so only one result goes out.
     */
    private boolean mResultSent = false;

    /**
     * 打开招行网页支付或签约页
     *
     * @param isSign true 为签约页
     */
    public static void startCmbPay(String url, boolean isSign) {
        start(url, WebPayType.WEB_PAY_CMB, isSign);
    }

    /**
     * 打开银联网页支付，url 可以是地址，也可以是银联返回的网页内容
     */
    public static void startUnionPay(String url) {
        start(url, WebPayType.WEB_PAY_UNION, false);
    }

    private static void start(String url, WebPayType payType, boolean isSign) {
        // Starts from the application context, which needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity.
        Context context = ApplicationKt.getContextGlobal();
        Intent intent = new Intent(context, WebPayActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_PAY_TYPE, payType);
        intent.putExtra(KEY_IS_SIGN, isSign);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity_web);
        mPayType = (WebPayType) getIntent().getSerializableExtra(KEY_PAY_TYPE);
        mIsSign = getIntent().getBooleanExtra(KEY_IS_SIGN, false);

        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new PayWebViewClient());
        FrameLayout container = findViewById(R.id.fl_container);
        container.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Content that is not an http(s) address is treated as HTML and loaded with no base URL,
        // so mPayHost stays null until the page navigates.
        String content = stripQuotes(getIntent().getStringExtra(KEY_URL));
        if (TextUtils.isEmpty(content)) {
            finishWithResult(T3PaymentMain.RESULT_FAILURE);
        } else if (content.startsWith("http://") || content.startsWith("https://")) {
            mPayHost = Uri.parse(content).getHost();
            mWebView.loadUrl(content);
        } else {
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    /**
     * The address may come JSON-quoted ("..."): the quotes are dropped.
     */
    private static String stripQuotes(String text) {
        // Only text quoted at both ends is changed: "abc" gives abc, while "abc or a lone " is
        // returned as is.
        if (text != null && text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    private void finishWithResult(int resultCode) {
        mResultCode = resultCode;
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes only on the first page, reporting
        // RESULT_CANCEL unless a result was already set.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        finish();
    }

    @Override
    public void finish() {
        sendResult();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Covers destruction without finish; after a finish the guard turns this into a no-op.
        sendResult();
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    private void sendResult() {
        if (mResultSent) {
            return;
        }
        mResultSent = true;
        // Signing pages and intents without a channel end silently, but are still marked as sent.
        if (!mIsSign && mPayType != null) {
            RxBus.INSTANCE.send(T3PaymentMain.WEB_REQUEST_CODE, new WebPayResult(mResultCode, mPayType));
        }
    }

    private class PayWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // Schemes other than http(s) open in another app; if none can handle the intent, the
            // exception is caught and the page stays where it is.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            String host = Uri.parse(url).getHost();
            // With mPayHost "a", a link to host "A" loads in the page, while a link to host "b" is
            // not loaded and ends the screen with RESULT_SUCCESS.
            if (mPayHost == null) {
                mPayHost = host;
            } else if (host != null && !host.equalsIgnoreCase(mPayHost)) {
                // The payer's site hands over to the merchant's return page: the payment is done.
                finishWithResult(T3PaymentMain.RESULT_SUCCESS);
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors in sub-resources such as images are ignored; only a failing main page ends
            // with RESULT_FAILURE.
            if (request.isForMainFrame()) {
                finishWithResult(T3PaymentMain.RESULT_FAILURE);
            }
        }
    }
}
