/*
 * Global mutable settings that stay null, false or zero until assigned elsewhere.
 */
package com.t3.lib.base;

/**
 * 基本配置文件类型
 *
 */
public class BaseConfig {

    /**
     * 应用基本路径
     */
    public static String baseUrl;

    /**
     * 应用编号
     */
    public static String appKey;

    public static boolean debugMode;

    public static int versionCode;

}
