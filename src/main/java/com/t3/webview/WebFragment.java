/*
 * Hosts a web page in a fragment and connects it to native UI. Once the view exists, a ViewManager
 * wraps the layout's web view, the view and chrome clients are installed, the toolbar is set up,
 * and the configured URL is loaded or the saved state is restored. JavaScript objects registered
 * under "inner" and an optional caller namespace post Messages to mHandler, which parses each
 * payload as JSON and drives the toolbar, status bar, closing and full-screen dialogs, or forwards
 * other codes to the WebEventCallBack. Setters may be called before the view exists; their values
 * stay in fields until initData applies them. Back presses ask the page first, then fall back to
 * web history and finally finish the host activity.
 */
package com.t3.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.t3.common.utils.LogExtKt;
import com.t3.common.utils.NetExtKt;
import com.t3.webview.callback.IClickEventListener;
import com.t3.webview.callback.OnReturnValue;
import com.t3.webview.callback.WebEventCallBack;
import com.t3.webview.client.FragmentWebChromeClient;
import com.t3.webview.client.FragmentWebViewClient;
import com.t3.webview.entity.NativeMethodObject;
import com.t3.webview.entity.response.FullScreenResp;
import com.t3.webview.entity.response.LeftMenuResp;
import com.t3.webview.entity.response.PopResp;
import com.t3.webview.entity.response.RightMenuResp;
import com.t3.webview.entity.response.StatusBarResp;
import com.t3.webview.entity.response.TitleResp;
import com.t3.webview.entity.response.ToolbarResp;
import com.t3.webview.entity.response.ToolbarSettingResp;
import com.t3.webview.entity.response.ToolbarStyleResp;
import com.t3.webview.utils.Tools;

import org.jetbrains.annotations.NotNull;

/**
 * 通用webview展示界面
 */
public class WebFragment extends Fragment {

    /**
     * 指向对应的WebVIew
     */
    public DWebView mWebView;
    /**
     * WebView的视图控制器
     */
    ViewManager mViewManager;

    public static final int REQUEST_CODE_IMAGE = 1;
    public static final int REQUEST_CODE_VIDEO = 2;
    public static final int REQUEST_CODE_ALBUM = 3;
    private static final String TAG = "WebFragment";
    /**
     * Passed to ViewManager in initToolBar and may still be null there if setWebViewConfig was
     * never called.
     */
    private WebViewConfig mWebViewConfig;
    private NativeMethodObject mNativeMethodObject;
    private WebEventCallBack mWebEventCallBack = null;
    protected IClickEventListener mIClickEventListener;
    /**
     * Filled in onPause; when non-null, loadUrl restores the web view from it instead of loading
     * the URL again, so a view recreated after the fragment comes back from the back stack keeps
     * its page and history.
     */
    private Bundle mSaveState;
    private Activity mActivity;
    /**
     * Kept even while no web view exists, so initData can register it later under outterNameSpace.
     */
    private BaseJsApi outterJsApi;
    private String outterNameSpace = "outer";
    private WebInnerJsApi webInnerJsApi;

    /**
     * Stored so that clients passed before the view exists are installed by initData; null means
     * defaults are created there.
     */
    private FragmentWebViewClient mFragmentWebViewClient;
    private FragmentWebChromeClient mFragmentWebChromeClient;

    public WebFragment() {

    }


    void navRightBtn(RightMenuResp resp) {
        mViewManager.navRightButton(resp);
    }

    void naviLeftBtn(LeftMenuResp resp) {
        mViewManager.navLeftButton(resp);
    }

    public void naviSetting(ToolbarSettingResp resp) {
        mViewManager.naviSetting(resp);
    }

    /**
     * WebFragment实例创建方法
     *
     * @param hideToolbar 传入是否隐藏TOOLBAR
     * @param url         传入加载的URL地址
     * @return 返回 WebFragment实例
     */
    public static WebFragment newInstance(boolean hideToolbar, String url) {
        // Hiding the toolbar also sets the status bar status to TOP, otherwise to NULL; the URL is
        // only loaded once the view has been created.
        return new WebFragment()
                .setNativeMethodObject(
                        new NativeMethodObject.Builder()
                                .statusBarStatus(hideToolbar ? ViewManager.StatusBarStatus.TOP : ViewManager.StatusBarStatus.NULL)
                                .toolbarHide(hideToolbar)
                                .webUrl(url)
                                .bulid()
                );
    }

