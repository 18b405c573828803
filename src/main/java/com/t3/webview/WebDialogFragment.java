/*
 * Shows a web page in a full-screen, title-less dialog hosting a DWebView whose toolbar, status
 * bar and exit behaviour the page drives through JavaScript bridges. Builder setters store
 * configuration. Then onViewCreated runs afterViewCreate: it builds the ViewManager, takes its web
 * view, and in initData installs the clients, applies the toolbar, loads the URL and registers the
 * "inner" bridge with mHandler. Messages reaching mHandler are parsed by their what code and
 * routed to ViewManager or back/pop handling. Unknown codes go to the WebEventCallBack. onPause
 * snapshots web state that a later loadUrl restores instead of reloading, and onDestroy tears the
 * web view down.
 */
package com.t3.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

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

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

public class WebDialogFragment extends DialogFragment {
    private static final String TAG = "WebDialogFragment";
    /**
     * Gets initCompleted once the web view and clients are set up, and every handler message whose
     * what code has no case of its own.
     */
    private WebEventCallBack mWebEventCallBack = null;
    /**
     * 内部注入的JS_BRIDGE API
     */
    private WebInnerJsApi webInnerJsApi;

    /**
     * 外部注入的JS_BRIDGE API
     */
    private BaseJsApi outterJsApi;
    /**
     * Namespace the outer API is registered under; stays "outer" unless the two-argument
     * setJavaScript replaces it.
     */
    private String outterNameSpace = "outer";

    /**
     * Set in onAttach by casting the context, so the host must be an Activity; back and pop
     * handling finish this activity to close the page.
     */
    private Activity mActivity;

    /**
     * Replaced on every onPause; while non-null, loadUrl restores this state instead of requesting
     * the URL again.
     */
    private Bundle mSaveState;
    /**
     * 是否无网络连接，无网络时返回键直接关闭页面
     */
    private boolean isNotNetWork = false;
    /**
     * handler回到 这些都是主线程
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            WebResponse response = (WebResponse) msg.obj;
            if(response == null) {
                return;
            }
            if(response.getWebBody() == null) {
                return;
            }
            // The body is turned into a string and re-parsed with fastjson into the class chosen
            // by what; e.g. what 4 parses a RightMenuResp and passes it to navRightBtn.
            String jsonString = response.getWebBody().toString();
            Log.i("DWebView", "handleMessage() response jsonString =  " + jsonString);
            switch (msg.what) {
                case 1://设置标题
                    TitleResp titleObj = JSON.parseObject(jsonString, TitleResp.class);
                    mViewManager.navTitle(titleObj);
                    break;
                case 2://设置toolbar的显隐：
                    ToolbarResp statusObj = JSON.parseObject(jsonString, ToolbarResp.class);
                    mViewManager.navHidden(statusObj);
                    break;
                case 3://更改toolbar样式：
                    ToolbarStyleResp toolbarObj = JSON.parseObject(jsonString, ToolbarStyleResp.class);
                    mViewManager.navStyle(toolbarObj);
                    break;
                case 4://更改右侧按钮：
                    RightMenuResp rightButtonObj = JSON.parseObject(jsonString, RightMenuResp.class);
                    navRightBtn(rightButtonObj);
                    break;
                case 18://更改左侧按钮：
                    LeftMenuResp leftButtonObj = JSON.parseObject(jsonString, LeftMenuResp.class);
                    naviLeftBtn(leftButtonObj);
                    break;
                case 16://统一导航设置：将toolbar统一到同一设置接口：
                    ToolbarSettingResp toolbarSettingObj = JSON.parseObject(jsonString, ToolbarSettingResp.class);
                    naviSetting(toolbarSettingObj);
                    break;
                // Code 5 goes through the full back logic (listener, page goback, history), while
                // code 6 finishes the activity directly via pop.
                case 5://退出当前容器，按返回键处理
                    PopResp popResp = JSON.parseObject(jsonString, PopResp.class);
                    onBackPressed();
                    break;
                case 6://退出当前页面
                    PopResp popResp2 = JSON.parseObject(jsonString, PopResp.class);
                    pop(popResp2);
                    break;
                case 17://设置状态栏样式
                    StatusBarResp statusBarResp = JSON.parseObject(jsonString, StatusBarResp.class);
                    mViewManager.styleBarStyle(statusBarResp);
                    break;
                case 8://设置水印
                    TitleResp titleResp = JSON.parseObject(jsonString, TitleResp.class);
                    mViewManager.setWatermarker(titleResp);
                    break;
                // Any code without a case here, such as 7 or 9 to 15, is left to the host through
                // dispatchLocalMessage.
                default:
                    dispatchLocalMessage(msg);
                    break;
            }
        }
    };
    /**
     * Valid only from afterViewCreate until onDestroy sets it to null; rightBtnEvent,
     * enterForeground, enterBackground and callHandler use it without a null check.
     */
    private DWebView mWebView;

