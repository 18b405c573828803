/*
 * Binds the views of an inflated web page layout and drives them both from the web page's bridge
 * messages and from WebView page events. The constructor finds every child view and writes session
 * cookies. initToolBar then applies a NativeMethodObject configuration, either to the built-in
 * toolbar or to a custom toolbar view supplied through WebViewConfig. The nav*, naviSetting and
 * styleBarStyle methods restyle the title, left and right buttons, backgrounds and status-bar
 * spacing at runtime. The IWebViewEventCallBack methods toggle the progress bar and the empty or
 * error views. setWebViewConfig must run before initToolBar, because both initEmptyView and the
 * custom-toolbar branch read mWebViewConfig at that moment.
 */
package com.t3.webview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.t3.common.ApplicationKt;
import com.t3.common.utils.AppExtKt;
import com.t3.common.utils.LogExtKt;
import com.t3.common.utils.PreferenceExtKt;
import com.t3.common.utils.ScreenExtKt;
import com.t3.webview.callback.EmptyViewListener;
import com.t3.webview.client.IWebViewEventCallBack;
import com.t3.webview.entity.NativeMethodObject;
import com.t3.webview.entity.response.LeftMenuResp;
import com.t3.webview.entity.response.RightMenuResp;
import com.t3.webview.entity.response.StatusBarResp;
import com.t3.webview.entity.response.TitleResp;
import com.t3.webview.entity.response.ToolbarResp;
import com.t3.webview.entity.response.ToolbarSettingResp;
import com.t3.webview.entity.response.ToolbarStyleResp;
import com.t3.widget.StatusPlaceholder;
import com.t3.widget.T3WaterMark;

import java.io.Serializable;

/**
 * Holds the current status-bar mode, configuration and empty-view listener as shared state, which
 * the bridge handlers and the page callbacks below read and overwrite in turn.
 */
public class ViewManager implements IWebViewEventCallBack {

    private static final String TAG                = "ViewManager";
    private static final String BUSINESS_SETTING   = "business.setting";
    private static final String KEY_PID            = "pid";
    private static final String KEY_GID            = "gid";
    private              View   mView;
    private              Fragment      mFragment;
    private RelativeLayout      mToolbar;
    private RelativeLayout mRlUpdateTip;
    private ImageView      mIvUpdate;
    private ImageView      mIvLight;
    private ImageView mIvBack;
    private TextView  mTvBack;
    private View      mLeftViewGroup;
    private TextView mTvTitle;
    private ImageView mIvMenu;
    private TextView  mTvMenu;
    private View      mRightViewGroup;
    private T3WaterMark mWaterMark;
    /**
     * Receives empty, network-error and load-error requests. It is either the built-in mEmptyView
     * or the listener from WebViewConfig, and stays null until initToolBar has run initEmptyView.
     */
    private EmptyViewListener mEmptyViewListener;
    private EmptyView         mEmptyView;
    private ProgressBar mProgressBar;
    /**
     * Kept from initToolBar so onPageFinished can check isToolbarHide and isTitleOnlyRead.
     */
    private NativeMethodObject mNativeMethodObject;
    private DWebView           mWebView;
    /**
     * Last status-bar mode applied. navHidden reuses it so that hiding or showing the toolbar
     * keeps the current inset choice.
     */
    StatusBarStatus mStatusBarStatus = StatusBarStatus.NULL;
    private StatusPlaceholder      mStatusPlaceholder;
    private StatusPlaceholder      mToolbarStatusPlaceholder;
    /**
     * Spacer that pushes web content below the toolbar. It is visible only in StatusBarStatus.NULL
     * mode, and its height follows the toolbar height.
     */
    View mWebTopMarginView;
    /**
     * Optional host customisation. When it supplies a toolbar view, most toolbar updates go to
     * that view or its callback instead of mToolbar.
     */
    WebViewConfig mWebViewConfig;
    private LinearLayout mToolParentView;

    public ViewManager(View view, Fragment fragment) {
        mView = view;
        this.mFragment = fragment;
        initView(view);
        initListener();
    }

    public DWebView getWebView() {
        return mWebView;
    }

    public void setWebViewConfig(
            WebViewConfig webViewConfig) {
        mWebViewConfig = webViewConfig;
    }

    /**
     * How web content relates to the system bar and toolbar. NULL keeps the status spacer and the
     * top margin. SAFE keeps only the status spacer. TOP removes both, letting content run under
     * the bars. updateStatusAndToolBar shows the exact visibility table.
     */
    public enum StatusBarStatus implements Serializable {
        NULL,SAFE,TOP
    }


