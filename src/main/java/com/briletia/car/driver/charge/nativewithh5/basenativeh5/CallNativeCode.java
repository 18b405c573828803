package com.briletia.car.driver.charge.nativewithh5.basenativeh5;

/**
 * H5调用Native的code码
 */
public class CallNativeCode {
    // 1.返回上层webview
    public static final int GO_BACK_CODE = 0X00000010;
    // 2.关闭当前页面，只留Native层
    public static final int CLOSE_WEB_VIEW_CODE = 0X00000011;

    // 2.直接关闭此刻到native首页的所有页面
    public static final int DIRECT_TO_HOME_CODE = 0X00000016;
    // 3.设置当前页面title
    public static final int SET_NAVI_BAR_TITLE_CODE = 0X00000012;
    // 4.设置导航栏右侧按钮
    public static final int SET_RIGHT_BAR_ITEM_CODE = 0X00000013;
    // 5.分享功能
    public static final int SHARE_CODE = 0X00000015;
    // 6.其他动作
    public static final int OTHER_ACTION_CODE = 0X00000121;
}
