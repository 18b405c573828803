package com.briletia.car.driver.charge.nativewithh5.basenativeh5;

/**
 * Native调用JS的code码
 */
public class CallJsCode {
    // js 脚本方法--右侧按钮点击事件
    public static final String CLICKED_RIGHT_BAR_ITEM_SCRIPT = "clickedRightBarItem()";
    // 进来处理右侧按钮点击事件
    public static final int RIGHT_BAR_CLICK_CODE = 0X0000FF00;
}