    /**
     * Every id looked up here must exist in the layout. Later code dereferences these fields
     * without null checks, except handleUpdateTips.
     */
    private void initView(View view) {
        mWaterMark = view.findViewById(R.id.water_mark);
        mProgressBar = view.findViewById(R.id.progress_webview);
        mWebView = view.findViewById(R.id.webview);
        mEmptyView = view.findViewById(R.id.empty_view);

        mToolbar = view.findViewById(R.id.toolbar);

        mIvBack  = view.findViewById(R.id.iv_top_back);
        mTvBack = view.findViewById(R.id.tv_top_back);
        mLeftViewGroup = view.findViewById(R.id.tl_back);

        mTvTitle = view.findViewById(R.id.tv_top_title);

        mIvMenu = view.findViewById(R.id.iv_top_right);
        mTvMenu = view.findViewById(R.id.tv_top_menu);
        mRightViewGroup = view.findViewById(R.id.ll_right);

        mToolParentView = view.findViewById(R.id.ll_tool_bar_parent);

        mWebTopMarginView = view.findViewById(R.id.web_view_top_margin);

        mStatusPlaceholder = view.findViewById(R.id.status_bar);
        mStatusPlaceholder.setAlpha(1.0f);

        mToolbarStatusPlaceholder = view.findViewById(R.id.toolbar_status_bar);
        mToolbarStatusPlaceholder.setAlpha(1.0f);

        mRlUpdateTip = view.findViewById(R.id.il_update_tip);
        mIvUpdate = view.findViewById(R.id.iv_update);
        mIvLight = view.findViewById(R.id.iv_light);

        // Starting state is the reverse of handleUpdateTips: the page is shown and the update tip
        // is hidden.
        mWebView.setVisibility(View.VISIBLE);
        mRlUpdateTip.setVisibility(View.GONE);

        // Runs once, at construction, so the cookies are in place before the owner loads any page
        // into mWebView.
        syncCookie();

    }

    /**
     * Writes pid, gid and a version cookie for the fixed domain used below, so pages loaded in
     * this WebView receive them.
     */
    private void syncCookie() {
        // Before Lollipop, CookieSyncManager must be created before cookies can be persisted with
        // sync() at the end of this method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(ApplicationKt.getContextGlobal());
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie acceptance is set per WebView and only exists from Lollipop
            // onward.
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }


        String pid = PreferenceExtKt.getPreferences(BUSINESS_SETTING)
                                    .getString(KEY_PID, "");
        String gid = PreferenceExtKt.getPreferences(BUSINESS_SETTING)
                                    .getString(KEY_GID, "");

        // Empty or missing preference values are skipped, so no cookie is written with an empty
        // value. The version cookie below is always written.
        if (!TextUtils.isEmpty(pid)) {
            cookieManager.setCookie(".rides.example", "pid=" + pid);
        }
        if (!TextUtils.isEmpty(gid)) {
            cookieManager.setCookie(".rides.example", "gid=" + gid);
        }
        cookieManager.setCookie(".rides.example", "grayVersion=P_a_" + AppExtKt.getAppVersionName());

