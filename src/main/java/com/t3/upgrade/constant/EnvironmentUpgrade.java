package com.t3.upgrade.constant;

import com.t3.common.model.EnvironmentType;

/**
 * Gateway base URL per environment. LOCAL uses plain HTTP on a private address; the others use
 * HTTPS.
 */
public enum EnvironmentUpgrade {
    LOCAL("http://172.16.19.199:20904"),        //本地环境
    DEVELOP("https://gatewaycqdev.vendor.example"),        //开发环境
    TEST("https://gatewaycqtest.vendor.example:1443"),         //测试环境
    HOTFIX("https://gatewayhotfix.vendor.example:8443"),      //预发布环境
    PRODUCT("https://gateway.vendor.example");         //正式环境


    private String mUrl;

    /**
     * The system property "t3.upgrade.url.NAME" (e.g. t3.upgrade.url.LOCAL), when set, points that
     * environment at another gateway, such as a stand-in on loopback.
     */
    public String getUrl() {
        return System.getProperty("t3.upgrade.url." + name(), mUrl);
    }

    EnvironmentUpgrade(String url) {
        this.mUrl = url;
    }

    /**
     * Any value not matched above, including null, falls back to PRODUCT.
     */
    public static EnvironmentUpgrade ordinalOf(EnvironmentType environment)  {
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
