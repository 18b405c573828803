package com.t3.webview.callback;

/**
 * 原生方法的异步结果回调：JS调用带此参数的原生方法时，由原生在处理完毕后调用complete把结果返回给页面
 */
public interface CompletionHandler {

    /**
     * 把结果返回给页面，每次调用只应返回一次
     */
    void complete(Object retValue);
}