        // Persists the cookies just set: sync() on old platforms, flush() on newer ones.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        }
        else {
            cookieManager.flush();
        }
    }

    /**
     * Both header groups share one handler, and viewClick tells them apart by view id.
     */
    private void initListener() {
        mLeftViewGroup.setOnClickListener(view -> viewClick(view));
        mRightViewGroup.setOnClickListener(view -> viewClick(view));
    }

    /**
     * Dispatches header clicks to whichever host owns this manager: WebFragment, then
     * WebDialogFragment, then a T3WebView root view. A click listener returning true consumes the
     * click and skips the default back or right-button action.
     */
    private void viewClick(View v) {

        if (mFragment instanceof WebFragment) {
            if (v.getId() == R.id.tl_back) {
                if (mFragment instanceof WebFragment && ((WebFragment) mFragment).mIClickEventListener != null && ((WebFragment) mFragment).mIClickEventListener.leftMenuClicked()) {
                    return;
                }
                ((WebFragment) mFragment).onBackPressed();
            }
            if (v.getId() == R.id.ll_right) {
                if (((WebFragment) mFragment).mIClickEventListener != null && ((WebFragment) mFragment).mIClickEventListener.rightMenuClicked()) {
                    return;
                }
                ((WebFragment) mFragment).rightBtnEvent();
            }
        }
        else if (mFragment instanceof WebDialogFragment) {
            // Unlike the WebFragment branch, back clicks here go straight to onBackPressed without
            // asking mIClickEventListener first.
            if (v.getId() == R.id.tl_back) {
                ((WebDialogFragment) mFragment).onBackPressed();
            }
            if (v.getId() == R.id.ll_right) {
                if (((WebDialogFragment) mFragment).mIClickEventListener != null && ((WebDialogFragment) mFragment).mIClickEventListener.rightMenuClicked()) {
                    return;
                }
                ((WebDialogFragment) mFragment).rightBtnEvent();
            }
        }
        else if(mView instanceof T3WebView){
            if(v.getId() == R.id.tl_back){
                ((T3WebView)mView).onBackPressed();
            }
            if(v.getId() == R.id.ll_right){
                ((T3WebView)mView).rightBtnEvent();
            }
        }
    }

    public View getTopView() {
        return mLeftViewGroup;
    }

    public View getRightViewGroup() {
        return mRightViewGroup;
    }

    /**
     * Chooses the empty and error view. A custom view from WebViewConfig is placed over the
     * built-in mEmptyView, and the built-in view is put in its null state. Otherwise the built-in
     * view serves as its own listener.
     */
    private void initEmptyView() {
        if (mWebViewConfig != null && mWebViewConfig.getEmptyView() != null) {
            mWebViewConfig.getEmptyView()
                          .setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A view can have only one parent; addView on a view that is still attached elsewhere
            // throws, so it is detached first.
            if (mWebViewConfig.getEmptyView()
                              .getParent() != null) {
                ((ViewGroup) mWebViewConfig.getEmptyView()
                                           .getParent()).removeView(mWebViewConfig.getEmptyView());
            }
            ((ViewGroup) mEmptyView.getParent()).addView(mWebViewConfig.getEmptyView());
            mEmptyView.showNullView();
            mEmptyViewListener = mWebViewConfig.getEmptyViewListener();
        }
        else {
            mEmptyViewListener = mEmptyView;
        }
        // Gives the listener the WebView, then starts it in the null state, meaning nothing is
        // shown until a page event asks for an error view.
        if (mEmptyViewListener != null) {
            mEmptyViewListener.emptyViewInit(mWebView);
            mEmptyViewListener.showNullView();
        }
    }

    /**
     * Applies the page's native configuration once. A null argument leaves everything untouched,
     * including mNativeMethodObject. The order matters: status spacing, then empty view and
     * progress and watermark setup, then toolbar styling.
     */
    public void initToolBar(NativeMethodObject obj) {
        if (obj == null) {
            return;
        }
        mNativeMethodObject = obj;
        mStatusBarStatus = obj.getStatusBarStatus();
        // A configuration without a status mode falls back to NULL, because updateStatusAndToolBar
        // compares against enum values.
        if(mStatusBarStatus == null){
            mStatusBarStatus = StatusBarStatus.NULL;
        }
        updateStatusAndToolBar(mStatusBarStatus, obj.isToolbarHide());
        initEmptyView();
        setInitData(obj);

        // A custom toolbar replaces the built-in one. The method returns early, so none of the
        // built-in color, height, title or button settings below are applied in that case.
        if (mWebViewConfig != null && mWebViewConfig.getToolBarView() != null) {
            mToolbar.setVisibility(View.GONE);
            mToolParentView.addView(mWebViewConfig.getToolBarView());
            // The custom toolbar has no height until it is laid out. The listener waits for the
            // first layout with a positive height, copies it into the top margin (for example a 56
            // px toolbar gives a 56 px spacer), unregisters itself so it runs only once, and
            // reapplies the status layout.
            mWebViewConfig.getToolBarView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int toolBarHeight = mWebViewConfig.getToolBarView().getHeight();
                    if (toolBarHeight > 0) {
                        ViewGroup.LayoutParams layoutParams = mWebTopMarginView.getLayoutParams();
                        layoutParams.height = toolBarHeight;
                        mWebTopMarginView.setLayoutParams(layoutParams);
                        mWebViewConfig.getToolBarView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        updateStatusAndToolBar(mStatusBarStatus, obj.isToolbarHide());
                    }
                }
            });
            return;
        }

        //process ToolBar
        if (obj.getToolbarColor() != 0) {
            mToolbar.setBackgroundColor(obj.getToolbarColor());
            mStatusPlaceholder.setBackgroundColor(obj.getToolbarColor());
            mToolbarStatusPlaceholder.setBackgroundColor(obj.getToolbarColor());
        }
        // The toolbar and the web top margin get the same pixel height, so content starts exactly
        // below a resized toolbar.
        if (obj.getToolbarHeight() != 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = obj.getToolbarHeight();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mToolbar.setLayoutParams(params);
            mWebTopMarginView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, obj.getToolbarHeight()));
        }
        //process Title
        if(!TextUtils.isEmpty(obj.getTitleText())){
            mTvTitle.setText(obj.getTitleText());
        }
        if (obj.getTitleSize() != 0) {
            mTvTitle.setTextSize(obj.getTitleSize());
        }
        if (obj.getTitleColor() != 0) {
            mTvTitle.setTextColor(obj.getTitleColor());
        }

        //process BackButtonDrawable
        if (obj.getBackDrawable() != 0) {
            mIvBack.setImageResource(obj.getBackDrawable());
        }
        //process RightButtonDrawable or RightButtonText
        if (obj.isRightIvMenuShow()) {
            mIvMenu.setVisibility(View.VISIBLE);
        }
        if(obj.getRightMenuDrawable() != 0) {
            mIvMenu.setImageResource(obj.getRightMenuDrawable());
        }
        if (obj.isRightTvMenuShow()) {
            mTvMenu.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(obj.getRightMenuText())){
            mTvMenu.setText(obj.getRightMenuText());
        }
    }

    /**
     * Styles the progress bar and watermark from the same configuration. As in initToolBar, zero
     * or empty values keep the layout defaults.
     */
    private void setInitData(NativeMethodObject obj) {
        if (obj == null) {
            return;
        }
        if (obj.getProgressColor() != 0) {
            // SRC_IN recolors the progress drawable's existing shape with the given color.
            mProgressBar.getProgressDrawable()
                        .setColorFilter(obj.getProgressColor(), PorterDuff.Mode.SRC_IN);
        }
        if (obj.getProgressHeight() != 0) {
            ViewGroup.LayoutParams params = mProgressBar.getLayoutParams();
            params.height = obj.getProgressHeight();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mProgressBar.setLayoutParams(params);
        }

        if (obj.isWaterMarkerShow()) {
            mWaterMark.setVisibility(View.VISIBLE);
        }
        else {
            mWaterMark.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(obj.getWaterMarkerText())) {
            mWaterMark.setText(obj.getWaterMarkerText());
        }

    }


    /**
     * Central visibility table. For example, TOP hides the status spacer and the top margin; SAFE
     * shows the spacer and hides the margin; NULL shows both. The toolbar's own status spacer
     * appears only when the toolbar is visible and the main status spacer is hidden, so the
     * status-bar gap is never drawn twice.
     */
    final void updateStatusAndToolBar(StatusBarStatus status  , boolean hiddenToolBar) {
        mStatusBarStatus = status;
        LogExtKt.log(TAG, "updateStatusAndToolBar status " + status + " hiddenToolBar: " + hiddenToolBar);
        mStatusPlaceholder.setVisibility(mStatusBarStatus == StatusBarStatus.TOP ? View.GONE : View.VISIBLE  );
        mWebTopMarginView.setVisibility(mStatusBarStatus == StatusBarStatus.NULL ? View.VISIBLE : View.GONE);

        // With a custom toolbar, the same rules are applied to that view instead of mToolbar, and
        // mToolbar keeps whatever visibility it already has.
        if (mWebViewConfig != null && mWebViewConfig.getToolBarView() != null) {
            mWebViewConfig.getToolBarView().setVisibility(hiddenToolBar ? View.GONE : View.VISIBLE);
            mToolbarStatusPlaceholder.setVisibility(mWebViewConfig.getToolBarView()
                                                                  .getVisibility() == View.VISIBLE && mStatusPlaceholder.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

        }
        else {
            mToolbar.setVisibility(hiddenToolBar ? View.GONE : View.VISIBLE);
            mToolbarStatusPlaceholder.setVisibility(mToolbar.getVisibility() == View.VISIBLE && mStatusPlaceholder.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }

        LogExtKt.log(TAG, "updateStatusAndToolBar mToolbar: " + mToolbar.getHeight() + (mToolbar.getVisibility() == View.VISIBLE) + " \n mStatusPlaceholder: "
                + (mStatusPlaceholder.getVisibility() == View.VISIBLE) + "\n mToolbarStatusPlaceholder: " + (mToolbarStatusPlaceholder.getVisibility() == View.VISIBLE));
    }

    /**
     * Returns the header to defaults: NULL mode, visible toolbar, white backgrounds, title shown,
     * right menus hidden. onPageFinished calls it for pages that do not use the bridge.
     */
    public void resetStatusAndToolBar(){
        updateStatusAndToolBar(StatusBarStatus.NULL, false);
        if(mWebViewConfig != null && mWebViewConfig.getCustomToolBarCallBack() != null){
            mWebViewConfig.getCustomToolBarCallBack().setBackgroundColor(Color.WHITE);
            mWebViewConfig.getCustomToolBarCallBack().resetToolBarStyle();
        }
        else {
            mToolbar.setBackgroundColor(Color.WHITE);
        }
        mToolbarStatusPlaceholder.setBackgroundColor(Color.WHITE);
        mIvMenu.setVisibility(View.GONE);
        mTvMenu.setVisibility(View.GONE);

        mTvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * A null response or an empty title hides the watermark. Otherwise the title text becomes the
     * watermark.
     */
    public void setWatermarker(TitleResp resp) {
        if (resp == null) {
            mWaterMark.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(resp.title)) {
            mWaterMark.setVisibility(View.VISIBLE);
            mWaterMark.setText(resp.title);
        }
        else {
            mWaterMark.setVisibility(View.GONE);
        }
    }

    /**
     * A non-null response must be a ToolbarStyleResp, or the cast throws. Only the translucent
     * flag matters, choosing transparent over white, and only for the built-in toolbar.
     */
    public void navStyle(Object response) {
        if (mFragment == null) {
            return;
        }
        if (response == null) {
            mToolbar.setBackgroundColor(mFragment.getResources()
                                                 .getColor(R.color.white));
        }
        else if (((ToolbarStyleResp) response).translucent) {
            mToolbar.setBackgroundColor(mFragment.getResources()
                                                 .getColor(R.color.transparent));
        }
        else {
            mToolbar.setBackgroundColor(mFragment.getResources()
                                                 .getColor(R.color.white));
        }
    }

    /**
     * Applies up to three colors in sequence. backgroundColor paints the toolbar and both status
     * spacers. navigationBarBackgroundColor then overrides the toolbar only.
     * statusBarBackgroundColor overrides both spacers only. Absent or unparsable strings leave the
     * current color in place.
     */
    private void updateStatusAndToolBarBgColor(ToolbarSettingResp.Style style) {
        if(style == null){
            return;
        }

        if(hasFormatColor(style.getBackgroundColor())){
            mToolbar.setBackgroundColor(getFormatColor(style.getBackgroundColor()));
            if(mWebViewConfig != null && mWebViewConfig.getCustomToolBarCallBack() != null){
                mWebViewConfig.getCustomToolBarCallBack().setBackgroundColor(getFormatColor(style.getBackgroundColor()));
            }
            mStatusPlaceholder.setBackgroundColor(getFormatColor(style.getBackgroundColor()));
            mToolbarStatusPlaceholder.setBackgroundColor(getFormatColor(style.getBackgroundColor()));
        }

        if(hasFormatColor(style.getNavigationBarBackgroundColor())){
            mToolbar.setBackgroundColor(getFormatColor(style.getNavigationBarBackgroundColor()));
            if(mWebViewConfig != null && mWebViewConfig.getCustomToolBarCallBack() != null){
                mWebViewConfig.getCustomToolBarCallBack().setBackgroundColor(getFormatColor(style.getNavigationBarBackgroundColor()));
            }
        }

        if(hasFormatColor(style.getStatusBarBackgroundColor())){
            mStatusPlaceholder.setBackgroundColor(getFormatColor(style.getStatusBarBackgroundColor()));
            mToolbarStatusPlaceholder.setBackgroundColor(getFormatColor(style.getStatusBarBackgroundColor()));
        }
    }

    /**
     * Because getFormatColor uses -1 both for failure and for opaque white, a -1 result counts as
     * a color only when the text spells white. For example "fff" gives true, while "zz" (-1, no
     * match) gives false.
     */
    private boolean hasFormatColor(String colorStr) {
        // Only white written as 3, 4, 6 or 8 'f' digits parses to -1.
        return getFormatColor(colorStr) != -1 || (colorStr != null && colorStr.matches("(?i)#?(f{3}|f{4}|f{6}|f{8})"));
    }

    /**
     * Returns -1 when the string is empty or cannot be parsed. Because -1 is also opaque white,
     * callers use hasFormatColor to decide whether to leave this color alone. The keyword
     * "transparent" maps to Color.TRANSPARENT (0), which callers apply as a real color.
     */
    private int getFormatColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return -1;
        }
        if("transparent".equals(colorStr)){
            return Color.TRANSPARENT;
        }
        try {
            if(colorStr.charAt(0) != '#'){
                colorStr = "#" + colorStr;
            }
            // Short forms are expanded by doubling each digit. For example "#1a2" becomes
            // "#11aa22", and "#1a2b" becomes "#11aa22bb", which Color.parseColor reads as ARGB
            // with alpha 0x11.
            if (colorStr.length() == 4 || colorStr.length() == 5) {
                StringBuffer sb = new StringBuffer();
                sb.append("#");
                for (int i = 1; i < colorStr.length(); i++) {
                    sb.append(colorStr.charAt(i));
                    sb.append(colorStr.charAt(i));
                }
                colorStr = sb.toString();
            }
            LogExtKt.log(TAG, "getFormatColor" + colorStr);
            return Color.parseColor(colorStr);
        }
        catch (Exception e) {
            LogExtKt.log(TAG, e.getMessage());
            return -1;
        }
    }

    /**
     * Handles the bridge's full navigation setting. It sets the title or hides it, mirrors the
     * title to a custom toolbar callback with "" when absent, applies colors, then recomputes
     * status mode and toolbar visibility. A null resp yields NULL mode with the toolbar shown.
     */
    public void naviSetting(ToolbarSettingResp resp) {
        LogExtKt.log(TAG, "naviSetting" + (resp == null ? "null" : resp.toString()));
        if(resp != null && !TextUtils.isEmpty(resp.getTitle())){
            mTvTitle.setVisibility(View.VISIBLE);

            mTvTitle.setText(resp.getTitle());
            mTvTitle.setTypeface(resp.isTitleBold()?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
        }
        else {
            mTvTitle.setVisibility(View.GONE);
        }
        if(mWebViewConfig != null && mWebViewConfig.getCustomToolBarCallBack() != null){
            mWebViewConfig.getCustomToolBarCallBack().navTitle(resp == null || TextUtils.isEmpty(resp.getTitle())? "" : resp.getTitle());
        }
        updateStatusAndToolBarBgColor( resp == null ? null : resp.getStyle());
        updateStatusAndToolBar(getStatusBarStatus(resp == null ? null : resp.getStyle()), (resp != null && resp.isHidden()));
    }

    /**
     * Top inset wins when both flags are set. No style, or neither flag, means NULL.
     */
    private StatusBarStatus getStatusBarStatus(ToolbarSettingResp.Style style) {
        if(style != null){
            if(style.isContentInsetTop()){
                return StatusBarStatus.TOP;
            }
            if(style.isContentInsetSafe()){
                return StatusBarStatus.SAFE;
            }
        }
        return StatusBarStatus.NULL;
    }

    /**
     * A null response hides the toolbar. Otherwise the response must be a ToolbarResp, and its
     * hidden flag decides. The current status mode is kept either way.
     */
    public void navHidden(Object response) {
        LogExtKt.log(TAG, "navHidden response " + response);
        if(response == null){
            updateStatusAndToolBar(mStatusBarStatus, true);
        }
        else {
            ToolbarResp resp = (ToolbarResp) response;
            updateStatusAndToolBar(mStatusBarStatus, resp.hidden);
        }
    }

    /**
     * Both response and the fragment must be non-null. The light-status-bar flag is passed
     * inverted to setImmersionStatusBar.
     */
    public void styleBarStyle(StatusBarResp response) {
        LogExtKt.log(TAG, "styleBarStyle response " + response);
        if (mFragment.getActivity() != null) {
            ScreenExtKt.setImmersionStatusBar(mFragment.getActivity(), false, !response.isLightStatusBar());
        }

    }

    /**
     * A null response or an empty title hides the title. Otherwise the response must be a
     * TitleResp.
     */
    public void navTitle(Object response) {
        if (response == null) {
            mTvTitle.setVisibility(View.GONE);
        }
        else {
            TitleResp resp = (TitleResp) response;
            if (!TextUtils.isEmpty(resp.title)) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(resp.title);
                mTvTitle.setTypeface(resp.titleBold?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
            }
            else {
                mTvTitle.setVisibility(View.GONE);
            }

        }
    }

    /**
     * With a custom toolbar, the request is forwarded to its callback (if any) and the built-in
     * menu views are left alone. Otherwise an image URL takes priority over a title, and a
     * response with neither hides both menu views.
     */
    public void navRightButton(Object response) {

        if (mWebViewConfig != null && mWebViewConfig.getToolBarView() != null) {
            if (mWebViewConfig.getCustomToolBarCallBack() != null) {
                mWebViewConfig.getCustomToolBarCallBack().navRightButton(response);
            }
            return;
        }

        if (response == null) {
            mIvMenu.setVisibility(View.GONE);
            mTvMenu.setVisibility(View.GONE);
            return;
        }
        RightMenuResp resp = (RightMenuResp) response;
        LogExtKt.log(TAG, "navRightButton " + resp.toString());
        if (!TextUtils.isEmpty(resp.imageURL)) {
            mTvMenu.setVisibility(View.GONE);
            if (resp.animated) {
                mIvMenu.setVisibility(View.VISIBLE);
            }
            else {
                mIvMenu.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Requested size is doubled to get pixels. For example, 30 by 20 becomes 60 by 80...
            // precisely 60 by 40. Without a size, the image is 80 by 60 pixels.
            if (resp.size != null) {
                params.width = resp.size.width * 2;
                params.height = resp.size.height * 2;
            }
            else {
                params.width = 80;
                params.height = 60;
            }
            mIvMenu.setLayoutParams(params);
            // The icon currently shown, or a default icon if none, serves as both the loading and
            // the error image, so a failed download leaves a usable button.
            Drawable placeholder = mIvMenu.getDrawable();
            if (placeholder == null) {
                placeholder = mIvMenu.getContext()
                                     .getResources()
                                     .getDrawable(R.drawable.icon_search_white);
            }
            Glide.with(mFragment)
                 .load(resp.imageURL)
                 .placeholder(placeholder)
                 .error(placeholder)
                 .into(mIvMenu);
        }
        else if (!TextUtils.isEmpty(resp.title)) {
            mIvMenu.setVisibility(View.GONE);
            if (resp.animated) {
                mTvMenu.setVisibility(View.VISIBLE);
            }
            else {
                mTvMenu.setVisibility(View.VISIBLE);
            }
            mTvMenu.setText(resp.title);
            if (resp.style != null) {
                // Both colors are parsed in one try block. If the text color fails to parse, the
                // background color is not applied either.
                try {
                    String color = resp.style.color;
                    mTvMenu.setTextColor(Color.parseColor(color));
                    String backgroundColor = resp.style.backgroundColor;
                    mTvMenu.setBackgroundColor(Color.parseColor(backgroundColor));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (resp.size != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = resp.size.width * 2;
                params.height = resp.size.height * 2;
                mTvMenu.setLayoutParams(params);
            }
        }
        else {
            if (resp.animated) {
                if (mIvMenu.getVisibility() == View.VISIBLE) {
                    mIvMenu.setVisibility(View.GONE);
                }
                if (mTvMenu.getVisibility() == View.VISIBLE) {
                    mTvMenu.setVisibility(View.GONE);
                }
            }
            else {
                mIvMenu.setVisibility(View.GONE);
                mTvMenu.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Mirrors navRightButton for the back area: custom toolbar delegation, null hides both back
     * views, and image before title. Sizes here are scaled by screen density rather than doubled.
     */
    public void navLeftButton(Object response) {
        if (mWebViewConfig != null && mWebViewConfig.getToolBarView() != null) {
            if (mWebViewConfig.getCustomToolBarCallBack() != null) {
                mWebViewConfig.getCustomToolBarCallBack().navLeftButton(response);
            }
            return;
        }
        if (response == null) {
            mIvBack.setVisibility(View.GONE);
            mTvBack.setVisibility(View.GONE);
            return;
        }
        LeftMenuResp resp = (LeftMenuResp) response;

        LogExtKt.log(TAG, "navLeftButton " + resp.toString());
        if (!TextUtils.isEmpty(resp.getImageURL())) {
            mIvBack.setVisibility(View.VISIBLE);
            mTvBack.setVisibility(View.GONE);
            // Reuses the existing RelativeLayout params of the back icon. For example, a 20 by 20
            // size at density 3.0 becomes 60 by 60 pixels, and the default is 40 units times
            // density.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvBack.getLayoutParams();
            if (resp.getSize() != null) {
                params.width = (int) (resp.getSize()
                                          .getWidth() * getDensity());
                params.height = (int) (resp.getSize()
                                           .getHeight() * getDensity());

            }
            else {
                params.width =  (int) (40 * getDensity());
                params.height = (int) (40 * getDensity());
            }
            mIvBack.setLayoutParams(params);
            Drawable placeholder = mIvBack.getDrawable();
            if (placeholder == null) {
                placeholder = mIvBack.getContext()
                                     .getResources()
                                     .getDrawable(R.drawable.common_icon_back);
            }
            Glide.with(mFragment)
                 .load(resp.getImageURL() + getImage())
                 .placeholder(placeholder)
                 .error(placeholder)
                 .into(mIvBack);
        }
        else if (!TextUtils.isEmpty(resp.getTitle())) {
            mIvBack.setVisibility(View.GONE);
            mTvBack.setVisibility(View.VISIBLE);
            mTvBack.setText(resp.getTitle());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (resp.getSize() != null) {
                params.width = (int) (resp.getSize()
                                          .getWidth()   * getDensity());
                params.height = (int) (resp.getSize()
                                           .getHeight() * getDensity());
                mTvBack.setLayoutParams(params);
            }
        }
        else {
            mIvBack.setVisibility(View.GONE);
            mTvBack.setVisibility(View.GONE);
        }
    }

    private String getImage() {
        return (getDensity() >= 2.5 ? "@3x.png":"@2x.png");
    }

    /**
     * Reads density from the activity's display. Without an attached activity, the metrics are
     * never filled and the DisplayMetrics default is returned.
     */
    private float getDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        if(mFragment.getActivity() != null){
            mFragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.density;
    }

    @Override
    public void onPageStarted(WebView view) {

        // A new load shows the progress bar and clears any error view left from the previous page.
        mProgressBar.setVisibility(View.VISIBLE);
        if (mEmptyViewListener != null) {
            mEmptyViewListener.showNullView();
        }

    }

    @Override
    public void onPageFinished(WebView view) {
        mProgressBar.setVisibility(View.GONE);

        // When the configuration hides the toolbar, the page title and toolbar reset below are
        // skipped entirely.
        if ( mNativeMethodObject != null &&  mNativeMethodObject.isToolbarHide()) {
            return;
        }
        //Only pages without DsBridge get the default toolbar and the document title.
        mWebView.checkIfUseDsBridge(useDsBridge -> {
            LogExtKt.log(TAG, "onPageFinished"+ useDsBridge);
            // The document title is used only when it is not a URL, not blank, not about:blank,
            // and the configuration does not mark the title read-only. The toolbar is reset even
            // when the title is rejected.
            if(!useDsBridge) {
                String title = view.getTitle();
                resetStatusAndToolBar();
                if (!TextUtils.isEmpty(title)) {
                    if (title.startsWith("http")) {
                        // DO NOTHING
                    }
                    else if (title.trim()
                                  .equals("")) {
                        // DO NOTHING
                    }
                    else if (title.trim()
                                  .contains("about:blank")) {
                        //DO NOTHING
                    }
                    else if (mNativeMethodObject != null && mNativeMethodObject.isTitleOnlyRead()) {
                        //DO NOTHING
                    }
                    else {
                        mTvTitle.setText(title);
                    }
                }
            }
        });
    }



    @Override
    public void onReceivedError(WebView view, int errorCode) {
        mProgressBar.setVisibility(View.GONE);
        // Timeout, connection and host lookup failures show the network error view. Every other
        // error code shows the generic load error view.
        if (errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            if (mEmptyViewListener != null) {
                mEmptyViewListener.showNetErrorView();
            }
        }
        else {
            if (mEmptyViewListener != null) {
                mEmptyViewListener.showLoadErrorView();
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Log.d(TAG, "onProgressChanged: " + newProgress);
        // Progress is only forwarded while the bar is shown, so late progress events after
        // onPageFinished or an error do not touch a hidden bar.
        if(mProgressBar.getVisibility() == View.VISIBLE){
            mProgressBar.setProgress(newProgress);
        }
    }


    @Override
    public void onPageReload() {
        mProgressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void jsCallNativeError(String errorMsg) {
        // Only this exact error message triggers the update tip. Any other bridge error is ignored
        // here.
        if(!TextUtils.isEmpty(errorMsg) && errorMsg.equals("T3Open")){
            handleUpdateTips();
        }
    }

    /**
     * Replaces the page with an animated update prompt. The null checks let it run only after
     * initView has bound these views and while a fragment is attached.
     */
    private void handleUpdateTips() {
        if(mWebView == null || mRlUpdateTip == null || mIvUpdate == null || mIvLight== null || mFragment == null){
            return;
        }
        mWebView.setVisibility(View.GONE);
        mRlUpdateTip.setVisibility(View.VISIBLE);
        Animation operatingAnim = AnimationUtils.loadAnimation(ApplicationKt.getContextGlobal(), R.anim.but_update_anim);

        mIvUpdate.startAnimation(operatingAnim);
        Animation operatingAnim2 = AnimationUtils.loadAnimation(ApplicationKt.getContextGlobal(), R.anim.but_light_anim);

        mIvLight.startAnimation(operatingAnim2);

        // Tapping the update image opens a fixed download page. It first tries the stock Android
        // browser activity, then any app able to view the link. If neither resolves, nothing
        // happens. It requires the fragment to still have an activity at click time.
        mIvUpdate.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.example.passenger");
            intent.setData(content_url);
            // The copy keeps the plain VIEW intent free of the explicit browser class, so it can
            // still be resolved on its own as the fallback.
            Intent intent2 = new Intent(intent);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            //Prefer the stock Android browser, otherwise any app that can view the link.
            if (mFragment.getActivity()
                         .getPackageManager()
                         .resolveActivity(intent2, 0) != null) {
                mFragment.getActivity()
                         .startActivity(intent2);
            } else if (mFragment.getActivity()
                                .getPackageManager()
                                .resolveActivity(intent, 0) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mFragment.getActivity()
                         .startActivity(intent);
            }

        });
    }

}