    private WebViewConfig mWebViewConfig;
    private NativeMethodObject mNativeMethodObject;
    protected IClickEventListener mIClickEventListener;
    ViewManager mViewManager;
    /**
     * Kept so that clients passed to updateWebSettings before the view exists are still installed
     * by initData.
     */
    private FragmentWebViewClient mFragmentWebViewClient;
    private FragmentWebChromeClient mFragmentWebChromeClient;

    public static WebDialogFragment newInstance(NativeMethodObject nativeMethodObject) {
        WebDialogFragment fragment = new WebDialogFragment();
        return fragment.setNativeMethodObject(nativeMethodObject);
    }

    /**
     * Config, method object and listeners are read during onViewCreated, so these setters must run
     * before the view is created to take effect.
     */
    public WebDialogFragment setWebViewConfig(WebViewConfig webViewConfig) {
        this.mWebViewConfig = webViewConfig;
        return this;
    }

    public WebDialogFragment setNativeMethodObject(NativeMethodObject mNativeMethodObject) {
        this.mNativeMethodObject = mNativeMethodObject;
        return this;
    }

    public WebDialogFragment setClickEventListener(IClickEventListener mIClickEventListener) {
        this.mIClickEventListener = mIClickEventListener;
        return this;
    }

    public WebDialogFragment setWebEventCallBack(WebEventCallBack webEventCallBack) {
        this.mWebEventCallBack = webEventCallBack;
        return this;
    }

    /**
     * layout中更改右侧按钮
     */
    final void navRightBtn(RightMenuResp rightButtonObj) {
        mViewManager.navRightButton(rightButtonObj);
    }

    /**
     * layout中更改左侧按钮
     */
    final void naviLeftBtn(LeftMenuResp leftButtonObj) {
        mViewManager.navLeftButton(leftButtonObj);
    }

    /**
     * 统一导航设置
     */
    public void naviSetting(ToolbarSettingResp toolbarSettingObj) {
        mViewManager.naviSetting(toolbarSettingObj);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The attributes are read and written back unchanged.
        WindowManager.LayoutParams wl = getDialog().getWindow().getAttributes();
        getDialog().getWindow().setAttributes(wl);
        // Must run before the dialog gets its content, which DialogFragment sets after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 子窗口类型
        int type = 1000;
        getDialog().getWindow().setType(type);

        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Fully transparent background, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViewCreate(view);
        // Network state is sampled once per view creation; later connectivity changes do not
        // update isNotNetWork.
        isNetConnected();
    }

    /**
     * 该回调可以对view进行相关的初始化操作。
     *
     * @param view 根布局
     */
    protected void afterViewCreate(@NotNull View view) {
        // Subclasses may override this to add their own view setup, but the web view, ViewManager
        // and bridges are only set up if this body runs.
        mViewManager = new ViewManager(view, WebDialogFragment.this);
        mWebView = mViewManager.getWebView();
        mWebView.setIWebViewEventCallBack(mViewManager);
        initData();
    }

    /**
     * When no network is found, onBackPressed finishes the activity without asking the page.
     */
    private void isNetConnected() {
        if (!NetExtKt.isNetworkConnected()) {
            isNotNetWork = true;
        } else {
            isNotNetWork = false;
        }
    }