    /**
     * WebFragment实例创建方法
     *
     * @param mNativeMethodObject 传入工具类实例化
     * @return 返回 WebFragment实例
     */
    public static WebFragment newInstance(NativeMethodObject mNativeMethodObject) {
        WebFragment webFragment = new WebFragment();
        webFragment.setNativeMethodObject(mNativeMethodObject);
        return webFragment;
    }

    /**
     * 提供web事件回调函数的注册方法  initCompleted 通知调用者web初始化完毕  可进行js交互
     *
     * @param mWebEventCallBack 传入生产的webview的回调
     * @return 当前WebFragment实例化对象
     */
    public WebFragment setWebEventCallBack(WebEventCallBack mWebEventCallBack) {
        this.mWebEventCallBack = mWebEventCallBack;
        return this;
    }

    /**
     * 提供用户重置webview 配置项的能力
     *
     * @param mWebViewConfig 重置配置项的实例化对象
     * @return 当前webFragment实例化对象
     */
    public WebFragment setWebViewConfig(WebViewConfig mWebViewConfig) {
        this.mWebViewConfig = mWebViewConfig;
        return this;
    }

    /**
     * 重置展示必要数据
     *
     * @param mNativeMethodObject 重置保存为实例对象的属性
     * @return 当前webFragment实例化对象
     */
    public WebFragment setNativeMethodObject(NativeMethodObject mNativeMethodObject) {
        this.mNativeMethodObject = mNativeMethodObject;
        // Before the view exists only the field changes and initToolBar picks it up later;
        // afterwards the toolbar is refreshed at once, but the new URL is not loaded here.
        if (isAdded() && !isDetached()) {
            if (mViewManager != null) {
                //fragment 已经创建完毕时   立即更新webView
                mViewManager.initToolBar(this.mNativeMethodObject);
            }
        }
        return this;
    }

    /**
     * 提供用户设置ToolBar左右侧按钮回调的能力
     *
     * @param mIClickEventListener 传入ToolBar左右侧按钮回调的实例对象
     * @return 当前webFragment实例化对象
     */
    public WebFragment setClickEventListener(IClickEventListener mIClickEventListener) {
        this.mIClickEventListener = mIClickEventListener;
        return this;
    }

    /**
     * fragment 生命周期回调重写
     *
     * @param context 传入Activity对象
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = (Activity) context;
    }

    /**
     * 加载布局文件  生成返回WebView的容器布局
     *
     * @param inflater           inflater对象
     * @param container          加载布局的容器视图
     * @param savedInstanceState fragment 生命周期的回调
     * @return 返回布局文件的
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    /**
     * fragment生命周期回调重写
     *
     * @param view               容器view
     * @param savedInstanceState 恢复的fragment缓存
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViewCreate(view);
        // The connectivity check runs after initData has already started loading; the flag it sets
        // only decides whether a back press finishes the activity.
        isNetConnected();
    }

    /**
     * 初始化 webView容器创建完毕后的回调方法
     *
     * @param view 容器view
     */
    protected void afterViewCreate(@NotNull View view) {

        // 该类负责控制view显示及初始化 所以使用必须在加载视图布局后  以及view创建完毕
        mViewManager = new ViewManager(view, this);
        //保存显示webview 的实例对象
        mWebView = mViewManager.getWebView();
        //ViewManager作为IWebViewEventCallBack 接收webview的事件回调
        mWebView.setIWebViewEventCallBack(mViewManager);

        // Must run after mWebView is set, because initData installs clients and registers
        // JavaScript objects on it.
        initData();
    }

    private boolean isNotNetWork = false;

    /**
     * Samples connectivity only when called from onViewCreated, so isNotNetWork keeps its value
     * until the view is created again.
     */
    private void isNetConnected() {
        if (NetExtKt.isNetworkConnected()) {
            isNotNetWork = false;
        } else {
            isNotNetWork = true;
        }
    }

