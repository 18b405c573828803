/*
 * A layout that hosts a DWebView and wires it to a ViewManager, JavaScript bridge objects and web
 * clients, then loads the first page. Callers configure it through the chained setters and then
 * call initData with the owning fragment. initData builds the ViewManager, registers the inner and
 * outer JavaScript APIs with the fragment lifecycle and the shared handler, and installs the
 * clients. Messages reaching mHandler carry a WebResponse whose JSON body is parsed and sent to
 * the ViewManager or to navigation; unknown codes go to the WebEventCallBack. The host forwards
 * resume, pause, destroy and back presses, which notify the page and save, restore or release the
 * web view.
 */
package com.t3.webview;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.t3.common.utils.NetExtKt;
import com.t3.webview.callback.IClickEventListener;
import com.t3.webview.callback.OnReturnValue;
import com.t3.webview.callback.WebEventCallBack;
import com.t3.webview.client.FragmentWebChromeClient;
import com.t3.webview.client.FragmentWebViewClient;
import com.t3.webview.entity.NativeMethodObject;
import com.t3.webview.entity.response.LeftMenuResp;
import com.t3.webview.entity.response.PopResp;
import com.t3.webview.entity.response.RightMenuResp;
import com.t3.webview.entity.response.StatusBarResp;
import com.t3.webview.entity.response.TitleResp;
import com.t3.webview.entity.response.ToolbarResp;
import com.t3.webview.entity.response.ToolbarSettingResp;
import com.t3.webview.entity.response.ToolbarStyleResp;
import com.t3.webview.utils.Tools;

public class T3WebView extends RelativeLayout {

    public T3WebView(Context context) {
        this(context, null);
    }