    /**
     * 初始化加载bojsbridge
     */
    private void initData() {
        //设置WebViewClient和WebChromeClient
        updateWebSettings(mFragmentWebViewClient, mFragmentWebChromeClient);
        //更新toolbar设置
        initToolBar();
        // Called before any bridge is registered, so the host sees the web view with clients
        // installed but no JavaScript objects yet.
        if (mWebEventCallBack != null) {
            mWebEventCallBack.initCompleted(mWebView);
        }
        webInnerJsApi = new WebInnerJsApi();
        // Added as a lifecycle observer here and removed again in onDestroy.
        getLifecycle().addObserver(webInnerJsApi);
        //传递handler
        webInnerJsApi.setHandler(mHandler);
        //js内部注入handler名字和使用handler
        mWebView.addJavascriptObject(webInnerJsApi, "inner");
        // An outer API set before the view existed was only stored; it is registered now.
        if (outterJsApi != null) {
            setJavaScript(outterJsApi, outterNameSpace);
        }
    }

    /**
     * Registers only once the WebView exists. If called earlier, the API is stored and initData
     * registers it.
     */
    public void setJavaScript(BaseJsApi baseApi, String namespace) {
        this.outterJsApi = baseApi;
        this.outterNameSpace = namespace;
        // Each call while the web view exists adds another lifecycle observer and registers the
        // object again under the namespace.
        if (outterJsApi != null && mWebView != null) {
            getLifecycle().addObserver(outterJsApi);
            //传递handler
            outterJsApi.setHandler(mHandler);
            //js外部注入handler名字和使用handler
            mWebView.addJavascriptObject(outterJsApi, namespace);

        }
    }

    /**
     * 给h5注入js桥接
     *
     * @param baseJsApi
     */
    public void setJavaScript(BaseJsApi baseJsApi) {
        this.outterJsApi = baseJsApi;
        this.outterNameSpace = "outer";
        if (outterJsApi != null && mWebView != null) {
            getLifecycle().addObserver(outterJsApi);
            //传递handler
            outterJsApi.setHandler(mHandler);
            //js外部注入handler名字和使用handler
            mWebView.addJavascriptObject(outterJsApi, "outer");
        }
    }

    /**
     * 设置WebViewClient
     *
     * @param client
     */
    public void updateWebSettings(FragmentWebViewClient client, FragmentWebChromeClient chromeClient) {

        // Before the view exists nothing is installed; the arguments, possibly null, are only
        // stored, and initData later replaces nulls with default clients.
        if (mWebView != null && mViewManager != null) {
            if (client == null) {
                client = new FragmentWebViewClient();
            }
            if (chromeClient == null) {
                chromeClient = new FragmentWebChromeClient();
            }
            // 设置 webview client
            client.setFragmentData(mWebView, this, mViewManager);
            chromeClient.setFragmentData(mWebView, this, mViewManager);
            mWebView.setDWebViewClient(client);
            mWebView.setWebChromeClient(chromeClient);
        }
        this.mFragmentWebViewClient = client;
        this.mFragmentWebChromeClient = chromeClient;
    }


    /**
     * /初始化状态栏
     */
    private void initToolBar() {
        // 状态栏设置
        mViewManager.setWebViewConfig(mWebViewConfig);

        if (mNativeMethodObject == null) {
            return;
        }
        // native sdk调用 传递进来的配置;
        mViewManager.initToolBar(mNativeMethodObject);
        loadUrl(mNativeMethodObject);
    }

    private void loadUrl(NativeMethodObject nativeMethodObject) {
        if (mWebView == null) {
            return;
        }
        // A snapshot from onPause takes priority over the URL, so the page returns to its saved
        // state instead of reloading.
        if (mSaveState != null) {
            mWebView.restoreState(mSaveState);
            return;
        }
        String url = nativeMethodObject.getWebUrl();
        if (!TextUtils.isEmpty(url)) {
            // The match is case-sensitive, so only "post" posts. The body is the text after the
            // last '?': for "a/b?x=1&y=2" it is "x=1&y=2", and the full URL is still posted. With
            // no '?', lastIndexOf gives -1 and the whole URL becomes the body. getBytes uses the
            // platform default charset.
            if (!TextUtils.isEmpty(nativeMethodObject.getRequestMethod()) && "post".equals(nativeMethodObject.getRequestMethod())) {
                int index = url.lastIndexOf("?");
                String postData = url.substring(index + 1);
                mWebView.postUrl(url, postData.getBytes());
            } else {
                //请求头读取
                mWebView.loadUrl(url, mWebView.getHeaderPublic());
            }
        }
    }

