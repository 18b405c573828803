// Stand-in for the AMap search SDK (com.amap.api.services): the search server is not rebuilt; answers come from the HTTP API set in ServiceSettings (a loopback stand-in), else they are empty.
package com.amap.api.services.core;

/** A search error with its code (1000 is success). */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
    public static final String AMAP_CLIENT_NETWORK_EXCEPTION = "http或socket连接失败 - ConnectionException";
    public static final String AMAP_CLIENT_UNKNOWN_ERROR = "未知的错误";

    private final int errorCode;

    public AMapException(String message) {
        super(message);
        this.errorCode = AMAP_CLIENT_NETWORK_EXCEPTION.equals(message)
                ? CODE_AMAP_CLIENT_NETWORK_EXCEPTION : CODE_AMAP_CLIENT_UNKNOWN_ERROR;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
