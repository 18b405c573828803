package com.welvilio.agent.android.engine.external;

import android.net.http.SslError;
import android.os.SystemClock;

import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebView;
import com.welvilio.agent.android.business.entity.ReceivedData.PDBean;
import com.welvilio.agent.android.business.entity.WebViewErrorBean;
import com.welvilio.agent.android.business.entity.WebViewInfoBean;
import com.welvilio.agent.android.engine.webview.WebViewManager;
import com.welvilio.agent.core.TimeUtils2;
import com.welvilio.agent.statistics.StatisticsManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Static hooks called from the H5 container's clients. The first progress of a page marks its
 * start; its finish reports the page's load; errors are kept for the next upload.
 */
public class UCWebViewInstrumentation {
    private static final Map<APWebView, Long> pageStarts = new WeakHashMap<APWebView, Long>();

    /** Progress: the first report after a finished page marks the next page's start. */
    public static void a(APWebView view, int progress) {
        synchronized (pageStarts) {
            if (view != null && progress < 100 && !pageStarts.containsKey(view)) {
                pageStarts.put(view, SystemClock.uptimeMillis());
            }
        }
    }

    /** HTTP error of the page shown. */
    public static void a(APWebView view, int errorCode, String description) {
        addError(view == null ? null : view.getUrl(), errorCode, description, "HttpError");
    }

    /** Load error of a page. */
    public static void a(APWebView view, int errorCode, String description, String failingUrl) {
        addError(failingUrl, errorCode, description, "ReceivedError");
    }

    /** SSL error of a page. */
    public static void a(APWebView view, APSslErrorHandler handler, SslError error) {
        addError(error == null ? null : error.getUrl(), error == null ? 0 : error.getPrimaryError(),
                String.valueOf(error), "SslError");
    }

    /** Page finished at pageFinishTime (uptime ms): its load ran from its first progress. */
    public static void a(APWebView view, String url, long pageFinishTime) {
        Long start;
        synchronized (pageStarts) {
            start = view == null ? null : pageStarts.remove(view);
        }
        long startTime = start == null ? pageFinishTime : start;
        WebViewInfoBean info = new WebViewInfoBean();
        info.url = url;
        info.startTime = TimeUtils2.convert(startTime);
        info.endTime = TimeUtils2.convert(pageFinishTime);
        info.loadTime = info.endTime - info.startTime;
        StatisticsManager.addWebViewInfo(info);
        WebViewManager.getInstance().dispatchPayload(new PDBean(url, startTime, pageFinishTime));
    }

    private static void addError(String url, int code, String message, String name) {
        WebViewErrorBean error = new WebViewErrorBean();
        error.url = url;
        error.flag = code;
        error.msg = message;
        error.name = name;
        error.time = TimeUtils2.convert(SystemClock.uptimeMillis());
        StatisticsManager.addWebViewError(error);
    }
}