    public T3WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public T3WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mWebView stays null until initData. The public entry points that use it return early
        // while it is null.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_web, this, true);

    }

    private static final String TAG = "T3WebView";
    public DWebView mWebView;
    private WebInnerJsApi webInnerJsApi;
    private BaseJsApi outterJsApi;
    /**
     * The namespace under which the outer API is added to the web view. It defaults to "outer" and
     * is replaced by the three-argument setJavaScript.
     */
    private String outterNameSpace = "outer";

    private WebEventCallBack mWebEventCallBack = null;

    /**
     * Filled by onPause. When it is present, loadUrl restores this state instead of loading the
     * URL again.
     */
    private Bundle mSaveState;
    /**
     * Sampled once, in initData. When it is set, onBackPressed finishes the activity directly
     * instead of walking the page history.
     */
    private boolean isNotNetWork = false;
    private Fragment mFragment;

    private WebViewConfig mWebViewConfig;
    private NativeMethodObject mNativeMethodObject;

    ViewManager mViewManager;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * this view. Messages without a WebResponse or without a body are dropped. Otherwise fastjson
     * parses the body string into the response type for the message code, and the result goes to
     * the matching ViewManager or navigation method.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            WebResponse webResponse = (WebResponse) message.obj;
            if (webResponse == null) {
                return;
            }
            if (webResponse.getWebBody() == null) {
                return;
            }

            String body = webResponse.getWebBody().toString();
            Log.i("DWebView", "handleMessage() response jsonString =  " + body);

            switch (message.what) {
                case 2:
                    ToolbarResp resp = JSON.parseObject(body, ToolbarResp.class);
                    mViewManager.navHidden(resp);
                    break;

                case 1:
                    TitleResp titleResp = JSON.parseObject(body, TitleResp.class);
                    mViewManager.navTitle(titleResp);
                    break;

                case 8:
                    TitleResp watermarkerresp = JSON.parseObject(body, TitleResp.class);
                    mViewManager.setWatermarker(watermarkerresp);
                    break;

                case 18:
                    LeftMenuResp leftMenuResp = JSON.parseObject(body, LeftMenuResp.class);
                    naviLeftBtn(leftMenuResp);
                    break;
                case 4:
                    RightMenuResp rightMenuResp = JSON.parseObject(body, RightMenuResp.class);
                    navRightBtn(rightMenuResp);
                    break;

                case 3:
                    ToolbarStyleResp toolbarStyleResp = JSON.parseObject(body, ToolbarStyleResp.class);
                    mViewManager.navStyle(toolbarStyleResp);
                    break;
                case 16:
                    ToolbarSettingResp toolbarSettingResp = JSON.parseObject(body, ToolbarSettingResp.class);
                    naviSetting(toolbarSettingResp);
                    break;
                case 17:
                    StatusBarResp statusBarResp = JSON.parseObject(body, StatusBarResp.class);
                    mViewManager.styleBarStyle(statusBarResp);
                    break;

                case 6:
                    PopResp popRseqResp = JSON.parseObject(body, PopResp.class);
                    pop(popRseqResp);
                    break;
                case 5:
                    PopResp popToRootBody = JSON.parseObject(body, PopResp.class);
                    // Runs the same back handling as a hardware back press.
                    onBackPressed();
                    break;

                default:
                    // Codes without a case here go to the host's WebEventCallBack, if one is set.
                    dispatchLocalMessage(message);
                    break;
            }
        }
    };

    final void navRightBtn(RightMenuResp resp) {
        mViewManager.navRightButton(resp);
    }

    final void naviLeftBtn(LeftMenuResp resp) {
        mViewManager.navLeftButton(resp);
    }

    public void naviSetting(ToolbarSettingResp resp) {
        mViewManager.naviSetting(resp);
    }

    public T3WebView setWebEventCallBack(WebEventCallBack callBack) {
        mWebEventCallBack = callBack;
        return this;
    }

    /**
     * Read only through initToolBar during initData, so it must be set before initData is called.
     */
    public T3WebView setWebViewConfig(WebViewConfig config) {
        mWebViewConfig = config;
        return this;
    }

    public T3WebView setNativeMethodObject(NativeMethodObject object) {
        this.mNativeMethodObject = object;
        return this;
    }

    public T3WebView setClickEventListener(IClickEventListener listener) {
        this.mIClickEventListener = listener;
        return this;
    }

    private FragmentWebViewClient mFragmentWebViewClient;
    private FragmentWebChromeClient mFragmentWebChromeClient;

    /**
     * initData uses the clients given here and replaces either one with a default instance when it
     * is null.
     */
    public T3WebView updateWebSettings(FragmentWebViewClient client, FragmentWebChromeClient webChromeClient) {
        this.mFragmentWebViewClient = client;
        this.mFragmentWebChromeClient = webChromeClient;
        return this;
    }

    /**
     * Records whether the network was reachable at the moment of the call; only initData calls it.
     */
    private void isNetConnected() {
        if (!NetExtKt.isNetworkConnected()) {
            isNotNetWork = true;
        } else {
            isNotNetWork = false;
        }
    }

    public void initData(Fragment fragment) {
        mFragment = fragment;
        // The ViewManager supplies the web view. initToolBar below loads the first page, which
        // happens before the JavaScript objects and clients are added.
        mViewManager = new ViewManager(this, fragment);
        mWebView = mViewManager.getWebView();

        mWebView.setIWebViewEventCallBack(mViewManager);

        isNetConnected();

        initToolBar();

        // The callback gets the web view before any JavaScript object or client is installed.
        if (mWebEventCallBack != null)
            mWebEventCallBack.initCompleted(mWebView);

        webInnerJsApi = new WebInnerJsApi();
        // Registered as a lifecycle observer here and removed again in onDestroy.
        fragment.getLifecycle().addObserver(webInnerJsApi);
        webInnerJsApi.setHandler(mHandler);
        mWebView.addJavascriptObject(webInnerJsApi, "inner");
        // An outer API stored by setJavaScript before this point is registered now, under its
        // stored namespace.
        if (outterJsApi != null) setJavaScript(fragment.getLifecycle(), outterJsApi, outterNameSpace);

        if (mFragmentWebViewClient == null) {
            mFragmentWebViewClient = new FragmentWebViewClient();
        }
        if (mFragmentWebChromeClient == null) {
            mFragmentWebChromeClient = new FragmentWebChromeClient();
        }
        mFragmentWebViewClient.setFragmentData(mWebView, mFragment, mViewManager);
        mFragmentWebChromeClient.setFragmentData(mWebView, mFragment, mViewManager);
        mWebView.setDWebViewClient(mFragmentWebViewClient);
        mWebView.setWebChromeClient(mFragmentWebChromeClient);
    }


    /**
     * Before initData, the API is stored and initData registers it with the fragment's lifecycle.
     * Each call replaces the stored API, so onDestroy removes only the last one as an observer.
     */
    public void setJavaScript(Lifecycle lifecycle, BaseJsApi baseJsApi) {
        this.outterJsApi = baseJsApi;
        this.outterNameSpace = "outer";
        if (outterJsApi == null) return;
        if (mWebView == null) return;
        lifecycle.addObserver(outterJsApi);
        outterJsApi.setHandler(mHandler);
        mWebView.addJavascriptObject(outterJsApi, "outer");
    }

    /**
     * Works like the two-argument form but with a caller-chosen namespace. The name is also kept
     * for the deferred registration in initData.
     */
    public void setJavaScript(Lifecycle lifecycle,BaseJsApi baseJsApi, String name) {
        this.outterJsApi = baseJsApi;
        this.outterNameSpace = name;
        if (outterJsApi == null) return;
        if (mWebView == null) return;
        lifecycle.addObserver(outterJsApi);
        outterJsApi.setHandler(mHandler);
        mWebView.addJavascriptObject(outterJsApi, name);
    }

    private void initToolBar() {
        mViewManager.setWebViewConfig(mWebViewConfig);
        // Without a NativeMethodObject, only the config is applied: no toolbar setup and no page
        // load.
        if (mNativeMethodObject == null) return;
        mViewManager.initToolBar(mNativeMethodObject);
        loadUrl(mNativeMethodObject);
    }

    private void loadUrl(NativeMethodObject nativeMethodObject) {
        if (mWebView == null) return;
        // A state saved by onPause takes priority over the URL.
        if (mSaveState != null) {
            mWebView.restoreState(mSaveState);
            return;
        }
        String url = nativeMethodObject.getWebUrl();
        if (!TextUtils.isEmpty(url)) {
            // Only the exact lower-case method "post" posts. The part after the last '?' becomes
            // the body, so a URL ending in "?a=1&b=2" posts "a=1&b=2" to the full URL. With no
            // '?', lastIndexOf gives -1 and the whole URL becomes the body. Any other method loads
            // with the headers from getHeaderPublic.
            if (!TextUtils.isEmpty(nativeMethodObject.getRequestMethod()) && "post".equals(nativeMethodObject.getRequestMethod())) {
                String urls = url.substring(url.lastIndexOf("?") + 1);
                mWebView.postUrl(url, urls.getBytes());
            } else {
                mWebView.loadUrl(url, mWebView.getHeaderPublic());
            }
        }
    }


    protected IClickEventListener mIClickEventListener;

    /**
     * A click listener that returns true consumes the back press. Otherwise, with no network at
     * initData time, the activity finishes at once. When the bridge is in use and the page
     * registered inner.goback, the page handles the back itself. In all other cases, including a
     * null answer, the web view goes back in its history, or the activity finishes when there is
     * no history.
     */
    public void onBackPressed() {
        if (mIClickEventListener != null &&
                mIClickEventListener.backPressed()) {
            return;
        }

        if (mWebView == null) return;

        if (isNotNetWork) {
            if (mFragment != null && mFragment.getActivity() != null) {
                mFragment.getActivity().finish();
            }
            return;
        }

        // mWebView is checked again inside each callback, because a callback run after onDestroy
        // would find it null.
        mWebView.checkIfUseDsBridge(aBoolean -> {
            if (aBoolean && mWebView != null) {
                mWebView.hasJavascriptMethod("inner.goback", aBoolean1 -> {
                    if (aBoolean1 == null) {
                        if (mWebView != null && mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else if (mFragment != null && mFragment.getActivity() != null) {
                            mFragment.getActivity().finish();
                        }
                        return;
                    }
                    if (aBoolean1) {
                        if (mWebView != null)
                            mWebView.callHandler("inner.goback", null, null);
                    } else {
                        if (mWebView != null && mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else if (mFragment != null && mFragment.getActivity() != null) {
                            mFragment.getActivity().finish();
                        }
                    }
                });
            } else {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else if (mFragment != null && mFragment.getActivity() != null) {
                    mFragment.getActivity().finish();
                }
            }
        });
    }

    /**
     * Any argument, null or not, finishes the host activity while the fragment is still attached
     * to one.
     */
    public void pop(Object object) {
        if (object == null) {
            if (mFragment != null && mFragment.getActivity() != null) {
                mFragment.getActivity().finish();
            }
            return;
        }
        PopResp popResp = (PopResp) object;
        if (mFragment != null && mFragment.getActivity() != null) {
            mFragment.getActivity().finish();
        }
    }


    public void dispatchLocalMessage(Message message) {
        if (mWebEventCallBack != null)
            mWebEventCallBack.receivedMessage(message);
    }

    /**
     * The page hears that it is entering the foreground before the web view itself resumes.
     */
    public void onResume() {
        if (mWebView != null) {
            enterForeground();
            mWebView.onResume();
        }
    }

    /**
     * The page is notified before the web view pauses. The state is then saved into a fresh Bundle
     * for a later loadUrl.
     */
    public void onPause() {
        if (mWebView != null) {
            enterBackground();
            mWebView.onPause();
            mSaveState = new Bundle();
            mWebView.saveState(mSaveState);
        }
    }

    /**
     * Teardown errors are caught and printed so that the observer removal below still runs.
     * Pending handler messages are cleared so that no parsed response reaches the ViewManager
     * after the web view is destroyed.
     */
    public void onDestroy() {
        try {
            if (mWebView != null) {
                mWebView.stopLoading();
                mWebView.removeAllViewsInLayout();
                mWebView.removeAllViews();
                mWebView.setDWebViewClient(null);
                mWebView.destroy();
                mWebView = null;
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // webInnerJsApi is set only by initData, which also sets mFragment, so the fragment is
        // present when this branch runs.
        if (webInnerJsApi != null) {
            mFragment.getLifecycle().removeObserver(webInnerJsApi);
        }
        if (outterJsApi != null) {
            mFragment.getLifecycle().removeObserver(outterJsApi);
        }
    }

    /**
     * Results go straight to Tools, not to the web view.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tools.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These methods notify the page by calling named inner handlers with no arguments and no
     * callback. They do nothing before initData or after onDestroy.
     */
    public void rightBtnEvent() {
        if (mWebView == null) return;
        mWebView.callHandler("inner.rightButtonClicked", null, null);
    }

    public void enterForeground() {
        if (mWebView == null) return;
        mWebView.callHandler("inner.enterForeground", null, null);
    }

    public void enterBackground() {
        if (mWebView == null) return;
        mWebView.callHandler("inner.enterBackground", null, null);
    }

    /**
     * When the web view is absent the call is skipped, so the callback is not invoked.
     */
    public <T> void callHandler(String handlerName, Object[] args, OnReturnValue<T> handlerCallback) {
        if (mWebView == null) return;
        mWebView.callHandler(handlerName, args, handlerCallback);
    }
}
