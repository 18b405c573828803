package com.t3.lib.config;

/**
 * 司机业务状态
 */
public class BizStatus {
    /**
     * 载客
     */
    public final static int CARRY_PASSENGERS = 1;
    /**
     * 接单
     */
    public final static int ORDER_RECEIVING = 2;
    /**
     * 空驶
     */
    public final static int EMPTY_DRIVING = 3;

    /**
     * 停业
     */
    public final static int STOP_BUSINESS = 4;
}
