package com.t3.upgrade.constant;

import com.t3.common.model.EnvironmentType;

/**
 * Upload host per environment. Each URL holds only scheme, host and port, so a path such as
 * PRIVATE_FILE_UPLOAD_URL is appended to it.
 */
public enum EnvironmentFileUpload {
    LOCAL("https://uploadlocal.vendor-local.example:4443"),        //本地环境
    DEVELOP("https://uploaddev.vendor.example:11443"),        //开发环境
    TEST("https://uploadtest.vendor.example"),         //测试环境
    HOTFIX("https://uploadhotfix.vendor.example"),      //预发布环境
    PRODUCT("https://upload.vendor.example");         //正式环境


    private String mUrl;

    /**
     * The system property "t3.upload.url.NAME" (e.g. t3.upload.url.LOCAL), when set, points that
     * environment at another upload host, such as a stand-in on loopback.
     */
    public String getUrl() {
        return System.getProperty("t3.upload.url." + name(), mUrl);
    }

    EnvironmentFileUpload(String url) {
        this.mUrl = url;
    }

    /**
     * Any value not matched above, including null, falls back to PRODUCT.
     */
    public static EnvironmentFileUpload ordinalOf(EnvironmentType environment)  {
        if (environment == EnvironmentType.LOCAL) {
            return LOCAL;
        } else if (environment == EnvironmentType.DEVELOP) {
            return DEVELOP;
        } else if (environment == EnvironmentType.TEST) {
            return TEST;
        } else if (environment == EnvironmentType.HOTFIX) {
            return HOTFIX;
        }else {
            return PRODUCT;
        }
    }
}