    /**
     * 真机回退事件
     * 返回按钮的处理
     */
    public void onBackPressed() {
        // A listener that returns true consumes the back press and nothing else happens.
        if (mIClickEventListener != null) {
            if (mIClickEventListener.backPressed()) {
                return;
            }
        }

        if (mActivity == null || mWebView == null) {
            return;
        }
        if (isNotNetWork) {
            mActivity.finish();
            return;
        }
        // The answer arrives in a callback, so the outcome happens asynchronously after this
        // method returns.
        mWebView.checkIfUseDsBridge(hasUseDsBridge -> {
            if (hasUseDsBridge) {
                // h5的goback需要h5提供。
                mWebView.hasJavascriptMethod("inner.goback", value -> {
                    if (mActivity == null) {
                        return;
                    }
                    if (value == null) {
                        mActivity.finish();
                        return;
                    }
                    if ((boolean) value) {
                        // Checked again because onDestroy may have cleared the web view before the
                        // answer arrived.
                        if(mWebView != null) {
                            mWebView.callHandler("inner.goback", null, null);
                        }
                    } else if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        mActivity.finish();
                    }
                });

            } else if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                mActivity.finish();
            }
        });
    }

    // native__pop 退出离开当前页面
    public void pop(Object o) {
        // A null argument finishes the activity; otherwise it must be a PopResp, and both values
        // of animated end in finish.
        if (mActivity == null) {
            return;
        }
        if (o == null) {
            mActivity.finish();
            return;
        }
        PopResp pop = (PopResp) o;
        if (pop.animated) {
            mActivity.finish();
        } else {
            mActivity.finish();
        }
    }

    /**
     * 消息分发使用事件，自定义消息
     *
     * @param msg
     */
    public void dispatchLocalMessage(Message msg) {
        // Without a callback the message is silently ignored.
        if (mWebEventCallBack != null) {
            mWebEventCallBack.receivedMessage(msg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // The page is told before the web view resumes; onPause tells the page first, then
            // pauses and snapshots.
            enterForeground();
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            enterBackground();
            mWebView.onPause();
            mSaveState = new Bundle();
            // A new bundle is made each time, so mSaveState always holds the latest snapshot.
            mWebView.saveState(mSaveState);
        }
    }

    @Override
    public void onDestroy() {
        // Teardown sits in try/finally so an exception still lets super.onDestroy run; the handler
        // queue is cleared only when a web view existed.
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
        } finally {
            super.onDestroy();
        }

        // The bridge observers are removed after super.onDestroy has run.
        if (webInnerJsApi != null) {
            getLifecycle().removeObserver(webInnerJsApi);
        }
        if (outterJsApi != null) {
            getLifecycle().removeObserver(outterJsApi);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to Tools so its own pending requests can be completed.
        Tools.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 右侧按钮的点击事件
     */
    public void rightBtnEvent() {
        // Tells the page its right toolbar button was clicked; ViewManager holds the fragment and
        // can trigger this.
        mWebView.callHandler("inner.rightButtonClicked", null, null);
    }

    /**
     * web 进入前台
     */
    public void enterForeground() {
        mWebView.callHandler("inner.enterForeground", null, null);
    }

    /**
     * web 进入后台
     */
    public void enterBackground() {
        mWebView.callHandler("inner.enterBackground", null, null);
    }

    /**
     * 调用JS中的函数
     *
     * @param method 方法名
     * @param args
     * @param handler
     * {@link
     * DWebView#callHandler(String, java.lang.Object[], com.t3.webview.callback.OnReturnValue)
     * }
     */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        // The web view must exist; T is the type the handler expects back from the JavaScript
        // function.
        mWebView.callHandler(method, args, handler);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and stretches the dialog window to the full screen; getDialog is
        // null when the fragment is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onSaveInstanceState(@io.reactivex.annotations.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWebView != null) {
            // Writes into the system bundle, separate from the mSaveState snapshot taken in
            // onPause.
            mWebView.saveState(outState);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Field dismissField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissField.setAccessible(true);
            dismissField.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Field showField = DialogFragment.class.getDeclaredField("mShownByMe");
            showField.setAccessible(true);
            showField.set(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (manager == null) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Dismissal always allows state loss, so it does not throw after the host saved its state.
        dismissAllowingStateLoss();
    }
}
