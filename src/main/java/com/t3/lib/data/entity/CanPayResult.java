package com.t3.lib.data.entity;

/** 判断司机是否可以交押金 */
public class CanPayResult {

    /* *
     * true：表示可以继续交押金
     * false：表示不可以继续交押金
     * */
    public boolean canPayDeposit;
    /**
     * 原因
     */
    public String reason;
}
