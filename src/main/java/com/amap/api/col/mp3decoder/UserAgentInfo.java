package com.amap.api.col.mp3decoder;

/** The User-Agent of requests to the route-sharing service. */
public class UserAgentInfo {
    public static String userAgent = "AMAP_SDK_Android_SCTX_3.4.0";
}
