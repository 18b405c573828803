/*
 * Exposes native functions to the page under the "inner" namespace that WebFragment registers.
 * Calls that change UI are wrapped in a WebResponse and posted to the fragment's Handler with a
 * type code, and WebFragment's switch maps that code to a response class. Simple queries return
 * app identifiers directly. Storage calls read and write a private SharedPreferences file with a
 * "jsapi_" key prefix. Network requests go through WebViewConfig's net provider and answer the
 * page asynchronously by request id. A Handler must be set with setHandler before messages are
 * delivered.
 */
package com.t3.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.t3.common.ApplicationKt;
import com.t3.common.utils.AppExtKt;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetHeader;
import com.t3.network.common.NetMethod;
import com.t3.network.common.NetResponse;
import com.t3.webview.callback.CompletionHandler;
import com.t3.webview.utils.EnvironmentConst;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WebInnerJsApi extends BaseJsApi {

    /**
     * Without a Handler the call is dropped silently; Message.obtain reuses pooled messages, and
     * every caller in this class passes a null completion handler.
     */
    public void dispatchMessage(int type, Object msg, CompletionHandler webConfirm) {
        if (getHandler() == null) {
            return;
        }
        Message m = Message.obtain();
        m.what = type;
        WebResponse webResponse = new WebResponse(msg, webConfirm);
        m.obj = webResponse;
        getHandler().sendMessage(m);
    }

    // 获取 iOS/Android 标识串
    @JavascriptInterface
    public String imei(Object msg) {
        // A non-empty value from EnvironmentConst takes precedence over the value from AppExtKt.
        if (!TextUtils.isEmpty(EnvironmentConst.getImei())) {
            return EnvironmentConst.getImei();
        }
        return AppExtKt.getImei();
    }

    // 获取 iOS/Android 应用包名
    @JavascriptInterface
    public String bundleID(Object msg) {
        return AppExtKt.getCurProcessName();
    }

    // 获取 iOS/Android 版本名
    @JavascriptInterface
    public String version(Object msg) {
        return AppExtKt.getAppVersionName();
    }

    // 获取 iOS/Android 版本号
    @JavascriptInterface
    public String build(Object msg) {
        return String.valueOf(AppExtKt.getAppVersionCode());
    }

    /**
     * These are the Message.what values WebFragment switches on, written in hex, so NAV_SETTING is
     * 16, SYSTEM_SETTING 17 and NAV_LEFT_BTN 18, while 7 and 10 to 15 are unassigned; an outer API
     * message using one of these values is handled as the built-in case.
     */
    public static final int NAV_TITLE = 0x01;
    public static final int NAV_HIDDEN = 0x02;
    public static final int NAV_STYLE = 0x03;
    public static final int NAV_RIGHT_BTN = 0x04;
    public static final int PAGE_BACK = 0x05;
    public static final int PAGE_CLOSE = 0x06;
    public static final int NAV_WATERMARKER = 0x08;
    public static final int FULL_SCRE = 0x09;
    public static final int NAV_SETTING = 0x10;
    public static final int SYSTEM_SETTING = 0x11;
    public static final int NAV_LEFT_BTN = 0x12;

    // 设置 Navigation Bar 标题
    @JavascriptInterface
    public void navTitle(Object titleObj) {
        dispatchMessage(NAV_TITLE, titleObj, null);
    }

    // 设置 Navigation Bar 的隐藏/显示
    @JavascriptInterface
    public void navHidden(Object hiddenObj) {
        dispatchMessage(NAV_HIDDEN, hiddenObj, null);
    }

    // 设置 Navigation Bar 样式
    @JavascriptInterface
    public void navStyle(Object navigationStyle) {
        dispatchMessage(NAV_STYLE, navigationStyle, null);
    }

    // 设置 Navigation Bar
    @JavascriptInterface
    public void naviSetting(Object navigationStyle) {
        dispatchMessage(NAV_SETTING, navigationStyle, null);
    }

    // 设置状态栏样式
    @JavascriptInterface
    public void statusBarSetting(Object navigationStyle) {
        dispatchMessage(SYSTEM_SETTING, navigationStyle, null);
    }

    // 设置 Navigation Bar 右侧按键点击事件
    @JavascriptInterface
    public void navRightButton(Object rightBtnObj) {
        dispatchMessage(NAV_RIGHT_BTN, rightBtnObj, null);
    }

    // 设置 Navigation Bar 左侧按键点击事件
    @JavascriptInterface
    public void navLeftButton(Object rightBtnObj) {
        dispatchMessage(NAV_LEFT_BTN, rightBtnObj, null);
    }

    // 关闭页面
    @JavascriptInterface
    public void pop(Object data) {
        dispatchMessage(PAGE_CLOSE, data, null);
    }

    // 设置水印
    @JavascriptInterface
    public void watermark(Object data) {
        dispatchMessage(NAV_WATERMARKER, data, null);
    }

    // 全屏打开页面
    @JavascriptInterface
    public void overFullScreen(Object data) {
        dispatchMessage(FULL_SCRE, data, null);
    }

    // 关闭全屏页面
    @JavascriptInterface
    public void hiddenOverFullScreen(Object data) {
        // Delegates to pop, so closing a full-screen page posts PAGE_CLOSE, the same code as pop.
        pop(data);
    }

    @JavascriptInterface
    public void bounce(Object data) {
    }

    @JavascriptInterface
    public void goback(Object data) {
    }

    /**
     * js保存键值到本地存储
     *
     * @param msg  获取信息
     * @param call 结果回调
     */
    @JavascriptInterface
    public void setItem(Object msg, CompletionHandler call) {
        // msg must be non-null because toString runs before the try; any parse or storage failure
        // completes with false, and, e.g., {"key":"token","value":"abc"} stores "abc" under
        // "jsapi_token", with true meaning the asynchronous apply was queued.
        String msgStr = msg.toString();
        try {
            Context context = ApplicationKt.getContextGlobal();
            SharedPreferences spf = context.getSharedPreferences("T3WebView", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = spf.edit();
            JSONObject jsonObject = JSONObject.parseObject(msgStr);
            String key = jsonObject.getString("key");
            String value = jsonObject.getString("value");
            editor.putString("jsapi_" + key, value);
            editor.apply();
            call.complete(true);
        } catch (Exception e) {
            e.printStackTrace();
            call.complete(false);
        }
    }

    /**
     * js从本地存储移除键值
     *
     * @param msg  获取移除信息
     * @param call 结果回调
     */
    @JavascriptInterface
    public void removeItem(Object msg, CompletionHandler call) {
        // Removes "jsapi_" plus the key field; when the key field is absent the concatenation
        // removes "jsapi_null" and still completes with true.
        String msgStr = msg.toString();
        try {
            JSONObject jsonObject = JSONObject.parseObject(msgStr);
            Context context = ApplicationKt.getContextGlobal();
            SharedPreferences spf = context.getSharedPreferences("T3WebView", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = spf.edit();
            String value = jsonObject.getString("key");
            editor.remove("jsapi_" + value);
            editor.apply();
            call.complete(true);
        } catch (Exception e) {
            e.printStackTrace();
            call.complete(false);
        }
    }

    /**
     * js从本地存储读取键值
     *
     * @param msg  获取信息
     * @param call 结果回调
     */
    @JavascriptInterface
    public void getItem(Object msg, CompletionHandler call) {
        String msgStr = msg.toString();
        try {
            JSONObject jsonObject = JSONObject.parseObject(msgStr);
            Context context = ApplicationKt.getContextGlobal();
            SharedPreferences spf = context.getSharedPreferences("T3WebView", Context.MODE_PRIVATE);
            // A missing stored value and any failure both complete with an empty string, so the
            // page cannot tell them apart.
            call.complete(spf.getString("jsapi_" + jsonObject.getString("key"), ""));
        } catch (Exception e) {
            e.printStackTrace();
            call.complete("");
        }
    }

    /**
     * Maps a provider request id to the page's callback until onSuccess or onError removes it, so
     * each id is answered at most once.
     */
    final HashMap<String, CompletionHandler> webNetCallbacks = new HashMap<>();

    /**
     * js调取原生可进行网络请求
     *
     * @param params   获取信息
     * @param callback 结果回调
     */
    @JavascriptInterface
    public final void network(@NotNull Object params, @NotNull CompletionHandler callback) {

        // Reads the url, path, type, params and headers fields, each as a string.
        JSONObject json = JSON.parseObject(params.toString());
        String baseUrl = json.getString("url");
        String path = json.getString("path");
        String method = json.getString("type");
        String map = json.getString("params");
        String headers = json.getString("headers");

        // A missing url or the literal text "null" becomes empty, and path is appended unchanged,
        // e.g. url "api/v1" with path "/list" gives "api/v1/list".
        if (TextUtils.isEmpty(baseUrl) || baseUrl.equals("null")) {
            baseUrl = "";
        }
        if (!TextUtils.isEmpty(path)) {
            baseUrl += path;
        }

        ModelNetMap modelNetMap;
        // Only "get", in any letter case, selects GET; any other or missing type sends POST.
        NetMethod netMethod = "get".equalsIgnoreCase(method) ? NetMethod.GET : NetMethod.POST;

        // Headers that are empty text or parse to an empty object are treated as no headers.
        if (TextUtils.isEmpty(headers)) {
            modelNetMap = new ModelNetMap(baseUrl, null, netMethod, null);
        } else {
            Map headersMap = JSON.parseObject(headers);
            if (headersMap == null || headersMap.size() <= 0) {
                modelNetMap = new ModelNetMap(baseUrl, null, netMethod, null);
            } else {
                modelNetMap = new ModelNetMap(baseUrl, "", netMethod, new NetHeader(false).withHeaders(headersMap));
            }
        }


        if (!TextUtils.isEmpty(map)) {
            Map paramsMap = JSON.parseObject(map);
            if (paramsMap != null && paramsMap.size() > 0) {
                modelNetMap.putAll(paramsMap);
            }
        }
        // Without a provider the request is not sent and the page's callback is never completed.
        if (WebViewConfig.getNetProvider() == null) {
            return;
        }
        String requestId = WebViewConfig.getNetProvider()
                .request(modelNetMap, new NetResponse<Object>() {
                    @Override
                    public void onStart(@NotNull String requestId) {
                    }

                    @Override
                    public void onComplete(@NotNull String requestId) {

                    }

                    @Override
                    public void onSuccess(@NotNull String requestId, int code, @Nullable Object data, @NotNull String msg) {
                        // The callback is removed before it is completed, so a repeated response
                        // for the same id is ignored.
                        CompletionHandler callback = webNetCallbacks.remove(requestId);
                        if (callback != null) {
                            org.json.JSONObject jsonObject = generateData(true, code, data, msg);
                            callback.complete(jsonObject);
                        }
                    }

                    @Override
                    public void onError(@NotNull String requestId, int code, @Nullable String msg) {
                        CompletionHandler callback = webNetCallbacks.remove(requestId);
                        if (callback != null) {
                            callback.complete(generateData(false, code, null, msg));
                        }
                    }
                });
        webNetCallbacks.put(requestId, callback);
    }

    /**
     * Builds the reply {status, msg, data}; with no data, data holds code and msg, e.g.
     * onError(id, 500, "timeout") gives
     * {"status":false,"msg":"timeout","data":{"code":500,"msg":"timeout"}}; otherwise data's text
     * must be a JSON object, and if parsing it throws, the still-empty outer object is returned.
     */
    final org.json.JSONObject generateData(boolean status, int code, @Nullable Object data, @Nullable String msg) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            org.json.JSONObject dataJson;
            if (data == null) {
                dataJson = new org.json.JSONObject();
                dataJson.put("code", code);
                dataJson.put("msg", msg);
            } else {
                dataJson = new org.json.JSONObject(data.toString());
            }
            if (TextUtils.isEmpty(msg)) {
                msg = "";
            }
            jsonObject.put("status", status)
                    .put("msg", msg)
                    .put("data", dataJson);
        } catch (Exception e) {
            //ignore
        }
        return jsonObject;
    }

}
