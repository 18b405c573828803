/*
 * Extends WebView with JavaScript and DOM storage turned on. It exposes InnerJavascriptInterface
 * as window._dsbridge and registers its own InnerJsApi under the _dsb namespace. Page calls arrive
 * on the WebView's JavaScript thread; call finds the namespace object in a concurrent map and
 * invokes the matching @JavascriptInterface method by reflection. Native calls get an id, keep
 * their OnReturnValue in handlerMap, and are queued in pendingCalls until dsinit. Queueing,
 * dispatching and answer handling run on the main thread through runOnMain.
 */
package com.t3.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.t3.common.utils.AppExtKt;
import com.t3.webview.callback.CompletionHandler;
import com.t3.webview.callback.OnReturnValue;
import com.t3.webview.client.DWebViewClient;
import com.t3.webview.client.IWebViewEventCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * WebView with a JavaScript bridge in the DSBridge style.
 * <p>
 * Page to native: the page calls {@code _dsbridge.call("namespace.method", argJson)}, where argJson
 * is {@code {"data": arg, "_dscbstub": "callbackName"}}. The call is answered with
 * {@code {"code": 0, "data": value}}, or code -1 when no such native method exists. A native method
 * taking a {@link CompletionHandler} answers later: its value is handed to the page's callback
 * function by evaluating {@code callbackName(value)}.
 * <p>
 * Native to page: {@link #callHandler} evaluates {@code window._handleMessageFromNative(info)} with
 * {@code {"method", "callbackId", "data"}}; the page answers through {@code _dsb.returnValue}. Calls
 * made before the page has called {@code _dsb.dsinit} are queued and sent once it has.
 */
public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String INNER_NAMESPACE = "_dsb";
    /**
     * Key inside argJson that names the page function to receive an asynchronous result.
     */
    private static final String CALLBACK_STUB = "_dscbstub";

    /**
     * True once the page's bridge script has called _dsb.dsinit; cleared on every page start.
     */
    public boolean mDsIsInit = false;

    /**
     * Concurrent because call reads it on the JavaScript thread while objects may be added from
     * another thread; adding a second object to a namespace replaces the first.
     */
    private final Map<String, Object> javaScriptNamespaceInterfaces = new ConcurrentHashMap<>();
    /**
     * Maps each callHandler id to its handler; an entry is removed when the page sends a complete
     * answer.
     */
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    /**
     * Serialized messages built before dsinit; dsinit sends them in the order they were added.
     */
    private final List<String> pendingCalls = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final InnerJavascriptInterface innerJavascriptInterface = new InnerJavascriptInterface();
    /**
     * Starts at 0 and goes up by one per callHandler; it is not reset between pages.
     */
    private int callId = 0;
    private IWebViewEventCallBack mIWebViewEventCallBack;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The page reaches call through window._dsbridge, and the bridge's own dsinit and
        // returnValue live under namespace _dsb.
        super.addJavascriptInterface(innerJavascriptInterface, BRIDGE_NAME);
        addJavascriptObject(new InnerJsApi(), INNER_NAMESPACE);
    }

    /**
     * Entry point of the page's calls (also reached through prompt on old systems, see
     * DWebChromeClient).
     */
    public InnerJavascriptInterface getInnerJavascriptInterface() {
        return innerJavascriptInterface;
    }

    /**
     * Registers the @JavascriptInterface methods of object under namespace ("" for none).
     */
    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace is the same as "", which is what call looks up for a method name
        // without a dot.
        if (namespace == null) {
            namespace = "";
        }
        // A null object is ignored, so any earlier registration under that namespace stays.
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void setIWebViewEventCallBack(IWebViewEventCallBack callBack) {
        mIWebViewEventCallBack = callBack;
    }

    public void setDWebViewClient(DWebViewClient client) {
        super.setWebViewClient(client);
    }

    /**
     * Headers sent with every page load.
     */
    public Map<String, String> getHeaderPublic() {
        // A new map is built on each call with the app's version name and version code.
        Map<String, String> headers = new HashMap<>();
        headers.put("version", AppExtKt.getAppVersionName());
        headers.put("build", String.valueOf(AppExtKt.getAppVersionCode()));
        return headers;
    }

    @Override
    public void reload() {
        super.reload();
        // The event callback is told after super.reload has been called.
        if (mIWebViewEventCallBack != null) {
            mIWebViewEventCallBack.onPageReload();
        }
    }

    /**
     * Calls the page's handler; handler receives the page's answer (null when it gives none).
     */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        // The id is taken first; if building the JSON fails, that id is used up and no handler is
        // stored.
        int id = callId++;
        JSONObject info = new JSONObject();
        try {
            info.put("method", method);
            info.put("callbackId", id);
            // The page receives data as a string, not an array: args {1, "a"} become "[1,\"a\"]",
            // and null args become "[]".
            info.put("data", new JSONArray(args == null ? new ArrayList<>() : Arrays.asList(args)).toString());
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + method, e);
            return;
        }
        // Without a handler, returnValue finds nothing for this id and the page's answer is
        // dropped.
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        // evaluateJavascript has to run on the WebView's thread, and checking mDsIsInit there
        // keeps queueing and dsinit's flush in order.
        runOnMain(() -> {
            if (mDsIsInit) {
                dispatchToPage(info.toString());
            } else {
                pendingCalls.add(info.toString());
            }
        });
    }

    /**
     * Asks the page whether it has registered handlerName.
     */
    public void hasJavascriptMethod(String handlerName, OnReturnValue<Boolean> existCallback) {
        callHandler("_hasJavascriptMethod", new Object[]{handlerName}, existCallback);
    }

    /**
     * Answers true when the current page runs the bridge script.
     */
    public void checkIfUseDsBridge(OnReturnValue<Boolean> callback) {
        // Once dsinit has been seen, the callback gets true right away; otherwise it gets the
        // answer later, when the evaluated typeof test returns the string true.
        if (mDsIsInit) {
            callback.onValue(true);
            return;
        }
        evaluateJavascript("typeof window._handleMessageFromNative === 'function'",
                value -> callback.onValue("true".equals(value)));
    }

    private void dispatchToPage(String info) {
        // info is the text of a JSON object, inserted as an object literal in the script; the
        // result is ignored.
        evaluateJavascript("window._handleMessageFromNative(" + info + ")", null);
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Logs every error, and also passes it to the event callback on the main thread when one is
     * set.
     */
    private void reportCallError(String error) {
        Log.w(TAG, "js call native error: " + error);
        runOnMain(() -> {
            if (mIWebViewEventCallBack != null) {
                mIWebViewEventCallBack.jsCallNativeError(error);
            }
        });
    }

    /**
     * org.json marks JSON null with JSONObject.NULL; this turns it into Java null so native
     * handlers see null.
     */
    private static Object fromJson(Object value) {
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * The object registered as window._dsbridge.
     */
    public class InnerJavascriptInterface {

        /**
         * Runs on the WebView's JavaScript thread and returns its answer as the synchronous result
         * of the page's call; native methods are invoked on that thread too.
         */
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                // Starts as -1 so that every early return and any exception before invoke produces
                // a not-found answer; it becomes 0 only after invoke returns.
                ret.put("code", -1);
                String name = methodName == null ? "" : methodName.trim();
                // Splits at the last dot: "a.b.c" gives namespace "a.b" and method "c", while
                // "echo" gives namespace "" and method "echo".
                int dot = name.lastIndexOf('.');
                String namespace = dot < 0 ? "" : name.substring(0, dot);
                String method = name.substring(dot + 1);
                Object jsApi = javaScriptNamespaceInterfaces.get(namespace);
                if (jsApi == null) {
                    reportCallError(namespace);
                    return ret.toString();
                }
                Object arg = null;
                String callback = null;
                // With an empty argStr, both the argument and the callback name stay null.
                if (!TextUtils.isEmpty(argStr)) {
                    JSONObject args = new JSONObject(argStr);
                    // The null fallback leaves callback null when the stub key is absent, so the
                    // handler later drops its result.
                    callback = args.optString(CALLBACK_STUB, null);
                    arg = fromJson(args.opt("data"));
                }
                Method target = null;
                Object[] params = null;
                CompletionHandler handler = null;
                Class<?> cls = jsApi.getClass();
                // Signatures are tried in this order, first match wins: (Object,
                // CompletionHandler), (Object), (CompletionHandler), then none; the handler is
                // created only for the two that take one.
                if ((target = findMethod(cls, method, Object.class, CompletionHandler.class)) != null) {
                    handler = newHandler(callback);
                    params = new Object[]{arg, handler};
                } else if ((target = findMethod(cls, method, Object.class)) != null) {
                    params = new Object[]{arg};
                } else if ((target = findMethod(cls, method, CompletionHandler.class)) != null) {
                    handler = newHandler(callback);
                    params = new Object[]{handler};
                } else if ((target = findMethod(cls, method)) != null) {
                    params = new Object[0];
                }
                if (target == null) {
                    reportCallError(name);
                    return ret.toString();
                }
                target.setAccessible(true);
                // Invoked with the argument already reduced to a JSON value or null; an exception
                // thrown inside the method is caught below.
                Object value = target.invoke(jsApi, params);
                ret.put("code", 0);
                // An asynchronous method answers now with code 0 and no data; its value arrives
                // later through the handler's callback script.
                if (handler == null) {
                    // A null result is written as JSON null so that the data key is always
                    // present.
                    ret.put("data", value == null ? JSONObject.NULL : value);
                }
            } catch (Exception e) {
                Log.e(TAG, "call " + methodName, e);
            }
            return ret.toString();
        }

        private Method findMethod(Class<?> cls, String name, Class<?>... types) {
            try {
                Method method = cls.getMethod(name, types);
                // getMethod also finds public inherited methods; a method without the annotation
                // counts as absent, so the next signature is tried.
                return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        private CompletionHandler newHandler(String callback) {
            return retValue -> {
                // Without a named page callback there is nowhere to deliver the value, so it is
                // dropped.
                if (TextUtils.isEmpty(callback)) {
                    return;
                }
                String value;
                try {
                    // Wrapping the value in an object and reading .data in the script lets any
                    // JSON value, including null, be written as a literal.
                    value = new JSONObject().put("code", 0)
                            .put("data", retValue == null ? JSONObject.NULL : retValue).toString();
                } catch (JSONException e) {
                    Log.e(TAG, "complete " + callback, e);
                    return;
                }
                // For callback cb and value "ok" this gives
                // try{cb({"code":0,"data":"ok"}.data);delete window.cb;}catch(e){}; the page
                // function is removed after its first use, and a later completion fails quietly
                // inside the catch.
                String script = "try{" + callback + "(" + value + ".data);delete window." + callback + ";}catch(e){}";
                // A native method may complete from any thread, so the script is moved to the main
                // thread.
                runOnMain(() -> evaluateJavascript(script, null));
            };
        }
    }

    /**
     * The bridge's own calls from the page (namespace _dsb).
     */
    public class InnerJsApi {

        /**
         * The page's bridge script is ready: queued calls are sent.
         */
        @JavascriptInterface
        public void dsinit(Object args) {
            // Runs on the main thread so that setting the flag and draining the queue cannot
            // interleave with callHandler's check-then-queue.
            runOnMain(() -> {
                mDsIsInit = true;
                // The queue is copied and cleared before sending, so it is empty while the
                // messages are dispatched.
                List<String> calls = new ArrayList<>(pendingCalls);
                pendingCalls.clear();
                for (String info : calls) {
                    dispatchToPage(info);
                }
            });
        }

        /**
         * The page's answer to a callHandler: {"id", "data", "complete"}.
         */
        @JavascriptInterface
        public void returnValue(Object args) {
            // Only a JSON object answer is handled; anything else is ignored.
            if (!(args instanceof JSONObject)) {
                return;
            }
            JSONObject answer = (JSONObject) args;
            // A missing id becomes -1, which does not match ids handed out from 0 upward.
            int id = answer.optInt("id", -1);
            // An answer is complete by default; complete false leaves the handler in the map so it
            // can receive more values.
            boolean complete = answer.optBoolean("complete", true);
            Object data = fromJson(answer.opt("data"));
            runOnMain(() -> {
                OnReturnValue handler = complete ? handlerMap.remove(id) : handlerMap.get(id);
                if (handler != null) {
                    handler.onValue(data);
                }
            });
        }
    }
}
