/*
 * Forwards two JavaScript calls from a web page to the Android side. Each call's data and
 * completion handler are packed into a WebResponse and posted as a Message, with a fixed code per
 * call, to the handler from getHandler(). Whoever handles that message answers the page through
 * the completion handler.
 */
package com.briletia.car.driver.charge.myaccount.h5.bridge;

import android.os.Message;
import android.webkit.JavascriptInterface;

import com.t3.webview.WebResponse;
import com.t3.webview.callback.CompletionHandler;
import com.briletia.car.driver.charge.nativewithh5.basenativeh5.BaseJsBridgeApi;

/**
 * JS -> Android
 */
public class RechargeJsBridgeApi extends BaseJsBridgeApi {
    public static final String TAG = "RechargeJsBridgeApi";

    /**
     * 加载支付方式
     *
     * @param object  页面响应数据
     * @param handler 回调给h5的处理器
     */
    @JavascriptInterface
    public void loadPayType(Object object, CompletionHandler handler) {
        dispatchWebMessage(104, object, handler);
    }

    /**
     * 打开时间选择器
     *
     * @param object  页面响应数据
     * @param handler 回调给h5的处理器
     */
    @JavascriptInterface
    public void selectDate(Object object, CompletionHandler handler) {
        dispatchWebMessage(105, object, handler);
    }


    public void dispatchWebMessage(int what, Object obj, CompletionHandler handler) {
        // Without a handler the call is dropped, and the page's completion handler is never
        // called.
        if (null == getHandler()) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = new WebResponse(obj, handler);
        getHandler().sendMessage(msg);
    }
}
