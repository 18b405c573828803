/*
 * Holds the shared list page size and AMap result codes, where 1000 means success.
 */
package com.t3.lib.config;

public class Constant {

    public final static int PAGE_SIZE = 20;

    //高德地图错误码
    /**
     * 成功
     */
    public final static int AMAP_SUCCESS = 1000;
    /**
     * key错误
     */
    public final static int AMAP_ERR_KEY = 1002;

    public final static int AMAP_ERR_SIGN = 1001;

    /**
     * Three distinct codes all treated as network errors, so a check has to test each one.
     */
    public final static int AMAP_ERR_NETWORK1 = 1802;
    public final static int AMAP_ERR_NETWORK2 = 1804;
    public final static int AMAP_ERR_NETWORK3 = 1806;


}
