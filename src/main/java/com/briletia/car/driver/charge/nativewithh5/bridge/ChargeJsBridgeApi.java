/*
 * Adds the charging screens' JavaScript calls to the base bridge. Every call goes through
 * dispatchWebMessage with a fixed raw code: 101 for getStationNav, 102 for backHome, 103 for
 * loadPay and 106 for qccodeString. These codes are separate from the CallNativeCode values, so
 * the receiving handler must switch on these literal numbers.
 */
package com.briletia.car.driver.charge.nativewithh5.bridge;

import android.os.Message;
import android.webkit.JavascriptInterface;

import com.t3.webview.WebResponse;
import com.briletia.car.driver.charge.nativewithh5.basenativeh5.BaseJsBridgeApi;

/**
 * JS bridge实际调用API
 */
public class ChargeJsBridgeApi extends BaseJsBridgeApi {

    public static final String TAG = "ChargeJsBridgeApi";

    /**
     * 加载支付
     *
     * @param parameter
     * @param handler
     */
    @JavascriptInterface
    public void loadPay(Object parameter, final com.t3.webview.callback.CompletionHandler handler) {
        dispatchWebMessage(103, parameter, handler);
    }

    /**
     * 处理二维码字符串
     *
     * @param parameter
     * @param handler
     */
    @JavascriptInterface
    public void qccodeString(Object parameter, final com.t3.webview.callback.CompletionHandler handler) {
        dispatchWebMessage(106, parameter, handler);
    }

    /**
     * 获取充电地点位置导航
     *
     * @param parameter
     * @param handler
     */
    @JavascriptInterface
    public void getStationNav(Object parameter, final com.t3.webview.callback.CompletionHandler handler) {
        dispatchWebMessage(101, parameter, handler);
    }

    /**
     * 返回首页
     *
     * @param parameter
     * @param handler
     */
    @JavascriptInterface
    public void backHome(Object parameter, final com.t3.webview.callback.CompletionHandler handler) {
        dispatchWebMessage(102, parameter, handler);
    }


    /**
     * Packs the parameter and completion handler into a WebResponse, so the handler's receiver can
     * answer the page asynchronously. With no handler the call is dropped and the page gets no
     * reply.
     */
    public void dispatchWebMessage(int i, Object parameter, com.t3.webview.callback.CompletionHandler handler) {
        if (getHandler() == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = i;
        WebResponse webResponse = new WebResponse(parameter, handler);
        msg.obj = webResponse;
        getHandler().sendMessage(msg);
    }


}
