/*
 * Native-to-JS constants: a code for the right bar item and the script that calls
 * clickedRightBarItem().
 */
package com.t3.adriver.module.web.bridge;

/**
 *  描述: Native调用JS
 */

public class EvaluateJsCode {
    public static final int RIGHT_BAR_ITEM_CODE = 0xff00;

    public static final String CLICK_RIGHT_BAR_ITEM_SCRIPT = "clickedRightBarItem()";
}
