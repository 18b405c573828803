package com.t3.webview.callback;

/**
 * 使用自定义ToolBar(WebViewConfig.setToolBarView)时，页面对导航栏的设置通过它交给调用者
 */
public interface CustomToolBarCallBack {

    /**
     * 设置导航栏背景色
     */
    void setBackgroundColor(int color);

    /**
     * 恢复导航栏默认样式
     */
    void resetToolBarStyle();

    /**
     * 设置标题，无标题时为空字符串
     */
    void navTitle(String title);

    /**
     * 设置左侧按钮，参数为LeftMenuResp，为null时隐藏
     */
    void navLeftButton(Object response);

    /**
     * 设置右侧按钮，参数为RightMenuResp，为null时隐藏
     */
    void navRightButton(Object response);
}
