/*
 * Carries a JavaScript call's payload and optional completion callback inside a Message to
 * WebFragment's Handler, which drops it when the body is null and otherwise parses the body's
 * toString as JSON.
 */
package com.t3.webview;

import com.t3.webview.callback.CompletionHandler;

/**
 * js调用原生时传递的消息体及回调
 */
public class WebResponse {

    /**
     * 消息体
     */
    public Object webBody;

    /**
     * 结果回调
     */
    public CompletionHandler callback;

    public WebResponse() {
    }

    /**
     * Built by WebInnerJsApi.dispatchMessage, whose callers in that class all pass a null
     * callback.
     */
    public WebResponse(Object webBody, CompletionHandler callback) {
        this.webBody = webBody;
        this.callback = callback;
    }

    public Object getWebBody() {
        return webBody;
    }

    public void setWebBody(Object webBody) {
        this.webBody = webBody;
    }

    public CompletionHandler getCallback() {
        return callback;
    }

    public void setCallback(CompletionHandler callback) {
        this.callback = callback;
    }
}