    @Override
    public void onSaveInstanceState(@io.reactivex.annotations.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWebView != null) {
            // Writes into the system bundle; loadUrl reads mSaveState from onPause, not this
            // bundle.
            mWebView.saveState(outState);
        }
    }

    /**
     * fragment 创建完毕及其父类布局加载完毕后 回调此处
     * 完成web实例化的完毕创建后操作
     */
    private void initData() {
        // Reinstalls any clients passed earlier, or defaults when none were, now that mWebView and
        // mViewManager both exist.
        updateWebSettings(mFragmentWebViewClient, mFragmentWebChromeClient);
        // 为webview  toolbar 进行初始化
        initToolBar();
        // 将webview的初始化后的回调 返回给调用者
        if (mWebEventCallBack != null) {
            // The caller is notified before the inner and outer JavaScript objects below are
            // registered.
            mWebEventCallBack.initCompleted(mWebView);
        }
        // 给每一个fragment创建一个该类
        webInnerJsApi = new WebInnerJsApi();
        // 监听fragment的生命周期
        getLifecycle().addObserver(webInnerJsApi);
        webInnerJsApi.setHandler(mHandler);
        // 将control类 注册一下
        mWebView.addJavascriptObject(webInnerJsApi, "inner");
        // An API set before the view existed is registered now, with the namespace saved at that
        // time.
        if (outterJsApi != null) {
            setJavaScript(outterJsApi, outterNameSpace);
        }
    }

    /**
     * 提供fragment调用者进行原生与js接口交互
     */
    public void setJavaScript(BaseJsApi mJsApi) {
        // The one-argument form always uses the "outer" namespace; the API and namespace are
        // stored before the null checks so initData can register them once the web view exists.
        outterJsApi = mJsApi;
        outterNameSpace = "outer";
        if (mJsApi == null){
            return;
        }
        if(mWebView == null){
            return;
        }
        // 监听fragment的生命周期
        getLifecycle().addObserver(mJsApi);
        // Each registered API gets the same mHandler, so its messages go through the switch in
        // handleMessage and codes it does not list reach dispatchLocalMessage.
        mJsApi.setHandler(mHandler);
        // 将control类 注册一下
        mWebView.addJavascriptObject(mJsApi, "outer");
    }

    public void setJavaScript(BaseJsApi mJsApi, String nameSpace) {
        // Same as the one-argument form but with a caller-chosen namespace, which is remembered
        // for initData.
        outterJsApi = mJsApi;
        outterNameSpace = nameSpace;
        if (mJsApi == null){
            return;
        }
        if(mWebView == null){
            return;
        }
        // 监听fragment的生命周期
        getLifecycle().addObserver(mJsApi);
        mJsApi.setHandler(mHandler);
        // 将control类 注册一下
        mWebView.addJavascriptObject(mJsApi, nameSpace);
    }

    /**
     * 设置webview client  为空时使用默认实现
     */
    public void updateWebSettings(FragmentWebViewClient fragmentWebViewClient,
                                  FragmentWebChromeClient fragmentWebChromeClient) {
        // Before the view is created nothing is installed, but the arguments are still stored
        // (null included), so initData repeats this call and fills in defaults.
        if (mWebView != null && mViewManager != null) {
            if (fragmentWebViewClient == null) {
                fragmentWebViewClient = new FragmentWebViewClient();
            }
            if (fragmentWebChromeClient == null) {
                fragmentWebChromeClient = new FragmentWebChromeClient();
            }
            // Both clients receive the web view, this fragment and the ViewManager before being
            // attached.
            fragmentWebViewClient.setFragmentData(mWebView, this, mViewManager);
            fragmentWebChromeClient.setFragmentData(mWebView, this, mViewManager);
            mWebView.setDWebViewClient(fragmentWebViewClient);
            mWebView.setWebChromeClient(fragmentWebChromeClient);
        }
        mFragmentWebViewClient = fragmentWebViewClient;
        mFragmentWebChromeClient = fragmentWebChromeClient;
    }

    private void initToolBar() {
        // The config is applied even when there is no NativeMethodObject, but in that case no
        // toolbar setup or page load follows.
        mViewManager.setWebViewConfig(mWebViewConfig);
        if (mNativeMethodObject == null) {
            return;
        }
        mViewManager.initToolBar(mNativeMethodObject);
        loadUrl(mNativeMethodObject);
    }

    private void loadUrl(NativeMethodObject mNativeMethodObject) {
        if (mWebView == null) {
            return;
        }
        //首先判断是否是重建  是则恢复保存的状态
        if (mSaveState != null) {
            // Restoring replaces loading entirely, so after the first pause a changed URL in
            // mNativeMethodObject is not loaded here.
            mWebView.restoreState(mSaveState);
            return;
        }

        //不需要加载URL则直接跳过
        String url = mNativeMethodObject.getWebUrl();
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(mNativeMethodObject.getRequestMethod())
                    && "post".equals(mNativeMethodObject.getRequestMethod())) {
                // POST is used only when the method is exactly lowercase "post"; the body is the
                // text after the last '?', e.g. "page?a=1&b=2" posts "a=1&b=2", and a URL without
                // '?' gives lastIndexOf -1, so the whole URL becomes the body.
                mWebView.postUrl(url, url.substring(url.lastIndexOf("?") + 1).getBytes());
            } else {
                // Any other method loads with GET, using the headers returned by getHeaderPublic.
                mWebView.loadUrl(url, mWebView.getHeaderPublic());
            }
        }
    }

    /**
     * Order matters: a listener returning true consumes the press; with no activity or web view
     * nothing happens; when offline the activity is finished without asking the page.
     */
    public void onBackPressed() {
        if (mIClickEventListener != null) {
            if (mIClickEventListener.backPressed()) {
                //返回键被消费  取消调用js返回方法
                return;
            }
        }
        if (mActivity == null) {
            return;
        }
        if (mWebView == null) {
            return;
        }
        if (isNotNetWork) {
            mActivity.finish();
            return;
        }

        WebFragment that = this;
        // If the check reports false, native history is used: go back when possible, otherwise
        // finish the activity.
        mWebView.checkIfUseDsBridge(result -> {
            if (!result || that.mWebView == null) {
                if (that.mWebView != null && that.mWebView.canGoBack()) {
                    that.mWebView.goBack();
                } else {
                    that.mActivity.finish();
                }
            } else {
                // A true answer for "inner.goback" hands the press to the page's handler; false or
                // null falls back to history, then to finishing the activity.
                that.mWebView.hasJavascriptMethod("inner.goback", retValue -> {
                    if (that.mActivity == null) {
                        return;
                    }
                    if (retValue == null) {
                        if (that.mWebView != null && that.mWebView.canGoBack()) {
                            that.mWebView.goBack();
                        } else {
                            that.mActivity.finish();
                        }
                        return;
                    }
                    LogExtKt.log("WebView", "url=" + that.mWebView.copyBackForwardList().getCurrentItem().getOriginalUrl());
                    LogExtKt.log("WebView", "retValue=" + retValue);
                    LogExtKt.log("WebView", "hasFocus=" + that.mWebView.hasFocus());

                    if (retValue) {
                        // When the web view lacks focus, a synthetic body click is run before the
                        // page's back handler is called.
                        if (!that.mWebView.hasFocus()) {
                            that.mWebView.loadUrl("javascript:document.body.click();");
                        }
                        that.mWebView.callHandler("inner.goback", null, null);
                    } else {
                        if (that.mWebView != null && that.mWebView.canGoBack()) {
                            that.mWebView.goBack();
                        } else {
                            that.mActivity.finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * A null payload finishes the activity directly; otherwise the payload must be a PopResp, and
     * the activity is finished for either value of animated.
     */
    public void pop(Object data) {
        if (mActivity == null) {
            return;
        }
        if (data == null) {
            mActivity.finish();
            return;
        }
        PopResp popRespJsApi = (PopResp) data;
        if (popRespJsApi.animated) {
            mActivity.finish();
        } else {
            mActivity.finish();
        }
    }

    /**
     * Receives every message whose code matches none of the built-in cases, such as codes sent by
     * an outer JsApi.
     */
    public void dispatchLocalMessage(Message msg) {
        if (mWebEventCallBack != null) {
            mWebEventCallBack.receivedMessage(msg);
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message must carry a WebResponse in obj, and one with a null body is dropped
            // before the switch, including messages meant for the default branch.
            WebResponse webResponse = (WebResponse) msg.obj;
            if (webResponse == null) {
                return;
            }
            if (webResponse.getWebBody() == null) {
                return;
            }

            // The body is turned back into JSON text with toString, and each case parses that text
            // into its own response type with fastjson.
            String jsonRet = webResponse.getWebBody().toString();
            Log.i("DWebView", "handleMessage() response jsonString =  " + jsonRet);

            switch (msg.what) {
                case WebInnerJsApi.NAV_TITLE:
                    TitleResp titleResp = JSON.parseObject(jsonRet, TitleResp.class);
                    mViewManager.navTitle(titleResp);
                    break;
                case WebInnerJsApi.NAV_HIDDEN:
                    ToolbarResp toolbarResp = JSON.parseObject(jsonRet, ToolbarResp.class);
                    mViewManager.navHidden(toolbarResp);
                    break;
                case WebInnerJsApi.NAV_STYLE:
                    ToolbarStyleResp toolbarStyle = JSON.parseObject(jsonRet, ToolbarStyleResp.class);
                    mViewManager.navStyle(toolbarStyle);
                    break;
                case WebInnerJsApi.NAV_SETTING:
                    ToolbarSettingResp toolbarSetting = JSON.parseObject(jsonRet, ToolbarSettingResp.class);
                    naviSetting(toolbarSetting);
                    break;
                case WebInnerJsApi.SYSTEM_SETTING:
                    StatusBarResp systemSetting = JSON.parseObject(jsonRet, StatusBarResp.class);
                    mViewManager.styleBarStyle(systemSetting);
                    break;
                case WebInnerJsApi.NAV_RIGHT_BTN:
                    RightMenuResp rightMenuResp = JSON.parseObject(jsonRet, RightMenuResp.class);
                    navRightBtn(rightMenuResp);
                    break;
                case WebInnerJsApi.NAV_LEFT_BTN:
                    LeftMenuResp leftMenuResp = JSON.parseObject(jsonRet, LeftMenuResp.class);
                    naviLeftBtn(leftMenuResp);
                    break;
                case WebInnerJsApi.PAGE_BACK:
                    PopResp popResp = JSON.parseObject(jsonRet, PopResp.class);
                    // A back requested by the page runs the same onBackPressed chain as the system
                    // back key, including asking the page for inner.goback.
                    onBackPressed();
                    break;
                case WebInnerJsApi.PAGE_CLOSE:
                    PopResp popRespClose = JSON.parseObject(jsonRet, PopResp.class);
                    pop(popRespClose);
                    break;
                case WebInnerJsApi.FULL_SCRE:
                    FullScreenResp fullScreenResp = JSON.parseObject(jsonRet, FullScreenResp.class);
                    // The full-screen page opens in a WebDialogFragment set up with only a TOP
                    // status bar status and the payload's URL; getActivity must be non-null at
                    // this point.
                    NativeMethodObject obj = new NativeMethodObject.Builder().bulid();
                    obj.setStatusBarStatus(ViewManager.StatusBarStatus.TOP);
                    obj.setWebUrl(fullScreenResp.getUrl());
                    WebDialogFragment dialogFragment = WebDialogFragment.newInstance(obj);
                    dialogFragment.show(getActivity().getSupportFragmentManager(), "WebDialogFragment");
                    break;
                case WebInnerJsApi.NAV_WATERMARKER:
                    TitleResp titleResp1 = JSON.parseObject(jsonRet, TitleResp.class);
                    mViewManager.setWatermarker(titleResp1);
                    break;
                default:
                    dispatchLocalMessage(msg);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // The page is told it is in the foreground before the web view itself resumes.
            enterForeground();
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // The page is notified before the web view pauses, then the snapshot that loadUrl
            // restores from is taken.
            enterBackground();
            mWebView.onPause();
            mSaveState = new Bundle();
            mWebView.saveState(mSaveState);
        }
    }

    @Override
    public void onDestroy() {
        // The web view is stopped, emptied, detached from its client and destroyed, and the field
        // is cleared so later helper calls do nothing; pending handler messages are dropped only
        // when a web view existed.
        try {
            if (this.mWebView != null) {
                this.mWebView.stopLoading();
                this.mWebView.removeAllViewsInLayout();
                this.mWebView.removeAllViews();
                this.mWebView.setDWebViewClient(null);
                this.mWebView.destroy();
                this.mWebView = null;
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        } finally {
            // super.onDestroy runs even if teardown throws; the lifecycle observers are removed
            // after it.
            super.onDestroy();
        }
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
        // Every result is handed to Tools.onActivityResult, whatever its request code.
        Tools.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each of these helpers does nothing without a web view, e.g. after onDestroy, and otherwise
     * calls a page handler in the inner namespace without waiting for a result.
     */
    public void rightBtnEvent() {
        if (mWebView == null)
            return;
        mWebView.callHandler("inner.rightButtonClicked", null, null);
    }

    public void enterForeground() {
        if (mWebView == null)
            return;
        mWebView.callHandler("inner.enterForeground", null, null);
    }

    public void enterBackground() {
        if (mWebView == null)
            return;
        mWebView.callHandler("inner.enterBackground", null, null);
    }

    /**
     * Generic route to any page handler; onReturnValue is not called at all when the web view is
     * gone.
     */
    public <T> void callHandler(String handlerName, Object[] args, OnReturnValue<T> onReturnValue) {
        if (mWebView == null)
            return;
        mWebView.callHandler(handlerName, args, onReturnValue);
    }

}
