/*
 * Gathers fixed values shared by the upgrade code: two log tag strings, the HTTP code counted as
 * success, the app type id sent as a string, and request paths that start with a slash and carry
 * no host, most of them under one common API prefix.
 */
package com.t3.upgrade.constant;

/**
 * Holds static members only; no state is kept per instance.
 */
public class AppConstants {

    /**
     * The two tag values differ, so output marked with either one can be told apart.
     */
    public static final String TAG_ORION = "orion";
    public static final String TAG_ORION_CRASH = "orionCrash";


    //Http 请求反馈
    public static final int CODE_SUCCESS = 200;

    /**
     * 升级检测接口
     */
    public static final String API_PATH_CHECK_UPGRADE = "/orion-app-api/api/v1/orion/checkVersion";

    /**
     * 升级是否成功上报接口
     */
    public static final String API_PATH_UPGRADE_REPORT = "/orion-app-api/api/v1/orion/report";

    /**
     * app升级执行上报接口
     */
    public static final String API_PATH_VERSION_UPGRADE_REPORT = "/orion-app-api/api/v1/orion/upgrade";

    /**
     * 获取配置信息的接口
     */
    public static final String API_PATH_APP_CONFIG = "/orion-app-api/api/v1/orion/config/getAllDic";

    /**
     * 上传日志请求token接口
     */
    public static final String GET_TOKEN = "/orion-app-api/api/v1/orion/log/getToken";

    /**
     * 私有文件上传接口
     */
    public static String PRIVATE_FILE_UPLOAD_URL ="/file/upload/private";

    /**
     * 日志上传接口
     */
    public static final String API_PATH_LOG_REPORT = "/orion-app-api/api/v1/orion/log/upload";

    /**
     * 获取上传文件需要的token的接口
     */
    public static final String GET_PPRIVATE_OKEN = "/orion-app-api/api/v1/orion/log/getToken";

    /**
     * App崩溃信息上传接口
     **/
    public static final String API_PATH_LOG_REPORT_CRASH = "/orion-app-api/api/v1/orion/report/systemException";

    /**
     * 网络异常上报接口
     */
    public static final String API_PATH_LOG_REPORT_NET_ERROR = "/orion-app-api/api/v1/orion/report/businessException";

    //升级平台Id
    public static final String APP_TYPE = "1";




}
