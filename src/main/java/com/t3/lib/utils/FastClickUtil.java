/*
 * Debounces clicks with one timestamp shared by all callers: isFastClick returns true within 500
 * ms of the last accepted click, and only accepted clicks reset that timestamp.
 */
package com.t3.lib.utils;

/**
 *
 * 快速点击util
 *
 */

public class FastClickUtil {

    /**
     * 点击间隔时间
     */
    private final static long clickIntervalMs = 500;

    private static long lastClickTime = 0;

    public static boolean isFastClick() {
        if (System.currentTimeMillis() - lastClickTime < clickIntervalMs) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

}
