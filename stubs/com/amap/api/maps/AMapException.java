// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps;

/** Thrown for invalid map or route-sharing arguments. */
public class AMapException extends Exception {
    public static final String ERROR_ILLEGAL_VALUE = "非法参数";

    public AMapException(String message) {
        super(message);
    }

    public AMapException() {
        super();
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
