/*
 * Fare-confirmation values plus one message-formatting helper.
 */
package com.t3.lib.data.entity;

/**
 * 确认金额
 */

public class ConfirmOrderFareEntity {

    /**
     * 是否开启一口价结算  1.关闭，其他：开启
     */
    public int delayOrderFlag;
    /**
     * 收银台类型 0. 端内 ，1. 微信公众号，2. h5
     */
    public int cashiering;
    public String delayOrderUuid;
    /**
     * 确认金额
     */
    public double confirmOrderFare;
    /**
     * 渠道手续费
     */
    public double extraFee;


    /**
     * Formats money into msg with String.format, so msg needs a matching specifier: "%.2f" with
     * 12.5 gives "12.50", while %d throws IllegalFormatConversionException.
     */
    public String getMsg(String msg, double money) {
        return String.format(msg, money);
    }
}
