/*
 * Keeps one process-wide static string, empty at start, which setImei replaces and getImei
 * returns.
 */
package com.t3.webview.utils;

/**
 * WebView的环境常量。imei为空时，页面取设备自身的标识
 */
public class EnvironmentConst {

    private static String imei = "";

    public static String getImei() {
        return imei;
    }

    public static void setImei(String imei) {
        EnvironmentConst.imei = imei;
    }
}
