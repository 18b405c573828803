/*
 * Turns JavaScript bridge calls from an H5 page into Android Messages sent to the handler from
 * getHandler(), which the hosting screen supplies. Each method returns silently when that handler
 * is null. There are two payload styles. A JsResponse carries a plain value under a CallNativeCode
 * tag. A WebResponse wraps the parameter together with the completion handler, so the receiver can
 * answer the page later. clickedRightBarItem runs the other way: native code calls it to have the
 * handler run a script in the page.
 */
package com.briletia.car.driver.charge.nativewithh5.basenativeh5;

import android.os.Message;
import android.webkit.JavascriptInterface;

import com.t3.webview.BaseJsApi;
import com.t3.webview.WebResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS bridge实际注册的对象
 */
public class BaseJsBridgeApi extends BaseJsApi {

    public static final String TAG = "BaseJsBridgeApi";

    /**
     * 返回当前页面的上一页，即返回到上一个WebView
     *
     * @param handler
     */
    @JavascriptInterface
    public void goBack(com.t3.webview.callback.CompletionHandler handler) {
        // The completion handler is never invoked here, so the page gets no callback from this
        // call.
        if (getHandler() == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = CallNativeCode.GO_BACK_CODE;
        getHandler().sendMessage(msg);
    }


    @JavascriptInterface
    public void directToHome(Object requestMsg, final com.t3.webview.callback.CompletionHandler handler) {
        if (getHandler() == null) {
            return;
        }

        try {
            // The cast throws for a non-object request, and getBoolean throws for a missing or
            // non-boolean status. The catch below swallows both, and no message is sent.
            JSONObject msg = (JSONObject) requestMsg;
            boolean isFinish = msg.getBoolean("status");
            Message msg1 = Message.obtain();
            msg1.what = CallNativeCode.DIRECT_TO_HOME_CODE;

            JsResponse response = new JsResponse();
            response.value = isFinish;
            msg1.obj = response;
            getHandler().sendMessage(msg1);

        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    /**
     * 关闭当前的webview页面,只留Native层
     *
     * @param handler
     */
    @JavascriptInterface
    public void closeWebView(com.t3.webview.callback.CompletionHandler handler) {
        if (getHandler() == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = CallNativeCode.CLOSE_WEB_VIEW_CODE;
        getHandler().sendMessage(msg);
    }

    /**
     * 设置当前导航title
     *
     * @param parameter 当前标题
     * @param handler
     */
    @JavascriptInterface
    public void setNaviBarTitle(Object parameter, com.t3.webview.callback.CompletionHandler handler) throws JSONException {
        if (getHandler() == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = CallNativeCode.SET_NAVI_BAR_TITLE_CODE;
        JsResponse response = new JsResponse();
        // toStr keeps the text only for a String parameter. A JSONObject or any other type becomes
        // an empty title.
        response.value = toStr(parameter);
        msg.obj = response;
        getHandler().sendMessage(msg);
    }

    /**
     * 设置导航栏右侧按钮
     *
     * @param parameter 按钮文字
     * @param handler
     */
    @JavascriptInterface
    public void setRightBarItem(Object parameter, com.t3.webview.callback.CompletionHandler handler) throws JSONException {
        if (getHandler() == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = CallNativeCode.SET_RIGHT_BAR_ITEM_CODE;
        JsResponse response = new JsResponse();
        response.value = toStr(parameter);
        msg.obj = response;
        getHandler().sendMessage(msg);
    }

    /**
     * 处理JS请求右侧items点击事件
     */

    public void clickedRightBarItem() {
        if (getHandler() == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = CallJsCode.RIGHT_BAR_CLICK_CODE;
        JsResponse response = new JsResponse();
        response.value = CallJsCode.CLICKED_RIGHT_BAR_ITEM_SCRIPT;
        msg.obj = response;
        getHandler().sendMessage(msg);
    }


    /**
     * 分享功能
     *
     * @param parameter 分享所需信息
     * @param handler
     */
    @JavascriptInterface
    public void share(Object parameter, com.t3.webview.callback.CompletionHandler handler) throws JSONException {
        if (getHandler() == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = CallNativeCode.SHARE_CODE;
        // Unlike the methods above, this one wraps the completion handler in a WebResponse, so the
        // receiver can reply to the page asynchronously.
        WebResponse webResponse = new WebResponse(parameter, handler);
        msg.obj = webResponse;
        getHandler().sendMessage(msg);
    }


    /**
     * Example: "Charge" returns "Charge", while a JSONObject, null or a number each return "".
     */
    protected String toStr(Object parameter) {
        String retMsg = "";
        if (parameter instanceof JSONObject) {
            retMsg = "";
        } else if (parameter instanceof String) {
            retMsg = (String) parameter;
        }
        return retMsg;
    }
}
