package com.t3.lib.config;

/**
 * 司机出车状态
 */
public class DutyStatus {

    /**
     * 出车
     */
    public final static int ON_DUTY = 2;
    /**
     * 停车
     */
    public final static int OFF_DUTY = 1;
}
